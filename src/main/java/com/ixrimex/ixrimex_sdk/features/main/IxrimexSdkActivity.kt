/*
 * Hosts the SDK's flows in a single activity, driven by intent extras. A transparent launch only
 * shows one modal dialog or sheet. Any other launch builds a navigation graph whose start screen
 * depends on the requested flow and, for enrollment, on the supplied EnrollModel. onCreate copies
 * each flow's bundle data into MainViewModel before setNavigationGraph, because
 * resolveStartDestinationId reads that data. Fragments move between screens through navigate and
 * end the flow through the internal result methods, each of which sets a result and finishes the
 * activity.
 */
package com.ixrimex.ixrimex_sdk.features.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.activity.BaseActivity
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.domain.enums.ModalType
import com.ixrimex.ixrimex_sdk.core.domain.enums.ScreenNavigation
import com.ixrimex.ixrimex_sdk.core.domain.enums.StartDestinationId
import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure
import com.ixrimex.ixrimex_sdk.core.domain.model.EnrollModel
import com.ixrimex.ixrimex_sdk.core.util.KeyboardUtils
import com.ixrimex.ixrimex_sdk.core.util.NavigationUtil
import com.ixrimex.ixrimex_sdk.databinding.ActivityIxrimexSdkBinding
import com.ixrimex.ixrimex_sdk.features.BiometricUnavailableSheet
import com.ixrimex.ixrimex_sdk.features.dastine.install.InstallDastineDialog
import com.ixrimex.ixrimex_sdk.features.dastine.open.OpenDastineDialog
import kotlin.LazyThreadSafetyMode

class IxrimexSdkActivity : BaseActivity() {

    private lateinit var navController: NavController
    /**
     * LazyThreadSafetyMode.NONE skips locking; the binding is first read in onCreate on the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityIxrimexSdkBinding.inflate(layoutInflater)
    }
    private val viewModel: MainViewModel by viewModels()

    /**
     * On API 33 and later this is null when the extra is absent or holds another type, and
     * onCreate then skips the flow setup.
     */
    private val startDestinationId by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "SDK_START_DESTINATION_ID_KEY",
                StartDestinationId::class.java
            )
        } else {
            intent.getSerializableExtra("SDK_START_DESTINATION_ID_KEY") as StartDestinationId
        }
    }
    private val modalType by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "SDK_MODAL_TYPE_KEY",
                ModalType::class.java
            )
        } else {
            intent.getSerializableExtra("SDK_MODAL_TYPE_KEY") as ModalType
        }
    }
    private val isActivityTransparent by lazy {
        intent.getBooleanExtra("SDK_IS_ACTIVITY_TRANSPARENT_KEY", false)
    }
    /**
     * Defaults to true when the caller omits the extra.
     */
    private val shouldGenerateCSR by lazy {
        intent.getBooleanExtra("SDK_SHOULD_GENERATE_CSR_KEY", true)
    }

    /**
     * Built on first access from whatever navigationPriorities holds at that moment.
     */
    val navigationUtil by lazy {
        NavigationUtil(
            shouldGenerateCSR,
            navigationPriorities,
        )
    }

    /**
     * The entry with value 1 picks the enroll start screen when no EnrollModel was supplied; by
     * default that entry is SHAHKAAR.
     */
    var navigationPriorities: Map<ScreenNavigation, Int> = hashMapOf(
        ScreenNavigation.SHAHKAAR to 1,
        ScreenNavigation.FURTHER_INFORMATION to 2,
        ScreenNavigation.FACE_RECOGNITION to 3,
        ScreenNavigation.SIGNATURE_PAD to 4,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so the window and the inflated
        // views use it; the translucent theme serves the modal-only mode.
        setTheme(if (isActivityTransparent) R.style.Theme_Translucent else R.style.Ixrimex_SDK_BASE_Theme)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // In modal mode onCreate returns here, so no toolbar listener, nav graph or back callback
        // is set up and navController stays unassigned.
        if (isActivityTransparent) {
            when (modalType) {
                ModalType.INSTALL_DASTINE_APP -> InstallDastineDialog.newInstance().show(supportFragmentManager, null)
                ModalType.OPEN_DASTINE_APP -> OpenDastineDialog.newInstance().show(supportFragmentManager, null)
                ModalType.BIOMETRIC_UNAVAILABLE -> BiometricUnavailableSheet.newInstance().show(supportFragmentManager, null)
                else -> { /* no-op */ }
            }
            return
        }

        if (intent != null) {
            startDestinationId?.let {
                viewModel.startDestinationId = it

                // Each init call fills MainViewModel fields that resolveStartDestinationId reads
                // when setNavigationGraph runs below.
                when (it) {
                    StartDestinationId.REVOKE_CERTIFICATE_PAGE -> {}
                    StartDestinationId.ENROLL -> initEnroll()
                    StartDestinationId.SIGN_TEXT -> initSignText()
                    StartDestinationId.SIGN_PDF -> initSignPdf()
                    StartDestinationId.PDF_VIEWER -> initShowPdf()
                }
            }
        }

        binding.toolbar.setOnExitClickListener {
            setResultCancel()
        }

        setNavigationGraph()
        setupBackPressedCallback()
    }

    private fun setNavigationGraph() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.e_sdk_nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.e_sdk_nav_graph)
        graph.setStartDestination(resolveStartDestinationId())
        navController.graph = graph
    }

    private fun resolveStartDestinationId(): Int {
        // A null startDestinationId makes this throw, so every non-modal launch must carry the
        // start destination extra.
        return startDestinationId?.let { startDestId ->
            when (startDestId) {
                StartDestinationId.REVOKE_CERTIFICATE_PAGE -> R.id.revokeCertificateFragment

                StartDestinationId.ENROLL -> {
                    // Checks run in order: auto-issue wins, then the verification flags, then the
                    // stored phone-page preference, and otherwise the national card screen.
                    viewModel.enrollModel?.let { enrollModel ->
                        when {
                            enrollModel.autoIssueCertificate == true -> R.id.independentIssueCertificate

                            // Matches only when shahkarVerifiedDateTime is true and either
                            // faceRecognitionVerifiedDateTime or signatureVerifiedDateTime is also
                            // true; every inner case leads to nationalCardInformationFragment.
                            enrollModel.shahkarVerifiedDateTime == true &&
                                    (enrollModel.shahkarVerifiedDateTime == false || enrollModel.faceRecognitionVerifiedDateTime == true || enrollModel.signatureVerifiedDateTime == true) -> {
                                when {
                                    enrollModel.faceRecognitionVerifiedDateTime != true -> R.id.nationalCardInformationFragment
                                    enrollModel.signatureVerifiedDateTime != true -> R.id.nationalCardInformationFragment
                                    else -> R.id.nationalCardInformationFragment
                                }
                            }

                            LocalDataModule.userPreferences.shouldViewPhoneNumberPage() -> R.id.phoneInputFragment

                            else -> R.id.nationalCardInformationFragment
                        }
                    } ?: run {
                        // With the default map this finds SHAHKAAR; if no entry has value 1, a
                        // null key goes to getDestinationId.
                        val screenNavFirstPriority = navigationPriorities.entries.find { it.value == 1 }
                        navigationUtil.getDestinationId(screenNavFirstPriority?.key)
                    }
                }

                StartDestinationId.SIGN_TEXT -> R.id.splashFragment
                StartDestinationId.SIGN_PDF -> R.id.videoFragment
                StartDestinationId.PDF_VIEWER -> R.id.pdfViewerFragment
            }
        } ?: throw Exception("You must set methodType in getStartDestinationId function!")
    }

    private fun initSignText() {}

    private fun initEnroll() {
        intent.getBundleExtra("SDK_ENROLL_BUNDLE_KEY")?.let { bundle ->
            viewModel.enrollModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // A missing key leaves enrollModel null, which sends resolveStartDestinationId to
                // the priority-based fallback.
                bundle.getParcelable("SDK_ENROLL_MODEL_KEY", EnrollModel::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getParcelable("SDK_ENROLL_MODEL_KEY") as? EnrollModel
            }
        }
    }

    private fun initSignPdf() {
        intent.getBundleExtra("SDK_SIGN_PDF_BUNDLE_KEY")?.let { bundle ->
            viewModel.documentId = bundle.getString("SDK_SIGN_PDF_DOCUMENT_ID_KEY")
            viewModel.participantId = bundle.getString("SDK_SIGN_PDF_PARTICIPANT_ID_KEY")
            // Bundle.getInt returns 0 when the key is missing, while the string fields become
            // null.
            viewModel.certificationLevel = bundle.getInt("SDK_SIGN_PDF_CERTIFICATION_LEVEL_KEY")
            viewModel.reason = bundle.getString("SDK_SIGN_PDF_REASON_KEY")
            viewModel.location = bundle.getString("SDK_SIGN_PDF_LOCATION_KEY")
        }
    }

    private fun initShowPdf() {
        intent.getBundleExtra("SDK_SHOW_PDF_BUNDLE_KEY")?.let { bundle ->
            viewModel.documentId = bundle.getString("SDK_SHOW_PDF_DOCUMENT_ID_KEY")
            viewModel.participantId = bundle.getString("SDK_SHOW_PDF_PARTICIPANT_ID_KEY")
            // Reads the same fields as initSignPdf, but under the show-PDF keys.
            viewModel.certificationLevel = bundle.getInt("SDK_SHOW_PDF_CERTIFICATION_LEVEL_KEY")
            viewModel.reason = bundle.getString("SDK_SHOW_PDF_REASON_KEY")
            viewModel.location = bundle.getString("SDK_SHOW_PDF_LOCATION_KEY")
        }
    }

    private fun setupBackPressedCallback() {
        // The callback is enabled and bound to this activity's lifecycle, so it takes every back
        // press; on destinations not listed, back does nothing.
        onBackPressedDispatcher.addCallback(this) {
            when (navController.currentDestination?.id) {
                R.id.pdfViewerFragment, R.id.phoneInputFragment, R.id.nationalCardInformationFragment -> finish()

                R.id.videoFragment -> {
                    // Clears the button-clicked state before leaving the video screen.
                    viewModel.updateUserInformationButtonClickedStateFlow(false)
                    navController.popBackStack()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A new listener is registered on every resume and forwards each keyboard show or hide to
        // the view model.
        KeyboardUtils.addKeyboardToggleListener(this) { isShown ->
            viewModel.setIsKeyboardOpen(isShown)
        }
    }

    override fun onNavigateUp(): Boolean {
        // Falls back to the default handling when the graph has nowhere to go up to.
        return navController.navigateUp() || super.onNavigateUp()
    }

    // Navigates only via an action of the current destination; custom options keep the action's animations and pop-up target.
    fun navigate(directions: NavDirections, navOptions: NavOptions? = null) {
        val directionId = directions.actionId
        val currentDestination = navController.currentDestination

        // Nothing happens when there is no current destination, when it lacks this action, or when
        // the action has no NavOptions.
        currentDestination?.getAction(directionId)?.navOptions?.let { currentOptions ->
            if (navOptions == null || currentOptions.popUpToId == -1) {
                navController.navigate(directions, navOptions)
            } else {
                // Only the action's animations and popUpTo target go into the new options; nothing
                // from the caller's navOptions is copied.
                val options = NavOptions.Builder().setEnterAnim(currentOptions.enterAnim)
                    .setExitAnim(currentOptions.exitAnim).setPopEnterAnim(currentOptions.popEnterAnim)
                    .setPopExitAnim(currentOptions.popExitAnim).setPopUpTo(
                        destinationId = currentOptions.popUpToId,
                        inclusive = currentOptions.isPopUpToInclusive(),
                    ).build()
                navController.navigate(directions, options)
            }
        }
    }

    internal fun setResultOk(message: String? = null) {
        // An empty message is treated like null, giving a bare RESULT_OK with no data Intent.
        message?.takeIf { it.isNotEmpty() }?.let {
            Intent().apply {
                this.putExtra("SDK_RESULT_OK_MESSAGE_KEY", message)
                setResult(RESULT_OK, this)
            }
        } ?: setResult(RESULT_OK)
        finish()
    }

    internal fun setResultPersonData(identificationId: String, message: String) {
        Intent().apply {
            this.putExtra("SDK_ENROLL_PERSON_DATA_KEY", identificationId)
            this.putExtra("SDK_RESULT_OK_MESSAGE_KEY", message)
        }.let {
            // Both the identification ID and the message travel in one RESULT_OK Intent, which the
            // caller reads on return.
            setResult(RESULT_OK, it)
        }
        finish()
    }

    internal fun setResultCancel(failure: EFailure? = null) {
        // Without a failure the caller gets RESULT_CANCELED with no data; the toolbar exit button
        // uses this path.
        failure?.let {
            Intent().apply {
                this.putExtra("SDK_RESULT_CANCELED_FAILURE_KEY", it)
                setResult(RESULT_CANCELED, this)
            }
        } ?: setResult(RESULT_CANCELED)
        finish()
    }

    internal fun isVisibleLoading(isVisible: Boolean) {
        // Shows or hides the activity-wide loading overlay that sits in the activity layout.
        binding.loadingContainer.isVisible = isVisible
    }
}
