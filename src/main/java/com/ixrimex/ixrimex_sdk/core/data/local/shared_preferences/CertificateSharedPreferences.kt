/*
 * Stores one certificate string in its own SharedPreferences file, with saving, reading and
 * clearing delegated to BaseSharedPreference.
 */
package com.ixrimex.ixrimex_sdk.core.data.local.shared_preferences

import android.content.Context
import com.ixrimex.ixrimex_sdk.core.base.data.shared_preferences.BaseSharedPreference

class CertificateSharedPreferences(private val context: Context) :
    BaseSharedPreference(context, PREFS_NAME) {

    companion object {
        private const val PREFS_NAME = "emz@no-certificate-preferences"
        private const val CERTIFICATE = "CERTIFICATE"
    }

    fun saveCertificate(certificate: String?) = save(CERTIFICATE, certificate)

    /**
     * Null means no certificate has been saved.
     */
    fun getCertificate(): String? =
        getString(CERTIFICATE, null)

    override fun removeAllValues() {
        remove(CERTIFICATE)
    }
}
