/*
 * Saves and reads layouts for a bed. Callers can observe all of a bed's layouts as a Flow, fetch
 * the newest one once, or delete them all.
 */
package com.zenvotra.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zenvotra.app.data.local.entity.LayoutEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LayoutDao {
    @Insert
    suspend fun insert(layout: LayoutEntity): Long

    @Query("SELECT * FROM layouts WHERE bedId = :bedId")
    fun getByBedId(bedId: Long): Flow<List<LayoutEntity>>

    /**
     * Sorting by createdAt descending and keeping one row gives the newest layout, or null if the
     * bed has none.
     */
    @Query("SELECT * FROM layouts WHERE bedId = :bedId ORDER BY createdAt DESC LIMIT 1")
    suspend fun getLatestByBedId(bedId: Long): LayoutEntity?

    @Query("DELETE FROM layouts WHERE bedId = :bedId")
    suspend fun deleteByBedId(bedId: Long)
}
