package com.zenvotra.app

import android.os.Looper
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.zenvotra.app.data.local.ShambaDb
import com.zenvotra.stubs.StubServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

typealias AppRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/** MainActivity in ZenvoTraApp, as the manifest starts them, with the stub server up first. */
fun appRule(): AppRule {
    StubServer.start()
    return createAndroidComposeRule<MainActivity>()
}

/**
 * Runs the main looper, moving its clock on so debounces fire, until [condition] holds; background
 * work (Room, the stub server) gets real time meanwhile.
 */
fun AppRule.waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in time on\n" + onAllNodes(isRoot()).printToString() }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitForIdle()
    }
}

fun AppRule.waitForText(text: String, substring: Boolean = false) =
    waitFor { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/** Home → New project → name (and ZIP, waiting for its zone) → Save → back on Home. */
fun AppRule.createProject(name: String, zip: String = "") {
    waitForText("New project")
    onNodeWithText("New project").performClick()
    onNodeWithText("Project name").performTextInput(name)
    if (zip.isNotEmpty()) {
        onNodeWithText("ZIP code").performTextInput(zip)
        waitForText("Hardiness zone", substring = true)
    }
    onNodeWithText("Save").performClick()
    waitForText("Add bed")
}

/** The app's own database file, opened beside the app to read what it stored. */
fun <T> withAppDb(block: suspend ShambaDb.() -> T): T {
    val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), ShambaDb::class.java, "shamba_works.db").build()
    return try { runBlocking { db.block() } } finally { db.close() }
}

/** A new project on Home, then its "Add bed": the bed form of project 1. */
fun AppRule.openBedSetup() {
    createProject("Front yard")
    onNodeWithText("Add bed").performClick()
    waitForText("Save bed")
}

fun AppRule.fillBed(length: String, width: String) {
    onNodeWithText("Length (inches)").performTextInput(length)
    onNodeWithText("Width (inches)").performTextInput(width)
}

/** A saved bed, 48 × 24 unless told: the flower selection of bed 1. */
fun AppRule.openFlowerSearch(length: String = "48", width: String = "24") {
    openBedSetup()
    fillBed(length, width)
    onNodeWithText("Save bed").performClick()
    waitForText("Choose flowers")
}

/** Searches, opens the add dialog on the result named [name] and adds it at [price] dollars each. */
fun AppRule.addFromSearch(query: String, name: String, price: String, quantity: String) {
    onNodeWithText("Search flowers").performTextReplacement(query)
    waitForText(name)
    onNodeWithText(name).performClick()
    onNodeWithText("Price each ($)").performTextInput(price)
    onNodeWithText("Quantity").performTextReplacement(quantity)
    onNodeWithText("Add").performClick()
    waitFor { onAllNodesWithContentDescription("Remove $name").fetchSemanticsNodes().isNotEmpty() }
}
