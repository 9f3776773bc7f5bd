/*
 * Wraps an ActivityResultLauncher so it can be unregistered later. Its Builder registers the
 * launcher, starts the given intent at once, and then returns the wrapper.
 */
package com.ixrimex.ixrimex_sdk.features.cropper

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts

class CropperLauncher private constructor(private val activityLauncher: ActivityResultLauncher<Intent>) {

    companion object {
        /**
         * Every build() registers under this single key, so builds that use the same registry also
         * use the same key.
         */
        private const val CROPPER_LAUNCHER_KEY = "CROPPER_LAUNCHER_KEY"
    }

    fun unregister() {
        activityLauncher.unregister()
    }

    class Builder(
        private val intent: Intent,
        private val registry: ActivityResultRegistry,
        private val onActivityResult: (ActivityResult) -> Unit
    ) {
        fun build(): CropperLauncher {
            val launcher = registry.register(
                CROPPER_LAUNCHER_KEY,
                ActivityResultContracts.StartActivityForResult()
            ) { activityResult -> onActivityResult(activityResult) }
            // Building is what starts the activity; the returned wrapper is only used for
            // unregistering.
            launcher.launch(intent)
            return CropperLauncher(launcher)
        }
    }

}
