package com.zenvotra.app.layout

/**
 * Represents the discretized coordinate grid for a flower bed layout.
 * Each cell is a square of [cellSizeInches]. The grid defines
 * all candidate positions for flower placements.
 */
class BedGrid(
    val lengthInches: Int,
    val widthInches: Int,
    val cellSizeInches: Int,
) {
    /**
     * Integer division drops a partial cell at the edge, and maxOf keeps at least one; 30 inches
     * with 12-inch cells gives 2 columns.
     */
    val cols: Int = maxOf(1, lengthInches / cellSizeInches)
    val rows: Int = maxOf(1, widthInches / cellSizeInches)

    /**
     * Returns all grid cells with their center coordinates in inches.
     * Coordinates are centered on the cell (half-cell offset from edges).
     */
    fun cells(): List<GridCell> {
        val result = mutableListOf<GridCell>()
        // Float keeps half inches for odd sizes: 5-inch cells centre at 2.5, 7.5.
        val halfCell = cellSizeInches / 2f
        for (row in 0 until rows) {
            for (col in 0 until cols) {
                result.add(
                    GridCell(
                        col = col,
                        row = row,
                        xInches = col * cellSizeInches + halfCell,
                        yInches = row * cellSizeInches + halfCell,
                    )
                )
            }
        }
        return result
    }
}
