/*
 * Keeps the access token, refresh token and token type in one named SharedPreferences file through
 * the save, getString and remove helpers of BaseSharedPreference. Of the three, only refreshToken
 * can be read from outside the class.
 */
package com.ixrimex.ixrimex_sdk.core.data.local.shared_preferences

import android.content.Context
import com.ixrimex.ixrimex_sdk.core.base.data.shared_preferences.BaseSharedPreference

class AuthenticationSharedPreferences(private val context: Context) :
    BaseSharedPreference(context, PREFS_NAME) {

    companion object {
        private const val PREFS_NAME = "emz@no-authentication-preferences"
        private const val ACCESS_TOKEN = "ACCESS_TOKEN"
        private const val REFRESH_TOKEN = "REFRESH_TOKEN"
        private const val TOKEN_TYPE = "TOKEN_TYPE"
    }

    fun saveAccessToken(accessToken: String?) = save(ACCESS_TOKEN, accessToken)

    private val accessToken: String?
        get() = getString(ACCESS_TOKEN, null)

    fun saveRefreshToken(refreshToken: String?) = save(REFRESH_TOKEN, refreshToken)

    /**
     * Null is passed as the default, so this reads null when no refresh token has been saved.
     */
    val refreshToken: String?
        get() = getString(REFRESH_TOKEN, null)

    fun saveTokenType(tokenType: String?) = save(TOKEN_TYPE, tokenType)

    private val tokenType: String?
        get() = getString(TOKEN_TYPE, null)

    /**
     * Deletes just these three keys, so the stored tokens and the token type are cleared together.
     */
    override fun removeAllValues() {
        remove(ACCESS_TOKEN)
        remove(REFRESH_TOKEN)
        remove(TOKEN_TYPE)
    }
}
