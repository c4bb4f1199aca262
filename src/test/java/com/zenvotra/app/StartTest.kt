/*
 * Checks that a fresh start opens on Home with no projects, with the ZenvoTra title shown and both
 * the New project and Settings actions present.
 */
package com.zenvotra.app

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartTest {
    @get:Rule
    val rule = appRule()

    @Test
    fun opensOnHome() {
        // Matched by substring because the empty-list message goes on past these words.
        rule.waitForText("No projects yet", substring = true)
        rule.onNodeWithText("ZenvoTra").assertIsDisplayed()
        rule.onNodeWithText("New project").assertExists()
        rule.onNodeWithContentDescription("Settings").assertExists()
    }
}
