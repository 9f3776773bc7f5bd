/*
 * Drives IxrimexSDKManager.signPDF end to end under Robolectric for the signer of SdkHost, whose
 * host activity, StubServer and key store the property initializer sets up for each test instance.
 * Each test first issues a certificate where it needs one and then calls signPdf. It idles the
 * main looper with waitUntil until a biometric prompt appears or the Result callback records a
 * success or a failure, and then asserts on the message or the failure code. The face tests also
 * build the SDK activity from the intent that signPDF started for a result, tap through its
 * capture screen, and hand its result back to the host activity's result registry.
 */
package com.ixrimex.ixrimex_sdk.core.configuration

import android.Manifest
import android.app.KeyguardManager
import android.content.Intent
import android.hardware.biometrics.BiometricPrompt
import android.view.View
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.configuration.SdkHost.Companion.SIGNER
import com.ixrimex.ixrimex_sdk.core.configuration.SdkHost.Companion.waitUntil
import com.ixrimex.ixrimex_sdk.core.configuration.callback.SignPDFCallback
import com.ixrimex.ixrimex_sdk.core.data.di.RepositoryModule
import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure
import com.ixrimex.ixrimex_sdk.features.main.IxrimexSdkActivity
import com.ixrimex.stubs.device.CameraViewStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
class SignPdfTest {
    /**
     * A new host is built for each test, because JUnit makes a new instance per test method; its
     * constructor blocks until the SDK has reported onReady.
     */
    private val host = SdkHost(SIGNER)

    /** What reaches the host's callback. */
    private class Result : SignPDFCallback {
        // Both fields stay null until a callback fires, and the tests poll them to learn when
        // signPDF has ended.
        var success: String? = null
        var failure: EFailure? = null
        override fun onSuccess(successMessage: String) { success = successMessage }
        override fun onLoading(isLoading: Boolean) {}
        override fun onFailure(failure: EFailure) { this.failure = failure }
    }

    /**
     * The defaults are the document and participant that the successful tests sign; each failure
     * test blanks or changes one argument to reach one check.
     */
    private fun signPdf(documentId: String = "1002", participantId: String = "1002-receiver", reason: String = "Receipt", location: String = "Tehran", isFaceNecessary: Boolean = false) =
        Result().also {
            // signPDF answers through the Result, and for some checks it does so before it
            // returns, which is why missingDetailsFailBeforeAnyCall reads the failure without
            // waiting.
            IxrimexSDKManager.signPDF(host.activity, isFaceNecessary, documentId, participantId, 1, reason, location, host.activity.activityResultRegistry, it)
        }

    @After
    fun stop() = host.server.stop()

    @Test
    fun signerWithCertificateSignsTheDocument() {
        host.issueCertificate()
        val result = signPdf()
        // The wait also ends on a failure, so an early failure ends the test at once instead of
        // running waitUntil to its 20-second timeout.
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null || result.failure != null }
        // Approves the biometric prompt that the SDK showed; failedBiometricStopsTheSignature
        // covers the error path.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil { result.success != null || result.failure != null }
        // The failure is checked before the message, so a failing run reports its EFailure instead
        // of only a null success.
        assertEquals(null, result.failure)
        assertEquals("سند امضا شد", result.success)

        // A document signed already can't be signed again.
        assertEquals(408, signPdf().apply { waitUntil { failure != null } }.failure?.code)
    }

    /** Opens the face video screen that signPDF launched for a result, as the system would start it. */
    private fun signPdfWithFace(): Triple<Result, Intent, IxrimexSdkActivity> {
        // The permissions are granted up front so that no permission request comes between signPDF
        // and the face video screen.
        shadowOf(host.activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val result = signPdf(isFaceNecessary = true)
        var intent: Intent? = null
        // This polls until signPDF has started an activity for a result. Robolectric only records
        // that intent, so the test builds the activity itself from the same intent.
        waitUntil { intent = shadowOf(host.activity).nextStartedActivityForResult?.intent; intent != null }
        return Triple(result, intent!!, Robolectric.buildActivity(IxrimexSdkActivity::class.java, intent).setup().get())
    }

    /** Hands the finished SDK activity's result to the host's registry. */
    private fun returnResult(intent: Intent, sdk: IxrimexSdkActivity) {
        // The SDK activity's result code and result intent are final only once the activity is
        // finishing.
        waitUntil { sdk.isFinishing }
        // Delivers the result to the host activity as the system would, so the registry passed to
        // signPDF receives it and calls the Result.
        shadowOf(host.activity).receiveResult(intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
    }

    @Test
    @Config(shadows = [CameraViewStandIn::class])
    fun signerSignsAfterTheFaceVideo() {
        host.issueCertificate()
        val (result, intent, sdk) = signPdfWithFace()
        // Each control is an included layout, and the clickable view inside it has the id button.
        fun tap(id: Int) = sdk.findViewById<View>(id).findViewById<View>(R.id.button).performClick()
        tap(R.id.capture)
        // Every tap waits for the next control to be shown, because the screen moves on
        // asynchronously.
        waitUntil { sdk.findViewById<View>(R.id.stop_capture).isShown }
        tap(R.id.stop_capture)
        waitUntil { sdk.findViewById<View>(R.id.send_button).isShown }
        tap(R.id.send_button)
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()

        returnResult(intent, sdk)
        assertEquals(null, result.failure)
        assertEquals("سند امضا شد", result.success)
    }

    @Test
    @Config(shadows = [CameraViewStandIn::class])
    fun leavingTheFaceVideoGives412() {
        host.issueCertificate()
        val (result, intent, sdk) = signPdfWithFace()
        // Exit closes the face screen without sending a video, and the test expects failure code
        // 412 to reach the host.
        sdk.findViewById<View>(R.id.exit).performClick()

        returnResult(intent, sdk)
        assertEquals(412, result.failure?.code)
    }

    @Test
    fun missingDetailsFailBeforeAnyCall() {
        // Each blank argument gives its own code, 401 to 404 in argument order, and the failure is
        // already recorded when signPDF returns.
        assertEquals(401, signPdf(documentId = "").failure?.code)
        assertEquals(402, signPdf(participantId = "").failure?.code)
        assertEquals(403, signPdf(reason = "").failure?.code)
        assertEquals(404, signPdf(location = "").failure?.code)
    }

    @Test
    fun deviceWithoutSecureLockScreenCannotSign() {
        // This undoes the secure keyguard that SdkHost set at construction, and signPDF fails at
        // once with 601.
        shadowOf(host.activity.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(false)
        assertEquals(601, signPdf().failure?.code)
    }

    @Test
    fun userWithoutCertificateCannotSign() {
        // There is no issueCertificate call here, so the device holds no certificate, and the test
        // expects 405 once the SDK finds that out.
        val result = signPdf()
        waitUntil { result.failure != null }
        assertEquals(405, result.failure?.code)
    }

    @Test
    fun rejectedDocumentCannotBeSigned() {
        host.issueCertificate()
        // The participant's workflow is rejected through the repository first, so signPDF meets a
        // rejected document and gives 407.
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
        // A biometric error from the user cancelling has to end the signing with 602 instead of
        // leaving it waiting.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        waitUntil { result.failure != null }
        assertEquals(602, result.failure?.code)
    }
}
