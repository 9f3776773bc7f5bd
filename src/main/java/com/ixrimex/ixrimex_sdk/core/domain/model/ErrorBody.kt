package com.ixrimex.ixrimex_sdk.core.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixrimex.ixrimex_sdk.core.configuration.IxrimexSDKManager

/**
 * Server text and resource text are alternatives; getErrorMessage picks at most one.
 */
data class ErrorBody(
    val serverErrorMessage: String?,
    @StringRes val message: Int,
    val code: Int? = null,
    @DrawableRes val icon: Int
) {

    // Server text only when no local resource is set; otherwise the resource text when there is no server text
    val errorMessage: String? get() {
        // A message of 0 means no string resource is set; if both server text and a resource are
        // present, the result is null.
        return serverErrorMessage?.takeUnless { message != 0 } ?: run {
            if (message != 0 && serverErrorMessage == null) IxrimexSDKManager.appContext.resources?.getString(
                message
            ) else null

        }
    }
}
