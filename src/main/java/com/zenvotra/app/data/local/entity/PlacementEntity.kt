package com.zenvotra.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One placed flower in a layout; coordinates are in inches. */
@Entity(tableName = "placements")
data class PlacementEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val layoutId: Long,
    val bedFlowerId: Long,
    val xInches: Float,
    val yInches: Float,
)
