/*
 * Wraps an ActivityResultLauncher registered on a caller-supplied ActivityResultRegistry, for
 * starting an activity from an Intent and receiving its result. The Builder registers a
 * StartActivityForResult contract and passes each ActivityResult to the supplied lambda, and
 * unregister releases that registration.
 */
package com.ixrimex.ixrimex_sdk.core.configuration

import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts

class IxrimexSdkLauncher private constructor(
    val activityLauncher: ActivityResultLauncher<Intent>,
) {
    /**
     * Once unregistered, this launcher must not be launched again.
     */
    fun unregister() {
        activityLauncher.unregister()
    }

    class Builder(
        private val registry: ActivityResultRegistry,
        private val onActivityResult: (ActivityResult) -> Unit,
    ) {

        fun build(): IxrimexSdkLauncher {
            val activityResultContract = ActivityResultContracts.StartActivityForResult()

            // Every build uses the same constant key, so launchers built on one registry share
            // that one registration slot.
            return IxrimexSdkLauncher(
                activityLauncher = registry.register(
                    IXRIMEX_SDK_ACTIVITY_LAUNCHER_KEY,
                    activityResultContract
                ) { activityResult ->
                    onActivityResult(activityResult)
                }
            )
        }
    }

    companion object {
        private const val IXRIMEX_SDK_ACTIVITY_LAUNCHER_KEY =
            "IXRIMEX_SDK_ACTIVITY_LAUNCHER_KEY"
    }
}
