/*
 * Robolectric tests of the cut-out editor, driven as a user would. openCutOut starts the app and
 * picks a photo, button clicks choose a mode, and drag or tap send touches to binding.imageView,
 * whose strokes are read back from editBitmap. Fills run as coroutines in the activity's
 * lifecycleScope, so tests idle until its job has no children before checking pixels. pressDone
 * ends an edit and leaves the result in stashedBitmap, and recordMediaStore captures any save.
 */
package com.garranor.dslrcamera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.ExifInterface
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.garranor.dslrcamera.activitys.ActivityEasyCut
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ActivityEasyCutTest {
    // 640x480: a white left half, a light grey right half, a red figure in the middle. On the
    // 320x470 screen it opens at 320x240, the figure at (100..220, 60..180).
    private val photo = photoFile(640, 480) { canvas ->
        canvas.drawColor(Color.WHITE)
        canvas.drawRect(320f, 0f, 640f, 480f, Paint().apply { color = Color.rgb(215, 215, 215) })
        canvas.drawRect(200f, 120f, 440f, 360f, Paint().apply { color = Color.RED })
    }

    /**
     * Reads the working bitmap at display size. At zoom 1, touch points and editBitmap pixels line
     * up, which the stroke tests rely on.
     */
    private fun ActivityEasyCut.pixel(x: Int, y: Int) = editBitmap!!.getPixel(x, y)

    /**
     * A down and an up at one spot, with no move, as magic erase takes a tap.
     */
    private fun ActivityEasyCut.tap(x: Float, y: Float) {
        touch(binding.imageView, MotionEvent.ACTION_DOWN, x, y)
        touch(binding.imageView, MotionEvent.ACTION_UP, x, y)
    }

    /**
     * Setting progress alone does not end a drag, so the listener's onStopTrackingTouch is called
     * by hand, since the editor refills on release. The refill coroutine is a child of the
     * lifecycleScope job.
     */
    private fun ActivityEasyCut.releaseThreshold(progress: Int) {
        binding.seekBarThreshold.progress = progress
        shadowOf(binding.seekBarThreshold).onSeekBarChangeListener.onStopTrackingTouch(binding.seekBarThreshold)
        idleUntil("the refill") { lifecycleScope.coroutineContext.job.children.none() }
    }

    /**
     * Erase mode, then one stroke along y 30 from x 20 to 140, over white only and above the
     * figure's top at 60.
     */
    private fun ActivityEasyCut.eraseAcrossTop() {
        binding.btnErase.performClick()
        drag(binding.imageView, 20f to 30f, 60f to 30f, 100f to 30f, 140f to 30f)
    }

    @Test
    fun opensThePhotoFittedToTheScreenWithTheBanner() {
        // The 640x480 photo halves to fit. Save is the label when the editor is opened through the
        // cut-out button, and an AdView fills the banner slot.
        val cut = openCutOut(photo)
        assertEquals(320, cut.editBitmap!!.width)
        assertEquals(240, cut.editBitmap!!.height)
        assertEquals(Color.RED, cut.pixel(160, 120))
        assertEquals("Save", cut.binding.btnDone.text)
        assertTrue(cut.binding.adContainer.getChildAt(0) is AdView)
    }

    @Test
    fun exifOrientationTurnsThePhoto() {
        val jpeg = File.createTempFile("photo", ".jpg")
        val source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { setPixel(0, 0, Color.BLUE) }
        jpeg.outputStream().use { source.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // Opened through Neon Art, so Done reads Next; the editor serves here only to reach
        // rotateByExif.
        val cut = openCutOut(jpeg, cutOut = false)
        assertEquals("Next", cut.binding.btnDone.text)

        // rotateByExif reads the tag from the path on each call, so rewriting it changes the
        // result while the bitmap passed in stays the same.
        val exif = ExifInterface(jpeg.absolutePath)
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6")
        exif.saveAttributes()
        // Orientation 6 turns 90° clockwise: 40x20 becomes 20x40, and the top-left pixel moves to
        // the top-right, (19, 0).
        val turned = cut.rotateByExif(source, jpeg.absolutePath)
        assertEquals(20 to 40, turned.width to turned.height)
        assertEquals(Color.BLUE, turned.getPixel(19, 0))

        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "2")
        exif.saveAttributes()
        // Orientation 2 mirrors left to right: (0, 0) lands at (39, 0).
        assertEquals(Color.BLUE, cut.rotateByExif(source, jpeg.absolutePath).getPixel(39, 0))
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "5")
        exif.saveAttributes()
        // For orientation 5 the same bitmap object comes back.
        assertTrue(cut.rotateByExif(source, jpeg.absolutePath) === source)
    }

    @Test
    fun anExifTurnedPhotoIsRestoredFilledAndSavedUpright() {
        // Stored 800x600 with orientation 6: upright it is 600x800 and opens at 240x320, red with
        // a green corner at the top right, where the stored picture is red.
        val jpeg = File.createTempFile("photo", ".jpg")
        val stored = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        Canvas(stored).drawRect(0f, 0f, 200f, 200f, Paint().apply { color = Color.GREEN })
        jpeg.outputStream().use { stored.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        ExifInterface(jpeg.absolutePath).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "6") }.saveAttributes()
        val rows = recordMediaStore()
        val cut = openCutOut(jpeg)
        // Turned upright and shown at 0.4 scale, the stored green corner (0..200, 0..200) lands at
        // 160..240 by 0..80.
        assertEquals(240 to 320, cut.editBitmap!!.width to cut.editBitmap!!.height)

        cut.binding.btnErase.performClick()
        drag(cut.binding.imageView, 170f to 30f, 200f to 30f, 230f to 30f)
        // The stroke along y 30 crosses the green corner, so (200, 30) is cleared.
        assertEquals(0, cut.pixel(200, 30))
        cut.binding.btnRestore.performClick()
        // Restoring over the same path brings the source back.
        drag(cut.binding.imageView, 170f to 30f, 200f to 30f, 230f to 30f)
        // Back to erase so the pixel is read without restore's tint. JPEG loss allows only a rough
        // green.
        cut.binding.btnErase.performClick()
        assertTrue(Color.green(cut.pixel(200, 30)) > 200 && Color.red(cut.pixel(200, 30)) < 50)

        cut.binding.btnAutoErase.performClick()
        // (100, 200) is in the red part; the fill clears the red connected to it.
        cut.tap(100f, 200f)
        idleUntil("the fill") { cut.lifecycleScope.coroutineContext.job.children.none() }
        // Raising the threshold refills from the same tap. After it, (100, 300) is clear and the
        // green at (220, 20) is kept.
        cut.releaseThreshold(40)
        assertEquals(0, cut.pixel(100, 300))
        assertNotEquals(0, cut.pixel(220, 20))

        pressDone(cut)
        // Done gives the cut at the upright original size, 600x800, not the 240x320 working size.
        assertEquals(600 to 800, ActivityEasyCut.stashedBitmap!!.let { it.width to it.height })
        // The single MediaStore row's _data file decodes at the same upright size.
        val saved = BitmapFactory.decodeFile(rows.single().getAsString("_data"))
        assertEquals(600 to 800, saved.width to saved.height)
    }

    @Test
    fun eraseStrokeClearsItsPathAndUndoRedoReplayIt() {
        val cut = openCutOut(photo)
        cut.eraseAcrossTop()
        // (80, 30) lies on the stroke, and (80, 200) lies below it.
        assertEquals(0, cut.pixel(80, 30))
        assertEquals(Color.WHITE, cut.pixel(80, 200))

        // Undo brings the stroke's pixels back; redo clears them again.
        cut.binding.btnUndo.performClick()
        assertEquals(Color.WHITE, cut.pixel(80, 30))
        cut.binding.btnRedo.performClick()
        assertEquals(0, cut.pixel(80, 30))
    }

    @Test
    fun aNewStrokeAfterUndoDropsTheRedoHistory() {
        val cut = openCutOut(photo)
        cut.eraseAcrossTop()
        cut.binding.btnUndo.performClick()
        // Still in erase mode after undo, a new stroke along y 200 disables redo.
        drag(cut.binding.imageView, 20f to 200f, 60f to 200f, 100f to 200f)
        assertFalse(cut.binding.btnRedo.isEnabled)
        // Clicking the disabled button anyway leaves the undone stroke undone.
        cut.binding.btnRedo.performClick()
        assertEquals(Color.WHITE, cut.pixel(80, 30))
        assertEquals(0, cut.pixel(80, 200))
    }

    @Test
    fun restoreStrokePaintsTheSourceBack() {
        val cut = openCutOut(photo)
        cut.eraseAcrossTop()
        cut.binding.btnRestore.performClick()
        // Restore from x 90 to 130 at y 30 brings back (80, 30) near its start. (20, 30), where
        // only the erase ran, stays clear.
        drag(cut.binding.imageView, 90f to 30f, 110f to 30f, 130f to 30f)
        cut.binding.btnErase.performClick() // back to the untinted view
        assertEquals(Color.WHITE, cut.pixel(80, 30))
        assertEquals(0, cut.pixel(20, 30))

        // Done straight from restore mode keeps a see-through photo clear of the green wash.
        val clear = openCutOut(photoFile(640, 480) { it.drawRect(200f, 120f, 440f, 360f, Paint().apply { color = Color.RED }) }, cutOut = false)
        clear.binding.btnRestore.performClick()
        pressDone(clear)
        // The output is 640x480, so (20, 20) lies in the photo's transparent area, and any green
        // there would make it nonzero.
        assertEquals(0, ActivityEasyCut.stashedBitmap!!.getPixel(20, 20))
    }

    @Test
    fun lassoKeepsOnlyItsInside() {
        val cut = openCutOut(photo)
        cut.binding.btnLasso.performClick()
        // A rectangle around 90..230 by 50..190 that ends 5 px short of its start. Its inside
        // still counts as closed.
        drag(cut.binding.imageView, 90f to 50f, 230f to 50f, 230f to 190f, 90f to 190f, 90f to 55f)
        // Inside the loop, both the figure and the white margin at x 95 stay. Outside, to the left
        // and at the bottom right, is cleared.
        assertEquals(Color.RED, cut.pixel(160, 120))
        assertEquals(Color.WHITE, cut.pixel(95, 120))
        assertEquals(0, cut.pixel(40, 120))
        assertEquals(0, cut.pixel(300, 220))
    }

    @Test
    fun magicEraseClearsTheConnectedColourAndTheSliderRedoesIt() {
        val cut = openCutOut(photo)
        cut.binding.btnAutoErase.performClick()
        // A tap on white at (20, 20).
        cut.tap(20f, 20f)
        // Touches and the slider wait for the fill.
        assertTrue(cut.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)
        assertFalse(cut.binding.seekBarThreshold.isEnabled)
        idleUntil("the fill") { cut.lifecycleScope.coroutineContext.job.children.none() }
        // Touches and the slider come back once the fill ends.
        assertEquals(0, cut.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        assertTrue(cut.binding.seekBarThreshold.isEnabled)
        assertEquals(0, cut.pixel(20, 20))
        // The fill spreads across the whole white half, so the left edge and the bottom-left
        // corner are cleared, but the red figure is not.
        assertEquals(0, cut.pixel(0, 20))
        assertEquals(0, cut.pixel(50, 230))
        assertEquals(Color.RED, cut.pixel(160, 120))
        assertNotEquals(0, cut.pixel(300, 20)) // grey differs by 40, over the tolerance of 25

        // A higher threshold reaches the grey, and the refill from the same tap now clears it out
        // to the right edge, x 319.
        cut.releaseThreshold(50)
        assertEquals(0, cut.pixel(300, 20))
        assertEquals(0, cut.pixel(319, 20))
        assertEquals(0, cut.pixel(20, 20))
        assertEquals(Color.RED, cut.pixel(160, 120))
    }

    @Test
    fun magicEraseTapPastTheImageChangesNothing() {
        val cut = openCutOut(photo)
        cut.eraseAcrossTop()
        cut.binding.btnUndo.performClick()
        cut.binding.btnAutoErase.performClick()
        // x 320 is one past the last column of the 320-wide image.
        cut.tap(320f, 20f)
        idleUntil("the tap") { cut.lifecycleScope.coroutineContext.job.children.none() }
        // Redo is still offered and replays the undone stroke, so the tap added no history step.
        assertTrue(cut.binding.btnRedo.isEnabled)
        cut.binding.btnRedo.performClick()
        assertEquals(0, cut.pixel(80, 30))
    }

    @Test
    fun similarColoursFollowTheTolerance() {
        val cut = openCutOut(photo)
        cut.colorTolerance = 25
        // Red differs by 22, green by 10 and blue by 0, which counts as similar.
        assertTrue(cut.isSimilarColor(0xFF6464C8.toInt(), 0xFF7A5AC8.toInt()))
        // Alpha 0x10 against 0xFF, with equal RGB, still matches.
        assertTrue(cut.isSimilarColor(0x106464C8, 0xFF6464C8.toInt()))
        // Blue alone differs by 26, just over 25, so the colours are not similar.
        assertFalse(cut.isSimilarColor(0xFF6464C8.toInt(), 0xFF6464E2.toInt()))
        // Two fully transparent pixels are not similar, though they are equal.
        assertFalse(cut.isSimilarColor(0, 0))
    }

    @Test
    fun autoCutKeepsTheFigureAndClearsThePlainBackground() {
        val cut = openCutOut(photoFile(640, 480) { canvas ->
            canvas.drawColor(Color.WHITE)
            // The blue disc opens at centre (160, 120) with radius 60.
            canvas.drawCircle(320f, 240f, 120f, Paint().apply { color = Color.rgb(30, 90, 200) })
        })
        cut.binding.btnAuto.performClick()
        // Auto cut is awaited through its progress bar, not through the coroutine job.
        idleUntil("the auto cut") { cut.binding.progressBar.visibility == View.GONE }
        assertEquals(Color.rgb(30, 90, 200), cut.pixel(160, 120))
        assertEquals(0, cut.pixel(10, 10))
        // (300, 230) lies about 178 px from the centre, outside the disc, in the white background.
        assertEquals(0, cut.pixel(300, 230))
    }

    @Test
    fun aLassoAfterAutoShowsAtOnceAndIsWhatDoneGives() {
        val cut = openCutOut(photoFile(640, 480) { canvas ->
            canvas.drawColor(Color.WHITE)
            canvas.drawCircle(320f, 240f, 120f, Paint().apply { color = Color.rgb(30, 90, 200) })
        }, cutOut = false)
        cut.binding.btnAuto.performClick()
        idleUntil("the auto cut") { cut.binding.progressBar.visibility == View.GONE }
        cut.binding.btnLasso.performClick()
        drag(cut.binding.imageView, 20f to 20f, 150f to 20f, 150f to 220f, 20f to 220f, 20f to 25f)
        // With the lasso over x 20..150, (130, 120) is inside both the disc and the loop, and
        // (190, 120) is in the disc but outside the loop.
        assertEquals(Color.rgb(30, 90, 200), cut.pixel(130, 120))
        assertEquals(0, cut.pixel(190, 120))

        pressDone(cut)
        val output = ActivityEasyCut.stashedBitmap!!
        // Done doubles back to 640x480. (260, 240), (380, 240) and (100, 100) are (130, 120),
        // (190, 120) and (50, 50) doubled. The last sits in the loop but was cleared by auto cut,
        // so both edits carry into the output.
        assertEquals(Color.rgb(30, 90, 200), output.getPixel(260, 240))
        assertEquals(0, output.getPixel(380, 240))
        assertEquals(0, output.getPixel(100, 100))
    }

    @Test
    fun zoomModePansAndPinchesAndResetZoomReturnsToOne() {
        val cut = openCutOut(photo)
        val image = cut.binding.imageView
        cut.binding.btnZoom.performClick()
        drag(image, 100f to 100f, 120f to 110f, 140f to 130f)
        // Moves of (20, 10) and (20, 20) add up to (40, 30); the down only sets the reference.
        assertEquals(40f to 30f, image.getTransForm()!!.let { it.x to it.y })

        val time = SystemClock.uptimeMillis()
        // Two pointers at x 160 minus and plus spread, at y 120, so their distance is twice the
        // spread and their midpoint stays at (160, 120).
        fun fingers(action: Int, spread: Float) = MotionEvent.obtain(time, time, action, 2,
            Array(2) { MotionEvent.PointerProperties().apply { id = it } },
            Array(2) { MotionEvent.PointerCoords().apply { x = 160f + (it * 2 - 1) * spread; y = 120f } },
            0, 0, 1f, 1f, 0, 0, 0, 0)
        touch(image, MotionEvent.ACTION_DOWN, 140f, 120f)
        // 1 shl 8 puts pointer index 1 in the action. POINTER_DOWN sets a distance of 40, the
        // first move keeps 40 (factor 1), and the second gives 80 (factor 2).
        for ((action, spread) in listOf(MotionEvent.ACTION_POINTER_DOWN or (1 shl 8) to 20f,
                MotionEvent.ACTION_MOVE to 20f, MotionEvent.ACTION_MOVE to 40f)) {
            image.dispatchTouchEvent(fingers(action, spread))
        }
        // Lifting a finger clears the pan reference, so the final up changes nothing.
        image.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP or (1 shl 8), 40f))
        touch(image, MotionEvent.ACTION_UP, 120f, 120f)
        assertEquals(2f, image.getCurrentZoom(), 0.01f)

        cut.binding.btnResetZoom.performClick()
        assertEquals(1f, image.getCurrentZoom())
        assertEquals(0f to 0f, image.getTransForm()!!.let { it.x to it.y })
    }

    @Test
    fun saveWritesTheCutAtTheOriginalSize() {
        // recordMediaStore is set up first so the save's insert reaches it.
        val rows = recordMediaStore()
        val cut = openCutOut(photo)
        cut.eraseAcrossTop()
        pressDone(cut)
        val result = ActivityEasyCut.stashedBitmap!!
        assertEquals(640 to 480, result.width to result.height)
        // (160, 60) is the stroke's (80, 30) doubled, and it is transparent.
        assertEquals(0, Color.alpha(result.getPixel(160, 60)))
        // The file goes into the public Pictures folder under Neon Art as a non-empty PNG;
        // single() also checks that exactly one row was inserted.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Neon Art")
        val saved = File(rows.single().getAsString("_data"))
        assertEquals(folder, saved.parentFile)
        assertTrue(saved.name.endsWith(".png") && saved.length() > 0)
    }

    @Test
    fun closeAndBackGoThroughTheDiscardDialog() {
        val cut = openCutOut(photo)
        cut.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Continue", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)
        // Continue closes the dialog and keeps the editor open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertFalse(cut.isFinishing)

        cut.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Discarding finishes the editor, but not within the click, so the test idles for it.
        idleUntil("discard to close the editor") { cut.isFinishing }

        val other = openCutOut(photo)
        // The close button finishes at once, with no dialog.
        other.binding.btnClose.performClick()
        assertTrue(other.isFinishing)
    }
}
