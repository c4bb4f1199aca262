/*
 * Caches flower records and finds them by local id, by perenualId, or by a name substring. Inserts
 * ignore conflicts, so an existing row is never overwritten.
 */
package com.zenvotra.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvotra.app.data.local.entity.FlowerEntity

@Dao
interface FlowerDao {
    /**
     * Returns the new row id, or -1 when a conflicting row already exists and the insert is
     * skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(flower: FlowerEntity): Long

    /**
     * Inserts each non-conflicting flower and silently skips the rest, so a list with some known
     * flowers still stores the new ones.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(flowers: List<FlowerEntity>)

    @Query("SELECT * FROM flowers WHERE id = :id LIMIT 1")
    suspend fun getById(id: Long): FlowerEntity?

    @Query("SELECT * FROM flowers WHERE perenualId = :perenualId LIMIT 1")
    suspend fun getByPerenualId(perenualId: Int): FlowerEntity?

    // Substring match on either the common or the scientific name.
    @Query(
        "SELECT * FROM flowers WHERE commonName LIKE '%' || :query || '%' " +
            "OR scientificName LIKE '%' || :query || '%'"
    )
    /**
     * The query becomes part of the LIKE pattern as given, so % and _ in it act as wildcards, and
     * an empty query matches every row. SQLite's LIKE ignores case for ASCII letters.
     */
    suspend fun fuzzySearch(query: String): List<FlowerEntity>
}
