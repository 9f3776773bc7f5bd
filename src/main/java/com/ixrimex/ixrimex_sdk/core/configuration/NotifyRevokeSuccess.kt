/*
 * Reports a successful certificate revocation by calling onSuccess with a fixed message.
 */
package com.ixrimex.ixrimex_sdk.core.configuration

import com.ixrimex.ixrimex_sdk.core.configuration.callback.RevokeCertificateCallback

internal suspend fun notifyRevokeSuccess(callback: RevokeCertificateCallback) {
    callback.onSuccess("گواهی باطل شد")
}
