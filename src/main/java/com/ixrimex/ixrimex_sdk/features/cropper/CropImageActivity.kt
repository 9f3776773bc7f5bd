/*
 * Loads the source image in full, gives it to a CropImageView and applies the extras that
 * CropImage.ActivityBuilder put on the intent: the guideline mode, whether the rotate icon shows,
 * and the output format and quality used when saving. Only the save path sets RESULT_OK; every
 * other exit finishes without a result, which Android reports as cancelled.
 */
package com.ixrimex.ixrimex_sdk.features.cropper

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.TwinButton
import java.io.File

/**
 * Crops the image of the intent's data uri. The primary button writes the crop to a file in the
 * cache folder and returns its uri (CropImage.getActivityResult); the stroke button cancels.
 */
class CropImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop_image)
        val cropImageView = findViewById<CropImageView>(R.id.crop_image_view)
        // The extra holds an enum name, so it must match a Guidelines constant or valueOf throws.
        intent.getStringExtra(CropImage.EXTRA_GUIDELINES)?.let { cropImageView.guidelines = CropImageView.Guidelines.valueOf(it) }
        val bitmap = intent.data?.let { uri -> contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }
        // An image that cannot be read ends the crop as cancelled.
        if (bitmap == null) {
            finish()
            return
        }
        cropImageView.setImageBitmap(bitmap)
        findViewById<View>(R.id.rotate_icon).apply {
            visibility = if (intent.getBooleanExtra(CropImage.EXTRA_ALLOW_ROTATION, false)) View.VISIBLE else View.GONE
            setOnClickListener { cropImageView.rotateImage(90) }
        }
        findViewById<TwinButton>(R.id.twin_button).apply {
            // croppedImage is null only when no bitmap is set, and then the click does nothing.
            setOnPrimaryButtonClickListener { cropImageView.croppedImage?.let { saveAndFinish(it) } }
            setOnStrokeButtonClickListener { finish() }
        }
    }

    private fun saveAndFinish(bitmap: Bitmap) {
        // Missing extras fall back to JPEG at quality 90; the extension is the format name in
        // lower case, so PNG gives a .png file, and the millisecond timestamp keeps file names
        // apart.
        val format = Bitmap.CompressFormat.valueOf(intent.getStringExtra(CropImage.EXTRA_COMPRESS_FORMAT) ?: "JPEG")
        val file = File(cacheDir, "cropped_${System.currentTimeMillis()}.${format.name.lowercase()}")
        file.outputStream().use { bitmap.compress(format, intent.getIntExtra(CropImage.EXTRA_COMPRESS_QUALITY, 90), it) }
        setResult(RESULT_OK, Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(file)))
        finish()
    }
}
