package utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.garranor.dslrcamera.model.EditItemsModel

/**
 * The neon editor's shared state: the images handed between screens, the glow settings and the
 * lists its panels show.
 */
object EditorUtils {
    var isPickingImage = false
    var selectedImageUri: Uri? = null
    var backgroundBitmap: Bitmap? = null
    var profileBitmap: Bitmap? = null
    var isChangeBackground = false

    /**
     * These are nullable, so readers must handle null even though each starts with a value.
     */
    var glowColor: Int? = Color.CYAN
    // The glow starts where the Frame panel's sliders open: offset 0, size 100 (radius 1 + 100 / 5).
    var glowOffset: Float? = 0f
    var glowRadius: Float? = 21f

    val effectList = ArrayList<EditItemsModel>()
    val borderColorList = ArrayList<EditItemsModel>()
    val frameList = ArrayList<EditItemsModel>()

    var bannerAdId = "neon-editor-banner"

    // No billing in this app: every user is a user who has not paid, so ads show.
    fun canShowAds(context: Context): Boolean = true

    /**
     * Each list is filled only while empty, so repeated calls add no duplicates. It returns itself
     * so calls can be chained.
     */
    fun loadEditorData(context: Context): EditorUtils {
        if (effectList.isEmpty()) {
            // Position 0 is "None" with no file. With 26 curves and 9 named effects, the list
            // holds 36 entries.
            effectList.add(EditItemsModel("None", null))
            for (i in 1..26) {
                // %02d pads the number, so i = 3 gives "filters/03.acv".
                effectList.add(EditItemsModel("Curve $i", String.format("filters/%02d.acv", i)))
            }
            for (name in listOf("Sepia", "Toon", "Invert", "Sketch", "Emboss", "Posterize", "Grunge", "Swirl", "Halftone")) {
                effectList.add(EditItemsModel(name, null))
            }
        }
        if (borderColorList.isEmpty()) {
            // Position 0 is "Pick" with no colour. The others use the hex string as both name and
            // value.
            borderColorList.add(EditItemsModel("Pick", null))
            for (color in listOf("#FF00FF", "#00FFFF", "#FFFF00", "#FF0000", "#00FF00", "#0000FF", "#FFFFFF", "#FF8800")) {
                borderColorList.add(EditItemsModel(color, color))
            }
        }
        if (frameList.isEmpty()) {
            for (name in listOf("Dotted", "Grunge", "Film", "Frame")) {
                frameList.add(EditItemsModel(name, null))
            }
        }
        return this
    }
}
