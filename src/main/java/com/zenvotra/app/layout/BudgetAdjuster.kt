package com.zenvotra.app.layout

import com.zenvotra.app.domain.model.BedFlowerSelection
import com.zenvotra.app.domain.model.Placement

/**
 * Adjusts flower placement quantities to fit within a budget constraint.
 * Reduces quantities from the most expensive flowers first.
 */
object BudgetAdjuster {

    /**
     * Adjusts placements to fit within the given budget.
     * Reduces quantity for the most expensive flowers until total cost <= budget.
     *
     * @return Pair of adjusted placements and any warnings.
     */
    fun adjust(
        placements: List<Placement>,
        selections: List<BedFlowerSelection>,
        budgetCents: Long,
    ): Pair<List<Placement>, List<String>> {
        val warnings = mutableListOf<String>()
        val mutablePlacements = placements.toMutableList()
        // Maps selection id to unit price; a repeated id keeps the last price.
        val priceBySelection = selections.associate { it.id to it.unitPriceCents }

        // Sort selections by price descending to know which to reduce first
        val selectionsByPrice = selections.sortedByDescending { it.unitPriceCents }

        var currentCost = calculateTotalCost(mutablePlacements, priceBySelection)

        // Each pass drops one placement of the priciest selection still holding more than one, so
        // every selection keeps at least one placement and the loop ends.
        while (currentCost > budgetCents) {
            // Find most expensive selection that has quantity > 1
            val target = selectionsByPrice.find { sel ->
                mutablePlacements.count { it.bedFlowerSelectionId == sel.id } > 1
            } ?: break  // All at minimum — break out

            // Remove one placement of this selection
            val indexToRemove = mutablePlacements.indexOfLast {
                it.bedFlowerSelectionId == target.id
            }
            if (indexToRemove >= 0) {
                mutablePlacements.removeAt(indexToRemove)
            }

            currentCost = calculateTotalCost(mutablePlacements, priceBySelection)
        }

        // Reached only when no selection has more than one placement and the cost still exceeds
        // the budget.
        if (currentCost > budgetCents) {
            // 1234 cents prints as 12.34; padStart turns 5 cents into 05.
            warnings.add(
                "Budget of ${budgetCents / 100}.${(budgetCents % 100).toString().padStart(2, '0')} " +
                "cannot be met. All flowers are at minimum quantity."
            )
        }

        return Pair(mutablePlacements.toList(), warnings)
    }

    private fun calculateTotalCost(
        placements: List<Placement>,
        priceMap: Map<Long, Long>,
    ): Long {
        // Placements whose selection id has no price count as zero cost.
        return placements.sumOf { placement ->
            priceMap[placement.bedFlowerSelectionId] ?: 0L
        }
    }
}
