/*
 * Keeps the main flow's shared state: two observable boolean flags, a gallery-choice save, and
 * plain nullable fields that callers fill in and read back. The two flags are MutableStateFlows
 * exposed read-only, and their setters simply overwrite the current value. The save runs as a
 * coroutine in viewModelScope. No method here reads or checks the plain fields, so their values
 * are exactly what callers last assigned.
 */
package com.ixrimex.ixrimex_sdk.features.main

import androidx.lifecycle.viewModelScope
import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.domain.enums.StartDestinationId
import com.ixrimex.ixrimex_sdk.core.domain.model.Date
import com.ixrimex.ixrimex_sdk.core.domain.model.EnrollModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class MainViewModel   : BaseViewModel() {
    var startDestinationId: StartDestinationId? = null
    private val _userInformationButtonClickedStateFlow = MutableStateFlow(false)
    val userInformationButtonClickedStateFlow: StateFlow<Boolean> = _userInformationButtonClickedStateFlow
    var enrollModel: EnrollModel? = null

    /**
     * StateFlow ignores a value equal to the current one, so setting true twice gives collectors
     * only one emission.
     */
    fun updateUserInformationButtonClickedStateFlow(newValue: Boolean) {
        _userInformationButtonClickedStateFlow.value = newValue
    }

    private val _isKeyboardOpen = MutableStateFlow(false)
    val isKeyboardOpen = _isKeyboardOpen.asStateFlow()

    fun setIsKeyboardOpen(isKeyboardOpen: Boolean) {
        // The lambda ignores the old value, so this acts as a plain assignment.
        _isKeyboardOpen.update { isKeyboardOpen }
    }

    fun saveUserData(pickFromGallery: Boolean) {
        // Because it runs in viewModelScope, the save is cancelled if the view model is cleared
        // first, and the caller gets no result or error.
        viewModelScope.launch {
            LocalDataModule.storeUserData.saveUserData(pickFromGallery)
        }
    }

    /**
     * These are plain vars, not flows, so nothing is notified when they change, and each stays
     * null until assigned.
     */
    var lastName: String? = null
    var firstName: String? = null
    var gender: Boolean? = null
    var nationalId: String? = null
    var birthdate: Date? = null
    var location: String? = null
    var certificationLevel: Int? = null
    /**
     * This is the only flag with a non-null default, and it starts as true.
     */
    var shouldCheckShahkaar: Boolean = true
    var participantId: String? = null
    var birthCertificateId: String? = null
    var documentId: String? = null
    var reason: String? = null
}
