/*
 * Stateless view model that only fills the sheet base class's type parameter.
 */
package com.ixrimex.ixrimex_sdk.features.national_card_information.sheet

import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel

class UserInformationViewModel : BaseViewModel() {
}
