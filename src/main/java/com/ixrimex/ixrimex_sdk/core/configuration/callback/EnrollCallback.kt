/*
 * Reports a successful enrollment with its identification id and message.
 */
package com.ixrimex.ixrimex_sdk.core.configuration.callback

interface EnrollCallback : BaseCallback {
    fun onSuccess(identificationId: String, successMessage: String)
}
