/*
 * Plain JUnit tests, with no Android runner, for LayoutEngine, HeightTiering, BloomDistribution,
 * BudgetAdjuster and BedGrid, and for the money, length and colour formatting that the screens
 * use. The helpers build flowers whose minimum and maximum heights are the same value, selections
 * priced in cents with a requested quantity, and beds of project 1. Each expected value comes from
 * worked numbers on a small bed or a handful of flowers.
 */
package com.zenvotra.app.layout

import com.zenvotra.app.domain.model.Bed
import com.zenvotra.app.domain.model.BedFlowerSelection
import com.zenvotra.app.domain.model.Flower
import com.zenvotra.app.domain.model.Money
import com.zenvotra.app.domain.model.Placement
import com.zenvotra.app.domain.model.UnitSystem
import com.zenvotra.app.domain.model.toDisplayLength
import com.zenvotra.app.ui.util.FlowerPalette
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules under the layout and budget jobs, and the formatting that the screens show them with. */
class LayoutRulesTest {
    /**
     * Setting min and max height to one value gives each flower a single height to tier by.
     */
    private fun flower(id: Long, height: Int = 12, bloom: Int = 4) =
        Flower(id = id, commonName = "F$id", heightMinInches = height, heightMaxInches = height, bloomStartMonth = bloom)

    private fun selection(id: Long, flower: Flower, cents: Long = 100, quantity: Int = 1) =
        BedFlowerSelection(id = id, bedId = 1, flower = flower, unitPriceCents = cents, requestedQuantity = quantity)

    private fun bed(length: Int, width: Int) = Bed(projectId = 1, lengthInches = length, widthInches = width)

    private val engine = LayoutEngine()

    @Test
    fun layoutEngineRules() {
        val short = selection(1, flower(1, height = 8), quantity = 20)
        val tall = selection(2, flower(2, height = 48), quantity = 3)
        // A 48 × 48 bed has 16 cells. The short flower asks for 20 but gets 8, its two front rows
        // of four; the tall one asks for 3 and gets 3.
        val result = engine.generate(bed(48, 48), listOf(short, tall), seed = 7)
        val bySelection = result.placements.groupBy { it.bedFlowerSelectionId }
        // 4 × 4 cells of 12 inches: the short flower fills its two front rows, the tall one stops at 3.
        assertEquals(8, bySelection[1L]!!.size)
        assertEquals(3, bySelection[2L]!!.size)
        // Cell centres sit at 6 and 18 inches in the front rows, so every short plant lies below
        // 24 and every tall one above it.
        assertTrue(bySelection[1L]!!.all { it.yInches < 24 })
        assertTrue(bySelection[2L]!!.all { it.yInches > 24 })
        // Eleven plants at 100 cents each make 1100.
        assertEquals(8 * 100L + 3 * 100L, result.totalCents)
        // The same seed gives the same placements.
        assertEquals(result.placements, engine.generate(bed(48, 48), listOf(short, tall), seed = 7).placements)

        // A 6 × 6 bed is smaller than one cell but still gets one, so the short flower is placed
        // once.
        assertEquals(1, engine.generate(bed(6, 6), listOf(short), seed = 1).placements.size)
        assertEquals(listOf("No flowers selected."), engine.generate(bed(48, 48), emptyList()).warnings)
    }

    @Test
    fun heightTiers() {
        // Heights 50, 10, 30, 20, 40: 10 goes to FRONT, 20 and 30 to MIDDLE, 40 and 50 to BACK.
        val flowers = listOf(50, 10, 30, 20, 40).mapIndexed { i, h -> flower(i.toLong(), height = h) }
        val tiers = HeightTiering.assignTiers(flowers)
        assertEquals(listOf(Tier.BACK, Tier.FRONT, Tier.MIDDLE, Tier.MIDDLE, Tier.BACK), flowers.map { tiers[it] })
        // Seven rows over three tiers split 3, 2, 2, with the extra row going to the front.
        assertEquals(mapOf(Tier.FRONT to 0..2, Tier.MIDDLE to 3..4, Tier.BACK to 5..6), HeightTiering.tierRowRanges(7, 3))
        // With only two rows, FRONT and MIDDLE get one each and BACK gets none.
        assertEquals(mapOf(Tier.FRONT to 0..0, Tier.MIDDLE to 1..1), HeightTiering.tierRowRanges(2, 3))
        // With two flowers, the shorter goes to FRONT and the taller to BACK, and nothing goes to
        // MIDDLE.
        assertEquals(mapOf(flowers[1] to Tier.FRONT, flowers[0] to Tier.BACK), HeightTiering.assignTiers(flowers.take(2)))
    }

    @Test
    fun bloomOrderAlternatesLateAndEarly() {
        val flowers = listOf(5, 1, 4, 2, 3).map { flower(it.toLong(), bloom = it) }
        // For bloom months 1 to 5 the expected order is 3, 1, 4, 2, 5.
        assertEquals(listOf(3L, 1L, 4L, 2L, 5L), BloomDistribution.orderForBloomCoverage(flowers).map { it.id })
    }

    @Test
    fun budgetDropsTheDearestFirstAndWarnsWhenItCannot() {
        val dear = selection(1, flower(1), cents = 500)
        val cheap = selection(2, flower(2), cents = 100)
        val placements = listOf(1L, 1L, 1L, 2L, 2L).map { Placement(it, flower(it), 0f, 0f) }
        // Three dear plants at 500 and two cheap at 100 come to 1700. Removing two dear plants
        // gives 500 + 200 = 700, which fits 800.
        val (fitted, warnings) = BudgetAdjuster.adjust(placements, listOf(dear, cheap), 800)
        assertEquals(listOf(1L, 2L, 2L), fitted.map { it.bedFlowerSelectionId })
        assertEquals(emptyList<String>(), warnings)
        // At 505 the cheap flower drops to one as well: 500 + 100 = 600 is still over, both
        // flowers are at one, and the warning shows the budget as 5.05.
        val (minimum, warning) = BudgetAdjuster.adjust(placements, listOf(dear, cheap), 505)
        assertEquals(listOf(1L, 2L), minimum.map { it.bedFlowerSelectionId })
        assertEquals(listOf("Budget of 5.05 cannot be met. All flowers are at minimum quantity."), warning)
    }

    @Test
    fun gridCellsAreCentredAndAtLeastOne() {
        // 30 / 12 gives two columns and 17 / 12 one row, with centres at 6 and 18 across and 6
        // down.
        assertEquals(listOf(6f to 6f, 18f to 6f), BedGrid(30, 17, 12).cells().map { it.xInches to it.yInches })
        // 4 / 5 rounds down to zero cells but is raised to one, centred at 2.5.
        assertEquals(listOf(2.5f to 2.5f), BedGrid(4, 4, 5).cells().map { it.xInches to it.yInches })
    }

    @Test
    fun moneyLengthsAndColours() {
        assertEquals("$123.45", Money(12345).format())
        assertEquals("$0.05", Money(5).format())
        // 30 inches is 2 feet 6 inches, and 10 inches shows as 25 cm.
        assertEquals("2'6\"", 30.toDisplayLength(UnitSystem.FEET))
        assertEquals("25 cm", 10.toDisplayLength(UnitSystem.CENTIMETERS))
        // Indices 12 apart share a colour, and a negative index gives the same colour as 0.
        assertEquals(FlowerPalette.colorFor(1), FlowerPalette.colorFor(13))
        assertEquals(FlowerPalette.colorFor(0), FlowerPalette.colorFor(-5))
    }
}
