package com.ixrimex.ixrimex_sdk.features.pdf_viewer

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.configuration.IxrimexSDKManager
import com.ixrimex.ixrimex_sdk.core.configuration.SdkHost
import com.ixrimex.ixrimex_sdk.core.configuration.SdkHost.Companion.SIGNER
import com.ixrimex.ixrimex_sdk.core.configuration.SdkHost.Companion.VERIFIER
import com.ixrimex.ixrimex_sdk.core.configuration.SdkHost.Companion.VIEWER
import com.ixrimex.ixrimex_sdk.core.configuration.SdkHost.Companion.waitUntil
import com.ixrimex.ixrimex_sdk.core.data.di.RepositoryModule
import com.ixrimex.ixrimex_sdk.core.data.enums.WorkflowsState
import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure
import com.ixrimex.ixrimex_sdk.features.main.IxrimexSdkActivity
import com.ixrimex.ixrimex_sdk.features.pdf_viewer.sheet.QuestionsDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
class ShowPdfTest {
    private lateinit var host: SdkHost
    private lateinit var sdk: IxrimexSdkActivity

    /** The host's user (enrolled, certificate issued) opens the viewer as a host calls showPdf. */
    private fun showPdf(nationalCode: String, show: (SdkHost) -> Unit): View {
        host = SdkHost(nationalCode).apply { issueCertificate() }
        show(host)
        sdk = Robolectric.buildActivity(IxrimexSdkActivity::class.java, shadowOf(host.activity).nextStartedActivity).setup().get()
        val navHost = sdk.supportFragmentManager.findFragmentById(R.id.e_sdk_nav_host_fragment) as NavHostFragment
        val view = (navHost.childFragmentManager.primaryNavigationFragment as PdfViewerFragment).requireView()
        waitUntil { view.findViewById<TextView>(R.id.title).text.isNotEmpty() }
        return view
    }

    private fun stateOf(documentId: String) =
        runBlocking { (RepositoryModule.documentRepository.getDocument(documentId, 1) as ApiResult.Success).data.state }

    @After
    fun stop() = host.server.stop()

    @Test
    fun viewerSeesTheDocument() {
        val view = showPdf(VIEWER) { IxrimexSDKManager.showPdf(it.activity, "1001") }

        assertEquals("Lease agreement", view.findViewById<TextView>(R.id.title).text)
        assertEquals(View.GONE, view.findViewById<View>(R.id.sign_or_approved_button).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.twin_button).visibility)
        waitUntil { stateOf("1001") == WorkflowsState.Seen }
    }

    private fun View.tap(button: Int, inside: Int) = findViewById<View>(button).findViewById<View>(inside).performClick()

    @Test
    fun verifierConfirmsTheDocument() {
        val view = showPdf(VERIFIER) { IxrimexSDKManager.showPdf(it.activity, "1001") }
        view.tap(R.id.sign_or_approved_button, R.id.button)

        waitUntil { sdk.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(sdk).resultCode)
        assertEquals(WorkflowsState.Approved, stateOf("1001"))
    }

    @Test
    fun participantRejectsTheDocument() {
        val view = showPdf(VERIFIER) { IxrimexSDKManager.showPdf(it.activity, "1002") }
        view.tap(R.id.twin_button, R.id.stroke_button)

        waitUntil { sdk.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sdk).resultCode)
        assertEquals(WorkflowsState.Rejected, stateOf("1002"))
    }

    @Test
    fun signerAnswersTheQuestionsAndSigns() {
        val view = showPdf(SIGNER) { IxrimexSDKManager.showPdf(it.activity, "1001", "1001-tenant", 1, "Lease", "Tehran") }
        view.tap(R.id.twin_button, R.id.primary_button)
        val navHost = sdk.supportFragmentManager.findFragmentById(R.id.e_sdk_nav_host_fragment) as NavHostFragment
        waitUntil { navHost.childFragmentManager.fragments.any { it is QuestionsDialog } }
        val dialog = navHost.childFragmentManager.fragments.filterIsInstance<QuestionsDialog>().single()
        // Monthly rent, the tenant's mobile number, then the move-in date (optional) left empty.
        listOf("15000000", "09121234567", null).forEachIndexed { page, answer ->
            waitUntil { dialog.childFragmentManager.findFragmentByTag("f$page")?.isResumed == true }
            answer?.let { dialog.childFragmentManager.findFragmentByTag("f$page")!!.requireView().findViewById<TextView>(R.id.input).text = it }
            dialog.requireView().tap(R.id.twin_button, R.id.primary_button)
        }
        waitUntil { stateOf("1001") == WorkflowsState.Filled && !dialog.isAdded }

        waitUntil { view.findViewById<View>(R.id.sign_or_approved_button).isShown }
        view.tap(R.id.sign_or_approved_button, R.id.button)
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil { sdk.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(sdk).resultCode)
        assertEquals(WorkflowsState.Signed, stateOf("1001"))
    }

    @Test
    fun userWithoutRoleInTheDocumentGets501() {
        showPdf(VIEWER) { IxrimexSDKManager.showPdf(it.activity, "1002") }

        waitUntil { sdk.isFinishing }
        val failure = shadowOf(sdk).resultIntent.getParcelableExtra("SDK_RESULT_CANCELED_FAILURE_KEY", EFailure::class.java)
        assertEquals(501, failure?.code)
    }
}
