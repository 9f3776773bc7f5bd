package com.ixrimex.ixrimex_sdk.core.configuration

import com.ixrimex.ixrimex_sdk.core.configuration.SdkHost.Companion.SIGNER
import com.ixrimex.ixrimex_sdk.core.configuration.SdkHost.Companion.waitUntil
import com.ixrimex.ixrimex_sdk.core.configuration.callback.SignPDFCallback
import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
class SignPdfTest {
    private val host = SdkHost(SIGNER)

    /** What reaches the host's callback. */
    private class Result : SignPDFCallback {
        var success: String? = null
        var failure: EFailure? = null
        override fun onSuccess(successMessage: String) { success = successMessage }
        override fun onLoading(isLoading: Boolean) {}
        override fun onFailure(failure: EFailure) { this.failure = failure }
    }

    private fun signPdf(documentId: String = "1002", participantId: String = "1002-receiver", reason: String = "Receipt", location: String = "Tehran", isFaceNecessary: Boolean = false) =
        Result().also {
            IxrimexSDKManager.signPDF(host.activity, isFaceNecessary, documentId, participantId, 1, reason, location, host.activity.activityResultRegistry, it)
        }

    @After
    fun stop() = host.server.stop()

    @Test
    fun signerWithCertificateSignsTheDocument() {
        host.issueCertificate()
        val result = signPdf()
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null || result.failure != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil { result.success != null || result.failure != null }
        assertEquals(null, result.failure)
        assertEquals("سند امضا شد", result.success)
    }
}
