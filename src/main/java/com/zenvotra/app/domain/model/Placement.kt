/*
 * Ties one flower from a bed selection to an x and y position in inches.
 */
package com.zenvotra.app.domain.model

data class Placement(
    val bedFlowerSelectionId: Long,
    val flower: Flower,
    val xInches: Float,
    val yInches: Float
)
