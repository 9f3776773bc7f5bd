/*
 * Validates the Latin names, postal code and the chosen province and city, then joins them with
 * the identity fields that the activity-scoped MainViewModel holds and passes everything to
 * IndependentIssueCertificateViewModel through createPersonData. Only after that call does submit
 * drop the key pair and build a CSR from the view model's userInformation and the key pair, which
 * issueCertificate then sends. The two pickers share the province and city fields: choosing a
 * province clears the city, and the city sheet opens only once a province is set. initObservers
 * watches the ISSUE_CERTIFICATE request to drive the button's loading state and, on success, to
 * return a result.
 */
package com.ixrimex.ixrimex_sdk.features.user_information

import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseFragment
import com.ixrimex.ixrimex_sdk.core.common.extension.hasJustEnglishCharacter
import com.ixrimex.ixrimex_sdk.core.configuration.IxrimexSDKManager
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.di.AppModule
import com.ixrimex.ixrimex_sdk.core.domain.model.City
import com.ixrimex.ixrimex_sdk.core.domain.model.Province
import com.ixrimex.ixrimex_sdk.core.util.ProvinceCityUtil
import com.ixrimex.ixrimex_sdk.databinding.FragmentUserInformationBinding
import com.ixrimex.ixrimex_sdk.features.independent_issue_certificate.IndependentIssueCertificateViewModel
import com.ixrimex.ixrimex_sdk.features.main.MainViewModel
import com.ixrimex.ixrimex_sdk.features.user_information.sheet.CityBottomSheet
import com.ixrimex.ixrimex_sdk.features.user_information.sheet.ProvinceBottomSheet

/**
 * Last enrollment screen: the Latin names, postal code, province and city complete what the
 * earlier screens put in MainViewModel; submit issues the certificate for a new key pair's CSR.
 */
class UserInformationFragment :
    BaseFragment<FragmentUserInformationBinding, IndependentIssueCertificateViewModel>(
        R.layout.fragment_user_information,
        FragmentUserInformationBinding::bind,
        IndependentIssueCertificateViewModel::class
    ) {
    /**
     * Scoped to the activity, so it is the same instance the earlier screens filled; submit reads
     * the names, gender, birth certificate id and birth date from it.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Loaded on the first picker tap and then kept; both pickers read it through a safe call, so a
     * null result shows an empty list.
     */
    private val provinceCityData by lazy { ProvinceCityUtil.getData(requireContext()) }
    private var province: Province? = null
    private var city: City? = null

    override fun onViewCreated() {
        with(binding) {
            provinceInput.setOnClickListener {
                ProvinceBottomSheet(requireContext()).show(provinceCityData?.provinces.orEmpty(), province?.id) {
                    province = it
                    // A city from the previous province would no longer match its provinceId, so
                    // the choice is dropped and its field emptied.
                    city = null
                    provinceInput.setText(it.name)
                    cityInput.setText("")
                }
            }
            cityInput.setOnClickListener {
                // With no province yet, the tap does nothing.
                val provinceId = province?.id ?: return@setOnClickListener
                val cities = provinceCityData?.cities.orEmpty().filter { it.provinceId == provinceId }
                CityBottomSheet(requireContext()).show(cities, city?.id) {
                    city = it
                    cityInput.setText(it.name)
                }
            }
            submit.setOnButtonClickListener { submit() }
        }
    }

    private fun submit() {
        val enName = binding.latinFirstNameInput.text.toString().trim()
        val enLastName = binding.latinLastNameInput.text.toString().trim()
        val postalCode = binding.postalCodeInput.text.toString().trim()
        // Each check runs and updates its own error view before the combined test below, so every
        // invalid field shows its message at once.
        val validName = showError(binding.firstNameEnError, R.string.ixrimex_sdk_user_information_firstname_latin_error,
            enName.isNotEmpty() && enName.hasJustEnglishCharacter())
        val validLastName = showError(binding.lastNameEnError, R.string.ixrimex_sdk_user_information_lastname_latin_error,
            enLastName.isNotEmpty() && enLastName.hasJustEnglishCharacter())
        // Exactly ten characters, all digits: 1234567890 passes, 123456789 fails on length and
        // 12345-6789 fails on the dash.
        val validPostalCode = showError(binding.postalCodeError, R.string.ixrimex_sdk_user_information_postal_code_error,
            postalCode.length == 10 && postalCode.all { it.isDigit() })
        // Copied to locals so the null check below smart-casts them; the var properties themselves
        // can't be smart-cast.
        val province = province
        val city = city
        // A missing province or city, or an unchecked terms box, returns without any message.
        if (!validName || !validLastName || !validPostalCode || province == null || city == null || !binding.terms.isChecked) return
        viewModel.createPersonData(
            name = mainViewModel.firstName.orEmpty(),
            lastName = mainViewModel.lastName.orEmpty(),
            enName = enName,
            enLastName = enLastName,
            isMan = mainViewModel.gender ?: true,
            postalCode = postalCode,
            phoneNumber = IxrimexSDKManager.phoneNumber,
            nationalCode = IxrimexSDKManager.nationalCode,
            isForeign = false,
            birthCertificateId = mainViewModel.birthCertificateId.orEmpty(),
            birthDate = mainViewModel.birthdate?.dateInGregorian.orEmpty(),
            city = city.name,
            provinceName = province.name
        )
        // The CSR is made for a fresh key pair, as in IndependentIssueCertificateFragment.
        AppModule.ixrimexCrypto.deleteKeyPair()
        viewModel.issueCertificate(
            AppModule.ixrimexCrypto.crypto.generateCSR(AppModule.ixrimexCrypto.keyPair, viewModel.userInformation, "[Mobile Sign]")
        )
    }

    /**
     * Always sets the message text and only toggles visibility, returning isValid unchanged so the
     * caller can keep the result.
     */
    private fun showError(error: TextView, message: Int, isValid: Boolean): Boolean {
        error.visibility = if (isValid) View.GONE else View.VISIBLE
        error.setText(message)
        return isValid
    }

    override fun initObservers() {
        viewModel.networkViewState.observe(viewLifecycleOwner) {
            if (it.requestTag == "ISSUE_CERTIFICATE") {
                if (it.showProgress) binding.submit.showLoading() else binding.submit.hideLoading()
                // Reset on the state object itself so that when LiveData delivers the same value
                // again, such as to a recreated view, the result is not set twice.
                if (it.showSuccess && it.data == true) {
                    it.showSuccess = false
                    setResultPersonData(LocalDataModule.userPreferences.identificationId, "گواهی صادر شد")
                }
            }
        }
    }
}
