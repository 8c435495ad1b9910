/*
 * Helpers that act as the phone around the app. They start ApiActivity on a GL ES 2 device, answer
 * its gallery pick with a temporary photo, build the editors from the intents it starts, and send
 * touches. pressDone moves the clock past Done's start-up guard before clicking.
 */
package com.garranor.dslrcamera

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.garranor.dslrcamera.activitys.ActivityEasyCut
import com.garranor.dslrcamera.activitys.ApiActivity
import com.garranor.dslrcamera.activitys.ProfileEditScreen
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

// What the host (a phone, here Robolectric) does around the app in the tests.

fun idle() = shadowOf(Looper.getMainLooper()).idle()

// Work sent to other dispatchers finishes only as the main looper is idled.
fun idleUntil(what: String, done: () -> Boolean) {
    // Fails the test after 20 s of real time; the 5 ms sleep lets other threads move on between
    // idles.
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        idle()
        Thread.sleep(5)
    }
}

fun photoFile(width: Int, height: Int, draw: (Canvas) -> Unit): File {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    val file = File.createTempFile("photo", ".png")
    // PNG is lossless, so tests can compare exact colours.
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

// Robolectric's own MediaStore provider refuses the _data column; this one records each row.
fun recordMediaStore(): MutableList<ContentValues> {
    val rows = mutableListOf<ContentValues>()
    // Registered under media, the MediaStore authority, so the app's inserts land here. Each
    // insert returns the uri with the row's 1-based number appended.
    ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows.add(values!!)
            return Uri.withAppendedPath(uri, rows.size.toString())
        }
        // Queries give no cursor, and deletes and updates touch nothing.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    })
    return rows
}

fun startApp(): ApiActivity {
    // Set before the activity is built, so it reports GL ES 2 from the start.
    useGlEs2Device(RuntimeEnvironment.getApplication())
    return Robolectric.buildActivity(ApiActivity::class.java).setup().get()
}

// Taps the start screen's button and answers the gallery with the photo: gives the editor's intent.
fun pickPhoto(api: ApiActivity, buttonId: Int, photo: File): Intent {
    api.findViewById<View>(buttonId).performClick()
    val pick = shadowOf(api).nextStartedActivity
    // The button must open a gallery pick. Answering it OK with the file's uri makes the activity
    // start the next screen, whose intent is returned.
    assertTrue(pick.action == Intent.ACTION_PICK)
    shadowOf(api).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    return shadowOf(api).nextStartedActivity
}

fun openCutOut(photo: File, cutOut: Boolean = true): ActivityEasyCut {
    val api = startApp()
    // The cut-out button opens the editor in save mode, and the Neon Art button leads it on to the
    // neon editor.
    val intent = pickPhoto(api, if (cutOut) R.id.btnCutOut else R.id.btnNeonArt, photo)
    return Robolectric.buildActivity(ActivityEasyCut::class.java, intent).setup().get()
}

// The whole Neon Art way: photo, cut-out editor, Next, then the neon editor.
fun openNeonEditor(photo: File): ProfileEditScreen {
    val api = startApp()
    val cutIntent = pickPhoto(api, R.id.btnNeonArt, photo)
    val cut = Robolectric.buildActivity(ActivityEasyCut::class.java, cutIntent).setup().get()
    pressDone(cut)
    // The editor's result reaches the start screen as canceled, which starts the neon editor.
    shadowOf(api).receiveResult(cutIntent, Activity.RESULT_CANCELED, null)
    val editor = Robolectric.buildActivity(ProfileEditScreen::class.java, shadowOf(api).nextStartedActivity).setup().get()
    idle()
    return editor
}

// Done ignores taps in the first 5 s after boot; a phone has been up longer than that.
fun pressDone(cut: ActivityEasyCut) {
    // Moves the clock only while it is under 6 s, so later calls in the same test do not push it
    // further.
    if (SystemClock.elapsedRealtime() < 6_000) ShadowSystemClock.advanceBy(Duration.ofSeconds(6))
    cut.binding.btnDone.performClick()
    idleUntil("the cut-out editor to finish") { cut.isFinishing }
}

fun touch(view: View, action: Int, x: Float, y: Float) {
    // Down time equals event time and there is no meta state; the event is recycled once
    // dispatched.
    val event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0)
    view.dispatchTouchEvent(event)
    event.recycle()
}

fun drag(view: View, vararg points: Pair<Float, Float>) {
    // A single point gives a down and an up at it; no points makes first() throw.
    touch(view, MotionEvent.ACTION_DOWN, points.first().first, points.first().second)
    for ((x, y) in points.drop(1)) touch(view, MotionEvent.ACTION_MOVE, x, y)
    touch(view, MotionEvent.ACTION_UP, points.last().first, points.last().second)
}
