/*
 * Runs with no layout: it decodes the photo, cuts out its centre square as
 * EditorUtils.backgroundBitmap and returns RESULT_OK at once.
 */
package com.garranor.dslrcamera.activitys

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import utils.EditorUtils
import kotlin.math.min

/** Crops the picked gallery photo (EditorUtils.selectedImageUri) to its centred square as the new background. */
class Activity_Crop : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bitmap = contentResolver.openInputStream(EditorUtils.selectedImageUri!!).use {
            BitmapFactory.decodeStream(it)
        }
        // The shorter side decides the square. A 4000 x 3000 photo gives size 3000, cut from x
        // 500, y 0.
        val size = min(bitmap.width, bitmap.height)
        EditorUtils.backgroundBitmap =
            Bitmap.createBitmap(bitmap, (bitmap.width - size) / 2, (bitmap.height - size) / 2, size, size)
        setResult(RESULT_OK)
        finish()
    }
}
