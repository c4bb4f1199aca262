/*
 * Saves, reads and clears placements in batches for a single layout.
 */
package com.zenvotra.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zenvotra.app.data.local.entity.PlacementEntity

@Dao
interface PlacementDao {
    /**
     * Uses the default ABORT strategy, and Room runs the list in one transaction, so any conflict
     * stores none of the batch.
     */
    @Insert
    suspend fun insertAll(placements: List<PlacementEntity>)

    @Query("SELECT * FROM placements WHERE layoutId = :layoutId")
    suspend fun getByLayoutId(layoutId: Long): List<PlacementEntity>

    @Query("DELETE FROM placements WHERE layoutId = :layoutId")
    suspend fun deleteByLayoutId(layoutId: Long)
}
