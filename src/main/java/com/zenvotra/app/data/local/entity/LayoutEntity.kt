package com.zenvotra.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A generated layout for one bed. */
@Entity(tableName = "layouts")
data class LayoutEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val bedId: Long,
    /** Seed used to generate this layout. */
    val seed: Long,
    val totalCostCents: Long,
    val createdAt: Long,
)
