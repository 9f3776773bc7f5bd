/*
 * Backs the code-verification screen by starting a resend countdown on creation and exposing the
 * remaining time as formatted text, plus a flag that turns on when the countdown ends. Typed codes
 * are validated into an error state that the screen observes. Verify and resend requests go
 * through the auth repository. Each request is tagged with a key shared by its loading and result
 * reporting.
 */
package com.ixrimex.ixrimex_sdk.features.auth.verify_code

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel
import com.ixrimex.ixrimex_sdk.core.common.extension.convertSecondsToTimerPresenter
import com.ixrimex.ixrimex_sdk.core.configuration.IxrimexSDKManager
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.data.di.RepositoryModule
import com.ixrimex.ixrimex_sdk.core.domain.model.ErrorValidation
import com.ixrimex.ixrimex_sdk.core.util.Validation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class VerifyCodeViewModel : BaseViewModel() {
    private val _errorValidation: MutableStateFlow<ErrorValidation> = MutableStateFlow(ErrorValidation())
    val errorValidation: StateFlow<ErrorValidation> = _errorValidation.asStateFlow()

    private val _timer = MutableLiveData<String>()
    val timer: LiveData<String> = _timer

    private val _showResend = MutableLiveData(false)
    val showResend: LiveData<Boolean> get() = _showResend

    /**
     * The countdown starts as soon as the view model exists, so resend stays hidden until it
     * finishes.
     */
    init {
        startCountDownTimer()
    }

    fun setActivationCodeForValidation(code: String) {
        // Each call replaces the whole error state with the result of validating the current code.
        _errorValidation.value = Validation.getErrorValidationActivationCode(code)
    }

    // Counts down once per second and enables resending when the countdown ends.
    fun startCountDownTimer() {
        // Values 90 down to 0 give 91 emissions, each followed by a one-second pause, so resend
        // appears after about 91 seconds.
        val time = 90
        viewModelScope.launch {
            (time downTo 0).asFlow()
                .onStart {
                    _showResend.value = false
                    // Shows 90 before the first emission; the first collect then writes 90 again.
                    _timer.value = time.convertSecondsToTimerPresenter()
                }
                .onCompletion {
                    // This also runs if the flow is cancelled, not only when it reaches 0.
                    _showResend.value = true
                }
                .collect {
                    _timer.value = it.convertSecondsToTimerPresenter()
                    delay(1000)
                }
        }
    }

    fun verifyOtpCode(code: String) {
        viewModelScope.launch {
            // The same key passed to networkLoading and observeNetworkState ties this request's
            // loading state to its result.
            networkLoading("VERIFY_OTP_CODE")
            val result = RepositoryModule.authRepository.verifyOtpCode(code)
            observeNetworkState(result, "VERIFY_OTP_CODE")
        }
    }

    fun resendSms() {
        viewModelScope.launch {
            networkLoading("RESEND_SMS")
            // Resending reuses the phone number and national code held by the SDK manager, along
            // with the stored shouldCheckShahkaar preference.
            val phone = IxrimexSDKManager.phoneNumber
            val nationalCode = IxrimexSDKManager.nationalCode
            val shouldCheckShahkaar = LocalDataModule.userPreferences.shouldCheckShahkaar()
            val result = RepositoryModule.authRepository.sendSms(
                phone,
                nationalCode,
                shouldCheckShahkaar,
            )
            observeNetworkState(result, "RESEND_SMS")
        }
    }
}
