/*
 * Starts an activity through a result registry and maps its result onto a CropperCallback. OK
 * passes the URI read from the returned intent, and canceled calls onCanceled. launch() keeps the
 * launcher so that disconnect() can unregister it.
 */
package com.ixrimex.ixrimex_sdk.features.cropper

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultRegistry

class Cropper {


    private var cropperLauncher: CropperLauncher? = null

    fun launch(
        intent: Intent,
        registry: ActivityResultRegistry,
        callback: CropperCallback
    ) {
        cropperLauncher = CropperLauncher.Builder(
            intent = intent,
            registry = registry,
            onActivityResult = { activityResult -> onActivityResult(activityResult, callback) }
        ).build()

    }

    private fun onActivityResult(
        activityResult: ActivityResult,
        callback: CropperCallback
    ) {
        // Result codes other than OK and CANCELED reach neither callback.
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> callback.onSuccess(
                CropImage.getActivityResult(activityResult.data)?.uri
            )

            Activity.RESULT_CANCELED -> callback.onCanceled()
        }
    }

    fun disconnect() {
        cropperLauncher?.unregister()
    }

}
