package com.zenvotra.app.layout

/**
 * Represents a single grid cell in the bed layout grid.
 */
data class GridCell(
    val col: Int,
    val row: Int,
    val xInches: Float,
    val yInches: Float,
)
