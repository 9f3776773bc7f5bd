/*
 * Holds the base URL in its own SharedPreferences file, delegating storage to
 * BaseSharedPreference.
 */
package com.ixrimex.ixrimex_sdk.core.data.local.shared_preferences

import android.content.Context
import com.ixrimex.ixrimex_sdk.core.base.data.shared_preferences.BaseSharedPreference

class NetworkSharedPreferences(private val context: Context) :
    BaseSharedPreference(context, PREFS_NAME) {

    companion object {
        private const val PREFS_NAME = "emz@no-network-preferences"
        private const val BASE_URL = "BASE_URL"
    }

    fun saveBaseUrl(baseUrl: String) = save(BASE_URL, baseUrl)

    /**
     * Never returns null: an unset URL comes back as an empty string, so callers must treat empty
     * as not configured.
     */
    fun getBaseUrl(): String = getString(BASE_URL, "").orEmpty()

    override fun removeAllValues() {
        remove(BASE_URL)
    }
}
