package com.zenvotra.app.layout

import com.zenvotra.app.domain.model.Bed
import com.zenvotra.app.domain.model.BedFlowerSelection
import com.zenvotra.app.domain.model.CostLineItem
import com.zenvotra.app.domain.model.Flower
import com.zenvotra.app.domain.model.LayoutResult
import com.zenvotra.app.domain.model.Placement
import javax.inject.Inject
import kotlin.random.Random

/**
 * The complete layout engine. Takes a bed + selected flowers + optional budget and
 * produces a tiered, seeded-randomly placed [LayoutResult].
 *
 * Algorithm:
 * 1. Snap the bed to the spacing grid, using the smallest spacing across all flowers.
 * 2. Assign each flower to a height tier (FRONT / MIDDLE / BACK).
 * 3. Partition the grid into tier bands by row — shorter flowers in the lower rows,
 *    taller in the higher rows.
 * 4. Order each tier's flowers for bloom coverage.
 * 5. Shuffle each tier band's cells with the seeded random and fill them round-robin
 *    with the tier's flowers, up to each selection's requested quantity.
 * 6. Apply budget adjustment if a budget constraint is given.
 */
class LayoutEngine @Inject constructor() {

    fun generate(
        bed: Bed,
        selections: List<BedFlowerSelection>,
        budgetCents: Long? = null,
        seed: Long = System.currentTimeMillis(),
    ): LayoutResult {
        // Returns before minOf below, which throws on an empty list.
        if (selections.isEmpty()) {
            return LayoutResult(
                placements = emptyList(),
                costBreakdown = emptyList(),
                totalCents = 0L,
                warnings = listOf("No flowers selected."),
                seed = seed,
            )
        }

        // The same seed gives the same shuffles, and the seed is returned so a layout can be
        // reproduced.
        val rng = Random(seed)
        val warnings = mutableListOf<String>()

        // 1 — Grid
        val gridSpacing = selections.minOf { it.flower.spacingInches }.coerceAtLeast(1)
        val grid = BedGrid(bed.lengthInches, bed.widthInches, gridSpacing)
        val allCells = grid.cells()

        if (allCells.isEmpty()) {
            return LayoutResult(
                placements = emptyList(),
                costBreakdown = emptyList(),
                totalCents = 0L,
                warnings = listOf("Bed is too small for any placements."),
                seed = seed,
            )
        }

        // 2 — Height tiering
        val allFlowers = selections.map { it.flower }.distinct()
        val tierMap = HeightTiering.assignTiers(allFlowers)

        // Only tiers actually used determine the row bands
        val usedTiers = tierMap.values.distinct().sorted()
        val rowRanges = HeightTiering.tierRowRanges(grid.rows, usedTiers.size)
        // Re-key rowRanges with only used tiers
        val usedRowRanges = usedTiers.mapIndexedNotNull { idx, tier ->
            val key = Tier.entries[idx]
            // Ranges are keyed by position: the idx-th used tier takes the range of the idx-th
            // Tier entry. With only FRONT and BACK used, BACK gets MIDDLE's higher rows.
            rowRanges[key]?.let { tier to it }
        }.toMap()

        // Flowers grouped by tier, ordered for bloom coverage
        val flowersByTier: Map<Tier, List<Flower>> = allFlowers
            .groupBy { tierMap[it] ?: Tier.FRONT }
            .mapValues { (_, flowers) -> BloomDistribution.orderForBloomCoverage(flowers) }

        // Build flower→selection map for quick lookup
        val selectionForFlower = selections.associateBy { it.flower.id }

        // 3 — Place flowers within tier bands
        val placements = mutableListOf<Placement>()
        // Counts are kept per selection id and all start at zero, so each selection's quantity is
        // checked on its own.
        val placedCountBySelectionId = mutableMapOf<Long, Int>()
        selections.forEach { placedCountBySelectionId[it.id] = 0 }

        for (tier in usedTiers) {
            val rowRange = usedRowRanges[tier] ?: continue
            val tierFlowers = flowersByTier[tier] ?: continue
            if (tierFlowers.isEmpty()) continue

            // Cells available in this tier's row band
            val tierCells = allCells.filter { cell ->
                cell.row in rowRange
            }.shuffled(rng)

            // Each cell takes at most one placement. Once every flower in the tier reaches its
            // quantity, the remaining cells stay empty.
            tierCells.forEachIndexed { cellIdx, cell ->
                // Round-robin through tier flowers by index
                val flowerIdx = cellIdx % tierFlowers.size
                val flower = tierFlowers[flowerIdx]
                // One selection per flower id (the last one wins). A flower without a selection
                // leaves this cell empty.
                val selection = selectionForFlower[flower.id] ?: return@forEachIndexed

                val placed = placedCountBySelectionId[selection.id] ?: 0
                // A satisfied flower yields the cell to the first unsatisfied flower in bloom
                // order, not the next in the rotation.
                if (placed >= selection.requestedQuantity) {
                    // This flower is satisfied — try the next flower in this tier
                    val nextIdx = tierFlowers.indexOfFirst { f ->
                        val sel = selectionForFlower[f.id] ?: return@indexOfFirst false
                        (placedCountBySelectionId[sel.id] ?: 0) < sel.requestedQuantity
                    }
                    if (nextIdx >= 0) {
                        val alt = tierFlowers[nextIdx]
                        // This is never null: indexOfFirst only matched flowers that have a
                        // selection.
                        val altSel = selectionForFlower[alt.id]!!
                        placements += Placement(altSel.id, alt, cell.xInches, cell.yInches)
                        placedCountBySelectionId[altSel.id] = (placedCountBySelectionId[altSel.id] ?: 0) + 1
                    }
                    // else: all flowers in this tier are satisfied — leave this cell empty
                } else {
                    placements += Placement(selection.id, flower, cell.xInches, cell.yInches)
                    placedCountBySelectionId[selection.id] = placed + 1
                }
            }
        }

        // 4 — Budget adjustment
        val (finalPlacements, budgetWarnings) = if (budgetCents != null) {
            BudgetAdjuster.adjust(placements, selections, budgetCents)
        } else {
            // toList gives a copy, so the result does not share the mutable list.
            Pair(placements.toList(), emptyList())
        }

        warnings += budgetWarnings

        // 5 — Cost breakdown
        val breakdown = buildCostBreakdown(finalPlacements, selections)
        // Placements whose selection id is missing from the selections get no line item and add no
        // cost.
        val totalCost = breakdown.sumOf { it.subtotalCents }

        return LayoutResult(
            placements = finalPlacements,
            costBreakdown = breakdown,
            totalCents = totalCost,
            warnings = warnings,
            seed = seed,
        )
    }

    /**
     * One line item per selection id, priced at that selection's unit price and sorted by flower
     * name.
     */
    private fun buildCostBreakdown(
        placements: List<Placement>,
        selections: List<BedFlowerSelection>,
    ): List<CostLineItem> {
        val selectionById = selections.associateBy { it.id }
        return placements
            .groupBy { it.bedFlowerSelectionId }
            .mapNotNull { (selectionId, pList) ->
                val sel = selectionById[selectionId] ?: return@mapNotNull null
                val qty = pList.size
                CostLineItem(
                    flowerName = sel.flower.commonName,
                    quantity = qty,
                    unitPriceCents = sel.unitPriceCents,
                    subtotalCents = sel.unitPriceCents * qty,
                )
            }
            .sortedBy { it.flowerName }
    }
}
