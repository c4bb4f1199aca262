/*
 * Room entity for one garden bed that belongs to a project.
 */
package com.zenvotra.app.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * CASCADE deletes a bed when its project is deleted, and the projectId index keeps that lookup and
 * getByProjectId from scanning every bed.
 */
@Entity(
    tableName = "beds",
    foreignKeys = [
        ForeignKey(
            entity = ProjectEntity::class,
            parentColumns = ["id"],
            childColumns = ["projectId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("projectId")]
)
/**
 * An id of 0 lets SQLite assign the key on insert. Sizes are whole inches, and
 * compassOrientationDegrees and photoUri may be null.
 */
data class BedEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val projectId: Long,
    val photoUri: String?,
    val lengthInches: Int,
    val widthInches: Int,
    val frontEdge: String,
    val sunExposure: String,
    val compassOrientationDegrees: Int?
)
