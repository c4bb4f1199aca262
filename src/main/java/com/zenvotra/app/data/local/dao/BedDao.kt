/*
 * Gives insert, update, delete and read access to the beds table. Both reads return Flows that
 * emit again whenever beds changes, so screens collecting them stay current.
 */
package com.zenvotra.app.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zenvotra.app.data.local.entity.BedEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BedDao {
    /**
     * Returns the row id SQLite assigned, which callers need before adding child rows that
     * reference this bed.
     */
    @Insert
    suspend fun insert(bed: BedEntity): Long

    @Update
    suspend fun update(bed: BedEntity)

    /**
     * Deleting a bed also removes its bed_flowers rows through that table's cascading foreign key.
     */
    @Delete
    suspend fun delete(bed: BedEntity)

    @Query("SELECT * FROM beds WHERE projectId = :projectId")
    fun getByProjectId(projectId: Long): Flow<List<BedEntity>>

    @Query("SELECT * FROM beds WHERE id = :id")
    fun getById(id: Long): Flow<BedEntity?>
}
