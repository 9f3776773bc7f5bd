/*
 * Drives the PDF viewer that IxrimexSDKManager.showPdf opens, for the viewer, verifier and signer
 * national codes of SdkHost. The showPdf helper builds a host with an issued certificate and lets
 * the test call the SDK. It then builds IxrimexSdkActivity from the intent the host activity
 * started and waits for the viewer's title to load. Tests tap the viewer's buttons and walk the
 * QuestionsDialog pages. They then read the document back through documentRepository to check the
 * state recorded on the server, along with the activity's result code.
 */
package com.ixrimex.ixrimex_sdk.features.pdf_viewer

import android.app.Activity
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.datepicker.MaterialDatePicker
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
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ShowPdfTest {
    /**
     * These are set only in showPdf, so every test has to call showPdf before stop runs.
     */
    private lateinit var host: SdkHost
    private lateinit var sdk: IxrimexSdkActivity
    private lateinit var controller: ActivityController<IxrimexSdkActivity>

    /** The host's user (enrolled, certificate issued) opens the viewer as a host calls showPdf. */
    private fun showPdf(nationalCode: String, show: (SdkHost) -> Unit): View {
        host = SdkHost(nationalCode).apply { issueCertificate() }
        show(host)
        // nextStartedActivity takes the intent that the SDK started from the host; Robolectric
        // does not launch it, so the test builds the activity itself.
        controller = Robolectric.buildActivity(IxrimexSdkActivity::class.java, shadowOf(host.activity).nextStartedActivity).setup()
        sdk = controller.get()
        val view = (navHost().childFragmentManager.primaryNavigationFragment as PdfViewerFragment).requireView()
        // The title fills in only once the document has arrived, so later taps act on a loaded
        // viewer.
        waitUntil { view.findViewById<TextView>(R.id.title).text.isNotEmpty() }
        return view
    }

    private fun navHost() = sdk.supportFragmentManager.findFragmentById(R.id.e_sdk_nav_host_fragment) as NavHostFragment

    /**
     * Reads the document as the current user, so its state and questions are those of that user's
     * own workflow.
     */
    private fun documentOf(documentId: String) =
        runBlocking { (RepositoryModule.documentRepository.getDocument(documentId, 1) as ApiResult.Success).data }

    private fun stateOf(documentId: String) = documentOf(documentId).state

    /** The questions dialog's page, once it is the one shown. */
    private fun page(position: Int): Fragment {
        var page: Fragment? = null
        waitUntil {
            // Pages are looked up by the f-plus-position tag that ViewPager2's
            // FragmentStateAdapter gives each page, and only a resumed page counts.
            page = navHost().childFragmentManager.fragments.filterIsInstance<QuestionsDialog>().singleOrNull()
                ?.childFragmentManager?.findFragmentByTag("f$position")?.takeIf { it.isResumed }
            page != null
        }
        return page!!
    }

    @After
    fun stop() = host.server.stop()

    @Test
    fun viewerSeesTheDocument() {
        val view = showPdf(VIEWER) { IxrimexSDKManager.showPdf(it.activity, "1001") }

        assertEquals("Lease agreement", view.findViewById<TextView>(R.id.title).text)
        // A viewer gets neither the sign-or-approve button nor the twin buttons.
        assertEquals(View.GONE, view.findViewById<View>(R.id.sign_or_approved_button).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.twin_button).visibility)
        // Opening the document marks it Seen on the server after the view has loaded, hence the
        // wait.
        waitUntil { stateOf("1001") == WorkflowsState.Seen }
    }

    /**
     * Each button is an included layout, and inside names the clickable view within it.
     */
    private fun View.tap(button: Int, inside: Int) = findViewById<View>(button).findViewById<View>(inside).performClick()

    @Test
    fun verifierConfirmsTheDocument() {
        val view = showPdf(VERIFIER) { IxrimexSDKManager.showPdf(it.activity, "1001") }
        // A verifier's single button approves the document and closes the viewer with RESULT_OK.
        view.tap(R.id.sign_or_approved_button, R.id.button)

        waitUntil { sdk.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(sdk).resultCode)
        assertEquals(WorkflowsState.Approved, stateOf("1001"))
    }

    @Test
    fun participantRejectsTheDocument() {
        val view = showPdf(VERIFIER) { IxrimexSDKManager.showPdf(it.activity, "1002") }
        // The stroke button of the twin pair rejects the document and closes the viewer with
        // RESULT_CANCELED.
        view.tap(R.id.twin_button, R.id.stroke_button)

        waitUntil { sdk.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sdk).resultCode)
        assertEquals(WorkflowsState.Rejected, stateOf("1002"))
    }

    @Test
    fun signerAnswersTheQuestionsAndSigns() {
        val view = showPdf(SIGNER) { IxrimexSDKManager.showPdf(it.activity, "1001", "1001-tenant", 1, "Lease", "Tehran") }
        // The primary twin button opens the questions dialog, and page(0) waits until its first
        // page is resumed.
        view.tap(R.id.twin_button, R.id.primary_button)
        page(0)
        val dialog = navHost().childFragmentManager.fragments.filterIsInstance<QuestionsDialog>().single()
        val next = dialog.requireView().findViewById<View>(R.id.twin_button).findViewById<View>(R.id.primary_button)
        fun input(position: Int) = page(position).requireView().findViewById<TextView>(R.id.input)
        // Monthly rent and the tenant's mobile number typed, the move-in date (optional) and the lease start
        // (required) picked in the Persian and the Gregorian picker, a note (optional) typed and then cleared.
        input(0).text = "15000000"
        // Each press of next moves the dialog on by one page.
        next.performClick()
        input(1).text = "09121234567"
        next.performClick()
        // Tapping the third input opens the Persian date picker as a dialog.
        input(2).performClick()
        val persian = ShadowDialog.getLatestDialog().window!!.decorView
        persian.findViewById<NumberPicker>(R.id.yearNumberPicker).value = 1370
        persian.findViewById<NumberPicker>(R.id.monthNumberPicker).value = 5
        persian.findViewById<NumberPicker>(R.id.dayNumberPicker).value = 12
        // The picker's submit button is found by its text.
        ArrayList<View>().also { persian.findViewsWithText(it, sdk.getString(R.string.ixrimex_sdk_button_submit), View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        next.performClick()
        input(3).performClick()
        // The second date field opens a MaterialDatePicker on its page, and confirming without a
        // choice keeps today selected.
        waitUntil { page(3).childFragmentManager.fragments.any { it is MaterialDatePicker<*> } }
        (page(3).childFragmentManager.fragments.single() as MaterialDatePicker<*>).requireDialog()
            .findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        // Today is taken in UTC, matching the MaterialDatePicker's time zone, so the comparison
        // does not shift by a day.
        val today = LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
        assertEquals(today, input(3).text.toString())
        // next is enabled once the required date is set.
        assertTrue(next.isEnabled)
        next.performClick()
        input(4).text = "Keys with the agent"
        // The note is typed and then cleared, so this optional answer is sent as an empty string.
        input(4).text = ""
        next.performClick()
        // Waiting for both the Filled state and the dialog closing means the answers are read only
        // after all of them were sent.
        waitUntil { stateOf("1001") == WorkflowsState.Filled && !dialog.isAdded }
        // The Persian pick comes back in Gregorian form with dashes, while the MaterialDatePicker
        // pick comes back as the field showed it, with slashes.
        assertEquals(mapOf("rent" to "15000000", "tenant-phone" to "09121234567", "move-in" to "1991-08-03", "lease-start" to today, "note" to ""),
            documentOf("1001").questions.associate { it.id to it.value })

        // The sign button is shown only after the questions have been filled.
        waitUntil { view.findViewById<View>(R.id.sign_or_approved_button).isShown }
        view.tap(R.id.sign_or_approved_button, R.id.button)
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil { sdk.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(sdk).resultCode)
        assertEquals(WorkflowsState.Signed, stateOf("1001"))
    }

    @Test
    fun questionsOutliveTheActivityBeingRecreated() {
        val view = showPdf(SIGNER) { IxrimexSDKManager.showPdf(it.activity, "1001", "1001-tenant", 1, "Lease", "Tehran") }
        view.tap(R.id.twin_button, R.id.primary_button)
        page(0)
        // recreate destroys and rebuilds the activity, and sdk is reassigned so that navHost reads
        // the new instance.
        sdk = controller.recreate().get()
        // The first page returns with its question title, which shows that the questions were
        // restored along with the dialog.
        assertEquals("Monthly rent (rials)", page(0).requireView().findViewById<TextView>(R.id.title).text)
    }

    @Test
    fun signingWithoutAReasonCancels() {
        // With a null reason, tapping sign ends with RESULT_CANCELED and no biometric prompt.
        val view = showPdf(SIGNER) { IxrimexSDKManager.showPdf(it.activity, "1002", "1002-receiver", 1, null, "Tehran") }
        view.tap(R.id.sign_or_approved_button, R.id.button)

        waitUntil { sdk.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sdk).resultCode)
    }

    @Test
    fun userWithoutRoleInTheDocumentGets501() {
        // The viewer has no workflow in document 1002, so the SDK finishes on its own with the
        // failure in its result intent.
        showPdf(VIEWER) { IxrimexSDKManager.showPdf(it.activity, "1002") }

        waitUntil { sdk.isFinishing }
        // The failure travels in the result intent under this key as a parcelled EFailure.
        val failure = shadowOf(sdk).resultIntent.getParcelableExtra("SDK_RESULT_CANCELED_FAILURE_KEY", EFailure::class.java)
        assertEquals(501, failure?.code)
    }
}
