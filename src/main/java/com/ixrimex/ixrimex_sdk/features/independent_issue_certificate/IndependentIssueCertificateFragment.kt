/*
 * Shows a loading state while it looks up an identification record keyed by the device's encoded
 * information, then issues a certificate from that record. One observer handles the network states
 * of both requests and tells them apart by their request tag. A successful lookup fills the view
 * model's userInformation from the record and the SDK-held phone and national codes, replaces the
 * key pair and sends a CSR. The issue result then sets either the person-data result or a cancel
 * result. userInformation is shared state, so createPersonData must run before generateCSR and
 * issueCertificate read it.
 */
package com.ixrimex.ixrimex_sdk.features.independent_issue_certificate

import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseFragment
import com.ixrimex.ixrimex_sdk.core.configuration.IxrimexSDKManager
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.di.AppModule
import com.ixrimex.ixrimex_sdk.core.domain.model.IdentificationModel
import com.ixrimex.ixrimex_sdk.core.util.DeviceUtil
import com.ixrimex.ixrimex_sdk.databinding.FragmentIndependentIssueCertificateBinding

class IndependentIssueCertificateFragment : BaseFragment<FragmentIndependentIssueCertificateBinding, IndependentIssueCertificateViewModel>(
    contentLayoutId = R.layout.fragment_independent_issue_certificate,
    bindingFunction = FragmentIndependentIssueCertificateBinding::bind,
    viewModelClass = IndependentIssueCertificateViewModel::class
) {

    /**
     * The encoded device information serves as the identification id, so the same device always
     * asks for the same record.
     */
    override fun onViewCreated() {
        val deviceUtil = DeviceUtil(requireContext())
        viewModel.getIdentificationById(id = deviceUtil.deviceInformationEncoded)
    }

    override fun initObservers() {
        viewModel.networkViewState.observe(viewLifecycleOwner) { networkState ->
            if (networkState.requestTag == "GET_IDENTIFICATION_BY_ID") {
                val identificationModel = networkState.data as? IdentificationModel
                // Loading is hidden only on error, so after a successful lookup it stays visible
                // until the ISSUE_CERTIFICATE states take over its visibility.
                if (networkState.showError) {
                    isVisibleLoading(isVisible = false)
                } else {
                    isVisibleLoading(isVisible = true)
                }
                // Record fields that are missing become empty strings, isMan falls back to true
                // and isForeign to false, so the user information is always complete even when the
                // record is null.
                if (networkState.showSuccess) {
                    viewModel.createPersonData(
                        name = identificationModel?.certificateRegistrationInfoName.orEmpty(),
                        lastName = identificationModel?.certificateRegistrationInfoLastName.orEmpty(),
                        enName = identificationModel?.certificateRegistrationInfoEnName.orEmpty(),
                        enLastName = identificationModel?.certificateRegistrationInfoEnLastName.orEmpty(),
                        isMan = identificationModel?.certificateRegistrationInfoIsMan ?: true,
                        postalCode = identificationModel?.certificateRegistrationInfoPostalCode.orEmpty(),
                        phoneNumber = IxrimexSDKManager.phoneNumber,
                        nationalCode = IxrimexSDKManager.nationalCode,
                        isForeign = identificationModel?.certificateRegistrationInfoIsForeign ?: false,
                        birthCertificateId = identificationModel?.certificateRegistrationInfoBirthCertificateId.orEmpty(),
                        birthDate = identificationModel?.certificateRegistrationInfoBirthDate.orEmpty(),
                        city = identificationModel?.certificateRegistrationInfoCity.orEmpty(),
                        provinceName = identificationModel?.certificateRegistrationProvinceName.orEmpty()
                    )
                    // The old pair is deleted before the CSR is built, so the certificate is
                    // requested for a new key.
                    AppModule.ixrimexCrypto.deleteKeyPair()
                    viewModel.issueCertificate(generateCSR())
                } else if (networkState.showError) {
                    setResultCancel()
                }
            } else if (networkState.requestTag == "ISSUE_CERTIFICATE") {
                isVisibleLoading(isVisible = networkState.showProgress)
                if (networkState.showSuccess) {
                    // A null result matches neither check below, so no result is set and the
                    // screen stays as it is.
                    val isSuccess = networkState.data as Boolean?
                    if (isSuccess == true) {
                        setResultPersonData()
                    }
                    if (isSuccess == false) {
                        setResultCancel()
                    }
                } else if (networkState.showError) {
                    setResultCancel()
                }
            }
        }
    }

    /**
     * Nothing is set unless createPersonData has already filled userInformation; the
     * identification id is read from stored preferences, not from the lookup.
     */
    private fun setResultPersonData() {
        viewModel.userInformation?.let {
            setResultPersonData(
                identificationId = LocalDataModule.userPreferences.identificationId,
                message = "گواهی صادر شد"
            )
        }
    }

    /**
     * Reads keyPair after deleteKeyPair, so it relies on ixrimexCrypto supplying a new pair on
     * access.
     */
    private fun generateCSR(): String {
        val keyPair = AppModule.ixrimexCrypto.keyPair
        return AppModule.ixrimexCrypto.crypto.generateCSR(
            keyPair,
            viewModel.userInformation,
            "[Mobile Sign]"
        )
    }
}
