package com.ixrimex.ixrimex_sdk.features.cropper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResultRegistry

/**
 * Entry point of the image cropper: builds the CropImageActivity intent for a source image and
 * reads back the uri of the cropped file.
 */
object CropImage {
    internal const val EXTRA_GUIDELINES = "CROP_IMAGE_EXTRA_GUIDELINES"
    internal const val EXTRA_ALLOW_ROTATION = "CROP_IMAGE_EXTRA_ALLOW_ROTATION"
    internal const val EXTRA_COMPRESS_FORMAT = "CROP_IMAGE_EXTRA_COMPRESS_FORMAT"
    internal const val EXTRA_COMPRESS_QUALITY = "CROP_IMAGE_EXTRA_COMPRESS_QUALITY"
    internal const val EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT"

    fun activity(uri: Uri) = ActivityBuilder(uri)

    /**
     * Null when the data carries no crop result.
     */
    fun getActivityResult(data: Intent?): ActivityResult? =
        @Suppress("DEPRECATION") data?.getParcelableExtra<Uri>(EXTRA_RESULT)?.let { ActivityResult(it) }

    /**
     * getActivityResult only builds this with a non-null uri.
     */
    class ActivityResult(val uri: Uri?)

    /**
     * The crop window has a free aspect ratio and the image is neither zoomed nor flipped, so
     * setFixAspectRatio(false), setAllowFlipping(false) and setMaxZoom(1) are the only settings
     * this cropper has for them.
     */
    class ActivityBuilder(private val source: Uri) {
        /**
         * The data uri is the source image that CropImageActivity decodes.
         */
        private val intent = Intent().setData(source)
        private val cropper = Cropper()

        fun setOutputCompressQuality(quality: Int) = apply { intent.putExtra(EXTRA_COMPRESS_QUALITY, quality) }
        fun setFixAspectRatio(fixAspectRatio: Boolean) = this
        fun setAllowRotation(allowRotation: Boolean) = apply { intent.putExtra(EXTRA_ALLOW_ROTATION, allowRotation) }
        fun setAllowFlipping(allowFlipping: Boolean) = this
        /**
         * Stored by name and read back with valueOf, so it must stay a CompressFormat constant
         * name.
         */
        fun setOutputCompressFormat(format: Bitmap.CompressFormat) = apply { intent.putExtra(EXTRA_COMPRESS_FORMAT, format.name) }
        fun setMaxZoom(maxZoom: Int) = this
        /**
         * Stored by name; CropImageActivity reads it back with Guidelines.valueOf.
         */
        fun setGuidelines(guidelines: CropImageView.Guidelines) = apply { intent.putExtra(EXTRA_GUIDELINES, guidelines.name) }

        fun start(activity: Activity, registry: ActivityResultRegistry, callback: CropperCallback) {
            // Launches a copy with the activity class set, leaving the builder's intent unchanged
            // for a later start.
            cropper.launch(Intent(intent).setClass(activity, CropImageActivity::class.java), registry, callback)
        }

        fun disconnect() {
            cropper.disconnect()
        }
    }
}
