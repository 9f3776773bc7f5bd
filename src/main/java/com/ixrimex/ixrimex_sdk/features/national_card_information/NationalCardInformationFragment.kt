/*
 * Collects a national card tracking code and a Persian-calendar birthdate, checks the code as it
 * is typed, and requests user information when the button is pressed. onViewCreated seeds the view
 * model's birthdate and wires the inputs, while initObservers ties the button, the field text and
 * navigation to the view model's flows and network state. A successful GET_USER_INFORMATION
 * response opens a sheet with the result. When the activity-scoped MainViewModel later signals its
 * button click, the fragment hands the birthdate to it, stores the tracking code and moves to the
 * first unverified enrollment step.
 */
package com.ixrimex.ixrimex_sdk.features.national_card_information

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseFragment
import com.ixrimex.ixrimex_sdk.core.common.extension.hideKeyboard
import com.ixrimex.ixrimex_sdk.core.common.library.persiandatepicker.OnPersianDateSelectedListener
import com.ixrimex.ixrimex_sdk.core.common.library.persiandatepicker.PersianDatePickerBottomSheet
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.data.network.model.UserInformationResponse
import com.ixrimex.ixrimex_sdk.core.domain.model.Date
import com.ixrimex.ixrimex_sdk.core.util.DateTimeUtil
import com.ixrimex.ixrimex_sdk.databinding.FragmentNationalCardInformationBinding
import com.ixrimex.ixrimex_sdk.features.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NationalCardInformationFragment : BaseFragment<FragmentNationalCardInformationBinding, NationalCardInformationViewModel>(
    R.layout.fragment_national_card_information,
    FragmentNationalCardInformationBinding::bind,
    NationalCardInformationViewModel::class
) {

    /**
     * Scoped to the activity, so it is shared with other fragments; it supplies the click signal
     * and a fallback enrollModel, and receives the birthdate.
     */
    internal val mainViewModel: MainViewModel by activityViewModels()
    /**
     * An enrollModel passed in these arguments takes precedence over the one held by
     * mainViewModel.
     */
    internal val navArgs: NationalCardInformationFragmentArgs by navArgs()

    override fun onViewCreated() {
        // An existing birthdate is passed back through setBirthdate; a default is built only when
        // none is set.
        viewModel.birthdate.value?.let {
            viewModel.setBirthdate(it)
        } ?: run {
            // The default string is read as year/month/day, so "1380/05/12" gives Date(1380, 5,
            // 12); fewer than three parts or a non-numeric part makes this throw.
            val year = DateTimeUtil.jalaliDateSubsYears.split("/")[0].toInt()
            val month = DateTimeUtil.jalaliDateSubsYears.split("/")[1].toInt()
            val day = DateTimeUtil.jalaliDateSubsYears.split("/")[2].toInt()
            viewModel.setBirthdate(Date(year, month, day))
        }

        binding.apply {

            trackingCodeInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The view model always holds the text shown, valid or not; clearing the field
                    // only hides the error.
                    viewModel.setTrackingCode(s.toString())
                    if (s.toString().isEmpty()) trackingCodeError.visibility = View.GONE
                    else {
                        // An invalid entry shows the error and leaves the form invalid.
                        if (viewModel.isValidSerialNumber(s.toString())) {
                            trackingCodeError.visibility = View.GONE
                        } else trackingCodeError.visibility = View.VISIBLE
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            questionIcon.setOnClickListener { showNationalCardHelperDialog() }
            birthdateInput.setOnClickListener { showPersianDatePickerBottomSheet() }
            // Nothing is sent if there is no birthdate or it has no Gregorian form; the request
            // uses the Gregorian date, not the Persian text shown.
            button.setOnButtonClickListener {
                viewModel.birthdate.value?.dateInGregorian?.let { gregorianDate ->
                    viewModel.getUserInformation(gregorianDate)
                }
            }
        }

    }

    override fun initObservers() {
        // Only true emissions start the hand-off, and collection ends with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            mainViewModel.userInformationButtonClickedStateFlow.collect {
                if (it) {
                    mainViewModel.birthdate = viewModel.birthdate.value
                    LocalDataModule.userPreferences.saveSerialNumber(viewModel.trackingCode.value)

                    // Go to the first enrollment step that is not yet verified
                    navArgs.enrollModel?.let { model ->
                        if (model.faceRecognitionVerifiedDateTime == true)
                            if (model.signatureVerifiedDateTime == true)
                                navigateToUserInformationFragment()
                            else
                                navigateToSignaturePadFragment()
                        else
                            navigateToVideoFragment()
                    } ?: run {
                        // When both enrollModels are null, no navigation happens.
                        mainViewModel.enrollModel?.let { model ->
                            if (model.faceRecognitionVerifiedDateTime == true)
                                if (model.signatureVerifiedDateTime == true)
                                    navigateToUserInformationFragment()
                                else
                                    navigateToSignaturePadFragment()
                            else
                                navigateToVideoFragment()
                        }
                    }
                }
            }
        }

        viewModel.networkViewState.observe(viewLifecycleOwner) {
            // States with other tags are ignored; the progress flag drives the button's loading
            // indicator.
            if (it.requestTag == "GET_USER_INFORMATION") {
                binding.apply {
                    if (it.showProgress) button.showLoading() else button.hideLoading()
                    if (it.showSuccess) {
                        // A success state for this tag must carry a UserInformationResponse, or
                        // the cast throws.
                        val data = it.data as UserInformationResponse
                        hideKeyboard()
                        navigateToUserInformationSheet(data)
                        // The flag is cleared on the state object so a re-delivered state, as
                        // LiveData gives on resubscribe, does not open the sheet again.
                        it.showSuccess = false
                    }
                }
            }
        }

        // Collection pauses while the view is below STARTED; a null birthdate leaves the field's
        // text unchanged.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.birthdate.collect {
                binding.apply {
                    it?.let {
                        binding.birthdateInput.setText(it.dateInPersian)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest keeps the button's enabled state matching the latest validity value.
            viewModel.isValidInformation.collectLatest {
                if (it) binding.button.enableButton()
                else binding.button.disableButton()
            }
        }
    }
    /**
     * Each navigation helper builds its generated action and hands it to the base class's
     * navigate.
     */
    private fun navigateToUserInformationFragment() {
        val action  =
            NationalCardInformationFragmentDirections.actionNationalCardInformationFragmentToUserInformationFragment()
        navigate(action)
    }
    private fun navigateToSignaturePadFragment() {
        val action  =
            NationalCardInformationFragmentDirections.actionNationalCardInformationFragmentToSignaturePadFragment()
        navigate(action)
    }
    private fun navigateToVideoFragment() {
        val action  =
            NationalCardInformationFragmentDirections.actionNationalCardInformationFragmentToVideoFragment()
        navigate(action)
    }
    private fun showNationalCardHelperDialog() {
        val action = NationalCardInformationFragmentDirections.actionNationalCardInformationFragmentToNationalCardHelperDialog()
        navigate(action)
    }
    private fun showPersianDatePickerBottomSheet() {
        // Focus leaves the tracking code field before the picker opens.
        binding.trackingCodeInput.clearFocus()
        // The picker opens at the current birthdate; when none is set, all three parts are passed
        // as null.
        val dateInPersian = viewModel.birthdate.value
        PersianDatePickerBottomSheet(requireContext()).apply {
            show(
                dateInPersian?.persianYear,
                dateInPersian?.persianMonth,
                dateInPersian?.persianDay,
                object : OnPersianDateSelectedListener {
                    override fun onDateSelected(date: Date) {
                        // The field is not set here; its text changes only through the birthdate
                        // collector in initObservers.
                        viewModel.setBirthdate(date)
                    }
                }
            )
        }
    }
    /**
     * The response travels to the sheet as a navigation argument.
     */
    private fun navigateToUserInformationSheet(userInfo: UserInformationResponse) {
        val action  =
            NationalCardInformationFragmentDirections.actionNationalCardInformationFragmentToUserInformationSheet(
                userInfo
            )
        navigate(action)
    }
}
