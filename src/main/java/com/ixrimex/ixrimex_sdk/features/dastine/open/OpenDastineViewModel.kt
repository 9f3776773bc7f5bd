/*
 * Has no members; it only fills the open dialog's view-model type.
 */
package com.ixrimex.ixrimex_sdk.features.dastine.open

import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel

class OpenDastineViewModel : BaseViewModel() {

}
