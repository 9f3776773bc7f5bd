/*
 * Shows a full-width dialog that walks the user through a list of questions one page at a time and
 * sends the answers as a document fill request. The question list comes from the navigation
 * arguments and feeds the pager adapter, whose callbacks store each answer in the fields map and
 * turn the primary button on or off. The twin button moves the pager forward or back, but on the
 * last page the primary button instead builds one request per question, checks the required ones
 * and asks the view model to fill the document. The view model's network state drives the button's
 * loading state and, on success, posts a result flag and closes the dialog.
 */
package com.ixrimex.ixrimex_sdk.features.pdf_viewer.sheet

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseDialogFragment
import com.ixrimex.ixrimex_sdk.core.common.extension.setResult
import com.ixrimex.ixrimex_sdk.core.data.network.model.WorkflowData
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.FillDocumentFieldRequest
import com.ixrimex.ixrimex_sdk.databinding.DialogQuestionsBinding
import com.ixrimex.ixrimex_sdk.features.main.MainViewModel

internal class QuestionsDialog :
    BaseDialogFragment<DialogQuestionsBinding, QuestionViewModel>(
        R.layout.dialog_questions,
        DialogQuestionsBinding::bind,
        QuestionViewModel::class
    ) {

    /**
     * Built in onViewCreated; being lateinit, any access before that throws.
     */
    private lateinit var questionPagerAdapter: QuestionPagerAdapter
    /**
     * Kept so that the same instance registered in onResume can be removed in onPause.
     */
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private val mainViewModel by activityViewModels<MainViewModel>()
    private val navArgs by navArgs<QuestionsDialogArgs>()

    /**
     * Holds the latest answer per question id, written by the adapter's onValueChange and read by
     * nextItem. A later answer for the same id replaces the earlier one, and answers without an id
     * are dropped.
     */
    private val fields = mutableMapOf<String, WorkflowData>()

    override fun onViewCreated() {
        dialog?.let {
            it.window?.apply {
                // Full width with the height of the content; the transparent background leaves
                // only the layout's own drawing visible.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        questionPagerAdapter =
            QuestionPagerAdapter(
                this,
                getQuestions(),
                onValueChange = { workflowData ->
                    workflowData.id?.let { id ->
                        fields[id] = workflowData
                    }
                },
                onEnableButton = { isSelected ->
                    if (isSelected) {
                        // Follows the adapter's isSelected flag: true enables the primary button,
                        // false disables it.
                        binding.twinButton.enablePrimaryButton()
                    } else {
                        binding.twinButton.disablePrimaryButton()
                    }
                }
            )
        binding.pager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            isNestedScrollingEnabled = false
            adapter = questionPagerAdapter
            layoutDirection = View.LAYOUT_DIRECTION_LTR
            // With swiping off, pages change only through nextItem and previousItem, and LTR keeps
            // the page order fixed whatever the locale.
            isUserInputEnabled = false
        }
        binding.iconDismiss.setOnClickListener {
            dismiss()
        }
        binding.twinButton.apply {
            setOnPrimaryButtonClickListener {
                nextItem()
            }
            setOnStrokeButtonClickListener {
                previousItem()
            }
        }
    }

    override fun initObservers() {
        with(viewModel) {
            // Only states tagged "FILL_DOCUMENT" are handled. The loading state follows
            // showProgress, and only a success whose data is exactly true goes on to post the
            // result and dismiss.
            networkViewState.observe(this@QuestionsDialog.viewLifecycleOwner) { state ->
                if (state.requestTag == "FILL_DOCUMENT") {
                    if (state.showProgress)
                        binding.twinButton.showLoading()
                    else
                        binding.twinButton.hideLoading()
                    if (state.showSuccess && state.data == true) {
                        // Posts true under the companion key via setResult before closing.
                        this@QuestionsDialog.setResult(
                            CHECK_CALL_GET_DOCUMENT_API_AFTER_FILL_DOCUMENT_KEY,
                            true
                        )
                        dismiss()
                    }
                }
            }
        }
    }

    private fun nextItem() {
        // The primary button submits only on the last page and advances on every other one. With
        // no questions lastIndex is -1, so this branch is never taken.
        if (binding.pager.currentItem == getQuestions().lastIndex) {
            val fieldRequests = mutableListOf<FillDocumentFieldRequest>()
            // Builds one request per question in navigation order. The value is looked up in
            // fields by id, so an unanswered question, or one without an id, gets a null value.
            getQuestions().forEach { workflowData ->
                fieldRequests.add(
                    FillDocumentFieldRequest(
                        workflowData.id,
                        workflowData.name,
                        workflowData.id?.let { fields[it] }?.value,
                        workflowData.required
                    )
                )
            }
            // Any required question with a null or empty value blocks sending. For example, three
            // questions where the second is required and unanswered give a count of 1, so the
            // toast is shown.
            if (fieldRequests.isNotEmpty() && fieldRequests.count { it.isRequired == true && it.value.isNullOrEmpty() } != 0) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.ixrimex_sdk_error_fill_document),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // If the shared MainViewModel has no document id, nothing is sent and no message
                // is shown.
                mainViewModel.documentId?.let {
                    viewModel.fillDocument(it, fieldRequests)
                }
            }
        } else {
            // Moves one page without animation.
            binding.pager.setCurrentItem(binding.pager.currentItem + 1, false)
        }
    }

    private fun previousItem() {
        binding.pager.setCurrentItem(binding.pager.currentItem - 1, false)
    }

    /**
     * Read again on each call; a missing argument yields an empty list.
     */
    private fun getQuestions(): List<WorkflowData> {
        return navArgs.fieldsArgs?.toList() ?: emptyList()
    }

    private fun registerPagerCallback() {
        // From page 1 on, the back button is shown. The last index gets the send label and every
        // other position gets the next label; for example, with 4 questions only position 3 shows
        // send.
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page 0 has no back button and gets the next label back, as on the first visit.
                // With a single question the send label is therefore never set.
                if (position == 0) {
                    binding.twinButton.hideStrokeButton()
                    binding.twinButton.setTextPrimaryButton(requireContext().getString(R.string.ixrimex_sdk_button_next))
                } else {
                    binding.twinButton.showStrokeButton()
                    if (position == getQuestions().size - 1) {
                        binding.twinButton.setTextPrimaryButton(requireContext().getString(R.string.ixrimex_sdk_button_send_information))
                    } else {
                        binding.twinButton.setTextPrimaryButton(requireContext().getString(R.string.ixrimex_sdk_button_next))
                    }
                }

            }
        }
        onPageChangeCallback?.let {
            binding.pager.registerOnPageChangeCallback(it)
        }
    }

    private fun unregisterPagerCallback(){
        onPageChangeCallback?.let {
            binding.pager.unregisterOnPageChangeCallback(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered while resumed and removed in onPause, so each resume adds exactly one
        // callback and no label updates arrive while the dialog is paused.
        registerPagerCallback()
    }

    override fun onPause() {
        super.onPause()
        unregisterPagerCallback()
    }

    companion object {
        /**
         * Key under which the success flag is passed back through setResult.
         */
        const val CHECK_CALL_GET_DOCUMENT_API_AFTER_FILL_DOCUMENT_KEY =
            "CHECK_CALL_GET_DOCUMENT_API_AFTER_FILL_DOCUMENT_KEY"
    }
}
