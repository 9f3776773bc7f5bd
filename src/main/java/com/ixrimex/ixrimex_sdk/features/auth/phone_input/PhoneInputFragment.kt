/*
 * Collects a mobile number and a national code, validates them as the user types, and sends them
 * to a server check before moving on to the national card information step. Text watchers pass
 * each edit to PhoneInputViewModel. Its validation flows drive the error labels and the button
 * state, and its networkViewState reports the check's progress, result or failure. When
 * IxrimexSDKManager already holds a national code, the check is skipped and the enroll model from
 * MainViewModel is used instead. A response that reports an existing certificate, has no enroll
 * model or is an error ends the flow through setResultCancel with an EFailure.
 */
package com.ixrimex.ixrimex_sdk.features.auth.phone_input

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseFragment
import com.ixrimex.ixrimex_sdk.core.common.extension.setEnableOrDisableBackgroundColor
import com.ixrimex.ixrimex_sdk.core.configuration.ESDKErrorCode
import com.ixrimex.ixrimex_sdk.core.configuration.IxrimexSDKManager
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.domain.model.EFailure
import com.ixrimex.ixrimex_sdk.core.domain.model.EnrollModel
import com.ixrimex.ixrimex_sdk.core.util.DeviceUtil
import com.ixrimex.ixrimex_sdk.databinding.FragmentPhoneInputBinding
import com.ixrimex.ixrimex_sdk.features.main.MainViewModel
import kotlinx.coroutines.flow.collectLatest

class PhoneInputFragment :
    BaseFragment<FragmentPhoneInputBinding, PhoneInputViewModel>(
        R.layout.fragment_phone_input,
        FragmentPhoneInputBinding::bind,
        PhoneInputViewModel::class
    ) {
    /**
     * Scoped to the host activity, so the enroll model it holds is shared with other fragments of
     * that activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    override fun onViewCreated() {
        with(binding) {

            // The watcher is registered before the setText below, so a prefilled value is
            // validated at once and the error label and button state match it from the start.
            mobileNumberInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.setPhoneNumberForValidation(mobileNumber)
                }
            })
            // A number supplied through IxrimexSDKManager locks the field; an empty value leaves it
            // editable for the user.
            IxrimexSDKManager.phoneNumber.also {
                mobileNumberInputLayout.setEnableOrDisableBackgroundColor(it.isEmpty())
                mobileNumberInput.isEnabled = it.isEmpty()
                mobileNumberInput.setText(it)
            }
            nationalCodeInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.setNationalCodeForValidation(nationalCode)
                }
            })
            // Because the watcher above is already attached, this setText also runs national code
            // validation on the supplied value.
            IxrimexSDKManager.nationalCode.also {
                nationalCodeInputLayout.setEnableOrDisableBackgroundColor(it.isEmpty())
                nationalCodeInput.isEnabled = it.isEmpty()
                nationalCodeInput.setText(it)
            }

            // The observer on isValidInformation enables or disables this button.
            button.setOnButtonClickListener {

                nextStep()
            }
        }

    }

    /**
     * An empty national code in IxrimexSDKManager sends the typed values to the server check; a
     * supplied one skips the check and reuses MainViewModel's enroll model.
     */
    private fun nextStep() {
        when {
            IxrimexSDKManager.nationalCode.isEmpty() -> {
                checkShahkaar()
            }

            else -> {
                navigateToNationalCardInformationFragment(null)
            }
        }
    }

    private fun checkShahkaar() {
        // Encoded device information is sent with the trimmed mobile number and national code; the
        // observer below reacts to results tagged CHECK_SHAHKAAR.
        val deviceUtil = DeviceUtil(requireContext())
        val deviceInformation = deviceUtil.getDeviceInformationEncoded()
        viewModel.checkShahkaar(deviceInformation, mobileNumber, nationalCode)
    }

    override fun initObservers() {
        // Each launchWhenStarted block collects while the view lifecycle is at least STARTED, and
        // collectLatest drops work for an older emission when a new one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {

            viewModel.phoneNumberErrorValidation.collectLatest {
                binding.mobileNumberError.apply {
                    // Example: an emission with a null errorResId hides the label and clears its
                    // text, while a non-null id shows the label with that string.
                    visibility =
                        View.VISIBLE.takeIf { _ ->
                            it.errorResId != null
                        } ?: View.GONE
                    text = it.errorResId?.let { resId ->
                        getString(resId)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {

            viewModel.nationalCodeErrorValidation.collectLatest {
                binding.nationalCodeError.apply {
                    visibility =
                        View.VISIBLE.takeIf { _ ->
                            it.errorResId != null
                        } ?: View.GONE
                    text = it.errorResId?.let { resId ->
                        getString(resId)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.isValidInformation.collectLatest {
                binding.run {
                    if (it) {
                        button.enableButton()
                    } else {
                        button.disableButton()
                    }
                }
            }
        }
        // Results with any other request tag are ignored; for this tag the button's loading
        // indicator follows showProgress.
        viewModel.networkViewState.observe(viewLifecycleOwner) {
            if (it.requestTag == "CHECK_SHAHKAAR") {
                if (it.showProgress) {
                    binding.button.showLoading()
                } else {
                    binding.button.hideLoading()
                }
                if (it.showSuccess) {
                    val enrollModel = it.data as? EnrollModel
                    if (enrollModel != null) {
                        // A user who already has a certificate cannot continue enrollment here
                        if (enrollModel.hasCertificate == true) {
                            // Whether a non-empty certificate is stored locally decides which of
                            // the two error codes is returned; both use the same description.
                            val certificate =
                                LocalDataModule.certificatePreferences.getCertificate()
                            if (certificate != null && certificate.isNotEmpty()) {
                                setResultCancel(
                                    EFailure(
                                        code = ESDKErrorCode.E_SDK_C_ENROLL_HAS_CERTIFICATE_IN_SERVER_IN_SDK,
                                        description = getString(R.string.ixrimex_sdk_revoke_certificate_description)
                                    )
                                )
                            } else {
                                setResultCancel(
                                    EFailure(
                                        code = ESDKErrorCode.E_SDK_C_ENROLL_HAS_CERTIFICATE_IN_SERVER_NOT_IN_SDK,
                                        description = getString(R.string.ixrimex_sdk_revoke_certificate_description)
                                    )
                                )
                            }
                        } else {
                            // Clearing the flag on this state object means that, if LiveData hands
                            // the same object to a new observer, it does not navigate a second
                            // time.
                            it.showSuccess = false
                            // The later steps (code, certificate) read the user's number and code here.
                            IxrimexSDKManager.phoneNumber = mobileNumber
                            IxrimexSDKManager.nationalCode = nationalCode
                            navigateToNationalCardInformationFragment(enrollModel)
                        }
                    } else {
                        // Reached when showSuccess is set but data is null or not an EnrollModel.
                        setResultCancel(
                            EFailure(code = ESDKErrorCode.E_SDK_C_API_NO_CONTENT_RESPONSE, description = "ریسپانس یافت نشد")
                        )
                    }
                } else if (it.showError) {
                    // When getErrorFromApiResult returns null, a fixed message is used instead.
                    setResultCancel(
                        EFailure(
                            code = ESDKErrorCode.E_SDK_C_API_ERROR,
                            description = getErrorFromApiResult(it)
                                ?: "در ارتباط با سرور مشکلی بوجود آمده است"
                        )
                    )
                }
            }
        }
    }



    private fun navigateToNationalCardInformationFragment(enrollModel: EnrollModel?) {
        // A null argument falls back to MainViewModel's enroll model; if both are null, nothing
        // happens and the click has no visible effect.
        val enrollModel = enrollModel ?: mainViewModel.enrollModel
        if (enrollModel != null)
            navigate(
                PhoneInputFragmentDirections.actionPhoneInputFragmentToNationalCardInformationFragment(
                    enrollModel
                )
            )
    }

    private fun navigateToVerifyCodeFragment() {
        navigate(PhoneInputFragmentDirections.actionPhoneInputFragmentToVerifyCodeFragment())
    }

    private fun navigateToRevokeCertificateFragment(mobileNumber: String, nationalCode: String) {
        navigate(
            PhoneInputFragmentDirections.actionPhoneInputFragmentToRevokeCertificateFragment(
                mobileNumber,
                nationalCode
            )
        )
    }

    /**
     * Both getters read the field text again on every access and trim it, so leading or trailing
     * spaces never reach validation, the server call or IxrimexSDKManager.
     */
    private val mobileNumber: String get() = binding.mobileNumberInput.text.toString().trim()
    private val nationalCode: String get() = binding.nationalCodeInput.text.toString().trim()
}
