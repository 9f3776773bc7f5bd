/*
 * Puts a ChoicePictureView into its empty picker state for a null bitmap, or shows the picture and
 * its edit icon for a non-null one.
 */
package com.ixrimex.ixrimex_sdk.core.common.extension

import android.graphics.Bitmap

import com.ixrimex.ixrimex_sdk.core.common.custom_ui.ChoicePictureView

internal fun ChoicePictureView.handlePicture(bitmap: Bitmap?) =
    when (bitmap) {
        null -> {
            hidePicture()
            hideEditIcon()
            showChoicePictureContainer()
        }

        else -> {
            showEditIcon()
            showPictureBitmap(bitmap)
        }
    }
