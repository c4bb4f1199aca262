/*
 * Covers Home's project list and the project form through MainActivity. ZIP lookups go to
 * StubServer's zone table: the form shows the answer as "Hardiness zone: …" and Home lists it as
 * "Zone …". The tests check creation with a zone, the required name, an unknown ZIP, editing an
 * existing project, and deletion together with the project's beds.
 */
package com.zenvotra.app

import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenvotra.app.data.local.entity.BedEntity
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Jobs 2 and 3: Home's list and the project form, through MainActivity with the stub server. */
@RunWith(AndroidJUnit4::class)
class ProjectTest {
    @get:Rule
    val rule = appRule()

    @Test
    fun newProjectLooksUpItsZoneAndIsListedOnHome() {
        // createProject waits for the zone line before it saves, so the zone for 10001 is stored
        // with the project and Home can show "Zone 7b".
        rule.createProject("Front yard", zip = "10001")
        rule.onNodeWithText("Front yard").assertExists()
        rule.onNodeWithText("Zone 7b").assertExists()
    }

    @Test
    fun blankNameIsRefused() {
        rule.waitForText("New project")
        rule.onNodeWithText("New project").performClick()
        rule.onNodeWithText("Save").performClick()
        rule.waitForText("Name is required")
    }

    @Test
    fun unknownZipSaysSo() {
        rule.waitForText("New project")
        rule.onNodeWithText("New project").performClick()
        // StubServer answers 404 for a ZIP missing from its table, and the form reports that it
        // could not find a zone.
        rule.onNodeWithText("ZIP code").performTextInput("00000")
        rule.waitForText("Could not determine zone for this ZIP")
    }

    @Test
    fun existingProjectOpensWithItsFieldsAndSavesChanges() {
        rule.createProject("Front yard", zip = "60601")
        rule.onNodeWithText("Front yard").performClick()
        // Reopening the project fills the form from what was stored: zone 6a and ZIP 60601.
        rule.waitForText("Hardiness zone: 6a")
        rule.onNodeWithText("ZIP code").assertTextContains("60601")
        // Text replacement swaps out the whole name rather than appending to it.
        rule.onNodeWithText("Project name").performTextReplacement("Back yard")
        rule.onNodeWithText("Save").performClick()
        rule.waitForText("Zone 6a")
        rule.onNodeWithText("Back yard").assertExists()
        // The old name is gone, so the save updated the same project instead of adding a second
        // one.
        rule.onNodeWithText("Front yard").assertDoesNotExist()
    }

    @Test
    fun deleteRemovesTheProjectWithItsBeds() {
        // openFlowerSearch leaves project 1 with one saved bed; the two Back presses then return
        // through the bed form to Home.
        rule.openFlowerSearch()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitForText("Save bed")
        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitForText("Add bed")
        rule.onNodeWithContentDescription("Delete Front yard").performClick()
        rule.waitForText("No projects yet", substring = true)
        // Project 1 has no beds left in the database, so deleting it also removed its bed.
        assertEquals(emptyList<BedEntity>(), withAppDb { bedDao().getByProjectId(1).first() })
    }
}
