/*
 * Holds the serial (tracking code) and birthdate entered on the national card screen as
 * StateFlows. It combines them into a validity flag that can drive the UI. getUserInformation
 * marks a tagged request as loading, calls the user repository, then hands the result to the base
 * class's network-state handling under the same tag.
 */
package com.ixrimex.ixrimex_sdk.features.national_card_information

import androidx.lifecycle.viewModelScope
import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel
import com.ixrimex.ixrimex_sdk.core.common.extension.containsSpecialCharacters
import com.ixrimex.ixrimex_sdk.core.common.extension.hasRtlCharacter
import com.ixrimex.ixrimex_sdk.core.common.extension.isValidDate
import com.ixrimex.ixrimex_sdk.core.data.di.RepositoryModule
import com.ixrimex.ixrimex_sdk.core.domain.model.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NationalCardInformationViewModel : BaseViewModel() {
    /**
     * It starts as an empty string, so isValidInformation emits false straight away instead of
     * waiting for input.
     */
    private val _trackingCode = MutableStateFlow<String?>("")
    val trackingCode: StateFlow<String?> = _trackingCode.asStateFlow()

    private val _birthdate = MutableStateFlow<Date?>(null)
    val birthdate: StateFlow<Date?> = _birthdate.asStateFlow()

    /**
     * Both flows always hold a value, so this emits at once and again on every change. The initial
     * "" and null give false.
     */
    val isValidInformation: Flow<Boolean> = combine(trackingCode, birthdate) { serialNumber, birthdate ->
        isValidSerialNumber(serialNumber) && birthdate?.dateInPersian?.isValidDate() == true
    }

    // Valid: ten characters after trimming, at least nine digits, no spaces, special or RTL characters.
    fun isValidSerialNumber(serialNumber: String?): Boolean {
        // Null and "" are both rejected before trimming.
        return if (serialNumber.isNullOrEmpty()) {
            false
        } else {
            val serial = serialNumber.trim()
            // Length is checked after trimming, so " 1234567890 " passes. "12345 6789" has nine
            // digits and length 10 but is rejected for its inner space.
            serial.count { it.isDigit() } >= 9 && serial.length == 10 &&
                !serial.contains(" ") && !serial.containsSpecialCharacters() &&
                !serial.hasRtlCharacter()
        }
    }

    fun getUserInformation(birthdate: String) {
        viewModelScope.launch {
            // The tag must match the one given to observeNetworkState, so the loading state and
            // the result belong to the same request.
            networkLoading("GET_USER_INFORMATION")
            val result = RepositoryModule.userRepository.getUserInformation(birthdate)
            observeNetworkState(result, "GET_USER_INFORMATION")
        }
    }

    /**
     * update ignores the previous value, so this simply replaces it. A null is allowed and makes
     * the serial invalid.
     */
    fun setTrackingCode(trackingCode: String?) = _trackingCode.update { trackingCode }

    fun setBirthdate(birthdate: Date) = _birthdate.update { birthdate }
}
