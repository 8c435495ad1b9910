/*
 * Cuts a subject out of a photo by hand or by selfie segmentation, then hands on or saves the
 * result at the source's resolution. createFittedBitmap scales originalBitmap to the screen. From
 * that scaled copy come patternBitmap, the untouched source that restore strokes repaint from, and
 * workBitmap, the committed base that editBitmap is rebuilt on through overlayCanvas. Every stroke
 * or fill is recorded in four index-aligned lists (paths, targetPointsArray, strokeModes,
 * strokeWidths). redrawPaths replays these lists over workBitmap, and undo, redo and tool
 * switching all go through that replay. editMode picks the tool the touch listener acts on: 1
 * erase, 2 restore, 3 clear one colour everywhere, 4 clear a connected region, 7 lasso crop, 50
 * pan only. initScreenMetrics must run before loadSourceImage, which creates the bitmaps and
 * canvas that every drawing step needs.
 */
package com.garranor.dslrcamera.activitys

import ads.AdsManager
import android.content.ContentValues
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.media.ExifInterface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.garranor.dslrcamera.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.Segmentation
import com.google.mlkit.vision.segmentation.SegmentationMask
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions
import databinding.ActivityEasyCutBinding
import helpers.AppHelper
import helpers.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedList
import java.util.Vector
import kotlin.math.abs

class ActivityEasyCut : AppCompatActivity() {
    /**
     * These fields are static, so their values outlive one screen instance; brushOffset, for
     * example, is read back into the offset slider the next time initEditor runs.
     */
    companion object {
        private var cachedBitmap: Bitmap? = null
        /**
         * Set on the main thread to the finished outputBitmap just before the activity finishes.
         */
        var stashedBitmap: Bitmap? = null
        /**
         * The full-resolution source that createFittedBitmap scales from; when the image did not
         * come from the editor it is replaced by its EXIF-rotated copy.
         */
        var originalBitmap: Bitmap? = null
            private set
        private var displayBitmap: Bitmap? = null
        /**
         * Screen pixels subtracted from each touch y in startPath and addPathPoint, so the painted
         * point sits this far above the finger; the slider gives -350..350, or 0..350 below API
         * 26.
         */
        private var brushOffset = 0
        /**
         * While false, the touch listener skips handlePanZoom even in pan mode.
         */
        var isBrushActive = false
            private set
        var isEditing = false
            private set
        var TAG: String = "ActivityEasyCut"
            private set

        fun setCachedBitmap(bitmap: Bitmap) {
            cachedBitmap = bitmap
        }

        fun setBrushOffsetValue(value: Int) {
            brushOffset = value
        }
    }

    lateinit var binding: ActivityEasyCutBinding

    // Canvas / bitmap fields
    var overlayCanvas: Canvas? = null
    /**
     * Committed base layer at the fitted size; redrawPaths draws it first, commitFirstPath bakes
     * the oldest stroke into it, and a segmentation result replaces it.
     */
    var workBitmap: Bitmap? = null
    /**
     * The bitmap shown in imageView and the target of overlayCanvas; fills call setPixel on it
     * directly, bypassing the canvas.
     */
    var editBitmap: Bitmap? = null
    var previewBitmap: Bitmap? = null
    /**
     * Either the edit scaled back up to originalBitmap's size or an immutable copy, depending on
     * isHighRes.
     */
    private var outputBitmap: Bitmap? = null

    // Edit mode
    var editMode = 1
    private var isManualEdit = false

    // Brush / sizing
    private var screenSize: Point? = null
    /**
     * Brush diameter in screen pixels, 20..170 from the slider; startPath divides it by zoom to
     * get brushSize.
     */
    var brushWidth = 70f
    /**
     * Per-stroke width in bitmap pixels, same index as paths.
     */
    private var strokeWidths: Vector<Int> = Vector()
    /**
     * Width in bitmap pixels for the stroke in progress, e.g. brushWidth 70 at zoom 2 gives 35.
     */
    private var brushSize = 0

    // Pan / transform
    var isPanMode = false
        private set
    /**
     * True only when createFittedBitmap produced a downscaled copy; makeHighResolutionOutput then
     * scales the edit back up.
     */
    private var isHighRes = false

    // Undo/redo stacks: paths, filled points, stroke widths, modes, and their undone copies.
    private val paths: ArrayList<Path> = ArrayList()
    /**
     * Pixels a fill cleared, one vector per entry; brush and lasso strokes store an empty vector
     * so indices stay aligned with paths.
     */
    private val targetPointsArray: ArrayList<Vector<Point>> = ArrayList()
    /**
     * Stored codes are 1, 2, 6 (both fill modes), 7 and 50; redrawPaths and commitFirstPath switch
     * on them.
     */
    private var strokeModes: Vector<Int> = Vector()
    /**
     * Entries move here from the four live lists on undo and back on redo; any new stroke or fill
     * empties them through clearRedoHistory.
     */
    private val undonePaths: ArrayList<Path> = ArrayList()
    private val undonePointLists: ArrayList<Vector<Point>> = ArrayList()
    private var undoStrokeWidths: Vector<Int> = Vector()
    private var undoStrokeModes: Vector<Int> = Vector()

    // Touch state
    var touchState: Int = 0
    /**
     * Last ACTION_MOVE position in screen pixels, fed to addPathPoint and the cursor.
     */
    var touchDownX = 0f
    var touchDownY = 0f
    /**
     * Built in bitmap coordinates; commitPath stores this instance and installs a fresh Path.
     */
    var currentPath: Path? = null
        private set
    /**
     * Collects pixels cleared by floodFill or replaceColor until commitPath stores the vector.
     */
    private var currentPoints: Vector<Point>? = null
    private var startX: Int = 0
    private var startY: Int = 0

    // Pattern / mask
    private var patternBitmap: Bitmap? = null

    // Misc flags & counters
    private var isLocked = false
    /**
     * Set once a mapped stroke point falls strictly inside the bitmap; strokes and lasso crops
     * that never enter it are not committed.
     */
    var hasStrokeStarted = false
    var hasTouchMoved = false
    /**
     * Largest per-channel RGB difference isSimilarColor still accepts.
     */
    var colorTolerance = 50
    /**
     * After this many move events a stroke counts as established, and a second finger no longer
     * cancels it.
     */
    private var maxMoves = 20
    var moveCount: Int = 0
    var hasEnoughMoves = false
    /**
     * When this many entries exist, commitPath bakes the oldest into workBitmap and drops it,
     * bounding the history.
     */
    private var maxHistorySize = 10000
    private var imageLoaded = false
    /**
     * Time of the last accepted Done tap; taps within 5000 ms of it are ignored.
     */
    private var lastActionTime: Long = 0
    /**
     * When true, applyFloodFillWithProgressBar first undoes the previous fill so a slider change
     * re-runs it instead of stacking.
     */
    var isRefreshPending = false
    /**
     * Bitmap pixel of the last fill seed, reused when the tolerance slider re-runs the fill.
     */
    var touchX = 0
    var touchY = 0

    // Screen metrics
    private var screenHeight = 0
    private var screenWidth = 0
    private var screenDensity: Int = 0

    // Flood-fill / tool state
    var hasPendingFill = false
    /**
     * Kept as a field, so when a stroke index has no mode entry the previous mode, even one from
     * an earlier call, is used.
     */
    private var lastMode: Int? = null

    /**
     * Shown by the Done button and dismissed at the end of makeHighResolutionOutput.
     */
    var progressDialog: LoadingDialog? = null
        private set

    // Geometry
    var topInset: Float = 0f
        private set

    /**
     * Makes the selected bitmap the source, builds the fitted bitmaps, then wires the sliders and
     * touch handling; called once from onCreate after the binding exists.
     */
    fun initEditor() {
        // A failure while loading is only logged; button labels, listeners and sliders below are
        // still set up.
        try {
            currentPath = Path()
            currentPoints = Vector()
            // Copies the selected bitmap into the cut slot so originalBitmap and later steps read
            // the same instance.
            AppHelper.setCutBitmap(AppHelper.getSelectedBitmap())
            originalBitmap = AppHelper.getCutBitmap()

            isEditing = true
            // Must precede loadSourceImage, since createFittedBitmap reads screenWidth and
            // screenHeight.
            initScreenMetrics()

            loadSourceImage()

            // Puts the brush cursor in the middle of the screen until the first touch.
            updateBrushCursor((screenSize!!.x / 2).toFloat(), (screenSize!!.y / 2).toFloat())
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // In save mode Done writes a file, otherwise it only passes the result on, hence the
        // label.
        if (AppHelper.isSaveMode()) {
            binding.btnDone.text = "Save"
        } else {
            binding.btnDone.text = "Next"
        }

        binding.imageView.setOnTouchListener(EditTouchListener())
        imageLoaded = true

        // Brush width seek bar (20–170)
        binding.seekBarBrushSize.max = 150
        // Progress is width minus 20, so the default 70 shows as 50 of 150.
        binding.seekBarBrushSize.progress = (brushWidth - 20f).toInt()
        binding.seekBarBrushSize.setOnSeekBarChangeListener(BrushWidthSeekListener())

        // Brush offset seek bar (-350 to 350)
        binding.seekBarOffset.max = 350
        // Setting a minimum needs API 26; on older versions the slider runs 0..350 and negative
        // offsets can't be chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.seekBarOffset.min = -350
        }
        binding.seekBarOffset.progress = brushOffset
        binding.seekBarOffset.setOnSeekBarChangeListener(OffsetSeekListener())

        // Tolerance slider runs 0..50 and starts at 25, matching the value a magic-erase tap
        // resets to.
        binding.seekBarThreshold.max = 50
        binding.seekBarThreshold.progress = 25
        binding.seekBarThreshold.setOnSeekBarChangeListener(ToleranceSeekListener())

        binding.imageView.setBackgroundResource(R.drawable.transparent)
        binding.imageView.initView()

        // The transparent drawable is decoded and kept in the shared cached slot.
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.transparent)
        setCachedBitmap(bitmap)
    }

    /**
     * Reads the display size into screenSize and the width and height fields, plus the density
     * truncated to an integer, e.g. 2.75 becomes 2.
     */
    fun initScreenMetrics() {
        windowManager.defaultDisplay.getSize(Point().also { screenSize = it })
        screenDensity = resources.displayMetrics.density.toInt()
        // The top inset is 66 times the integer density, in pixels.
        topInset = (screenDensity * 66).toFloat()
        val frame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(frame)
        screenWidth = screenSize!!.x
        screenHeight = screenSize!!.y
    }

    /**
     * Maps progress 0..150 to a width of 20..170 and resizes the cursor at once.
     */
    inner class BrushWidthSeekListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            brushWidth = progress + 20f
            refreshBrushSize()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /**
     * Stores the new offset in the shared field and shifts the cursor by the change.
     */
    inner class OffsetSeekListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            setBrushOffsetValue(progress)
            updateBrushSize()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /**
     * Acts only on release, only in modes 3 and 4, and only while the last fill is still pending,
     * so dragging doesn't re-run an expensive fill on every step.
     */
    inner class ToleranceSeekListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            if (editMode == 3 || editMode == 4) {
                colorTolerance = seekBar.progress
                if (hasPendingFill) {
                    if (editMode == 4) {
                        // Makes the coroutine undo the previous fill before filling again with the
                        // new tolerance from the same seed.
                        isRefreshPending = true
                        lifecycleScope.launch {
                            applyFloodFillWithProgressBar()
                        }
                    } else if (editMode == 3) {
                        // Mode 3 re-runs without undoing, matching against the colour now found at
                        // the stored seed pixel.
                        replaceColor(editBitmap!!, editBitmap!!.getPixel(touchX, touchY), 0)
                    }
                }
            }
        }

    }

    /**
     * Reverts the newest entry only if it is a fill (code 6), by copying each recorded pixel back
     * from patternBitmap, and drops that entry from all four lists without adding it to redo.
     */
    fun undoLastFill() {
        if (paths.isNotEmpty()) {
            val index = paths.size - 1
            if (strokeModes[index] == 6) {
                for (point in targetPointsArray[index]) {
                    editBitmap!!.setPixel(point.x, point.y, patternBitmap!!.getPixel(point.x, point.y))
                }
                targetPointsArray.removeAt(index)
                paths.removeAt(index)
                strokeModes.removeAt(index)
                strokeWidths.removeAt(index)
            }
        }
    }

    /**
     * Scanline fill: each queued seed walks left from its own x and right from x + 1, clearing
     * matching pixels and queuing matching pixels directly above and below. A target of 0 ends at
     * once and clears hasPendingFill. Because cleared pixels become 0 and isSimilarColor rejects
     * 0, no pixel matches twice and the queue drains. Every cleared pixel is added to
     * currentPoints so the fill can be undone or replayed.
     */
    fun floodFill(bitmap: Bitmap, point: Point?, targetColor: Int, replacementColor: Int) {
        if (targetColor == 0) {
            hasPendingFill = false
            return
        }
        val queue = LinkedList<Point>()
        queue.add(point!!)
        while (queue.size > 0) {
            val seed = queue.poll()!!
            // A seed may already have been cleared by an earlier scan of its row; it then fails
            // this test and is skipped.
            if (isSimilarColor(bitmap.getPixel(seed.x, seed.y), targetColor)) {
                val right = Point(seed.x + 1, seed.y)
                // The walks run to column 0 on the left and to width - 1 on the right.
                while (seed.x >= 0 && isSimilarColor(bitmap.getPixel(seed.x, seed.y), targetColor)) {
                    bitmap.setPixel(seed.x, seed.y, replacementColor)
                    currentPoints!!.add(Point(seed.x, seed.y))
                    if (seed.y > 0 && isSimilarColor(bitmap.getPixel(seed.x, seed.y - 1), targetColor)) {
                        queue.add(Point(seed.x, seed.y - 1))
                    }
                    if (seed.y < bitmap.height - 1 && isSimilarColor(
                            bitmap.getPixel(seed.x, seed.y + 1),
                            targetColor
                        )
                    ) {
                        queue.add(Point(seed.x, seed.y + 1))
                    }
                    // seed is mutated in place. right was captured before this loop, so the
                    // rightward walk still starts at the original x + 1.
                    seed.x--
                }
                while (right.x < bitmap.width && isSimilarColor(
                        bitmap.getPixel(right.x, right.y),
                        targetColor
                    )
                ) {
                    bitmap.setPixel(right.x, right.y, replacementColor)
                    currentPoints!!.add(Point(right.x, right.y))
                    if (right.y > 0 && isSimilarColor(bitmap.getPixel(right.x, right.y - 1), targetColor)) {
                        queue.add(Point(right.x, right.y - 1))
                    }
                    if (right.y < bitmap.height - 1 && isSimilarColor(
                            bitmap.getPixel(right.x, right.y + 1),
                            targetColor
                        )
                    ) {
                        queue.add(Point(right.x, right.y + 1))
                    }
                    right.x++
                }
            }
        }
    }

    /**
     * A non-cancelable dialog: Continue only closes it, Discard shows an interstitial and then
     * leaves the screen.
     */
    private fun showDiscardDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(
            this,
            R.style.AlertDialog
        )
        builder.setTitle("Discard")
        builder.setMessage("If you discard your work will unsaved!")
        builder.setCancelable(false)
        builder.setPositiveButton("Continue") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }
        builder.setNegativeButton("Discard") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            // The first and third callbacks both finish and, when opened from the editor, clear
            // the cut bitmap; the second does nothing.
            AdsManager.getInstance()?.showInterstitial(this, {
                finish()
                if (AppHelper.isFromEditor()) {
                    workBitmap = null
                    AppHelper.setCutBitmap(null)
                }
            }, {}, {
                finish()
                if (AppHelper.isFromEditor()) {
                    workBitmap = null
                    AppHelper.setCutBitmap(null)
                }
            }, true, true)
        }
        builder.create().show()
    }

    /**
     * Wires every button; each tool button first dims all tools with resetToolColors and then
     * highlights its own icon and label.
     */
    fun bindClickListeners() {
        binding.btnResetZoom.setOnClickListener { view: View ->
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            resetZoom()
        }
        binding.btnClose.setOnClickListener { view: View ->
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            // When opened from the editor, the shared cut bitmap is cleared before leaving.
            if (AppHelper.isFromEditor()) {
                workBitmap = null
                AppHelper.setCutBitmap(null)
            }
            finish()
        }
        binding.btnUndo.setOnClickListener { view: View ->
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            undoStroke()
        }
        binding.btnRedo.setOnClickListener { view: View ->
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            redoStroke()
        }
        binding.btnDone.setOnClickListener { view: View ->
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            // Ignores taps within 5 seconds of the previous Done so the output isn't produced
            // twice.
            if (SystemClock.elapsedRealtime() - lastActionTime < 5000L) {
                return@setOnClickListener
            }
            try {
                progressDialog = LoadingDialog(this, "Please wait..")
                progressDialog!!.setCancelable(false)
                progressDialog!!.show()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            lastActionTime = SystemClock.elapsedRealtime()
            // Resets to pan state like enterPanMode, but the redraw runs even with an empty
            // history.
            isBrushActive = true
            isEditing = true
            isLocked = false
            binding.brushView.isZoomEnabled = true
            editMode = 1
            // Redrawn even with no strokes, so a restore mode's green wash is not saved.
            redrawPaths(false)
            // editMode is 50 by the time updateHighResPreview runs, so its plain output branch is
            // taken.
            editMode = 50
            binding.imageView.setPan(true)
            isPanMode = true
            binding.brushView.setMode(9)
            binding.brushView.invalidate()
            updateHighResPreview()
        }
        binding.btnLasso.setOnClickListener { view: View ->
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            resetToolColors()
            enterLassoMode()
            binding.ivLasso.setColorFilter(ContextCompat.getColor(this, R.color.textTitleColor))
            binding.tvLasso.setTextColor(ContextCompat.getColor(this, R.color.textTitleColor))
        }
        binding.btnErase.setOnClickListener { view: View ->
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            resetToolColors()
            enterEraseMode()
            binding.ivErase.setColorFilter(ContextCompat.getColor(this, R.color.textTitleColor))
            binding.tvErase.setTextColor(ContextCompat.getColor(this, R.color.textTitleColor))
        }
        binding.btnRestore.setOnClickListener { view: View ->
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            resetToolColors()
            enterRestoreMode()
            binding.ivRestore.setColorFilter(ContextCompat.getColor(this, R.color.textTitleColor))
            binding.tvRestore.setTextColor(ContextCompat.getColor(this, R.color.textTitleColor))
        }
        // Starts automatic segmentation and locks undo and redo, makes this and the other tool
        // buttons unclickable and hides both slider panels while it runs.
        binding.btnAuto.setOnClickListener { view: View ->
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            resetToolColors()
            isLocked = true
            isManualEdit = false
            isBrushActive = false
            isEditing = true
            binding.brushView.isZoomEnabled = false
            binding.btnAuto.isClickable = false
            binding.imageView.setPan(true)
            isPanMode = true
            binding.brushView.setMode(0)
            binding.brushView.invalidate()
            startSegmentation()
            binding.btnErase.isClickable = false
            binding.btnAutoErase.isClickable = false
            binding.btnRestore.isClickable = false
            binding.btnZoom.isClickable = false
            binding.layoutBrush.visibility = View.GONE
            binding.layoutThreshold.visibility = View.GONE
        }
        binding.btnAutoErase.setOnClickListener { view: View ->
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            resetToolColors()
            enterMagicEraseMode()
            binding.ivAutoErase.setColorFilter(ContextCompat.getColor(this, R.color.textTitleColor))
            binding.tvAutoErase.setTextColor(ContextCompat.getColor(this, R.color.textTitleColor))
        }
        binding.btnZoom.setOnClickListener { view: View ->
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            resetToolColors()
            enterPanMode()
            binding.ivZoom.setColorFilter(ContextCompat.getColor(this, R.color.textTitleColor))
            binding.tvZoom.setTextColor(ContextCompat.getColor(this, R.color.textTitleColor))
        }
    }

    /**
     * Ignored while locked or mid-touch. Moves the newest entry of each of the four lists onto the
     * undo lists, then replays the rest over workBitmap, so pixels cleared by an undone fill
     * reappear from the base. Undo is disabled once the last entry is taken.
     */
    fun undoStroke() {
        if (!isLocked && touchState == 0) {
            hasPendingFill = false
            val size = paths.size
            if (size != 0) {
                if (size == 1) {
                    binding.btnUndo.isEnabled = false
                    binding.btnUndo.alpha = 0.5f
                }

                binding.btnRedo.alpha = 1.0f
                val index = size - 1
                undonePointLists.add(targetPointsArray.removeAt(index))
                undonePaths.add(paths.removeAt(index))
                undoStrokeModes.add(strokeModes.removeAt(index))
                undoStrokeWidths.add(strokeWidths.removeAt(index))

                if (!binding.btnRedo.isEnabled) {
                    binding.btnRedo.isEnabled = true
                }
                redrawPaths(false)
            }
        }
    }

    /**
     * Mirror of undoStroke: takes the newest undone entry back into the live lists and replays;
     * redo is disabled once the undo lists empty.
     */
    fun redoStroke() {
        if (!isLocked && touchState == 0) {
            hasPendingFill = false
            val size = undonePaths.size
            if (size != 0) {

                if (size == 1) {
                    binding.btnRedo.isEnabled = false
                    binding.btnRedo.alpha = 0.5f
                }
                binding.btnUndo.alpha = 1.0f
                val index = size - 1
                targetPointsArray.add(undonePointLists.removeAt(index))
                paths.add(undonePaths.removeAt(index))
                strokeModes.add(undoStrokeModes.removeAt(index))
                strokeWidths.add(undoStrokeWidths.removeAt(index))

                if (!binding.btnUndo.isEnabled) {
                    binding.btnUndo.isEnabled = true
                }
                redrawPaths(false)
            }
        }
    }

    /**
     * Shows the brush panel and sets lasso mode (7) with the lasso cursor.
     */
    fun enterLassoMode() {
        binding.layoutBrush.visibility = View.VISIBLE
        binding.layoutThreshold.visibility = View.INVISIBLE

        // Leaving restore mode: editMode is changed before the redraw because redrawPaths adds the
        // green wash only while it is 2.
        if (editMode == 2) {
            editMode = 7
            redrawPaths(false)
        }

        binding.imageView.setPan(false)
        isPanMode = false
        editMode = 7
        binding.brushView.setMode(3)
        binding.brushView.invalidate()
    }

    /**
     * Switches to pan-and-zoom only (50) with the brush panel hidden and zoom enabled.
     */
    fun enterPanMode() {
        isBrushActive = true
        isEditing = true
        isLocked = false
        binding.brushView.isZoomEnabled = true

        // Set to 1 before the redraw so a restore-mode green wash is not redrawn.
        editMode = 1
        binding.layoutBrush.visibility = View.GONE
        binding.layoutThreshold.visibility = View.INVISIBLE

        if (paths.size > 0) {
            redrawPaths(false)
        }

        editMode = 50
        binding.imageView.setPan(true)
        isPanMode = true
        binding.brushView.setMode(9)
        binding.brushView.invalidate()
    }

    /**
     * Shows the tolerance panel and sets mode 4, where a tap clears the connected region of
     * similar colour.
     */
    fun enterMagicEraseMode() {
        isBrushActive = false
        isEditing = false
        isLocked = false
        binding.brushView.isZoomEnabled = false
        // A pending fill survives only if mode 4 was already active, so the slider can still
        // re-run it.
        if (editMode != 4) {
            hasPendingFill = false
        }
        binding.layoutBrush.visibility = View.INVISIBLE
        binding.layoutThreshold.visibility = View.VISIBLE

        if (editMode == 2) {
            editMode = 4
            redrawPaths(false)
        }
        binding.brushView.setMode(2)
        editMode = 4
        binding.imageView.setPan(false)
        isPanMode = false
        binding.brushView.invalidate()
    }

    /**
     * Enters restore mode (2) and paints a guide: the source, a semi-transparent green wash, then
     * the current edit on top, so erased areas show the source tinted green.
     */
    fun enterRestoreMode() {
        isBrushActive = false
        isEditing = false
        isLocked = false
        binding.brushView.isZoomEnabled = false
        if (editBitmap == null) {
            return
        }

        // The edit is copied first because the following draws write into editBitmap itself.
        val bitmap = editBitmap!!.copy(editBitmap!!.config, false)

        overlayCanvas!!.drawBitmap(patternBitmap!!, 0f, 0f, null)
        overlayCanvas!!.drawColor(Color.argb(150, 0, 255, 20))
        if (bitmap != null) {
            overlayCanvas!!.drawBitmap(bitmap, 0f, 0f, null)
        }
        binding.layoutBrush.visibility = View.VISIBLE
        binding.layoutThreshold.visibility = View.INVISIBLE

        binding.imageView.setPan(false)
        isPanMode = false
        editMode = 2
        binding.brushView.setMode(1)
        binding.brushView.invalidate()
    }

    /**
     * Enters erase mode (1) with the brush panel shown.
     */
    fun enterEraseMode() {
        isBrushActive = false
        isEditing = false
        isLocked = false
        binding.brushView.isZoomEnabled = false
        binding.layoutBrush.visibility = View.VISIBLE
        binding.layoutThreshold.visibility = View.INVISIBLE

        // Leaving restore mode: replaying the strokes removes the green wash; with no strokes the
        // wash stays until the next redraw.
        if (editMode == 2) {
            editMode = 1
            if (paths.size > 0) {
                redrawPaths(false)
            }
        }
        binding.imageView.setPan(false)
        isPanMode = false
        editMode = 1
        binding.brushView.setMode(1)
        binding.brushView.invalidate()
    }

    /**
     * Dims all five tool icons and labels to the alpha colour; the caller then highlights the
     * chosen one.
     */
    fun resetToolColors() {
        binding.ivAutoErase.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.textTitleColorAlpha
            )
        )
        binding.ivErase.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.textTitleColorAlpha
            )
        )
        binding.ivLasso.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.textTitleColorAlpha
            )
        )
        binding.ivRestore.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.textTitleColorAlpha
            )
        )
        binding.ivZoom.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.textTitleColorAlpha
            )
        )
        binding.tvZoom.setTextColor(
            (ContextCompat.getColor(
                this,
                R.color.textTitleColorAlpha
            ))
        )
        binding.tvRestore.setTextColor(
            (ContextCompat.getColor(
                this,
                R.color.textTitleColorAlpha
            ))
        )
        binding.tvLasso.setTextColor(
            (ContextCompat.getColor(
                this,
                R.color.textTitleColorAlpha
            ))
        )
        binding.tvErase.setTextColor(
            (ContextCompat.getColor(
                this,
                R.color.textTitleColorAlpha
            ))
        )
        binding.tvAutoErase.setTextColor(
            (ContextCompat.getColor(
                this,
                R.color.textTitleColorAlpha
            ))
        )
    }

    /**
     * Ignored mid-touch so a zoom reset can't shift coordinates under a stroke in progress.
     */
    fun resetZoom() {
        if (touchState == 0) {
            binding.imageView.resetZoom()
        }
    }

    /**
     * Frees the previous bitmaps, then builds patternBitmap, workBitmap, editBitmap and
     * overlayCanvas at the fitted size, and starts in pan mode with the brush panel hidden.
     */
    fun loadSourceImage() {
        isHighRes = false
        val pattern = patternBitmap
        if (pattern != null) {
            pattern.recycle()
            patternBitmap = null
        }
        val edit = editBitmap
        if (edit != null) {
            edit.recycle()
            editBitmap = null
        }
        overlayCanvas = null
        // Returns either a new downscaled bitmap or originalBitmap itself when no downscale
        // applies.
        val fitted = createFittedBitmap(true)!!
        patternBitmap = fitted
        workBitmap = fitted.copy(Bitmap.Config.ARGB_8888, true)
        try {
            // When coming from the editor, the cut bitmap, scaled to the fitted size, replaces the
            // fitted copy without EXIF rotation. Otherwise EXIF orientation from the ImagePath
            // extra turns the original, the fitted source and its working copy alike.
            workBitmap = if (AppHelper.isFromEditor()) {
                workBitmap = null
                Bitmap.createScaledBitmap(AppHelper.getCutBitmap()!!, fitted.width, fitted.height, true)
            } else {
                val imagePath = intent.getStringExtra("ImagePath")!!
                originalBitmap = rotateByExif(originalBitmap!!, imagePath)
                patternBitmap = rotateByExif(fitted, imagePath)
                patternBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // A blank bitmap of the same size as workBitmap; drawing workBitmap into it gives the
        // starting image.
        editBitmap = Bitmap.createBitmap(
            workBitmap!!.width,
            workBitmap!!.height,
            Bitmap.Config.ARGB_8888
        )

        overlayCanvas = Canvas(editBitmap!!)
        overlayCanvas!!.drawBitmap(workBitmap!!, 0f, 0f, null)
        displayBitmap = editBitmap
        binding.imageView.setImageBitmap(editBitmap)
        isBrushActive = true
        isEditing = true
        binding.layoutBrush.visibility = View.GONE
        binding.imageView.setPan(true)
        isPanMode = true
        binding.brushView.setMode(0)
        binding.brushView.invalidate()
    }

    /**
     * Fits the source to the screen keeping aspect ratio: landscape images get the screen width,
     * others the screen height. Example: 4000x3000 on a 1080-wide screen gives 1080x810 at scale
     * 0.27. If either fitted side would exceed the source, the source is returned as is and
     * isHighRes stays false.
     */
    fun createFittedBitmap(fitToScreen: Boolean): Bitmap? {
        val width = originalBitmap!!.width.toFloat()
        val height = originalBitmap!!.height.toFloat()
        val targetWidth: Float
        val targetHeight: Float
        if (width > height) {
            targetWidth = screenWidth.toFloat()
            targetHeight = targetWidth * height / width
        } else {
            targetHeight = screenHeight.toFloat()
            targetWidth = targetHeight * width / height
        }
        if (targetWidth <= width && targetHeight <= height) {
            val fitted = Bitmap.createBitmap(
                targetWidth.toInt(),
                targetHeight.toInt(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(fitted)
            val scale = targetWidth / width
            val matrix = Matrix()
            // The vertical offset is (targetHeight - height * scale) / 2, which is 0 here since
            // both sides use the same ratio; (810 - 3000 * 0.27) / 2 = 0 in the example.
            matrix.postTranslate(0.0f, (targetHeight - height * scale) / 2.0f)
            matrix.preScale(scale, scale)
            val paint = Paint()
            paint.isFilterBitmap = true
            canvas.drawBitmap(originalBitmap!!, matrix, paint)
            isHighRes = true
            return fitted
        }
        return originalBitmap
    }

    /**
     * Forwards every event to the cursor view and the image view, then decides on the event
     * whether to pan, paint, lasso or fill.
     */
    inner class EditTouchListener : View.OnTouchListener {
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            binding.brushView.handleTouch(motionEvent, view)
            binding.imageView.invalidate()
            binding.imageView.handleTouch(motionEvent, view, binding.imageView)
            binding.brushView.invalidate()

            val action = motionEvent.action
            // Parsed as isPanMode || (pointerCount != 1 && !hasEnoughMoves): a second finger
            // before 20 moves turns the gesture into pan or zoom.
            if (isPanMode || motionEvent.pointerCount != 1 && !hasEnoughMoves) {
                hasTouchMoved = true
                // Discards the partial stroke: brush modes replay committed history over it and
                // lasso clears its outline; currentPath is reset so it isn't committed.
                if (moveCount > 0) {
                    if (editMode == 1 || editMode == 2) {
                        redrawPaths(false)
                        currentPath?.reset()
                    } else if (editMode == 7) {
                        binding.brushView.lassoPath?.reset()
                        binding.brushView.invalidate()
                    }
                    moveCount = 0
                }

                if (isBrushActive) {
                    binding.imageView.handlePanZoom(motionEvent, view, binding.imageView)
                }
                // State 5 stops the move and up branches from painting until a fresh down.
                touchState = 5
            } else if (action == MotionEvent.ACTION_DOWN) {
                hasTouchMoved = true
                hasStrokeStarted = false
                binding.imageView.onTouchEvent(motionEvent)
                touchState = 1
                moveCount = 0
                hasEnoughMoves = false

                // Brush and lasso strokes start at the mapped bitmap point of the down event.
                if (editMode == 1 || editMode == 2 || editMode == 7) {
                    startPath(motionEvent.x, motionEvent.y)
                }
                if (editMode == 7) {
                    binding.brushView.startLassoPath(motionEvent.x, motionEvent.y)
                }
                updateBrushCursor(motionEvent.x, motionEvent.y)
            } else if (action == MotionEvent.ACTION_MOVE) {
                hasTouchMoved = true
                // Only a gesture that began with a normal down draws; after a pan (state 5) moves
                // are ignored.
                if (touchState == 1) {
                    touchDownX = motionEvent.x
                    touchDownY = motionEvent.y

                    if (editMode == 7) {
                        binding.brushView.extendLassoPath(motionEvent.x, motionEvent.y)
                    }
                    updateBrushCursor(touchDownX, touchDownY)

                    if (editMode == 1 || editMode == 2 || editMode == 7) {
                        addPathPoint(editBitmap!!, touchDownX, touchDownY)
                        // Lasso only grows the path here; the cut happens on release.
                        if (editMode != 7) {
                            drawCurrentStroke()
                        }
                    }
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                hasTouchMoved = true
                binding.btnUndo.alpha = 1.0f
                binding.btnRedo.alpha = 0.5f

                // Taps in fill modes act on release; brush and lasso strokes commit only if they
                // moved and entered the bitmap.
                if (touchState == 1) {
                    if (editMode == 4) {
                        // Each new magic-erase tap starts from tolerance 25, and the slider shows
                        // it.
                        colorTolerance = 25
                        binding.seekBarThreshold.progress = colorTolerance
                        applyFloodFill(motionEvent.x, motionEvent.y)
                    } else if (editMode == 3) {
                        floodFillAtPoint(motionEvent.x, motionEvent.y)
                    } else if (editMode == 1 || editMode == 2 || editMode == 7) {
                        if (moveCount > 0) {
                            if (editMode == 7) {
                                binding.brushView.lassoPath?.reset()
                                binding.brushView.invalidate()
                                if (hasStrokeStarted) {
                                    // Cropping must come before commitPath, which swaps
                                    // currentPath for a new empty Path.
                                    cropToLasso()
                                }
                            }

                            if (hasStrokeStarted) {
                                commitPath()
                            }
                        }
                    }
                }
                hasEnoughMoves = false
                moveCount = 0
                touchState = 0
            }
            // Resets the state again so a release after a pan also ends the gesture.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                touchState = 0
            }
            return true
        }

    }

    /**
     * Maps the screen touch into bitmap pixels: subtract the view translation, then divide by
     * zoom. Example: x=300, y=500, translation (50,100), zoom 2 gives pixel (125,200).
     */
    fun applyFloodFill(x: Float, y: Float) {
        // Returns at once; the fill runs in a coroutine on the activity's lifecycle scope.
        lifecycleScope.launch {
            hasPendingFill = false

            val zoomScale = getZoomScale()
            val imageOffset = transForm!!
            val bitmapX = ((x - imageOffset.x) / zoomScale.toDouble()).toFloat().toInt()
            val bitmapY = ((y - imageOffset.y) / zoomScale.toDouble()).toFloat().toInt()

            // Taps outside the bitmap change nothing and leave no fill pending.
            if (bitmapX >= 0 && bitmapX < editBitmap!!.width && bitmapY >= 0 && bitmapY < editBitmap!!.height) {
                hasPendingFill = true
                touchX = bitmapX
                touchY = bitmapY

                // A fresh tap must not undo the previous fill, unlike a slider re-run.
                isRefreshPending = false
                applyFloodFillWithProgressBar()
            }
        }
    }

    /**
     * Clears every pixel within tolerance of the tapped colour across the whole bitmap, not just
     * the connected region. Transparent or out-of-range taps are ignored, and a history entry is
     * added only when some pixel changed.
     */
    fun floodFillAtPoint(x: Float, y: Float) {
        hasPendingFill = false
        val zoomScale = getZoomScale()
        val imageOffset = transForm!!
        val bitmapX = ((x - imageOffset.x) / zoomScale.toDouble()).toFloat().toInt()
        val bitmapY = ((y - imageOffset.y) / zoomScale.toDouble()).toFloat().toInt()
        if (bitmapX >= 0 && bitmapX < editBitmap!!.width && bitmapY >= 0 && bitmapY < editBitmap!!.height && editBitmap!!.getPixel(
                bitmapX,
                bitmapY
            ) != 0
        ) {
            touchX = bitmapX
            touchY = bitmapY
            replaceColor(editBitmap!!, editBitmap!!.getPixel(bitmapX, bitmapY), 0)
            if (currentPoints!!.size != 0) {
                hasPendingFill = true
                if (undonePaths.size > 0) {
                    clearRedoHistory()
                }
                commitPath()
            }
        }
    }

    /**
     * Keeps only what lies inside the lasso: the current image is copied, the canvas cleared, the
     * path filled with the default fill style and a 2 px inner blur, then the copy is drawn with
     * SRC_IN so it shows only where the path was painted.
     */
    fun cropToLasso() {
        val bitmap = editBitmap!!.copy(editBitmap!!.config, true)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(editBitmap!!, 0f, 0f, null)
        overlayCanvas!!.drawColor(0, PorterDuff.Mode.CLEAR)
        val paint = Paint()
        paint.maskFilter = BlurMaskFilter(2.0f, BlurMaskFilter.Blur.INNER)
        paint.isAntiAlias = true
        overlayCanvas!!.drawPath(currentPath!!, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        overlayCanvas!!.drawBitmap(bitmap, 0f, 0f, paint)
        binding.imageView.invalidate()
    }

    /**
     * Current zoom of the image view; every screen-to-bitmap mapping divides by it.
     */
    private fun getZoomScale(): Float {
        return binding.imageView.getCurrentZoom()
    }

    /**
     * Touches and the tolerance slider are blocked while the fill runs on Dispatchers.IO and
     * mutates editBitmap off the main thread. The stroke is committed afterwards only if floodFill
     * left hasPendingFill true, then touches are let through again.
     */
    suspend fun applyFloodFillWithProgressBar() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )

        binding.seekBarThreshold.isEnabled = false
        if (isRefreshPending) {
            // On a slider re-run, the previous fill's pixels are restored before filling again.
            undoLastFill()
        }

        // The fill itself runs off the main thread; any exception is only logged.
        withContext(Dispatchers.IO) {
            try {
                if (editBitmap == null) {
                    return@withContext
                }
                val bitmap = editBitmap
                if (bitmap != null) {
                    floodFill(
                        bitmap,
                        Point(touchX, touchY),
                        bitmap.getPixel(touchX, touchY),
                        0
                    )
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            withContext(Dispatchers.Main) {
                binding.imageView.invalidate()
            }
        }

        withContext(Dispatchers.Main) {
            binding.imageView.invalidate()
        }

        // floodFill clears hasPendingFill when the seed is transparent, so nothing is recorded
        // then.
        if (hasPendingFill) {
            commitPath()
            clearRedoHistory()
            binding.btnUndo.isEnabled = true
            binding.btnRedo.isEnabled = false
        }
        binding.seekBarThreshold.isEnabled = true
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Counts moves up to maxMoves and extends currentPath to the touch point mapped into bitmap
     * pixels. Example: y 600 with offset 100, translation y 100 and zoom 2 gives (600 - 100 - 100)
     * / 2 = 200.
     */
    fun addPathPoint(bitmap: Bitmap, x: Float, y: Float) {
        if (moveCount < maxMoves) {
            moveCount++
            if (moveCount == maxMoves) {
                hasEnoughMoves = true
            }
        }

        val zoomScale = getZoomScale()
        val offsetY = y - brushOffset
        val imageOffset = transForm!!
        val bitmapX = ((x - imageOffset.x) / zoomScale.toDouble()).toFloat().toInt()
        val bitmapY = ((offsetY - imageOffset.y) / zoomScale.toDouble()).toFloat().toInt()
        // The bounds are strict, so points on row or column 0 don't start a stroke; points outside
        // still extend the path.
        if (!hasStrokeStarted && bitmapX > 0 && bitmapX < bitmap.width && bitmapY > 0 && bitmapY < bitmap.height) {
            hasStrokeStarted = true
        }
        currentPath!!.lineTo(bitmapX.toFloat(), bitmapY.toFloat())
    }

    /**
     * Draws the whole stroke so far on every move. Erase writes transparent pixels with SRC;
     * restore paints through a shader of patternBitmap, which is the same size as editBitmap, so
     * each pixel gets its own source colour.
     */
    fun drawCurrentStroke() {
        val paint = Paint()
        paint.maskFilter = BlurMaskFilter(2.0f, BlurMaskFilter.Blur.INNER)
        if (editMode == 1) {
            paint.strokeWidth = brushSize.toFloat()
            paint.color = 0
            paint.style = Paint.Style.STROKE
            paint.isAntiAlias = true
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeCap = Paint.Cap.ROUND
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        } else if (editMode == 2) {
            paint.strokeWidth = brushSize.toFloat()
            paint.style = Paint.Style.STROKE
            paint.isAntiAlias = true
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeCap = Paint.Cap.ROUND
            paint.color = Color.WHITE
            paint.shader = BitmapShader(
                patternBitmap!!,
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT
            )
        }
        overlayCanvas!!.drawPath(currentPath!!, paint)
        binding.imageView.invalidate()
    }

    /**
     * Starts a stroke at the mapped down point and fixes brushSize for its whole length, e.g.
     * brushWidth 70 at zoom 2.5 gives 28.
     */
    fun startPath(x: Float, y: Float) {
        val zoomScale = getZoomScale()
        val offsetY = y - brushOffset
        // Starting a new stroke drops anything that could still be redone.
        if (undonePaths.size > 0) {
            clearRedoHistory()
        }
        val imageOffset = transForm!!
        val bitmapX = ((x - imageOffset.x) / zoomScale.toDouble()).toFloat().toInt()
        val bitmapY = ((offsetY - imageOffset.y) / zoomScale.toDouble()).toFloat().toInt()
        currentPath!!.moveTo(bitmapX.toFloat(), bitmapY.toFloat())
        if (editMode == 7) {
            startX = bitmapX
            startY = bitmapY
        }
        brushSize = (brushWidth / zoomScale).toInt()
    }

    /**
     * Adaptive banner width in dp, from the container width or the screen width when the container
     * has none yet; e.g. 1080 px at density 2.75 gives 392.
     */
    val adSize: AdSize
        get() {
            val defaultDisplay = windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            defaultDisplay.getMetrics(displayMetrics)
            val density = displayMetrics.density
            var width = binding.adContainer.width.toFloat()
            if (width == 0.0f) {
                width = displayMetrics.widthPixels.toFloat()
            }
            val adWidth = (width / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }
    /**
     * Current translation of the image view in screen pixels, subtracted before dividing by zoom.
     */
    private val transForm: PointF? get() = binding.imageView.getTransForm()

    /**
     * Appends the current stroke or fill to all four lists, then starts a fresh path and point
     * vector so the stored ones stay unchanged.
     */
    fun commitPath() {
        if (paths.size >= maxHistorySize) {
            // At the size limit the oldest entry is baked into workBitmap before it is removed, so
            // replays still include its effect.
            commitFirstPath()
            targetPointsArray.removeAt(0)
            paths.removeAt(0)
            strokeModes.removeAt(0)
            strokeWidths.removeAt(0)
        }

        // The first entry re-enables undo and disables redo.
        if (paths.size == 0) {
            binding.btnUndo.isEnabled = true
            binding.btnRedo.isEnabled = false
        }

        if (editMode == 1) {
            strokeModes.add(1)
        } else if (editMode == 2) {
            strokeModes.add(2)
        } else if (editMode == 3 || editMode == 4) {
            strokeModes.add(6)
        } else if (editMode == 7) {
            strokeModes.add(7)
        } else if (editMode == 50) {
            strokeModes.add(50)
        }
        strokeWidths.add(brushSize)
        paths.add(currentPath!!)
        currentPath = Path()
        targetPointsArray.add(currentPoints!!)
        currentPoints = Vector()
    }

    /**
     * Applies entry 0 permanently to workBitmap using the same rules as the replay in redrawPaths:
     * erase and restore strokes are drawn, fills clear their pixels, lasso crops workBitmap to the
     * path, and code 50 changes nothing.
     */
    fun commitFirstPath() {
        val canvas = Canvas(workBitmap!!)
        val strokeWidth = strokeWidths[0]
        val strokeMode = strokeModes[0]
        val paint = Paint()
        paint.maskFilter = BlurMaskFilter(2.0f, BlurMaskFilter.Blur.INNER)
        if (strokeMode == 1) {
            paint.color = 0
            paint.style = Paint.Style.STROKE
            paint.isAntiAlias = true
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeCap = Paint.Cap.ROUND
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
            paint.strokeWidth = strokeWidth.toFloat()
        } else if (strokeMode == 2) {
            paint.strokeWidth = strokeWidth.toFloat()
            paint.style = Paint.Style.STROKE
            paint.isAntiAlias = true
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeCap = Paint.Cap.ROUND
            paint.color = Color.WHITE
            paint.shader = BitmapShader(
                patternBitmap!!,
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT
            )
        } else if (strokeMode != 6) {
            if (strokeMode == 7) {
                val bitmap = workBitmap!!.copy(workBitmap!!.config, true)
                Canvas(bitmap).drawBitmap(workBitmap!!, 0f, 0f, null)
                val canvas2 = Canvas(workBitmap!!)
                canvas2.drawColor(0, PorterDuff.Mode.CLEAR)
                val paint2 = Paint()
                paint2.isAntiAlias = true
                canvas2.drawPath(paths[0], paint2)
                paint2.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas2.drawBitmap(bitmap, 0f, 0f, paint2)
            }
            return
        } else {
            for (point in targetPointsArray[0]) {
                workBitmap!!.setPixel(point.x, point.y, 0)
            }
            return
        }
        canvas.drawPath(paths[0], paint)
    }

    /**
     * Disables redo and empties the four undo lists together so they stay index-aligned.
     */
    private fun clearRedoHistory() {
        binding.btnRedo.isEnabled = false
        undonePointLists.clear()
        undonePaths.clear()
        undoStrokeWidths.clear()
        undoStrokeModes.clear()
    }

    /**
     * Rebuilds the edit canvas from scratch: clear, draw the committed base (workBitmap), then
     * replay every stroke in order. Undo and redo rely on this full replay, so a stroke removed
     * from the lists disappears from the image. When forOutput is true the final invalidate and the green
     * tint for mode 2 are skipped, so the caller can read the untinted editBitmap.
     */
    fun redrawPaths(forOutput: Boolean) {
        overlayCanvas!!.drawColor(0, PorterDuff.Mode.CLEAR)
        overlayCanvas!!.drawBitmap(workBitmap!!, 0f, 0f, null)
        for (i in 0 until paths.size) {
            val strokeWidth = strokeWidths[i]
            // If strokeModes is shorter than paths, the mode from the previous index is reused.
            if (i < strokeModes.size && i >= 0) {
                lastMode = strokeModes[i]
            }
            val paint = Paint()
            paint.maskFilter = BlurMaskFilter(2.0f, BlurMaskFilter.Blur.INNER)
            if (lastMode != null && lastMode == 1) {
                paint.color = 0
                paint.style = Paint.Style.STROKE
                paint.isAntiAlias = true
                paint.strokeJoin = Paint.Join.ROUND
                paint.strokeCap = Paint.Cap.ROUND
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                paint.strokeWidth = strokeWidth.toFloat()
            } else if (lastMode != null && lastMode == 2) {
                paint.strokeWidth = strokeWidth.toFloat()
                paint.style = Paint.Style.STROKE
                paint.isAntiAlias = true
                paint.strokeJoin = Paint.Join.ROUND
                paint.strokeCap = Paint.Cap.ROUND
                paint.color = Color.WHITE
                paint.shader = BitmapShader(
                    patternBitmap!!,
                    Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT
                )
            } else if (lastMode != null && lastMode == 7) {
                // The crop runs on editBitmap as built so far, so it cuts away everything replayed
                // before it; later strokes draw on top of the result.
                val bitmap = editBitmap!!.copy(editBitmap!!.config, true)
                Canvas(bitmap).drawBitmap(editBitmap!!, 0f, 0f, null)
                val canvas2 = Canvas(editBitmap!!)
                canvas2.drawColor(0, PorterDuff.Mode.CLEAR)
                val paint2 = Paint()
                canvas2.drawPath(paths[i], paint2)
                paint2.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas2.drawBitmap(bitmap, 0f, 0f, paint2)
                continue
            } else if (lastMode != null && lastMode == 6) {
                // Fills are replayed by clearing the exact pixels they cleared originally.
                for (point in targetPointsArray[i]) {
                    editBitmap!!.setPixel(point.x, point.y, 0)
                }
                continue
            } else {
                // Code 50 and unknown codes draw nothing.
                continue
            }
            overlayCanvas!!.drawPath(paths[i], paint)
        }
        if (!forOutput) {
            // Restore mode shows the source under a green wash beneath the edit, as
            // enterRestoreMode does.
            if (editMode == 2) {
                val bitmap2 = editBitmap!!.copy(editBitmap!!.config, false)
                overlayCanvas!!.drawBitmap(patternBitmap!!, 0f, 0f, null)
                overlayCanvas!!.drawColor(Color.argb(150, 0, 255, 20))
                overlayCanvas!!.drawBitmap(bitmap2, 0f, 0f, null)
            }
            binding.imageView.invalidate()
        }
    }

    /**
     * Places the cursor at the finger, with the current offset and a radius of half the brush
     * width.
     */
    fun updateBrushCursor(x: Float, y: Float) {
        binding.brushView.offset = brushOffset
        binding.brushView.centerX = x
        binding.brushView.centerY = y
        binding.brushView.radius = brushWidth / 2.0f
        binding.brushView.invalidate()
    }

    fun refreshBrushSize() {
        binding.brushView.radius = brushWidth / 2.0f
        binding.brushView.invalidate()
    }

    /**
     * Moves the cursor by the change in offset, e.g. from 0 to 100 shifts centerY down by 100,
     * then stores the new offset.
     */
    fun updateBrushSize() {
        binding.brushView.centerY = binding.brushView.centerY + (brushOffset.toFloat() - binding.brushView.offset)
        binding.brushView.offset = brushOffset
        binding.brushView.invalidate()
    }

    /**
     * In mode 2 the untinted paths are redrawn (forOutput = true) before output, so the green tint is not
     * exported. The tint is then reapplied for display.
     */
    fun updateHighResPreview() {
        // Does nothing during a touch.
        if (touchState == 0) {
            if (editMode == 2) {
                redrawPaths(true)
                makeHighResolutionOutput()
                val bitmap = editBitmap!!.copy(editBitmap!!.config, false)

                overlayCanvas!!.drawBitmap(patternBitmap!!, 0f, 0f, null)
                overlayCanvas!!.drawColor(Color.argb(150, 0, 255, 20))
                overlayCanvas!!.drawBitmap(bitmap, 0f, 0f, null)
            } else {
                makeHighResolutionOutput()
            }
        }
    }

    /**
     * Produces the final bitmap off the main thread: when the source was downscaled the edit is
     * scaled back up, e.g. 1080x810 to 4000x3000. In save mode it is also written as a PNG and a
     * failure only shows a toast. The result is then stashed and the activity finishes.
     */
    fun makeHighResolutionOutput() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // If either bitmap is missing nothing is produced, but the dialog is still
                // dismissed and the activity still finishes.
                val edited = editBitmap ?: return@withContext
                val source = originalBitmap ?: return@withContext
                outputBitmap = if (isHighRes) {
                    Bitmap.createScaledBitmap(edited, source.width, source.height, true)
                } else {
                    edited.copy(Bitmap.Config.ARGB_8888, false)
                }
                if (AppHelper.isSaveMode() && saveImage(outputBitmap).isEmpty()) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@ActivityEasyCut, "Image not saved", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            withContext(Dispatchers.Main) {
                stashedBitmap = outputBitmap
            }

            withContext(Dispatchers.Main) {
                progressDialog?.dismiss()
                finish()
            }
        }
    }

    /**
     * Replaces editBitmap with a blank bitmap and runs the selfie segmenter on workBitmap, then
     * copies only foreground pixels into it. The segmenter is closed once the task completes,
     * whether it succeeded or failed.
     */
    fun startSegmentation() {
        binding.progressBar.visibility = View.VISIBLE
        if (workBitmap == null) {
            return
        }
        editBitmap = Bitmap.createBitmap(
            workBitmap!!.width,
            workBitmap!!.height,
            Bitmap.Config.ARGB_8888
        )
        overlayCanvas = Canvas(editBitmap!!)
        val source = workBitmap

        val segmenter = Segmentation.getClient(
            SelfieSegmenterOptions.Builder()
                .setDetectorMode(SelfieSegmenterOptions.STREAM_MODE)
                .build()
        )
        segmenter.process(
            InputImage.fromBitmap(source!!, 0)
        ).addOnSuccessListener { mask: SegmentationMask ->
            // Copies the pixels the segmenter marks as foreground into the edit bitmap.
            lifecycleScope.launch {
                withContext(Dispatchers.Default) {
                    val target = editBitmap ?: return@withContext
                    val buffer = mask.buffer
                    buffer.rewind()
                    // The mask buffer holds one float per pixel, row after row, so reading it in y
                    // then x order matches the buffer's layout.
                    for (y in 0 until mask.height) {
                        for (x in 0 until mask.width) {
                            val confidence = buffer.float
                            // Pixels with confidence above 0.5 are copied; the size check guards
                            // against a mask larger than the bitmap, and uncovered pixels stay
                            // transparent.
                            if (confidence > 0.5f && x < target.width && y < target.height) {
                                target.setPixel(x, y, source.getPixel(x, y))
                            }
                        }
                    }
                }
                binding.imageView.setImageBitmap(editBitmap)
                // The cut becomes the committed base that later strokes replay over. Strokes from
                // before it are dropped, as the cut was made without them.
                workBitmap = editBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
                paths.clear()
                targetPointsArray.clear()
                strokeModes.clear()
                strokeWidths.clear()
                binding.progressBar.visibility = View.GONE
            }
        }.addOnFailureListener { e: Exception ->
            Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT)
                .show()
            // On failure only the spinner is hidden.
            binding.progressBar.visibility = View.GONE
        }.addOnCompleteListener { segmenter.close() }
    }

    /**
     * Scans every pixel column by column, clears those within tolerance of targetColor, records
     * them in currentPoints and redraws the view.
     */
    fun replaceColor(bitmap: Bitmap, targetColor: Int, replacementColor: Int) {
        for (x in 0 until bitmap.width) {
            for (y in 0 until bitmap.height) {
                if (isSimilarColor(bitmap.getPixel(x, y), targetColor)) {
                    bitmap.setPixel(x, y, replacementColor)
                    currentPoints!!.add(Point(x, y))
                }
            }
        }
        binding.imageView.invalidate()
    }

    /**
     * Transparent (0) never matches, which keeps fills from re-matching cleared pixels. Alpha is
     * ignored. With tolerance 25, (200,100,50) matches (220,90,60) at diffs 20,10,10, but not
     * (230,100,50) at 30.
     */
    fun isSimilarColor(color: Int, otherColor: Int): Boolean {
        if (color == 0 || otherColor == 0) {
            return false
        }
        if (color == otherColor) {
            return true
        }
        val redDiff = abs(Color.red(color) - Color.red(otherColor))
        val greenDiff = abs(Color.green(color) - Color.green(otherColor))
        val blueDiff = abs(Color.blue(color) - Color.blue(otherColor))
        return redDiff <= colorTolerance && greenDiff <= colorTolerance && blueDiff <= colorTolerance
    }

    /**
     * Reads the orientation tag from the file at path and returns a rotated or mirrored copy;
     * transpose and transverse, like normal, return the bitmap unchanged. Throws IOException if
     * the file can't be read; loadSourceImage catches it.
     */
    @Throws(IOException::class)
    fun rotateByExif(bitmap: Bitmap, path: String): Bitmap {
        val orientation = ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        return when (orientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flipBitmap(bitmap, true, false)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180.0f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> flipBitmap(bitmap, false, true)
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90.0f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270.0f)
            else -> bitmap
        }
    }

    /**
     * Returns a new filtered bitmap rotated about the origin; Bitmap.createBitmap fits the result
     * to the rotated bounds, so 90 or 270 swaps width and height.
     */
    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * A scale of -1 on an axis mirrors along that axis.
     */
    fun flipBitmap(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        val matrix = Matrix()
        matrix.preScale(if (horizontal) -1.0f else 1.0f, if (vertical) -1.0f else 1.0f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun subtractMask(bitmap: Bitmap, mask: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        canvas.drawBitmap(mask, 0f, 0f, paint)
        paint.xfermode = null
        return result
    }

    private fun cutForeground(): Bitmap? {
        val mask = AppHelper.getForegroundMask()
        if (mask != null) {
            System.gc()
            Runtime.getRuntime().gc()
            Runtime.getRuntime().freeMemory()
            val result = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            canvas.drawBitmap(originalBitmap!!, 0f, 0f, null)
            canvas.drawBitmap(mask, 0f, 0f, paint)
            paint.xfermode = null
            return result
        }
        return null
    }

    private fun cutBackground(): Bitmap? {
        val mask = AppHelper.getBackgroundMask()
        if (mask != null) {
            System.gc()
            Runtime.getRuntime().gc()
            Runtime.getRuntime().freeMemory()
            val result = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            canvas.drawBitmap(originalBitmap!!, 0f, 0f, null)
            canvas.drawBitmap(mask, 0f, 0f, paint)
            paint.xfermode = null
            return result
        }
        return null
    }

    /**
     * Writes a timestamped PNG under Pictures, then registers it with the media scanner and
     * MediaStore. Returns "" when bitmap is null or the file can't be written, and registers
     * nothing then.
     */
    private fun saveImage(bitmap: Bitmap?): String {
        // Names the file by the current time to the second, so two saves in the same second share
        // a name.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val directory = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path
                    + File.separator + "Neon Art"
        )
        // mkdirs result is not checked; a missing folder shows up as a write failure below.
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val absolutePath: String
        if (bitmap != null) {
            val imageFile = File(directory, "$timeStamp.png")
            if (!imageFile.exists()) {
                try {
                    imageFile.createNewFile()
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }
            }
            absolutePath = imageFile.absolutePath
            var stream: FileOutputStream? = null
            try {
                stream = FileOutputStream(imageFile)
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.close()
                try {
                    MediaScannerConnection.scanFile(
                        applicationContext,
                        arrayOf(imageFile.absolutePath),
                        null,
                        MediaScanCompleteListener()
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                // Any write failure returns an empty path, which makeHighResolutionOutput reports
                // as not saved.
                return ""
            } finally {
                try {
                    stream?.flush()
                    stream?.close()
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }
            }
            System.gc()
            Runtime.getRuntime().gc()
            // After the media scan request, a MediaStore row is also added for the same file.
            addToMediaStore(imageFile)
        } else {
            Log.e("TAG", "Not Saved Image >")
            absolutePath = ""
        }
        return absolutePath
    }

    /**
     * Inserts an image row whose _data column holds the file's absolute path.
     */
    fun addToMediaStore(file: File) {
        val values = ContentValues()
        values.put("_data", file.absolutePath)
        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    /*
      Android Life Cycle
    */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must be inflated and set before the ad, the listeners and initEditor touch
        // any view.
        super.onCreate(savedInstanceState)

        binding = ActivityEasyCutBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        loadBannerAd()
        AdsManager.getInstance()?.loadInterstitial(this)

        // UI
        bindClickListeners()

        initEditor()

        // Back press opens the discard dialog instead of closing the screen directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showDiscardDialog()
            }
        })
    }

    /**
     * Adds an adaptive banner to the container only when the unit id differs from the fixed string
     * compared here and shouldShowAds allows it.
     */
    fun loadBannerAd() {
        if (AppHelper.bannerAdUnitId != "aa" && AppHelper.shouldShowAds(this)) {
            val adView = AdView(this)
            adView.setAdSize(adSize)
            adView.adUnitId = AppHelper.bannerAdUnitId

            binding.adContainer.addView(adView)
            val request = AdRequest.Builder().build()
            adView.loadAd(request)

            adView.adListener = AdListener()
        }
    }

    private class MediaScanCompleteListener : MediaScannerConnection.OnScanCompletedListener {
        /**
         * No action is taken when the scan finishes.
         */
        override fun onScanCompleted(path: String?, uri: Uri?) {
        }
    }

    private inner class AdListener : com.google.android.gms.ads.AdListener() {
        override fun onAdImpression() {}
        /**
         * Logs the load error's message, code and cause on separate lines under TAG.
         */
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Log.d(
                TAG, """
 ==> ${loadAdError.message}
 ==> ${loadAdError.code}
 ==> ${loadAdError.cause}
 """.trimIndent()
            )
            super.onAdFailedToLoad(loadAdError)
        }
    }

}
