/*
 * Connects the OTP screen's views to VerifyCodeViewModel: onViewCreated attaches listeners that
 * pass the typed code and button clicks to the view model, and initObservers renders what it
 * publishes. Each text change revalidates the code, and the result enables or disables the primary
 * button. Network states keyed by request tag drive the loading indicators, navigation after a
 * successful check and a countdown restart after a resend.
 */
package com.ixrimex.ixrimex_sdk.features.auth.verify_code

import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseFragment
import com.ixrimex.ixrimex_sdk.core.domain.enums.ScreenNavigation
import com.ixrimex.ixrimex_sdk.databinding.FragmentVerifyCodeBinding
import kotlinx.coroutines.flow.collectLatest

/**
 * Checks the code sent by SMS; the code can be sent again when the countdown ends.
 */
class VerifyCodeFragment :
    BaseFragment<FragmentVerifyCodeBinding, VerifyCodeViewModel>(
        R.layout.fragment_verify_code,
        FragmentVerifyCodeBinding::bind,
        VerifyCodeViewModel::class
    ) {

    override fun onViewCreated() {
        with(binding) {
            progressWizard.setProgress(getProgressWizard(ScreenNavigation.OTP))
            otpInput.doAfterTextChanged { viewModel.setActivationCodeForValidation(code) }
            // Validates the current input once right away, since doAfterTextChanged only fires on
            // later edits, so the button state is set before any typing.
            viewModel.setActivationCodeForValidation(code)
            twinButton.setOnPrimaryButtonClickListener { viewModel.verifyOtpCode(code) }
            twinButton.setOnStrokeButtonClickListener { backButtonClicked() }
            closeIcon.setOnClickListener { backButtonClicked() }
            editPhoneNumber.setOnClickListener { backButtonClicked() }
            resend.setOnClickListener { viewModel.resendSms() }
        }
    }

    override fun initObservers() {
        // launchWhenStarted collects only while the view is at least started, and collectLatest
        // drops the handling of an older value once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.errorValidation.collectLatest {
                if (it.isError) binding.twinButton.disablePrimaryButton() else binding.twinButton.enablePrimaryButton()
            }
        }
        viewModel.timer.observe(viewLifecycleOwner) { binding.timer.text = it }
        viewModel.showResend.observe(viewLifecycleOwner) {
            binding.resend.visibility = if (it) View.VISIBLE else View.GONE
            // The resend control and the timer are shown one at a time: when resending is allowed
            // the countdown text is hidden, and the other way round.
            binding.timer.visibility = if (it) View.GONE else View.VISIBLE
        }
        viewModel.networkViewState.observe(viewLifecycleOwner) {
            when (it.requestTag) {
                "VERIFY_OTP_CODE" -> {
                    if (it.showProgress) binding.twinButton.showLoading() else binding.twinButton.hideLoading()
                    if (it.showSuccess && it.data == true) {
                        // Clearing the flag on the state object stops a later delivery of the same
                        // state, such as on re-observing, from navigating a second time; the
                        // resend branch does the same for the timer restart.
                        it.showSuccess = false
                        navigate(ScreenNavigation.OTP)
                    }
                }

                "RESEND_SMS" -> {
                    binding.resendLoading.visibility = if (it.showProgress) View.VISIBLE else View.GONE
                    if (it.showSuccess) {
                        it.showSuccess = false
                        viewModel.startCountDownTimer()
                    }
                }
            }
        }
    }

    /**
     * Trimmed so that spaces around the digits are neither validated nor sent.
     */
    private val code: String get() = binding.otpInput.text.toString().trim()
}
