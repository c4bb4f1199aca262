/*
 * Exercises flower search and the bed's chosen flowers, starting from bed 1's flower selection
 * opened by openFlowerSearch, with StubServer answering the Perenual and OpenFarm searches.
 * addFromSearch searches, adds a result at a given price and quantity, and waits for that flower's
 * "Remove" button. The checks read the rendered lines, which show each chosen flower as "$price ×
 * quantity".
 */
package com.zenvotra.app

import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenvotra.stubs.StubServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Job 5: flower search and the bed's flowers, from a saved bed, with the stub server. */
@RunWith(AndroidJUnit4::class)
class FlowerSearchTest {
    @get:Rule
    val rule = appRule()

    @Test
    fun perenualResultIsAddedWithPriceAndQuantity() {
        rule.openFlowerSearch()
        // A price of 2.55 at quantity 3 should show as "$2.55 × 3", with the result's scientific
        // name listed as well.
        rule.addFromSearch("coneflower", "Purple coneflower", "2.55", "3")
        rule.waitForText("$2.55 × 3")
        rule.onNodeWithText("Echinacea purpurea").assertExists()
    }

    @Test
    fun openFarmAnswersWhatPerenualLacks() {
        rule.openFlowerSearch()
        rule.onNodeWithText("Search flowers").performTextInput("borage")
        // Passes once a result with this scientific name appears for "borage".
        rule.waitForText("Borago officinalis")
    }

    @Test
    fun oneLetterSearchesNothing() {
        rule.openFlowerSearch()
        // Clearing the log after setup means only traffic caused by the one-letter query is
        // counted.
        StubServer.requests.clear()
        rule.onNodeWithText("Search flowers").performTextInput("c")
        // Ten rounds each move the main looper clock on by 200 ms, 2 s in all, so any debounce has
        // fired, with short real sleeps for background work.
        repeat(10) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            rule.waitForIdle()
        }
        // No path was logged, so a single letter reached no server.
        assertEquals(emptyList<String>(), StubServer.requests)
    }

    @Test
    fun customFlowerIsAddedAndRemoveTakesOneAway() {
        rule.openFlowerSearch()
        rule.addFromSearch("lavender", "Lavender", "4", "2")
        // A whole-dollar price of "4" is shown with cents, as "$4.00".
        rule.waitForText("$4.00 × 2")
        rule.onNodeWithContentDescription("Custom flower").performClick()
        rule.onNodeWithText("Name").performTextInput("Grandma's rose")
        rule.onNodeWithText("Min height (inches)").performTextInput("24")
        rule.onNodeWithText("Max height (inches)").performTextInput("48")
        rule.onNodeWithText("Spread (inches)").performTextInput("18")
        rule.onNodeWithText("Price each ($)").performTextInput("12.5")
        // No quantity was typed for the custom flower, and it shows as "× 1"; 12.5 is shown as
        // "$12.50".
        rule.onNodeWithText("Add").performClick()
        rule.waitForText("$12.50 × 1")
        rule.onNodeWithContentDescription("Remove Lavender").performClick()
        // Removal finishes asynchronously, so the test waits for Lavender's line to go instead of
        // asserting right away.
        rule.waitFor { !exists("$4.00 × 2") }
        // Only the flower that was removed goes; the custom one stays.
        rule.onNodeWithText("Grandma's rose").assertExists()
    }

    private fun exists(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
}
