/*
 * Room entity linking one bed to one flower, with the price and quantities for that pairing.
 */
package com.zenvotra.app.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Either foreign key removes the link when its bed or its flower is deleted. The two indexes serve
 * those cascades and the lookup by bedId.
 */
@Entity(
    tableName = "bed_flowers",
    foreignKeys = [
        ForeignKey(
            entity = BedEntity::class,
            parentColumns = ["id"],
            childColumns = ["bedId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = FlowerEntity::class,
            parentColumns = ["id"],
            childColumns = ["flowerId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("bedId"), Index("flowerId")]
)
/**
 * Prices are integer cents, so 350 means 3.50 with no floating-point rounding. quantityAvailable
 * may be null, but requestedQuantity must always be set.
 */
data class BedFlowerEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val bedId: Long,
    val flowerId: Long,
    val unitPriceCents: Long,
    val quantityAvailable: Int?,
    val requestedQuantity: Int
)
