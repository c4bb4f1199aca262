/*
 * Stores and looks up API request counters in api_usage, keyed for lookup by a date string.
 */
package com.zenvotra.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.zenvotra.app.data.local.entity.ApiUsageEntity

@Dao
interface ApiUsageDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entity: ApiUsageEntity)

    @Upsert
    suspend fun upsert(entity: ApiUsageEntity)

    /**
     * LIMIT 1 returns one row even if several share the date, and null if none do.
     */
    @Query("SELECT * FROM api_usage WHERE date = :date LIMIT 1")
    suspend fun getByDate(date: String): ApiUsageEntity?
}
