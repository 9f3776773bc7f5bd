/*
 * Shows one workflow question as a single input field, choosing its keyboard from the question's
 * rule and reporting each edit upstream as a copy of the question holding the new value. Two text
 * watchers run on every change: one asks the view model whether the text is valid and toggles the
 * error label and the caller's button, and the other sends the value through onValueChange. Date
 * rules open a Persian or Gregorian picker on click, and the picked date is written into the
 * field. Validation runs when the view is created, using the stored value, and again on each
 * resume, using the current text.
 */
package com.ixrimex.ixrimex_sdk.features.pdf_viewer.sheet

import android.os.Build
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseFragment
import com.ixrimex.ixrimex_sdk.core.common.extension.setEmailInputType
import com.ixrimex.ixrimex_sdk.core.common.extension.setNotFocusable
import com.ixrimex.ixrimex_sdk.core.common.extension.setNumberInputType
import com.ixrimex.ixrimex_sdk.core.common.extension.setTextInputType
import com.ixrimex.ixrimex_sdk.core.common.extension.toEnglishNumber
import com.ixrimex.ixrimex_sdk.core.common.library.gregoriandatepicker.GregorianDatePickerDialog
import com.ixrimex.ixrimex_sdk.core.common.library.gregoriandatepicker.OnGregorianDateSelectedListener
import com.ixrimex.ixrimex_sdk.core.common.library.persiandatepicker.OnPersianDateSelectedListener
import com.ixrimex.ixrimex_sdk.core.common.library.persiandatepicker.PersianDatePickerBottomSheet
import com.ixrimex.ixrimex_sdk.core.data.network.model.WorkflowData
import com.ixrimex.ixrimex_sdk.core.domain.enums.QuestionType
import com.ixrimex.ixrimex_sdk.core.domain.model.Date
import com.ixrimex.ixrimex_sdk.databinding.FragmentQuestionBinding

/**
 * Both callbacks default to no-ops, so an instance built without them still works but reports
 * nothing.
 */
internal class QuestionFragment(
    private val onValueChange: (WorkflowData) -> Unit = {}, private val onEnableButton: (Boolean) -> Unit = {}
) : BaseFragment<FragmentQuestionBinding, QuestionViewModel>(
    R.layout.fragment_question, FragmentQuestionBinding::bind, QuestionViewModel::class
) {
    companion object {
        private const val QUESTION_KEY = "KEY"

        fun newInstance(
            workflowData: WorkflowData,
            onValueChange: (WorkflowData) -> Unit,
            onEnableButton: (Boolean) -> Unit
        ) = QuestionFragment(onValueChange, onEnableButton).apply {
            arguments = bundleOf(
                QUESTION_KEY to workflowData,
            )
        }
    }

    // Read once, on first access, from the arguments set by newInstance. API 33 and later use the
    // typed getParcelable, and older versions cast. A missing or different type gives null, and
    // every use below then short-circuits.
    private val question: WorkflowData? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(QUESTION_KEY, WorkflowData::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Parcelable>(QUESTION_KEY) as? WorkflowData
        }
    }

    override fun onViewCreated() {
        binding.title.text = question?.title
        binding.error.text =
            String.format(getString(R.string.ixrimex_sdk_error_validation), question?.title)
        // Number, phone, sheba and card rules get a numeric keyboard and email gets an email
        // keyboard. Any other rule, or a null question, gets plain text.
        when (question?.rule) {
            QuestionType.NUMBER, QuestionType.PHONE_NUMBER, QuestionType.BANK_SHEBA, QuestionType.BANK_CART_NUMBER -> binding.input.setNumberInputType()
            QuestionType.EMAIL -> binding.input.setEmailInputType()
            else -> binding.input.setTextInputType()
        }
        // The stored value is put into the field before the watchers are attached, so this first
        // setText fires neither watcher and only onEnableButton is called.
        checkValidationAndSetValue(value = question?.value)
        // Passes true only when the rule's areNotEditable returns true. A null rule passes false.
        binding.input.setNotFocusable(question?.rule?.areNotEditable() == true)
        binding.input.setOnClickListener {
            when (question?.rule) {
                QuestionType.PERSIAN_DATE -> showPersianDatePickerBottomSheet()
                QuestionType.ENGLISH_DATE -> showGregorianDatePickerDialog()
                else -> {}
            }
        }
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // With a null rule nothing happens here: the error label and the button are left as
            // they are. A null required flag counts as optional.
            override fun afterTextChanged(s: Editable?) {
                question?.rule?.let {
                    if (viewModel.isValidate(
                            input = s?.toString(),
                            it,
                            question?.required ?: false,
                        )
                    ) {
                        binding.error.visibility = View.INVISIBLE
                        onEnableButton(true)
                    } else {
                        binding.error.visibility = View.VISIBLE
                        onEnableButton(false)
                    }
                }
            }
        })
        // Every edit is forwarded, empty text too, so clearing the field clears the answer upstream.
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // A null Editable sends nothing.
            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString()
                if (value != null) {
                    onValueChangeCallback(value)
                }
            }
        })
    }

    override fun initObservers() {}

    override fun onResume() {
        super.onResume()
        // The current text is validated again so the button matches this page when it comes back
        // into view. For non-empty text, the setText inside also fires both watchers, so the value
        // is sent upstream again.
        checkValidationAndSetValue(binding.input.text.toString())
    }

    private fun showPersianDatePickerBottomSheet() {
        // The picker opens on the date last chosen through this view model, or with null fields
        // when none has been chosen.
        PersianDatePickerBottomSheet(requireContext()).show(viewModel.persianDateSelected?.persianYear,
            viewModel.persianDateSelected?.persianMonth,
            viewModel.persianDateSelected?.persianDay,
            object : OnPersianDateSelectedListener {
                override fun onDateSelected(date: Date) {
                    viewModel.persianDateSelected = date
                    // The field shows the Persian form with its digits converted; the Gregorian
                    // form is reported upstream after it, replacing what the text watcher sent.
                    binding.input.setText(date.dateInPersian?.toEnglishNumber())
                    onValueChangeCallback(date.dateInGregorian)
                }
            })
    }

    private fun showGregorianDatePickerDialog() {
        GregorianDatePickerDialog(requireContext()).show(
            childFragmentManager, object : OnGregorianDateSelectedListener {
                override fun onDateSelected(gregorianDate: String) {
                    // The date is sent here, and the setText below fires the watcher, which sends
                    // the same string again, so upstream receives it twice.
                    onValueChangeCallback(gregorianDate)
                    binding.input.setText(gregorianDate)
                }
            })
    }

    private fun onValueChangeCallback(value: String?) {
        // Digits are converted before the copy is made, and a null value stays null. Without a
        // question nothing is sent.
        question?.let { onValueChange(it.copy(value = value?.toEnglishNumber())) }
    }

    private fun checkValidationAndSetValue(value: String?) {
        // A null or empty value leaves the field untouched but is still validated, so a question
        // with no stored value starts with the button set by whether empty input passes.
        if (!value.isNullOrEmpty()) binding.input.setText(value)
        question?.rule?.let {
            if (viewModel.isValidate(
                    input = value, it, question?.required ?: false
                )
            ) {
                onEnableButton(true)
            } else {
                onEnableButton(false)
            }
        }
    }
}
