/*
 * Delivers a certificate, an error message and a nullable installation flag.
 */
package com.ixrimex.ixrimex_sdk.core.configuration.callback

interface GetCertificateCallback : BaseCallback {
    fun onGetCertificate(certificate: String, errorMessage: String, isDastineInstalled: Boolean?)
}
