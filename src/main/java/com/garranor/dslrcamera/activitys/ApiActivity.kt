/*
 * Entry screen of the neon flow. A tap on either button records the mode in AppHelper and opens
 * the gallery. galleryLauncher copies the picked photo to the cache, decodes it and starts
 * ActivityEasyCut. cutOutLauncher then takes the cut-out that screen left in
 * ActivityEasyCut.stashedBitmap and, outside save mode, passes it with the whole photo to
 * ProfileEditScreen through EditorUtils. The companion's itemList is filled from the database and
 * shared with ProfileFragment, which binds it directly.
 */
package com.garranor.dslrcamera.activitys

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garranor.dslrcamera.Dao.AppDatabase
import com.garranor.dslrcamera.R
import com.garranor.dslrcamera.model.ItemDataApi
import helpers.AppHelper
import kotlinx.coroutines.launch
import org.json.JSONArray
import utils.EditorUtils
import java.io.File

/**
 * The launcher: loads the NeonArts catalogue and leads a picked photo through the cut-out editor
 * and, in Neon Art mode, on to the neon editor.
 */
class ApiActivity : AppCompatActivity() {
    companion object {
        const val CATEGORY = "NeonArts"
        /**
         * loadCatalogue refills this list in place rather than replacing it, so an adapter holding
         * the same list keeps seeing current items.
         */
        var itemList = ArrayList<ItemDataApi?>()
        var selectedPosition = -1
    }

    private var photoBitmap: Bitmap? = null

    /**
     * Registered as a property initialiser, which runs during construction, before the activity
     * starts, as registerForActivityResult requires.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val uri = result.data?.data
        if (result.resultCode == RESULT_OK && uri != null) {
            // The same cache file is reused and overwritten on each pick; its path is what
            // ActivityEasyCut receives.
            val photoFile = File(cacheDir, "picked_photo")
            contentResolver.openInputStream(uri)!!.use { input ->
                photoFile.outputStream().use { input.copyTo(it) }
            }
            photoBitmap = BitmapFactory.decodeFile(photoFile.absolutePath)
            AppHelper.setSelectedBitmap(photoBitmap)
            // Cleared before launch so a cut-out left over from an earlier run is not taken as
            // this photo's result.
            ActivityEasyCut.stashedBitmap = null
            cutOutLauncher.launch(
                Intent(this, ActivityEasyCut::class.java).putExtra("ImagePath", photoFile.absolutePath)
            )
        }
    }

    private val cutOutLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Read whatever result code came back; a missing cut-out means nothing happens.
        val cutOut = ActivityEasyCut.stashedBitmap
        if (!AppHelper.isSaveMode() && cutOut != null) {
            EditorUtils.profileBitmap = cutOut
            // The uncropped photo becomes the background behind the cut-out.
            EditorUtils.backgroundBitmap = photoBitmap
            startActivity(Intent(this, ProfileEditScreen::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_api)
        findViewById<View>(R.id.btnNeonArt).setOnClickListener { pickPhoto(false) }
        findViewById<View>(R.id.btnCutOut).setOnClickListener { pickPhoto(true) }
        loadCatalogue()
    }

    private fun pickPhoto(saveMode: Boolean) {
        // true for the cut-out button and false for Neon Art; only false leads on to the neon
        // editor.
        AppHelper.setSaveMode(saveMode)
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        galleryLauncher.launch(intent)
    }

    // The content server can't be reached: an empty table is first filled from the catalogue
    // file in assets.
    private fun loadCatalogue() {
        val dao = AppDatabase.DatabaseProvider.getInstance(this).itemDataDao()
        lifecycleScope.launch {
            // Seeds from assets only when the category has no rows, so later launches keep what
            // the table already holds.
            if (dao.getItemsByCategorySync(CATEGORY).isEmpty()) {
                dao.insertAll(readCatalogueFile())
            }
            // Observed with this activity as owner, so updates stop once it is destroyed.
            dao.getItemsByCategory(CATEGORY).observe(this@ApiActivity) { items ->
                itemList.clear()
                itemList.addAll(items)
            }
        }
    }

    private fun readCatalogueFile(): ArrayList<ItemDataApi> {
        // getInt, getString and getBoolean throw JSONException when a key is missing, which ends
        // the whole seed.
        val json = JSONArray(assets.open("catalogue.json").bufferedReader().use { it.readText() })
        val items = ArrayList<ItemDataApi>()
        for (i in 0 until json.length()) {
            val item = json.getJSONObject(i)
            // The arguments must follow ItemDataApi's constructor order.
            items.add(
                ItemDataApi(
                    item.getInt("catDatabaseId"), item.getString("itemId"), item.getString("catID"),
                    item.getString("ratio"), item.getString("thumbImage"), item.getString("bgimage"),
                    item.getString("catName"), item.getString("bottomImage"), item.getString("topFrame"),
                    item.getString("localCachePathBottomImage"), item.getString("localCachePathTopImage"),
                    item.getString("borderColor"), item.getBoolean("isLock"), item.getBoolean("isSelected")
                )
            )
        }
        return items
    }
}
