/*
 * Walks from Home's Settings action through the unit choice, the default city and state fields and
 * the API key line, then goes back to Home. Units behave as a single choice: selecting Feet clears
 * Inches.
 */
package com.zenvotra.app

import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Job 8: Settings, from Home's Settings action and back. */
@RunWith(AndroidJUnit4::class)
class SettingsTest {
    @get:Rule
    val rule = appRule()

    @Test
    fun settingsOpenChangeAndGoBack() {
        rule.waitForText("New project")
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.waitForText("Units")
        // Inches is selected at start; after Feet is chosen, exactly one of the two is selected.
        rule.onNodeWithText("Inches").assertIsSelected()
        rule.onNodeWithText("Feet").performClick()
        rule.onNodeWithText("Feet").assertIsSelected()
        rule.onNodeWithText("Inches").assertIsNotSelected()
        rule.onNodeWithText("Default city").performTextInput("Portland")
        rule.onNodeWithText("Default state").performTextInput("OR")
        // The typed city and state stay in their fields.
        rule.onNodeWithText("Default city").assertTextContains("Portland")
        rule.onNodeWithText("Default state").assertTextContains("OR")
        rule.onNodeWithText("Plant API key: present").assertExists()
        rule.onNodeWithContentDescription("Back").performClick()
        // Back lands on Home, recognised by its "New project" button.
        rule.waitForText("New project")
    }
}
