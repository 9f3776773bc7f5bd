/*
 * Receives the two outcomes a Cropper reports; the URI may be null.
 */
package com.ixrimex.ixrimex_sdk.features.cropper

import android.net.Uri

interface CropperCallback {

    fun onSuccess(uri: Uri?)

    fun onCanceled()

}
