/*
 * Links a flower to a bed at a unit price in cents; requested quantity defaults to one.
 */
package com.zenvotra.app.domain.model

data class BedFlowerSelection(
    val id: Long = 0,
    val bedId: Long,
    val flower: Flower,
    val unitPriceCents: Long,
    val quantityAvailable: Int? = null,
    val requestedQuantity: Int = 1,
)
