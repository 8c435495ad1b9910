/*
 * Drives the neon editor under Robolectric. Each test opens it on a generated photo, clicks
 * toolbar buttons to swap the fragment in root_container, taps list items and moves seek bars. It
 * then checks the shared EditorUtils state, the GPUImage filter group and the pixels of the layer
 * bitmaps. panel and tap let the main looper run after each click, so fragment transactions and
 * list binding finish before the next step. Private fields of the filters and of GPUImage are read
 * by reflection through field. JUnit builds a new instance for each test, so each test gets its
 * own editor, while the static glow values are set back in glowDefaults.
 */
package com.garranor.dslrcamera

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garranor.dslrcamera.activitys.Activity_Crop
import com.garranor.dslrcamera.activitys.ApiActivity
import com.garranor.dslrcamera.activitys.NeonFilters
import com.garranor.dslrcamera.fragment.ProfileFragment
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import utils.EditorUtils
import utils.FilmBorderFilter
import java.io.File
import java.util.Collections

/** The neon editor, reached from the app's start and worked through its own buttons and panels. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditScreenTest {
    // A green square on a transparent photo: the cut-out keeps the transparency, so the glow has an edge.
    private val photo = photoFile(200, 200) { it.drawRect(50f, 50f, 150f, 150f, Paint().apply { color = Color.GREEN }) }
    private val editor = openNeonEditor(photo)
    private val binding = editor.binding!!

    // EditorUtils keeps the glow from one editor to the next: each test starts from its first values.
    @Before
    fun glowDefaults() {
        EditorUtils.glowOffset = 0f
        EditorUtils.glowRadius = 21f
    }

    /**
     * Clicks a toolbar button and idles so the fragment transaction commits. It then returns the
     * view of whichever fragment now sits in root_container; the !! throws if none does.
     */
    private fun panel(button: View): View {
        button.performClick()
        idle()
        return editor.supportFragmentManager.findFragmentById(R.id.root_container)!!.requireView()
    }

    /**
     * Scrolls first because a RecyclerView binds holders only for positions it has laid out.
     * findViewHolderForAdapterPosition gives null for any other position, and the !! would then
     * throw.
     */
    private fun tap(panel: View, position: Int) {
        val list = panel.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * getDeclaredField sees only fields declared on the class it is called on, so type must name
     * the declaring class when that is not the runtime class. The intensity check reads the field
     * through NeonFilters.BorderFilter for this reason.
     */
    private fun field(of: Any, name: String, type: Class<*> = of.javaClass): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(of)

    /**
     * Throws ClassCastException if the view holds a single filter rather than a group.
     */
    private fun filters() = (binding.gpuImageView.filter as GPUImageFilterGroup).filters

    /**
     * Reads GPUImage's private bitmap so tests can check identity with
     * EditorUtils.backgroundBitmap, not just equal pixels.
     */
    private fun shownImage() = field(binding.gpuImageView.gpuImage, "currentBitmap") as Bitmap

    private fun neon() = (binding.imageNeon.drawable as BitmapDrawable).bitmap

    /**
     * ORing with Color.BLACK (0xFF000000) forces alpha to 255 and keeps RGB. For example, a
     * half-transparent 0x80FF00FF becomes 0xFFFF00FF, which is Color.MAGENTA.
     */
    private fun opaque(color: Int) = color or Color.BLACK

    // The colours of the selected item's ring (behind the cut-out) and band (in front of it), at
    // their places in the 64x64 placeholders, wherever Glide scaled them.
    private fun itemImages(): Pair<Int, Int> {
        idleUntil("the item's images") { binding.imageBackground.drawable != null && binding.imageFrame.drawable != null }
        // Coordinates are given on a 64x64 grid and scaled to the real size. On a 128-wide bitmap,
        // x 32 becomes 64.
        fun at(layer: ImageView, x: Int, y: Int) = (layer.drawable as BitmapDrawable).bitmap.let { it.getPixel(it.width * x / 64, it.height * y / 64) }
        return opaque(at(binding.imageBackground, 32, 5)) to opaque(at(binding.imageFrame, 32, 49))
    }

    /**
     * No swatch is tapped, so the stub picker hands back the colour it was built with.
     */
    private fun pickerOk() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun opensWithThePhotoAndTheNeonArtsPanel() {
        // sameAs compares pixels, while the assertSame below checks that the view shows that very
        // bitmap object.
        assertTrue(EditorUtils.backgroundBitmap!!.sameAs(BitmapFactory.decodeFile(photo.path)))
        assertSame(EditorUtils.backgroundBitmap, shownImage())
        assertSame(EditorUtils.profileBitmap, neon())
        assertTrue(editor.supportFragmentManager.findFragmentById(R.id.root_container) is ProfileFragment)
        assertEquals(View.GONE, binding.adContainer.visibility)
    }

    @Test
    fun neonArtsTapSelectsTheItemAndShowsItsImages() {
        val list = panel(binding.btnNeonArts)
        assertEquals(3, list.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals(3, ApiActivity.itemList.size)
        // Tapping position 1 should leave only that item selected, both in the adapter and in the
        // static ApiActivity list.
        tap(list, 1)
        assertEquals(1, ApiActivity.selectedPosition)
        assertEquals(listOf(false, true, false), ApiActivity.itemList.map { it!!.isSelected })
        assertEquals(Color.rgb(0, 229, 255) to Color.rgb(0, 229, 255), itemImages())
        tap(list, 2)
        assertEquals(Color.MAGENTA to Color.MAGENTA, itemImages())
    }

    @Test
    fun borderColourGlowsAroundTheCutOut() {
        val border = panel(binding.btnBorder)
        tap(border, 1)
        assertEquals(Color.MAGENTA, EditorUtils.glowColor)
        // Left of the square (x 50-150): the halo, then the cut-out itself.
        assertEquals(listOf(Color.MAGENTA, Color.MAGENTA, Color.GREEN), listOf(40, 48, 100).map { opaque(neon().getPixel(it, 100)) })

        tap(border, 0)
        pickerOk()
        assertEquals(Color.RED, EditorUtils.glowColor)
        assertEquals(listOf(Color.RED, Color.RED, Color.GREEN), listOf(40, 48, 100).map { opaque(neon().getPixel(it, 100)) })
    }

    @Test
    fun frameSlidersMoveTheGlow() {
        tap(panel(binding.btnBorder), 1)
        val frame = panel(binding.btnFrame)
        // Setting progress from code still calls onProgressChanged (with fromUser false). Size 0
        // is expected to give radius 1, and offset 12 an offset of 12.
        frame.findViewById<SeekBar>(R.id.seekSize).progress = 0
        frame.findViewById<SeekBar>(R.id.seekOffset).progress = 12
        assertEquals(12f, EditorUtils.glowOffset)
        assertEquals(1f, EditorUtils.glowRadius)
        // x 40 lies 10 pixels left of the square's edge at 50. An offset of 12 pushes the halo out
        // that far, while with offset 0 and radius 1 that pixel stays fully transparent.
        assertNotEquals(0, Color.alpha(neon().getPixel(40, 100)))
        frame.findViewById<SeekBar>(R.id.seekOffset).progress = 0
        assertEquals(0, Color.alpha(neon().getPixel(40, 100)))
    }

    @Test
    fun aBorderStyleReachesTheFilterAtTheOpacitySlidersIntensity() {
        val frame = panel(binding.btnFrame)
        tap(frame, 2)
        // Progress 40 is expected to reach the border filter as intensity 0.4.
        frame.findViewById<SeekBar>(R.id.seekOpacity).progress = 40
        idle()
        assertTrue(filters().last() is FilmBorderFilter)
        assertEquals(0.4f, field(filters().last(), "intensity", NeonFilters.BorderFilter::class.java))
    }

    @Test
    fun filtersPutTheirEffectInTheGroup() {
        val effects = panel(binding.btnFilters)
        tap(effects, 1)
        // Builds a reference tone-curve filter from the same asset. Filter objects have no value
        // equality, so the four control-point arrays are compared instead.
        val curve = GPUImageToneCurveFilter().apply { setFromCurveFileInputStream(editor.assets.open("filters/01.acv")) }
        val points = { f: Any -> listOf("rgbComposite", "red", "green", "blue").map { (field(f, it + "ControlPoints") as Array<*>).toList() } }
        assertEquals(points(curve), points(filters().first()))

        // Item 0 is the saturation preset. It adds one filter ahead of the three already in the
        // group, making four.
        tap(effects, 0)
        assertEquals(4, filters().size)
        assertTrue(filters().first() is GPUImageSaturationFilter)

        // Each of items 27 to 35 should replace the first filter (the group stays at five), and
        // the nine items should give nine different filter classes.
        val added = (27..35).map { tap(effects, it); assertEquals(5, filters().size); filters().first().javaClass }
        assertEquals(9, added.toSet().size)
    }

    @Test
    fun blurSlidersSetTheAdjustments() {
        val blur = panel(binding.btnBlur)
        // The expected results are blur 30 to blurSize 3, contrast 150 to 1.5, brightness 150 to
        // 0.5 and saturation 50 to 0.5.
        for ((id, progress) in listOf(R.id.seekBlur to 30, R.id.seekContrast to 150, R.id.seekBrightness to 150, R.id.seekSaturation to 50)) {
            blur.findViewById<SeekBar>(id).progress = progress
        }
        idle()
        val f = filters()
        fun value(type: Class<out GPUImageFilter>, name: String) = field(f.first { type.isInstance(it) }, name, type)
        assertEquals(0.5f, value(GPUImageSaturationFilter::class.java, "saturation"))
        assertEquals(0.5f, value(GPUImageBrightnessFilter::class.java, "brightness"))
        assertEquals(1.5f, value(GPUImageContrastFilter::class.java, "contrast"))
        assertEquals(3f, value(GPUImageGaussianBlurFilter::class.java, "blurSize"))
    }

    @Test
    fun blurPanelReopensAtTheEditorsValues() {
        val values = mapOf(R.id.seekBlur to 30, R.id.seekContrast to 150, R.id.seekBrightness to 60, R.id.seekSaturation to 50)
        val blur = panel(binding.btnBlur)
        values.forEach { (id, progress) -> blur.findViewById<SeekBar>(id).progress = progress }
        // Opening the Frame panel in between means the Blur panel's views are built afresh. They
        // must then take their progress from the editor's stored values rather than from the
        // layout.
        panel(binding.btnFrame)
        val reopened = panel(binding.btnBlur)
        assertEquals(values, values.mapValues { reopened.findViewById<SeekBar>(it.key).progress })
    }

    @Test
    fun backgroundPanelChangesTheBackground() {
        val backgrounds = panel(binding.btnBackground)
        // Item 0 opens the colour picker, and OK fills the background with the chosen red.
        tap(backgrounds, 0)
        pickerOk()
        assertEquals(Color.RED, EditorUtils.backgroundBitmap!!.getPixel(0, 0))
        assertSame(EditorUtils.backgroundBitmap, shownImage())

        val photo2 = photoFile(300, 200) { it.drawColor(Color.BLUE) }
        tap(backgrounds, 1)
        // Robolectric records started activities without running them, so the test returns the
        // pick and crop results itself through receiveResult.
        val pick = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo2)))
        val crop = shadowOf(editor).nextStartedActivityForResult.intent
        // Runs the crop screen on the crop intent so it does its work before its OK result is
        // delivered with no data.
        Robolectric.buildActivity(Activity_Crop::class.java, crop).setup()
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, null)
        idle()
        // The 300x200 blue photo is expected back 200 pixels wide after the crop step.
        assertEquals(200, EditorUtils.backgroundBitmap!!.width)
        assertEquals(Color.BLUE, EditorUtils.backgroundBitmap!!.getPixel(100, 100))
        assertSame(EditorUtils.backgroundBitmap, shownImage())

        val before = EditorUtils.backgroundBitmap
        tap(backgrounds, 2)
        // Item 2's background arrives asynchronously, so the test waits until EditorUtils holds a
        // different bitmap object.
        idleUntil("the background image") { EditorUtils.backgroundBitmap !== before }
        assertSame(EditorUtils.backgroundBitmap, shownImage())
    }

    @Test
    fun dragMovesTheLayerOfTheOpenPanel() {
        tap(panel(binding.btnNeonArts), 0)
        // Waits for the item's images so the ring and band layers have drawables before the drag.
        itemImages()
        val layers = listOf(binding.imageNeon, binding.imageBackground, binding.imageFrame)
        fun shift(): List<Pair<Float, Float>> {
            val at = layers.map { FloatArray(9).also(it.imageMatrix::getValues) }
            // The drag runs from (100,100) to (130,140), a net move of 30 and 40.
            drag(binding.imageTouch, 100f to 100f, 120f to 110f, 130f to 140f)
            return layers.mapIndexed { i, layer ->
                val now = FloatArray(9).also(layer.imageMatrix::getValues)
                now[Matrix.MTRANS_X] - at[i][Matrix.MTRANS_X] to now[Matrix.MTRANS_Y] - at[i][Matrix.MTRANS_Y]
            }
        }
        // With the Neon Arts panel open, only the cut-out layer moves. After the Filters panel
        // opens, the ring and band layers move and the cut-out stays put.
        assertEquals(listOf(30f to 40f, 0f to 0f, 0f to 0f), shift())
        panel(binding.btnFilters)
        assertEquals(listOf(0f to 0f, 30f to 40f, 30f to 40f), shift())
    }

    @Test
    fun saveWritesTheImageAndARow() {
        tap(panel(binding.btnNeonArts), 0)
        itemImages()
        // Views are drawn on the main thread only.
        val drawnOn = Collections.synchronizedSet(mutableSetOf<Thread>())
        // A full-size view that records the thread of each onDraw call. The set is synchronized in
        // case a draw happens off the main thread during the save.
        binding.canvasLayout.addView(object : View(editor) {
            override fun onDraw(canvas: Canvas) { drawnOn.add(Thread.currentThread()) }
        }, ViewGroup.LayoutParams(-1, -1))
        idle()
        val rows = recordMediaStore()
        binding.saveButton.performClick()
        idleUntil("the saved image") { rows.isNotEmpty() }
        // Only the test thread, which Robolectric runs as the main thread, may have drawn.
        assertEquals(setOf(Thread.currentThread()), drawnOn.toSet())
        val saved = File(rows[0].getAsString(MediaStore.Images.Media.DATA))
        assertEquals(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Neon Art"), saved.parentFile)
        val image = BitmapFactory.decodeFile(saved.path)
        // The canvas is expected to be rendered to a 1080x1080 image.
        assertEquals(1080, image.width)
        assertEquals(1080, image.height)
        // The canvas fills the image: the cut-out in the middle, the item's band across the lower part.
        assertEquals(Color.GREEN, image.getPixel(540, 540))
        assertEquals(Color.rgb(255, 234, 0), image.getPixel(1000, 820))
        // The analytics stub writes each event to the log as its name followed by its Bundle,
        // under the FirebaseAnalytics tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("neonart_event") && "NeonArtSave" in it.msg })
    }

    @Test
    fun backAsksBeforeDiscarding() {
        editor.onBackPressedDispatcher.onBackPressed()
        val first = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative button keeps the user in the editor: the dialog closes and the activity
        // does not finish.
        assertEquals("Continue", first.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(first.isShowing || editor.isFinishing)

        // The on-screen back button asks again, and its positive Discard button finishes the
        // editor.
        binding.backButton.performClick()
        val second = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Discard", second.getButton(DialogInterface.BUTTON_POSITIVE).text)
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(editor.isFinishing)
    }
}
