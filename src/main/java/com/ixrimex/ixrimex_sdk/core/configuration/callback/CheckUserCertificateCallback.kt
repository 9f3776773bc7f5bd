/*
 * Reports a user certificate check as an integer status, or a failure.
 */
package com.ixrimex.ixrimex_sdk.core.configuration.callback

interface CheckUserCertificateCallback : BaseCallback {
    fun onCheckCertificate(status: Int)
}
