package com.zenvotra.app

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Jobs 6 and 7: the layout of a bed with chosen flowers, and the budget fitted to it. */
@RunWith(AndroidJUnit4::class)
class LayoutBudgetTest {
    @get:Rule
    val rule = appRule()

    /**
     * A 48 × 36 bed on a 12-inch grid has three rows of four cells, one row for each of the three
     * flowers' tiers, so each gets all it asks for: 2 × $1.00 + 3 × $2.00 + 1 × $3.00 = $11.00.
     */
    private fun openLayoutOfThreeFlowers() {
        rule.openFlowerSearch("48", "36")
        rule.addFromSearch("yarrow", "Yarrow", "1", "2")
        rule.addFromSearch("zinnia", "Zinnia", "2", "3")
        rule.addFromSearch("peony", "Peony", "3", "1")
        rule.onNodeWithText("Generate layout").performClick()
        rule.waitForText("Total: $11.00")
    }

    private fun assertCostLines() {
        rule.onNodeWithText("Yarrow: 2 × $1.00 = $2.00").assertExists()
        rule.onNodeWithText("Zinnia: 3 × $2.00 = $6.00").assertExists()
        rule.onNodeWithText("Peony: 1 × $3.00 = $3.00").assertExists()
    }

    @Test
    fun layoutCostsMatchItsPlacementsAndRegenerateKeepsThem() {
        openLayoutOfThreeFlowers()
        rule.onNodeWithText("Bed 48\" × 36\"").assertExists()
        assertCostLines()
        rule.onNodeWithText("Regenerate").performClick()
        rule.waitForText("Total: $11.00")
        assertCostLines()
    }

    @Test
    fun bedWithoutFlowersSaysSo() {
        rule.openFlowerSearch()
        rule.onNodeWithText("Generate layout").performClick()
        rule.waitForText("No flowers selected.")
    }

    @Test
    fun budgetLowersTheTotalOrWarnsWhenItCannot() {
        openLayoutOfThreeFlowers()
        rule.onNodeWithText("Budget").performClick()
        rule.waitForText("Apply")
        rule.waitForText("Total: $11.00")
        rule.onNodeWithText("Budget ($)").performTextReplacement("8")
        rule.onNodeWithText("Apply").performClick()
        // Zinnias, the dearest flower with more than one, go first: 2 × $1.00 + 1 × $2.00 + $3.00.
        rule.waitForText("Total: $7.00")
        rule.onNodeWithText("Zinnia: 1 × $2.00 = $2.00").assertExists()
        rule.onNodeWithText("Budget ($)").performTextReplacement("lots")
        rule.onNodeWithText("Apply").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Total: $7.00").assertExists()
        rule.onNodeWithText("Budget ($)").performTextReplacement("0.50")
        rule.onNodeWithText("Apply").performClick()
        rule.waitForText("Budget of 0.50 cannot be met. All flowers are at minimum quantity.")
        rule.onNodeWithText("Total: $6.00").assertExists()
    }
}
