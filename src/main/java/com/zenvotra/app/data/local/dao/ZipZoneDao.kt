/*
 * Bulk-loads zip zone rows, looks one up by zip code, and reports how many rows are stored.
 */
package com.zenvotra.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvotra.app.data.local.entity.ZipZoneEntity

@Dao
interface ZipZoneDao {
    /**
     * REPLACE makes reloading the same data overwrite matching rows instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(zones: List<ZipZoneEntity>)

    /**
     * Returns null when the zip is not stored.
     */
    @Query("SELECT * FROM zip_zones WHERE zip = :zip LIMIT 1")
    suspend fun getByZip(zip: String): ZipZoneEntity?

    @Query("SELECT COUNT(*) FROM zip_zones")
    suspend fun count(): Int
}
