/*
 * Manages the rows that link a bed to a flower with price and quantities. Reads for one bed are
 * exposed as a Flow that updates on every table change.
 */
package com.zenvotra.app.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zenvotra.app.data.local.entity.BedFlowerEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BedFlowerDao {
    @Insert
    suspend fun insert(bedFlower: BedFlowerEntity): Long

    @Update
    suspend fun update(bedFlower: BedFlowerEntity)

    @Delete
    suspend fun delete(bedFlower: BedFlowerEntity)

    @Query("SELECT * FROM bed_flowers WHERE bedId = :bedId")
    fun getByBedId(bedId: Long): Flow<List<BedFlowerEntity>>

    /**
     * Clears every link for the bed but keeps the bed itself, for example before writing a fresh
     * set of links.
     */
    @Query("DELETE FROM bed_flowers WHERE bedId = :bedId")
    suspend fun deleteByBedId(bedId: Long)
}
