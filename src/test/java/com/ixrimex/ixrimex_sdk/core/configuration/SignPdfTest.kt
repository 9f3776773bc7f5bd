package com.ixrimex.ixrimex_sdk.core.configuration

import android.app.KeyguardManager
import android.hardware.biometrics.BiometricPrompt
import com.ixrimex.ixrimex_sdk.core.configuration.SdkHost.Companion.SIGNER
import com.ixrimex.ixrimex_sdk.core.configuration.SdkHost.Companion.waitUntil
import com.ixrimex.ixrimex_sdk.core.configuration.callback.SignPDFCallback
import com.ixrimex.ixrimex_sdk.core.data.di.RepositoryModule
import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

        // A document signed already can't be signed again.
        assertEquals(408, signPdf().apply { waitUntil { failure != null } }.failure?.code)
    }

    @Test
    fun missingDetailsFailBeforeAnyCall() {
        assertEquals(401, signPdf(documentId = "").failure?.code)
        assertEquals(402, signPdf(participantId = "").failure?.code)
        assertEquals(403, signPdf(reason = "").failure?.code)
        assertEquals(404, signPdf(location = "").failure?.code)
    }

    @Test
    fun deviceWithoutSecureLockScreenCannotSign() {
        shadowOf(host.activity.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(false)
        assertEquals(601, signPdf().failure?.code)
    }

    @Test
    fun userWithoutCertificateCannotSign() {
        val result = signPdf()
        waitUntil { result.failure != null }
        assertEquals(405, result.failure?.code)
    }

    @Test
    fun rejectedDocumentCannotBeSigned() {
        host.issueCertificate()
        runBlocking { RepositoryModule.documentRepository.rejectDocument("1002", "1002-receiver") }
        val result = signPdf()
        waitUntil { result.failure != null }
        assertEquals(407, result.failure?.code)
    }

    @Test
    fun failedBiometricStopsTheSignature() {
        host.issueCertificate()
        val result = signPdf()
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        waitUntil { result.failure != null }
        assertEquals(602, result.failure?.code)
    }
}
