/*
 * Stores a single signature string in its own SharedPreferences file through BaseSharedPreference.
 * saveSignature takes only non-null values, and signature reads null until one has been saved.
 */
package com.ixrimex.ixrimex_sdk.core.data.local.shared_preferences

import android.content.Context
import com.ixrimex.ixrimex_sdk.core.base.data.shared_preferences.BaseSharedPreference

class SignSharedPreferences(private val context: Context) :
    BaseSharedPreference(context, PREFS_NAME) {

    companion object {
        private const val PREFS_NAME = "emz@no-sign-shared-preferences"
        private const val SIGNATURE = "SIGNATURE"
    }

    fun saveSignature(signature: String) = save(SIGNATURE, signature)

    val signature: String?
        get() = getString(SIGNATURE, null)

    override fun removeAllValues() {
        remove(SIGNATURE)
    }
}
