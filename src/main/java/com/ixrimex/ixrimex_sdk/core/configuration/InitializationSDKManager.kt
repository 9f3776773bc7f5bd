/*
 * Checks the SDK initialization arguments and keeps them in process-wide singleton state only when
 * every one passes. checkFieldsIfIsValid runs the validation first and returns before writing
 * anything on failure, so a rejected call leaves earlier stored values untouched. Later checks can
 * call isValidateFieldsInInitializeMethod with no arguments, because its defaults read the stored
 * fields. raiseEFailureVError reports a failed check through a code-and-message callback.
 */
package com.ixrimex.ixrimex_sdk.core.configuration

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.ixrimex.ixrimex_sdk.core.common.extension.isValidNetworkUrl

object InitializationSDKManager {
    private var license: String? = null
    private var appContext: Context? = null
    private var baseUrl: String? = null
    private var username: String? = null
    private var password: String? = null
    private var clientId: String? = null
    private var clientSecret: String? = null

    fun checkFieldsIfIsValid(
        appContext: Context?,
        baseUrl: String?,
        license: String?,
        username: String?,
        password: String?,
        clientId: String?,
        clientSecret: String?
    ): Boolean {
        val isValidFields = isValidateFieldsInInitializeMethod(
            appContext, baseUrl, license, username, password, clientId, clientSecret
        )
        if (isValidFields.not())
            return false

        // These assignments run only after the validation above, so each call replaces all seven
        // stored values together or none of them.
        this.appContext = appContext
        this.baseUrl = baseUrl
        this.license = license
        this.username = username
        this.password = password
        this.clientId = clientId
        this.clientSecret = clientSecret
        return true
    }

    /**
     * Called with no arguments, this checks the stored values. Before any successful
     * checkFieldsIfIsValid call they are all null, so it returns false.
     */
    fun isValidateFieldsInInitializeMethod(
        appContext: Context? = this.appContext,
        baseUrl: String? = this.baseUrl,
        license: String? = this.license,
        username: String? = this.username,
        password: String? = this.password,
        clientId: String? = this.clientId,
        clientSecret: String? = this.clientSecret
    ): Boolean {
        // A plain Context such as the application context fails here, because it must be a
        // FragmentActivity. An empty string is rejected just like null.
        return (appContext is FragmentActivity && baseUrl.isValidNetworkUrl() && !license.isNullOrEmpty()
                && !username.isNullOrEmpty()
                && !password.isNullOrEmpty()
                && !clientId.isNullOrEmpty()
                && !clientSecret.isNullOrEmpty())
    }

    /**
     * The same error code is sent whichever field failed.
     */
    fun raiseEFailureVError(onFailure: ((error: Int, message: String) -> Unit)) {
        onFailure.invoke(ESDKErrorCode.E_SDK_C_NOT_CALL_INITIALIZATION, "ولیدیشن فیلد ها مشکل دارد")
    }
}
