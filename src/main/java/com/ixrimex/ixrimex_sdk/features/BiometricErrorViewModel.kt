/*
 * Adds nothing to BaseViewModel and serves as the view model type for the biometric-unavailable
 * sheet.
 */
package com.ixrimex.ixrimex_sdk.features

import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel

class BiometricErrorViewModel : BaseViewModel() {

}
