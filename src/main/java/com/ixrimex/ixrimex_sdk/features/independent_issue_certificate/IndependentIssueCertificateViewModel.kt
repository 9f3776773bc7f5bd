/*
 * Holds the user information built from an identification lookup and runs the lookup and
 * certificate-issue requests. Each request posts a loading state, awaits its repository call and
 * passes the result to observeNetworkState under its own request tag, so the fragment's single
 * observer can tell the two flows apart.
 */
package com.ixrimex.ixrimex_sdk.features.independent_issue_certificate

import androidx.lifecycle.viewModelScope
import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.data.di.RepositoryModule
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.UserInformation
import kotlinx.coroutines.launch

class IndependentIssueCertificateViewModel : BaseViewModel() {

    var userInformation: UserInformation? = null

    fun createPersonData(
        name: String,
        lastName: String,
        enName: String,
        enLastName: String,
        isMan: Boolean,
        postalCode: String,
        phoneNumber: String,
        nationalCode: String,
        isForeign: Boolean,
        birthCertificateId: String,
        birthDate: String,
        city: String,
        provinceName: String
    ) {
        // The identification id comes from stored preferences rather than from the parameters, so
        // it matches the id the fragment returns in its result.
        val identificationId = LocalDataModule.userPreferences.identificationId
        userInformation = UserInformation(
            identificationId = identificationId,
            nationalCode = nationalCode,
            name = name,
            lastName = lastName,
            enName = enName,
            enLastName = enLastName,
            isMan = isMan,
            postalCode = postalCode,
            phoneNumber = phoneNumber,
            isForeign = isForeign,
            birthCertificateId = birthCertificateId,
            birthDate = birthDate,
            city = city,
            provinceName = provinceName
        )
    }

    fun getIdentificationById(id: String) {
        viewModelScope.launch {
            networkLoading(requestTag = "GET_IDENTIFICATION_BY_ID")
            val networkState = RepositoryModule.userRepository.getIdentificationById(
                id = id
            )
            observeNetworkState(
                result = networkState,
                requestTag = "GET_IDENTIFICATION_BY_ID"
            )
        }
    }

    fun issueCertificate(base64Csr: String) {
        // The local copy lets the null check hold inside let; when createPersonData has not run
        // yet, no request starts and no state is posted.
        val userInformation = userInformation
        userInformation?.let {
            // The CSR is added only to this copy, so the stored userInformation keeps base64Csr
            // unchanged.
            val personData = userInformation.copy(base64Csr = base64Csr)
            viewModelScope.launch {
                networkLoading(requestTag = "ISSUE_CERTIFICATE")
                val networkState =
                    RepositoryModule.certificateRepository.issueCertificate(userInformation = personData)
                observeNetworkState(
                    result = networkState,
                    requestTag = "ISSUE_CERTIFICATE"
                )
            }
        }
    }
}
