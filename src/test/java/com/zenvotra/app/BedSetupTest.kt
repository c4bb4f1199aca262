/*
 * Drives the bed form through MainActivity and checks what it stored by reading the app's own
 * database file with withAppDb. Each test starts from openBedSetup, which creates the "Front yard"
 * project and opens its bed form, so storedBeds reads the beds of project 1. The tests cover a
 * full save, sizes the form rejects, a photo returned through Robolectric's activity shadow, and
 * editing an existing bed through a BedSetupViewModel built by hand with its route arguments.
 */
package com.zenvotra.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenvotra.app.data.local.ShambaDb
import com.zenvotra.app.data.local.entity.BedEntity
import com.zenvotra.app.data.repository.BedRepository
import com.zenvotra.app.ui.screens.bedsetup.BedSetupViewModel
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Job 4: the bed form, from Home's "Add bed" on a new project. */
@RunWith(AndroidJUnit4::class)
class BedSetupTest {
    @get:Rule
    val rule = appRule()

    /**
     * The DAO hands back a Flow, so first() takes one snapshot of the rows; withAppDb opens the
     * database and closes it again around that read.
     */
    private fun storedBeds() = withAppDb { bedDao().getByProjectId(1).first() }

    @Test
    fun savedBedHoldsTheFormAndOpensFlowerSelection() {
        rule.openBedSetup()
        rule.fillBed("48", "24")
        // North, Partial shade and 90 must reach the stored row as "NORTH", "PARTIAL_SHADE" and
        // 90, next to the 48 × 24 size.
        rule.onNodeWithText("North").performClick()
        rule.onNodeWithText("Partial shade").performClick()
        rule.onNodeWithText("Compass degrees (optional)").performTextInput("90")
        rule.onNodeWithText("Save bed").performClick()
        rule.waitForText("Choose flowers")
        assertEquals(
            listOf(BedEntity(1, 1, null, 48, 24, "NORTH", "PARTIAL_SHADE", 90)),
            storedBeds()
        )
    }

    @Test
    fun invalidSizesAreRefusedAndNothingIsStored() {
        rule.openBedSetup()
        // A length of 0 is refused while the width of 24 is valid, so only the length message
        // shows.
        rule.fillBed("0", "24")
        rule.onNodeWithText("Save bed").performClick()
        rule.waitForText("Please enter a valid length")
        // Typing adds to what the field already holds, so length becomes "036", which is now
        // valid, and width becomes "24x", which the second save refuses.
        rule.onNodeWithText("Length (inches)").performTextInput("36")
        rule.onNodeWithText("Width (inches)").performTextInput("x")
        rule.onNodeWithText("Save bed").performClick()
        rule.waitForText("Please enter a valid width")
        // Both saves were refused, so project 1 still has no bed rows.
        assertEquals(emptyList<BedEntity>(), storedBeds())
    }

    @Test
    fun pickedPhotoIsStoredWithTheBed() {
        rule.openBedSetup()
        rule.fillBed("48", "24")
        // "Add photo" starts the picker for a result; the shadow exposes that launch, and the test
        // checks it is the system image picker.
        rule.onNodeWithText("Add photo").performClick()
        val activity = shadowOf(rule.activity)
        val picker = activity.nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.action)
        val photo = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/7")
        // Returning RESULT_OK with the content URI as data is what the picker would send back.
        activity.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        // The form must have taken the URI before Save, otherwise the bed would be stored without
        // it.
        rule.waitForText("Photo attached")
        rule.onNodeWithText("Save bed").performClick()
        rule.waitForText("Choose flowers")
        assertEquals(photo.toString(), storedBeds().single().photoUri)
    }

    /** No screen opens a stored bed yet; its route with a bedId edits that bed in place. */
    @Test
    fun existingBedIsUpdatedNotDuplicated() {
        // openFlowerSearch saves a 48 × 24 bed with the form's untouched choices, which the
        // expected row at the end shows as "SOUTH" and "FULL_SUN" with no compass value.
        rule.openFlowerSearch("48", "24")
        val db = Room.databaseBuilder(rule.activity, ShambaDb::class.java, "shamba_works.db").build()
        // A second Room instance on the same file, plus projectId and bedId in the
        // SavedStateHandle, which is where the view model reads its route arguments.
        val viewModel = BedSetupViewModel(SavedStateHandle(mapOf("projectId" to 1L, "bedId" to 1L)), BedRepository(db.bedDao()))
        // The bed loads into the state asynchronously; waiting for length "48" makes sure the
        // width change is applied on top of the loaded bed.
        rule.waitFor { viewModel.uiState.value.length == "48" }
        viewModel.setWidth("30")
        viewModel.saveBed()
        // A non-null savedBedId marks the save as finished; only then is this database instance
        // closed.
        rule.waitFor { viewModel.uiState.value.savedBedId != null }
        db.close()
        // A single row with width 30 shows that bed 1 was updated in place rather than a second
        // bed being inserted.
        assertEquals(listOf(BedEntity(1, 1, null, 48, 30, "SOUTH", "FULL_SUN", null)), storedBeds())
    }
}
