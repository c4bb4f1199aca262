/*
 * Pairs a bed flower record with its flower, a price in cents and a quantity.
 */
package com.zenvotra.app.ui.screens.flowersearch

import com.zenvotra.app.data.local.entity.BedFlowerEntity
import com.zenvotra.app.data.local.entity.FlowerEntity

data class SelectedFlower(
    val bedFlowerEntity: BedFlowerEntity,
    val flower: FlowerEntity,
    val priceCents: Long,
    val quantity: Int
)
