/*
 * Robolectric tests of the start screen. They cover loading the catalogue into
 * ApiActivity.itemList, and handing a picked photo to the cut-out editor, where the chosen button
 * decides whether the flow stops after saving or goes on to the neon editor.
 */
package com.garranor.dslrcamera

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import com.garranor.dslrcamera.activitys.ActivityEasyCut
import com.garranor.dslrcamera.activitys.ApiActivity
import com.garranor.dslrcamera.activitys.ProfileEditScreen
import helpers.AppHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.EditorUtils
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApiActivityTest {
    private val photo = photoFile(400, 300) { it.drawColor(Color.BLUE) }

    @Test
    fun startLoadsTheNeonArtsCatalogue() {
        // itemList is shared across tests, so it is emptied before waiting for a fresh load.
        ApiActivity.itemList.clear()
        startApp()
        idleUntil("the catalogue") { ApiActivity.itemList.isNotEmpty() }
        // Items come in descending itemId order, and all are in NeonArts.
        assertEquals(listOf("neon_003", "neon_002", "neon_001"), ApiActivity.itemList.map { it!!.itemId })
        assertTrue(ApiActivity.itemList.all { it!!.catName == "NeonArts" })
    }

    @Test
    fun cutOutHandsThePickedPhotoToTheEditorInSaveMode() {
        recordMediaStore()
        val api = startApp()
        val intent = pickPhoto(api, R.id.btnCutOut, photo)
        assertEquals(ActivityEasyCut::class.java.name, intent.component!!.className)
        // ImagePath names a file of the photo's size, and AppHelper holds the decoded 400-wide
        // bitmap with save mode on.
        assertEquals(photo.length(), File(intent.getStringExtra("ImagePath")!!).length())
        assertTrue(AppHelper.isSaveMode())
        assertEquals(400, AppHelper.getSelectedBitmap().width)

        // A saved cut-out ends there: the neon editor does not start.
        val cut = Robolectric.buildActivity(ActivityEasyCut::class.java, intent).setup().get()
        pressDone(cut)
        // The editor's result comes back to the start screen, and in save mode nothing further
        // starts.
        shadowOf(api).receiveResult(intent, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(api).nextStartedActivity)
    }

    @Test
    fun neonArtLeadsTheCutOutOnToTheNeonEditor() {
        val api = startApp()
        val intent = pickPhoto(api, R.id.btnNeonArt, photo)
        val cut = Robolectric.buildActivity(ActivityEasyCut::class.java, intent).setup().get()
        pressDone(cut)
        shadowOf(api).receiveResult(intent, Activity.RESULT_CANCELED, null)
        assertEquals(ProfileEditScreen::class.java.name, shadowOf(api).nextStartedActivity.component!!.className)
        // The neon editor gets the cut as the very same bitmap object, and gets the picked photo,
        // decoded afresh, as its background.
        assertTrue(EditorUtils.profileBitmap === ActivityEasyCut.stashedBitmap)
        assertTrue(EditorUtils.backgroundBitmap!!.sameAs(BitmapFactory.decodeFile(photo.absolutePath)))
    }
}
