/*
 * Holds the validation state for the phone number and national code inputs and starts the screen's
 * two network requests. Each setter replaces its StateFlow with a fresh result from Validation.
 * isValidInformation combines the two flows so the screen can tell when neither input reports an
 * error. Each network method marks a tagged loading state, awaits the repository call, and passes
 * the result to the base class's network-state handling under the same tag.
 */
package com.ixrimex.ixrimex_sdk.features.auth.phone_input

import androidx.lifecycle.viewModelScope
import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel
import com.ixrimex.ixrimex_sdk.core.data.di.RepositoryModule
import com.ixrimex.ixrimex_sdk.core.domain.model.ErrorValidation
import com.ixrimex.ixrimex_sdk.core.util.Validation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PhoneInputViewModel : BaseViewModel() {

    /**
     * Starts from a default ErrorValidation, so isValidInformation's value before any setter call
     * depends on that default's isError.
     */
    private var _phoneNumberErrorValidation = MutableStateFlow(ErrorValidation())
    val phoneNumberErrorValidation: StateFlow<ErrorValidation> = _phoneNumberErrorValidation.asStateFlow()

    private var _nationalCodeErrorValidation = MutableStateFlow(ErrorValidation())
    val nationalCodeErrorValidation: StateFlow<ErrorValidation> = _nationalCodeErrorValidation.asStateFlow()

    fun setPhoneNumberForValidation(mobileNumber: String) {
        _phoneNumberErrorValidation.update {
            Validation.getErrorValidationMobileNumber(mobileNumber)
        }
    }

    fun setNationalCodeForValidation(nationalCode: String) {
        _nationalCodeErrorValidation.update {
            Validation.getErrorValidationNationalCode(nationalCode)
        }
    }

    /**
     * Because both sources are StateFlows, combine emits at once and then again whenever either
     * input is revalidated.
     */
    val isValidInformation: Flow<Boolean> =
        combine(phoneNumberErrorValidation, nationalCodeErrorValidation) { phoneNumberErrorValidation, nationalCodeErrorValidation ->
            !phoneNumberErrorValidation.isError && !nationalCodeErrorValidation.isError
        }

    fun sendSms(phoneNumber: String, nationalCode: String, shahkaar: Boolean) {
        viewModelScope.launch {
            // The same tag is passed to the loading call and the result call so that both refer to
            // this request.
            networkLoading("SEND_SMS")
            val result =
                RepositoryModule.authRepository.sendSms(phoneNumber, nationalCode, shahkaar)
            observeNetworkState(result, "SEND_SMS")
        }
    }

    /**
     * The argument order differs from the repository call, which takes device information last.
     */
    fun checkShahkaar(deviceInformation: String, phoneNumber: String, nationalCode: String) {
        viewModelScope.launch {
            networkLoading("CHECK_SHAHKAAR")
            val result = RepositoryModule.userRepository.getIdentificationId(
                phoneNumber,
                nationalCode, deviceInformation
            )
            observeNetworkState(result, "CHECK_SHAHKAAR")
        }
    }
}
