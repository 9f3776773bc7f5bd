/*
 * Displays a workflow document, fetched by the id held in the activity-scoped MainViewModel, and
 * offers sign, approve, reject or answer-questions actions according to the participant's role.
 * onViewCreated requests the document and wires up the buttons. initObservers routes each
 * networkViewState update by its request tag, so a GET_DOCUMENT success stores questions and
 * participantId in the fragment's view model, picks the role, marks the document seen and shows
 * the title. handleWorkflowRole must run before any button click, because it sets
 * isCallApprovedApi and the button visibility that the click handlers rely on. Finished flows
 * close the screen through setResultOk or setResultCancel.
 */
package com.ixrimex.ixrimex_sdk.features.pdf_viewer

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.ixrimex.ixrimex_sdk.ESdkNavGraphDirections
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseFragment
import com.ixrimex.ixrimex_sdk.core.common.extension.getResultFromNavigation
import com.ixrimex.ixrimex_sdk.core.configuration.ESDKErrorCode
import com.ixrimex.ixrimex_sdk.core.configuration.sign.SignPDFForIxrimex
import com.ixrimex.ixrimex_sdk.core.data.enums.WorkflowsRole
import com.ixrimex.ixrimex_sdk.core.data.enums.WorkflowsState
import com.ixrimex.ixrimex_sdk.core.data.network.model.DocumentResponse
import com.ixrimex.ixrimex_sdk.core.domain.enums.ButtonBackgroundType
import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure
import com.ixrimex.ixrimex_sdk.core.domain.model.FieldsArgs
import com.ixrimex.ixrimex_sdk.core.util.SnackbarUtil
import com.ixrimex.StringConverterUtil
import com.ixrimex.ixrimex_sdk.databinding.FragmentPdfViewerBinding
import com.ixrimex.ixrimex_sdk.features.main.MainViewModel

internal class PdfViewerFragment :
    BaseFragment<FragmentPdfViewerBinding, PdfViewerViewModel>(
        contentLayoutId = R.layout.fragment_pdf_viewer,
        bindingFunction = FragmentPdfViewerBinding::bind,
        viewModelClass = PdfViewerViewModel::class
    ) {

    /**
     * Scoped to the host activity, so it carries the document id, participant id and signing
     * parameters (certification level, reason, location) that are set outside this fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()


    override fun onViewCreated() {
        // Requests the document at once. The response arrives through the GET_DOCUMENT branch in
        // initObservers, which fills viewModel.questions for the handlers below.
        getDocument()
        binding.close.setOnClickListener {
            backButtonClicked()
        }

        binding.twinButton.setPrimaryButtonBackground(ButtonBackgroundType.SOLID_BLUE)
        binding.twinButton.setStrokeButtonBackground(ButtonBackgroundType.SOLID_RED)

        binding.twinButton.setOnPrimaryButtonClickListener {
            val questions = viewModel.questions
            // With no stored questions the click does nothing. Otherwise each question is added to
            // a FieldsArgs that is passed to the global questions dialog.
            if (questions.isNotEmpty()) {
                navigate(
                    directions = ESdkNavGraphDirections.actionGlobalQuestionsDialog(
                        FieldsArgs().apply {
                            questions.map { add(it) }
                        })
                )
            }
        }

        binding.twinButton.setOnStrokeButtonClickListener {
            // Reject uses the participant id stored from the document response, not the one in
            // MainViewModel, and the click is ignored until both ids exist.
            val documentId = mainViewModel.documentId
            val participantId = viewModel.participantId
            if (documentId != null && participantId != null) {
                viewModel.rejectDocument(documentId, participantId)
            }
        }

        binding.signOrApprovedButton.setButtonBackground(ButtonBackgroundType.SOLID_GREEN)

        binding.signOrApprovedButton.setOnButtonClickListener {
            val documentId = mainViewModel.documentId
            val participantId = viewModel.participantId
            if (documentId != null && participantId != null) {
                // isCallApprovedApi is true only for VERIFIER. Both false (SIGNER) and null fall
                // through to signing, although for VIEWER this button is hidden.
                if (viewModel.isCallApprovedApi == true) {
                    viewModel.confirmDocument(documentId, participantId)
                } else {
                    signDocument()
                }
            }
        }

    }

    private fun signDocument() {
        val documentId = mainViewModel.documentId
        val participantId = mainViewModel.participantId
        val certificationLevel = mainViewModel.certificationLevel
        val reason = mainViewModel.reason
        val location = mainViewModel.location
        // Any missing parameter cancels the result. The call below runs only when all five are
        // present, so the two checks are complementary and exactly one of them acts.
        if (documentId == null || participantId == null || certificationLevel == null || reason == null || location == null) {
            setResultCancel()
        }
        if (documentId != null && participantId != null && certificationLevel != null && reason != null && location != null) {
            SignPDFForIxrimex.getDigestAndSign(
                activity = requireActivity(),
                documentId = documentId,
                participantId = participantId,
                certificationLevel = certificationLevel,
                reason = reason,
                location = location,
                onSuccess = {
                    setResultOk()
                },
                onError = { type, message ->
                    SnackbarUtil.showSnackbar(
                        view = binding.root,
                        message = message.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.ixrimex_sdk_error_general),
                        isSticky = false
                    )
                },
                isLoading = { isLoading ->
                    if(isLoading){
                        // While signing runs, the sign button shows a spinner and both twin
                        // buttons are disabled, so the questions dialog and reject cannot be
                        // started during the call.
                        binding.signOrApprovedButton.showLoading()
                        binding.twinButton.disablePrimaryButton()
                        binding.twinButton.disableStrokeButton()
                    }else{
                        binding.signOrApprovedButton.hideLoading()
                        binding.twinButton.enablePrimaryButton()
                        binding.twinButton.enableStrokeButton()
                    }
                }
            )
        }
    }

    override fun initObservers() {
        // The questions dialog can return true under this navigation result key. The document is
        // then fetched again, so the stored questions and the role-dependent buttons reflect the
        // filled answers.
        getResultFromNavigation<Boolean?>(key = "CHECK_CALL_GET_DOCUMENT_API_AFTER_FILL_DOCUMENT_KEY")
            ?.observe(viewLifecycleOwner) {
                if (it == true) {
                    getDocument()
                }
            }

        viewModel.networkViewState.observe(viewLifecycleOwner) { result ->
            when (result.requestTag) {
                "GET_DOCUMENT" -> {
                    // The loading indicator follows showProgress for every GET_DOCUMENT state,
                    // including the final success or error state.
                    binding.documentLoading.isVisible = result.showProgress
                    if (result.showSuccess) {
                        val data = result.data as DocumentResponse?
                        if (data != null) {
                            val questions = data.questions
                            val participantId = data.participantId
                            // Questions and participantId are stored only together. If either is
                            // null, the values from an earlier response stay in the view model.
                            if(questions != null && participantId != null){
                                viewModel.questions = questions
                                viewModel.participantId = participantId
                            }
                            // Approved, Rejected and Signed documents are treated as VIEWER
                            // whatever role the response returns, which hides both action areas.
                            shouldCheckRoleByState(data.state) {shouldCheckRole->
                                if(shouldCheckRole){
                                    handleWorkflowRole(WorkflowsRole.VIEWER)
                                }else{
                                    handleWorkflowRole(data.role)
                                }
                            }
                            handleSeenDocumentAPICall(data)
                            showTitle(data.title)
                            loadPdf(data.base64)
                        }
                    } else if (result.showError) {
                        // A failed document load closes the screen with a cancel result.
                        setResultCancel()
                    }
                }
                "REJECT_DOCUMENT" -> {
                    if (result.showProgress) {
                        binding.twinButton.showLoading()
                    } else {
                        binding.twinButton.hideLoading()
                    }
                    // Only a success whose data is exactly true closes the screen. A false or
                    // non-Boolean payload leaves it open with the spinner hidden.
                    if (result.showSuccess && result.data == true) {
                        setResultCancel()
                    }
                }
                "CONFIRM_DOCUMENT" -> {
                    if (result.showProgress) {
                        binding.signOrApprovedButton.showLoading()
                    } else {
                        binding.signOrApprovedButton.hideLoading()
                    }
                    if (result.showSuccess && result.data == true) {
                        setResultOk()
                    }
                }
            }
        }
    }

    /**
     * Passes true to the callback for the three finished states and false for any other state,
     * including null.
     */
    private fun shouldCheckRoleByState(state:WorkflowsState?,shouldCheckRole: (shouldCheckRole: Boolean) -> Unit) {
        if (state == WorkflowsState.Approved || state == WorkflowsState.Rejected || state == WorkflowsState.Signed) {
            shouldCheckRole(true)
        }else{
            shouldCheckRole(false)
        }
    }

    private fun handleSeenDocumentAPICall(response: DocumentResponse){
        val id = response.id
        val participantId = response.participantId
        // The seen call is made only for Unseen documents that have both ids present, so a reload
        // after the server reports another state does not repeat it.
        if(id != null && participantId != null && response.state == WorkflowsState.Unseen){
            viewModel.seenDocument(id, participantId)
        }
    }

    /**
     * Sets isCallApprovedApi and the button visibility for the given role. A null role cancels
     * with the empty-workflow-role error code.
     */
    fun handleWorkflowRole(workflowsRole: WorkflowsRole?) {
        val questions = viewModel.questions
        when (workflowsRole) {
            WorkflowsRole.SIGNER -> {
                viewModel.isCallApprovedApi = false
                // The twin button (questions, reject) is hidden only when some required answers are filled and optional questions exist
                val showTwinButton =
                    questions.count { it.required == true && !it.value.isNullOrEmpty() } == 0 || questions.isEmpty() || questions.count { it.required == false } == 0 || questions.isEmpty()

                // showTwinButton is true when no required question has a non-empty value, or when
                // no question has required == false; a question whose required is null counts as
                // neither. For example, one required question answered "x" plus one optional
                // question gives counts 1 and 1, so the twin button is hidden.
                binding.twinButton.visibility =
                    if (showTwinButton) View.VISIBLE else View.GONE
                binding.signOrApprovedButton.visibility = View.VISIBLE
                binding.signOrApprovedButton.setButtonText(getString(R.string.ixrimex_sdk_button_do_sign))
            }

            WorkflowsRole.VIEWER -> {
                // null marks a viewer, for whom neither action button is shown.
                viewModel.isCallApprovedApi = null
                binding.twinButton.visibility = View.GONE
                binding.signOrApprovedButton.visibility = View.GONE
            }

            WorkflowsRole.VERIFIER -> {
                viewModel.isCallApprovedApi = true
                binding.twinButton.visibility = View.VISIBLE
                binding.signOrApprovedButton.visibility = View.VISIBLE
                binding.signOrApprovedButton.setButtonText(getString(R.string.ixrimex_sdk_button_do_approved))
            }

            null -> setResultCancel(
                EFailure(
                    code = ESDKErrorCode.E_SDK_C_PDF_VIEWER_EMPTY_WORKFLOW_ROLE,
                    description = getString(R.string.ixrimex_sdk_error_empty_workflow_role)
                )
            )
        }
    }

    private fun getDocument(){
        val documentId = mainViewModel.documentId
        // A null or empty id cancels the result.
        if(documentId.isNullOrEmpty()){
            setResultCancel()
        }
        if (documentId != null) {
            viewModel.getDocument(documentId)
        }
    }

    private fun showTitle(title: String?) {
        // A null title leaves the title view empty.
        binding.title.text = title
    }

    private fun loadPdf(base64: String?) {
        StringConverterUtil.convertFromBase64(base64)
    }

}
