/*
 * Runs the profile-art editor screen, which stacks a background image in the GPU filter view, a
 * glowing cut-out of the profile picture, and a chosen item's bottom image and top frame, then
 * exports that stacked layout as a 1080 by 1080 PNG. The bottom-bar buttons swap one tool fragment
 * at a time into root_container, and each fragment reports back through one of the listener
 * interfaces this class implements. Filter, border and adjustment callbacks store their values in
 * fields and rebuild a single filter group for the GPU view. Glow callbacks instead redraw the
 * cut-out from the profile bitmap. Much of the shared state lives in static fields of EditorUtils,
 * ApiActivity, ColorAdapter and FrameFragment, and resetEditState clears those fields before the
 * first panel opens.
 */
package com.garranor.dslrcamera.activitys

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import ads.AdsManager
import com.garranor.dslrcamera.Adapter.BackgroundAdapter
import com.garranor.dslrcamera.Adapter.BorderAdepter
import com.garranor.dslrcamera.Adapter.ColorAdapter
import com.garranor.dslrcamera.Adapter.EffectAdapter
import com.garranor.dslrcamera.Adapter.ImageFilterAdapter
import com.garranor.dslrcamera.Adapter.ProfileEditAdapter
import com.garranor.dslrcamera.Dao.AppDatabase
import com.garranor.dslrcamera.R
import com.garranor.dslrcamera.fragment.ProfileFragment
import com.garranor.dslrcamera.model.EditItemsModel
import com.garranor.dslrcamera.model.ItemDataApi
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.ActivityProfileEditBinding
import fragments.BackgroundFragment
import fragments.BlurFragment
import fragments.BorderFragment
import fragments.FilterFragment
import fragments.FrameFragment
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.EditToolListener
import utils.EditorUtils
import utils.FilmBorderFilter
import utils.FrameBorderFilter
import helpers.LoadingDialog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Implements one listener interface per tool panel so each fragment can call straight back into
 * this activity. View.OnClickListener serves the header buttons and the bottom-bar buttons, which
 * are all routed through onClick.
 */
class ProfileEditScreen : AppCompatActivity(), View.OnClickListener, EditToolListener,
    FrameFragment.FrameListener, FilterFragment.FilterListener, BlurFragment.BlurListener,
    BackgroundFragment.BackgroundListener {
    private var contentResolver: ContentResolver? = null
    private var context: Context? = null
    /**
     * Both bitmaps are set to EditorUtils.profileBitmap in initAction. overlayBitmap is what
     * imageNeon shows first, and sourceBitmap is what applyColorTint redraws from on every glow
     * change, so it must be non-null before any tint call.
     */
    private var overlayBitmap: Bitmap? = null
    private var sourceBitmap: Bitmap? = null
    var loadingDialog: LoadingDialog? = null
        private set
    /**
     * Key of the panel now shown in root_container. Each panel method returns early when its own
     * key already matches, so tapping the active button does not replace the fragment again. The
     * key starts empty, so the first profilesClick always commits.
     */
    private var currentSection = ""
    /**
     * A new bitmap is created for every export in captureViewAsImage, and the canvas field draws
     * into it.
     */
    private var exportBitmap: Bitmap? = null
    var blurBitmap: Bitmap? = null
    var canvasBitmap: Bitmap? = null
    /**
     * Read from the launching intent's "addBg" extra in resetEditState. It stays false when the
     * extra is absent or when reading it throws.
     */
    var addBackground: Boolean? = false
        private set
    lateinit var canvas: Canvas
    private var filterAdapter: ImageFilterAdapter? = null
    var editItems = ArrayList<EditItemsModel>()
        private set
    /**
     * Starting values for saturation, brightness, contrast and blur. Each one is replaced only by
     * its matching change callback, which then rebuilds the whole filter group, so all four always
     * travel together into createFilterGroup.
     */
    var saturation = 100F
        private set
    var brightness = 0F
        private set
    var contrast = 100F
        private set
    var blurRadius = 0F
        private set
    /**
     * The current colour filter and border filter, where null means none. Both are passed along
     * with the adjustment values on every rebuild, so picking a border keeps the chosen filter,
     * and the reverse also holds.
     */
    private var filterEffect: GPUImageFilter? = null
    private var borderEffect: GPUImageFilter? = null
    val database: AppDatabase by lazy {
        AppDatabase.DatabaseProvider.getInstance(this)
    }
    /**
     * Set in onCreate before any other member touches the views. Almost every method dereferences
     * it with !!, so none of them may run before onCreate.
     */
    var binding: ActivityProfileEditBinding? = null
        private set

    // A picked gallery image is handed over to the crop screen.
    private val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        EditorUtils.isPickingImage = false
        // isPickingImage has already been cleared above for any result. Only RESULT_OK goes on,
        // and this step expects the result to carry an Intent with a data Uri, which is stored in
        // EditorUtils for the next screen.
        if (result.resultCode == RESULT_OK) {
            EditorUtils.selectedImageUri = result.data!!.data
            val cropIntent = Intent(this, Activity_Crop::class.java)
            // The "isFromEdit" extra is passed to the crop screen, and that screen's result comes
            // back through cropLauncher below.
            cropIntent.putExtra("isFromEdit", true)
            cropLauncher.launch(cropIntent)
        }
    }

    /**
     * On success this reloads EditorUtils.backgroundBitmap into the GPU view. The crop result's
     * Intent is never read, so the new image reaches this screen only through that shared field.
     */
    private val cropLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            try {
                binding!!.gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_CROP)
                binding!!.gpuImageView.setImage(EditorUtils.backgroundBitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the banner ad, the click listeners and initAction, all of
        // which go through it.
        binding = ActivityProfileEditBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)

        context = this
        // Static panel state left over from an earlier editing session is cleared before any panel
        // fragment is created, because initAction below opens the first panel.
        resetEditState()

        // Ad failures are swallowed, so a missing or failing ad never stops the editor from
        // opening.
        try {
            loadBannerAd()
            AdsManager.getInstance()?.loadInterstitial(this@ProfileEditScreen)
        } catch (e: Exception) {
        }
        try {
            // The dialog is made non-cancelable so the user cannot dismiss it while an export
            // runs. saveViewAsImage shows it and hides it again.
            loadingDialog = LoadingDialog(this, "Please wait..")
            loadingDialog!!.setCancelable(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Listeners are bound before initAction, so the buttons and back handling are live as soon
        // as the first panel opens.
        bindClickListeners()
        initAction()
    }

    /**
     * Both bitmaps start as the same profile bitmap. The view setup runs in a coroutine tied to
     * the activity lifecycle, so it is cancelled if the activity is destroyed before it runs. It
     * sets the background image with centre-crop scaling and shows the unmodified cut-out.
     */
    fun initAction() {
        contentResolver = getContentResolver()
        overlayBitmap = EditorUtils.profileBitmap
        sourceBitmap = EditorUtils.profileBitmap
        EditorUtils.loadEditorData(this)
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                binding!!.gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_CROP)
                binding!!.gpuImageView.setImage(EditorUtils.backgroundBitmap)
                binding!!.imageNeon.setImageBitmap(overlayBitmap)
                // Opens the NeonArts panel as the starting tool. currentSection is still empty at
                // this point, so the early return in profilesClick does not fire.
                profilesClick()
            }
        }
    }

    /**
     * All eight buttons share onClick. The back-dispatcher callback is created enabled, so system
     * back shows the discard dialog instead of closing the activity directly.
     */
    fun bindClickListeners() {
        binding!!.backButton.setOnClickListener(this)
        binding!!.saveButton.setOnClickListener(this)
        binding!!.btnNeonArts.setOnClickListener(this)
        binding!!.btnBorder.setOnClickListener(this)
        binding!!.btnFrame.setOnClickListener(this)
        binding!!.btnFilters.setOnClickListener(this)
        binding!!.btnBlur.setOnClickListener(this)
        binding!!.btnBackground.setOnClickListener(this)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showDiscardDialog()
            }
        })
    }

    /**
     * Builds a fresh filter group from all six current values each time any one of them changes,
     * so a change in one panel never drops the settings of another. For example, picking filter 3
     * after setting blur to 5 gives a group holding that tone curve with blurRadius 5. The group
     * is then set on the GPU view on the main thread.
     */
    fun initializeFilters() {
        val filterGroup = NeonFilters.createFilterGroup(filterEffect, borderEffect, saturation, brightness, contrast, blurRadius)
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                binding!!.gpuImageView.setFilter(filterGroup)
            }
        }
    }

    /**
     * Leads to the same discard dialog as the dispatcher callback registered in
     * bindClickListeners.
     */
    override fun onBackPressed() {
        showDiscardDialog()
    }

    /**
     * Maps each button id to its panel. Only back and save give haptic feedback, and the frame
     * button opens its panel through adjustClick.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.backButton) {
            v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            showDiscardDialog()
        } else if (id == R.id.saveButton) {
            v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            onSaveClick()
        } else if (id == R.id.btnNeonArts) {
            profilesClick()
        } else if (id == R.id.btnBorder) {
            borderClick()
        } else if (id == R.id.btnFrame) {
            adjustClick()
        } else if (id == R.id.btnFilters) {
            effectClick()
        } else if (id == R.id.btnBlur) {
            blurClick()
        } else if (id == R.id.btnBackground) {
            backgroundClick()
        }
    }

    /**
     * The dialog is non-cancelable, so only its two buttons close it. "Continue" just dismisses
     * it. "Discard" goes through the interstitial helper, whose first and third callbacks both
     * call finish, so the screen closes on either of those paths while the second callback does
     * nothing.
     */
    private fun showDiscardDialog() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialog)
        builder.setTitle("Discard")
        builder.setMessage("If you discard your work will unsaved!")
        builder.setCancelable(false)
        builder.setNegativeButton(
            "Continue"
        ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
        builder.setPositiveButton(
            "Discard"
        ) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
            AdsManager.getInstance()?.showInterstitial(
                this@ProfileEditScreen,
                { finish() },
                { },
                { finish() },
                true,
                true
            )
        }
        builder.create().show()
    }

    /**
     * Clears static selection state kept in other classes, so a new editor session starts with the
     * colour at position 0, the FrameFragment sliders at 0, 100, 100 and 0, and no API item chosen
     * (-1). Each list is deselected in its own try, so a failure on one list still lets the others
     * reset.
     */
    fun resetEditState() {
        ColorAdapter.selectedPosition = 0
        ColorAdapter.previousPosition = 0
        FrameFragment.shadowProgress = 0
        FrameFragment.sizeProgress = 100
        FrameFragment.opacityProgress = 100
        FrameFragment.offsetProgress = 0
        ApiActivity.selectedPosition = -1
        addBackground = try {
            intent.getBooleanExtra("addBg", false)
        } catch (e: Exception) {
            false
        }
        try {
            // The size check skips empty lists. Every entry of a non-empty list is set to
            // unselected.
            if (EditorUtils.effectList.size != 0) {
                EditorUtils.effectList.forEach { item ->
                    item.setSelected(false)
                }
            }
        } catch (e: Exception) {
        }
        try {
            if (EditorUtils.borderColorList.size != 0) {
                EditorUtils.borderColorList.forEach { item ->
                    item.setSelected(false)
                }
            }
        } catch (e: Exception) {
        }
        try {
            if (EditorUtils.frameList.size != 0) {
                EditorUtils.frameList.forEach { item ->
                    item.setSelected(false)
                }
            }
        } catch (e: Exception) {
        }
    }

    // Draws the profile cut-out shifted in four directions in the glow colour, then the original on top.
    private fun applyColorTint(color: Int?): Bitmap? {
        // sourceBitmap, glowOffset and color must all be set. If any of them is null, it hits a
        // !!, the catch logs the error, and the method returns null.
        try {
            // The result has the same size as the source, so the shifted copies line up with the
            // untinted original drawn at 0,0.
            val resultBitmap = Bitmap.createBitmap(
                sourceBitmap!!.width,
                sourceBitmap!!.height,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(resultBitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // SRC_IN keeps each pixel's alpha but replaces its colour, so every copy drawn with
            // this paint is a solid silhouette in the glow colour.
            paint.colorFilter = PorterDuffColorFilter(color!!, PorterDuff.Mode.SRC_IN)
            paint.isAntiAlias = true
            paint.isFilterBitmap = true
            paint.isDither = true

            // Four silhouettes, shifted left, up, right and down by glowOffset, widen the outline.
            // For example, a glowOffset of 6 pushes the outline 6 px past the cut-out's edge along
            // each axis. Anything moved past the bitmap's border is clipped, because the result
            // keeps the source's size.
            canvas.drawBitmap(
                sourceBitmap!!,
                -EditorUtils.glowOffset!!,
                0f,
                paint
            )
            canvas.drawBitmap(
                sourceBitmap!!,
                0f,
                -EditorUtils.glowOffset!!,
                paint
            )
            canvas.drawBitmap(
                sourceBitmap!!,
                EditorUtils.glowOffset!!,
                0f,
                paint
            )
            canvas.drawBitmap(
                sourceBitmap!!,
                0f,
                EditorUtils.glowOffset!!,
                paint
            )
            // Removing the filter before the last draw puts the real-coloured cut-out on top, so
            // only the ring beyond its edge stays tinted.
            paint.colorFilter = null
            canvas.drawBitmap(sourceBitmap!!, 0f, 0f, paint)
            // The combined image then gets a blurred halo in the same colour, sized by
            // EditorUtils.glowRadius.
            return applyBlurShadow(
                resultBitmap,
                color,
                EditorUtils.glowRadius
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * Returns a new bitmap of src's size with a soft one-colour halo around everything drawn in
     * src. It returns null on any failure, including a null radius or a null colour.
     */
    private fun applyBlurShadow(src: Bitmap, color: Int?, blurRadius: Float?): Bitmap? {
        try {
            val dest = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
            val mask = Paint()
            mask.style = Paint.Style.FILL_AND_STROKE
            // SOLID keeps the shape's interior opaque and blurs only outward. The radius is
            // doubled, so a glowRadius of 10 gives a 20 px blur.
            mask.maskFilter = BlurMaskFilter(blurRadius!! * 2, BlurMaskFilter.Blur.SOLID)
            val paint = Paint()
            paint.color = color!!

            val offsetXY = IntArray(2)
            val shadowCanvas = Canvas(dest)
            // extractAlpha applies the blur mask to src's alpha channel and can return a larger
            // bitmap. offsetXY receives where that bitmap's top-left corner sits relative to src,
            // so the draw below puts the halo back in line with the image.
            val imgAlpha = src.extractAlpha(mask, offsetXY)
            shadowCanvas.drawBitmap(imgAlpha, offsetXY[0].toFloat(), offsetXY[1].toFloat(), paint)
            // The alpha bitmap is needed only for the draw above, so it is recycled right away.
            imgAlpha.recycle()
            // src is drawn at 0,0 over the halo, so its own detail stays on top.
            shadowCanvas.drawBitmap(src, 0f, 0f, mask)
            return dest
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * Inserts a row with the file's absolute path in the DATA column of the external images table.
     * The Uri returned by insert is not kept.
     */
    private fun addToMediaStore(imageFile: File) {
        val contentValues = ContentValues()
        contentValues.put(
            MediaStore.Images.Media.DATA,
            imageFile.absolutePath
        )
        getContentResolver().insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )
    }

    /**
     * Writes the bitmap as a timestamped PNG into a "Neon Art" folder under the public Pictures
     * directory and returns the file's absolute path. It returns an empty path when bitmap is null
     * or when writing throws, and saveViewAsImage treats an empty result as a failed save.
     */
    fun saveBitmapToGallery(bitmap: Bitmap?): String {

        // Files are named by time down to the second, so a second save within the same second
        // reuses the name and writes over that file.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val mediaStorageDir = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ).path
                    + File.separator + "Neon Art"
        )

        // mkdirs also creates any missing parent folders. Its result is not checked, so a failure
        // only shows up later, when the stream opens.
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs()
        }

        var finalPath = ""

        if (bitmap != null) {
            val photoFile = File(mediaStorageDir, "$timeStamp.png")

            // createNewFile is tried only when the file does not exist yet. A failure is just
            // logged, because FileOutputStream below creates or truncates the file in any case.
            if (!photoFile.exists()) {
                try {
                    photoFile.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // The path is recorded before writing, and the catch below returns an empty path
            // instead if the write fails.
            finalPath = photoFile.absolutePath
            var out: FileOutputStream? = null

            try {
                out = FileOutputStream(photoFile)
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()

                try {
                    // Asks the media scanner to index the new file. The completion callback is
                    // empty, so the save does not wait for the scan to finish.
                    MediaScannerConnection.scanFile(
                        this.applicationContext,
                        arrayOf(photoFile.absolutePath),
                        null,
                        object : MediaScannerConnection.OnScanCompletedListener {
                            override fun onScanCompleted(path: String?, uri: Uri?) {
                            }
                        })
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            } finally {
                // Closes the stream again on every path. On the normal path it was already closed
                // above, and any IOException raised here is only logged.
                if (out != null) {
                    try {
                        out.flush()
                        out.close()
                    } catch (e2: IOException) {
                        e2.printStackTrace()
                    }
                }
            }
            System.gc()
            Runtime.getRuntime().gc()

            // Also adds a MediaStore row for the same path, in addition to the scan above.
            addToMediaStore(photoFile)

        } else {
            Log.e("TAG", "Not Saved Image >")
        }
        return finalPath
    }

    fun onSaveClick() {
        saveViewAsImage()
    }

    /**
     * Draws the view into a new 1080 by 1080 bitmap on the calling thread, then hands that bitmap
     * to saveBitmapToGallery on the IO dispatcher and returns the saved path. If drawing throws,
     * whatever exportBitmap holds at that point is still passed on to be saved.
     */
    private suspend fun captureViewAsImage(view: View?): String {
        try {
            exportBitmap = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888)
            canvas = Canvas(exportBitmap!!)
            view!!.layoutParams.height = binding!!.canvasLayout.height
            view.layoutParams.width = binding!!.canvasLayout.width
            // The view is drawn scaled to fill the whole image.
            canvas.scale(1080f / view.width, 1080f / view.height)
            // After the scaling above, a 720 by 900 px layout, for example, gets factors of 1.5
            // and 1.2, which stretches it to the square output. The background drawable is painted
            // first and the view on top of it, while drawing TRANSPARENT leaves the new bitmap's
            // pixels unchanged.
            val backgroundDrawable = view.background
            if (backgroundDrawable != null) {
                backgroundDrawable.draw(canvas)
            } else {
                canvas.drawColor(Color.TRANSPARENT)
            }
            view.draw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only the file write moves off the main thread. The view drawing above has to stay on it.
        return withContext(Dispatchers.IO) { saveBitmapToGallery(exportBitmap) }
    }

    /**
     * Logs which kind of save this is, then exports in a lifecycle coroutine in a fixed order:
     * show the loading dialog, hide the progress bar, draw and write the image, and dismiss the
     * dialog. A toast appears only when the returned path is empty, so a successful save shows no
     * message.
     */
    fun saveViewAsImage() {
        val changeBackground: Boolean = EditorUtils.isChangeBackground

        try {
            // EditorUtils.isChangeBackground selects the value "ChangeBg" instead of
            // "NeonArtSave", and both values are logged under the same event name.
            if (changeBackground) {
                val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this@ProfileEditScreen)
                val bundle = Bundle()
                bundle.putString("Save", "ChangeBg")
                firebaseAnalytics.logEvent("neonart_event", bundle)
            } else {
                val bundle = Bundle()
                bundle.putString("Save", "NeonArtSave")
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this@ProfileEditScreen)
                firebaseAnalytics.logEvent("neonart_event", bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The image is drawn on the main thread and written to storage off it.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                loadingDialog?.show()
            }
            withContext(Dispatchers.Main) {
                binding!!.progressBar.visibility = View.GONE
            }
            // captureViewAsImage switches to IO itself for the file write, so this call suspends
            // during the write without blocking the main thread.
            val path = withContext(Dispatchers.Main) {
                captureViewAsImage(binding!!.canvasLayout)
            }
            withContext(Dispatchers.Main) {
                loadingDialog?.dismiss()
                if (path.isEmpty()) {
                    Toast.makeText(this@ProfileEditScreen, "Image not saved", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Types 0 to 3 each build a border filter with the given intensity and make it the current
     * border, while any other type keeps the previous border. If building a filter throws, the old
     * borderEffect also stays. The filter group is rebuilt in every case.
     */
    override fun onBorderSelected(type: Int, intensity: Float) {
        when (type) {
            0 -> try {
                val dottedBorder = NeonFilters.dottedBorder().apply {
                    setIntensity(intensity)
                }
                borderEffect = dottedBorder
            } catch (e: Exception) {
                e.printStackTrace()
            }

            1 -> try {
                val grungeBorder = NeonFilters.grungeBorder().apply {
                    setIntensity(intensity)
                }
                borderEffect = grungeBorder
            } catch (e: Exception) {
                e.printStackTrace()
            }

            2 -> try {
                val filmBorder = FilmBorderFilter().apply {
                    setIntensity(intensity)
                }
                borderEffect = filmBorder
            } catch (e: Exception) {
                e.printStackTrace()
            }

            3 -> try {
                val frameBorder = FrameBorderFilter().apply {
                    setIntensity(intensity)
                }
                borderEffect = frameBorder
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        initializeFilters()
    }

    /**
     * Position 0 clears the colour filter. Positions 1 to 26 load a tone curve from the asset file
     * with the matching two-digit name, so position 7 reads filters/07.acv. Positions 27 to 35 use
     * preset filters from NeonFilters, and any other position keeps the current filter.
     */
    override fun onFilterSelected(position: Int, adapter: EffectAdapter?) {
        when (position) {
            0 -> filterEffect = null
            1 -> try {
                // If the asset is missing or unreadable, the exception is logged and filterEffect
                // keeps its previous value, because the assignment comes after the load.
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/01.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            2 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/02.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            3 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/03.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            4 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/04.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            5 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/05.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            6 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/06.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            7 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/07.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            8 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/08.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            9 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/09.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            10 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/10.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            11 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/11.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            12 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/12.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            13 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/13.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            14 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/14.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            15 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/15.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            16 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/16.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            17 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/17.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            18 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/18.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            19 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/19.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            20 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/20.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            21 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/21.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            22 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/22.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            23 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/23.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            24 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/24.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            25 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/25.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            26 -> try {
                val toneCurve = GPUImageToneCurveFilter()
                toneCurve.setFromCurveFileInputStream(resources.assets.open("filters/26.acv"))
                filterEffect = toneCurve
            } catch (e: Exception) {
                e.printStackTrace()
            }
            27 -> filterEffect = NeonFilters.sepia()
            28 -> filterEffect = NeonFilters.toon()
            29 -> filterEffect = NeonFilters.invert()
            30 -> filterEffect = NeonFilters.sketch()
            31 -> filterEffect = NeonFilters.emboss()
            32 -> filterEffect = NeonFilters.posterize()
            33 -> filterEffect = NeonFilters.grungeBorder()
            34 -> filterEffect = NeonFilters.swirl(0.75F, 0.75F, PointF(0.5F, 0.5F))
            35 -> filterEffect = NeonFilters.halftone()
        }
        // The group is rebuilt for unknown positions too, which just re-applies the unchanged
        // values.
        initializeFilters()
    }

    /**
     * Each of the four adjustment callbacks stores its value and rebuilds the whole group, so
     * values set by earlier moves survive.
     */
    override fun onBlurRadiusChanged(radius: Float) {
        blurRadius = radius
        initializeFilters()
    }

    override fun onContrastChanged(contrast: Float) {
        this.contrast = contrast
        initializeFilters()
    }

    override fun onBrightnessChanged(brightness: Float) {
        this.brightness = brightness
        initializeFilters()
    }

    override fun onSaturationChanged(saturation: Float) {
        this.saturation = saturation
        initializeFilters()
    }

    /**
     * Offset and radius are stored in EditorUtils so later colour changes reuse them. The cut-out
     * is then redrawn from sourceBitmap in the current glow colour.
     */
    override fun onTintChanged(offset: Float, radius: Float) {
        EditorUtils.glowRadius = radius
        EditorUtils.glowOffset = offset
        try {
            // If tinting fails, applyColorTint returns null, and that null is what imageNeon
            // receives.
            binding!!.imageNeon.setImageBitmap(this.applyColorTint(EditorUtils.glowColor))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Callback from the background panel. Position, path and adapter are passed straight to
     * changeBackground.
     */
    override fun onBorderOrColorClick(position: Int, mPath: String, adapter: BackgroundAdapter) {
        changeBackground(position, mPath, adapter)
    }

    // 0 picks a plain colour, 1 opens the gallery, any other position loads the given image path.
    private fun changeBackground(position: Int, path: String, adapter: BackgroundAdapter) {
        when (position) {
            // The colour picker is opened from both the first and the third callback of the
            // interstitial helper, so it appears whichever of those two the ad flow calls. The
            // second callback does nothing.
            0 -> AdsManager.getInstance()?.showInterstitial(
                this@ProfileEditScreen,
                {
                    ColorPickerDialogBuilder.with(this@ProfileEditScreen)
                        .setTitle(resources.getString(R.string.choose))
                        .initialColor(Color.RED)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener { }
                        .setPositiveButton(resources.getString(R.string.ok)) { _, selectedColor, _ ->
                            val bitmap = Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888)
                            // A 1024 by 1024 square filled with the chosen colour is stored as the
                            // shared background bitmap and shown in the GPU view under the current
                            // filter group.
                            Canvas(bitmap).drawColor(selectedColor)
                            EditorUtils.backgroundBitmap = bitmap
                            binding!!.gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_CROP)
                            binding!!.gpuImageView.setImage(bitmap)
                        }
                        .setNegativeButton(resources.getString(R.string.cancel)) { _, _ -> }
                        .build()
                        .show()
                },
                { },
                {
                    // The same picker as above, opened from the helper's other completion path.
                    ColorPickerDialogBuilder.with(this@ProfileEditScreen)
                        .setTitle(resources.getString(R.string.choose))
                        .initialColor(Color.RED)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener { }
                        .setPositiveButton(resources.getString(R.string.ok)) { _, selectedColor, _ ->
                            val bitmap = Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888)
                            Canvas(bitmap).drawColor(selectedColor)
                            EditorUtils.backgroundBitmap = bitmap
                            binding!!.gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_CROP)
                            binding!!.gpuImageView.setImage(bitmap)
                        }
                        .setNegativeButton(resources.getString(R.string.cancel)) { _, _ -> }
                        .build()
                        .show()
                },
                true,
                false
            )

            // Both launching callbacks set isPickingImage before the picker opens, and
            // galleryLauncher clears it again when any result comes back.
            1 -> AdsManager.getInstance()?.showInterstitial(
                this@ProfileEditScreen,
                {
                    try {
                        EditorUtils.isPickingImage = true
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.type = "image/*"
                        galleryLauncher.launch(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                { },
                {
                    try {
                        EditorUtils.isPickingImage = true
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.type = "image/*"
                        galleryLauncher.launch(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                true,
                false
            )

            else -> try {
                // override(1024) asks Glide for a bitmap sized for 1024 by 1024, and the load runs
                // asynchronously. onResourceReady then stores and shows the result in the same way
                // the colour branch does.
                Glide.with(this).asBitmap().override(1024).load(path)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            EditorUtils.backgroundBitmap = resource
                            binding!!.gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_CROP)
                            binding!!.gpuImageView.setImage(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Position 0 opens a colour picker, any other position applies that list colour.
    private fun applyBorderOrColor(section: String, position: Int, adapter: Any?) {
        if (position == 0) {
            // Both completion callbacks of the interstitial open the same picker. Confirming a
            // colour sets the glow colour, redraws the cut-out from sourceBitmap and marks
            // position 0 as the selected entry.
            AdsManager.getInstance()?.showInterstitial(
                this@ProfileEditScreen,
                {
                    ColorPickerDialogBuilder.with(this@ProfileEditScreen)
                        .setTitle("Choose color")
                        .initialColor(Color.RED)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener { }
                        .setPositiveButton("ok") { _, selectedColor, _ ->
                            try {
                                EditorUtils.glowColor = selectedColor
                                binding!!.imageNeon.setImageBitmap(this.applyColorTint(EditorUtils.glowColor))
                                var index = 0
                                for (item in EditorUtils.borderColorList) {
                                    // Only the entry at position is marked selected and every
                                    // other entry is cleared, after which the adapter is told to
                                    // redraw.
                                    item.setSelected(index == position)
                                    index++
                                }
                                (adapter as BorderAdepter).notifyDataSetChanged()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        .setNegativeButton("cancel") { _, _ -> }
                        .build()
                        .show()
                },
                { },
                {
                    ColorPickerDialogBuilder.with(this@ProfileEditScreen)
                        .setTitle("Choose color")
                        .initialColor(Color.RED)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener { }
                        .setPositiveButton("ok") { _, selectedColor, _ ->
                            try {
                                EditorUtils.glowColor = selectedColor
                                binding!!.imageNeon.setImageBitmap(this.applyColorTint(EditorUtils.glowColor))
                                var index = 0
                                for (item in EditorUtils.borderColorList) {
                                    item.setSelected(index == position)
                                    index++
                                }
                                (adapter as BorderAdepter).notifyDataSetChanged()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        .setNegativeButton("cancel") { _, _ -> }
                        .build()
                        .show()
                },
                true,
                true
            )
        } else {
            try {
                // fontPath must hold a string Color.parseColor accepts. An unparseable value
                // throws before glowColor changes, and the catch skips the redraw and the
                // selection update, so the screen stays as it was.
                EditorUtils.glowColor = Color.parseColor(EditorUtils.borderColorList[position].fontPath)
                binding!!.imageNeon.setImageBitmap(this.applyColorTint(EditorUtils.glowColor))
                // adapter must be a BorderAdepter. Any other type throws at the cast after the
                // selection flags have already been updated, and the catch only logs it.
                var index = 0
                for (item in EditorUtils.borderColorList) {
                    item.setSelected(index == position)
                    index++
                }
                (adapter as BorderAdepter).notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Handles a tap in the NeonArts panel. While the progress bar is visible, the previous item is
     * still being applied and the tap is refused with a toast. Otherwise it marks only the tapped
     * ApiActivity item as selected, refreshes the adapter, logs the item's catName and loads the
     * item's layers.
     */
    private fun applyNeonItem(section: String, position: Int, adapter: Any?) {

        try {
            if (binding!!.progressBar.visibility == View.VISIBLE) {
                Toast.makeText(this, "Please wait...", Toast.LENGTH_SHORT).show()
                return
            }
            var index = 0
            for (itemDataApi in ApiActivity.itemList) {
                // Every entry in the list must be non-null, or the !! throws and the outer catch
                // ends the whole tap before anything loads.
                itemDataApi!!.setSelected(index == position)
                index++
            }
            try {
                (adapter as ProfileEditAdapter).refreshSelection()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val bundle = Bundle()
                // A null item logs the text "null" as its category, because toString runs on the
                // null result of the safe call.
                val itemDataApi: ItemDataApi? = ApiActivity.itemList[position]
                bundle.putString("NeonClick", itemDataApi?.catName.toString())
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this@ProfileEditScreen)
                firebaseAnalytics.logEvent("neonart_event", bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            selectedItemClick(position)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows the progress bar, records the position in ApiActivity.selectedPosition and starts
     * Glide loads for the item's bottom image and top frame, then hides the bar. Glide loads
     * asynchronously, so the bar is hidden once the requests have started, not when the images
     * arrive. A null position skips the loading.
     */
    private fun selectedItemClick(position: Int?) {
        binding!!.progressBar.visibility = View.VISIBLE
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                if (position != null) {
                    ApiActivity.selectedPosition = position
                    // The item's bottom image goes under the cut-out, its top frame over it.
                    val item = ApiActivity.itemList[position]!!
                    Glide.with(this@ProfileEditScreen).load(item.bottomImage).into(binding!!.imageBackground)
                    Glide.with(this@ProfileEditScreen).load(item.topFrame).into(binding!!.imageFrame)
                }
            }
            withContext(Dispatchers.Main) {
                binding!!.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Dispatches by section name. Any section other than "NeonArts" or "Border" is ignored.
     */
    override fun onToolItemSelected(section: String, position: Int, adapter: Any?) {
        if (section == "NeonArts") {
            applyNeonItem(section, position, adapter)
        } else if (section == "Border") {
            applyBorderOrColor(section, position, adapter)
        }
    }

    /**
     * Every panel method follows the same steps: return if the panel is already showing, create
     * the fragment, register this activity as its listener, replace root_container with slide-up
     * and fade-out animations, record the section key and rebind the touch routing. The blur,
     * filter and background panels let touches move the background layers, and the other panels
     * move the neon cut-out.
     */
    private fun blurClick() {
        if (currentSection == "BlurFragment") {
            return
        }

        val blurFragment = BlurFragment.newInstance()
        blurFragment.setListener(this)
        // commit is asynchronous, so the fragment attaches after this method returns.
        // currentSection is set right away, which means a second tap is ignored even before the
        // fragment appears.
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_up, android.R.anim.fade_out)
            .replace(R.id.root_container, blurFragment).commit()
        currentSection = "BlurFragment"
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                bindPanelTouchListeners()
            }
        }
    }

    /**
     * Border colours change the glow, so while this panel is open, touches go to the neon cut-out.
     */
    private fun borderClick() {
        if (currentSection == "BorderFragment") {
            return
        }
        val borderFragment = BorderFragment.newInstance()
        borderFragment.setListener(this)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_up, android.R.anim.fade_out)
            .replace(R.id.root_container, borderFragment).commit()
        currentSection = "BorderFragment"
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                bindNeonTouchListeners()
            }
        }
    }

    /**
     * The key "Filters" must stay different from every other panel key, or two panels would block
     * each other's early-return check.
     */
    private fun effectClick() {
        if (currentSection == "Filters") {
            return
        }

        val effectFragment = FilterFragment.newInstance()
        effectFragment.setListener(this)
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_up, android.R.anim.fade_out)
            .replace(R.id.root_container, effectFragment).commit()
        currentSection = "Filters"
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                bindPanelTouchListeners()
            }
        }
    }

    /**
     * The fragment is built with its constructor, and while it shows, touches move the background
     * and frame layers.
     */
    private fun backgroundClick() {
        if (currentSection == "Background") {
            return
        }
        val backgroundFragment = BackgroundFragment()
        backgroundFragment.setListener(this)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_up, android.R.anim.fade_out)
            .replace(R.id.root_container, backgroundFragment).commit()
        currentSection = "Background"
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                bindPanelTouchListeners()
            }
        }
    }

    /**
     * Also called from initAction, which makes this the starting panel.
     */
    private fun profilesClick() {
        if (currentSection == "NeonArts") {
            return
        }
        val profileFragment = ProfileFragment()
        profileFragment.setListener(this)

        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_up, android.R.anim.fade_out)
            .replace(R.id.root_container, profileFragment)
            .commit()

        currentSection = "NeonArts"
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                bindNeonTouchListeners()
            }
        }
    }

    /**
     * Opened by the btnFrame button. While this panel is open, touches go to the neon cut-out.
     */
    private fun adjustClick() {
        if (currentSection == "Frame") {
            return
        }
        val frameFragment = FrameFragment()
        frameFragment.setListener(this)
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_up, android.R.anim.fade_out)
            .replace(R.id.root_container, frameFragment).commit()
        currentSection = "Frame"
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                bindNeonTouchListeners()
            }
        }
    }

    /**
     * Builds an adaptive banner only when the ad unit id is something other than "aa" and
     * EditorUtils.canShowAds allows it. The container is made visible when an ad loads and hidden
     * when loading fails.
     */
    fun loadBannerAd() {
        if (EditorUtils.bannerAdId != "aa" && EditorUtils.canShowAds(this@ProfileEditScreen)) {
            val adView = AdView(this@ProfileEditScreen)
            // The size is worked out from the container's width before the ad view is added to it.
            adView.setAdSize(getAdSize())
            adView.setAdUnitId(EditorUtils.bannerAdId)
            binding!!.adContainer.addView(adView)
            val adRequest: AdRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.setAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    binding!!.adContainer.visibility = View.GONE
                }

                override fun onAdLoaded() {
                    binding!!.adContainer.visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * Converts the available width to dp for an anchored adaptive banner. It uses the container's
     * own width, or the screen width when the container has not been measured yet and reports 0.
     * For example, 1080 px at a density of 2.625 gives 411.4, which toInt truncates to 411 dp.
     */
    fun getAdSize(): AdSize {
        val defaultDisplay: Display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        defaultDisplay.getMetrics(outMetrics)
        val density = outMetrics.density
        // When binding is null, adWidthPixels stays null, the comparison with 0f is false, and the
        // !! below throws.
        var adWidthPixels: Float? = binding?.adContainer?.width?.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth: Int? = adWidthPixels?.let { (it / density).toInt() }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this@ProfileEditScreen, adWidth!!)
    }

    // Touches on the overlay move the background layers; the neon image ignores touches.
    private fun bindPanelTouchListeners() {
        try {
            // Each event goes to imageBackground and then to imageFrame. The lambda returns
            // imageFrame's result as the consumed flag, so both layers move together.
            binding!!.imageTouch.setOnTouchListener { v, rawEvent ->
                binding!!.imageBackground.onTouch(
                    v,
                    rawEvent
                )
                binding!!.imageFrame.onTouch(
                    v,
                    rawEvent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // imageNeon consumes every event here and does nothing with it.
            binding!!.imageNeon.setOnTouchListener { _, _ -> true }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Touches on the overlay move the neon image; the background layers ignore touches.
    private fun bindNeonTouchListeners() {
        try {
            // Events go first to imageTouch's own onTouch and then to imageNeon, and the lambda
            // returns imageNeon's result.
            binding!!.imageTouch.setOnTouchListener { v, rawEvent ->
                binding!!.imageTouch.onTouch(
                    v,
                    rawEvent
                )
                binding!!.imageNeon.onTouch(
                    v,
                    rawEvent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // setOnTouchListener replaces any earlier listener, so from here on both background
            // layers swallow their own touches until bindPanelTouchListeners routes events to them
            // again.
            binding!!.imageFrame.setOnTouchListener { _, _ -> true }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            binding!!.imageBackground.setOnTouchListener { _, _ -> true }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
