/*
 * Bottom sheet that shows the user information passed in its navigation arguments. On submit it
 * copies the name, family, gender and certificate number into the activity-scoped MainViewModel,
 * closes itself, and then signals the confirmation through that view model's flow. The arguments
 * are read once, when the view is created.
 */
package com.ixrimex.ixrimex_sdk.features.national_card_information.sheet

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseBottomSheetDialogFragment
import com.ixrimex.ixrimex_sdk.databinding.SheetUserInformationBinding
import com.ixrimex.ixrimex_sdk.features.main.MainViewModel

class UserInformationSheet :
    BaseBottomSheetDialogFragment<SheetUserInformationBinding, UserInformationViewModel>(
        contentLayoutId = R.layout.sheet_user_information,
        bindingFunction = SheetUserInformationBinding::bind,
        viewModelClass = UserInformationViewModel::class
    ) {

    /**
     * Scoped to the activity, so the values written here remain visible to other fragments of the
     * same activity after this sheet is dismissed.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val navArgs: UserInformationSheetArgs by navArgs()

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onViewCreated() {
        navArgs.userInformation.let { userInformation ->
            binding.fullName.text = "${userInformation.name} ${userInformation.family}"
            binding.father.text = userInformation.fatherName
            // Only an explicit false selects the first label; both true and null show the second.
            binding.gender.text = if (userInformation.gender == false) "زن" else "مرد"
            binding.certificateNumber.text = userInformation.certificateNumber
            binding.certificateSerial.text = "${userInformation.certificateSerial} / ${userInformation.certificateSeries}"
            binding.submit.setOnButtonClickListener {
                mainViewModel.apply {
                    // Values are re-read from navArgs rather than from the captured
                    // userInformation; both refer to the same arguments object.
                    gender =  navArgs.userInformation.gender
                    birthCertificateId =    navArgs.userInformation.certificateNumber
                    firstName =    navArgs.userInformation.name
                    lastName =    navArgs.userInformation.family
                }
                // The fields are assigned before the flag is raised, so anything reacting to true
                // reads the new values.
                dismiss()
                mainViewModel.updateUserInformationButtonClickedStateFlow(true)
            }
        }
    }

    override fun initObservers() {
    }

}
