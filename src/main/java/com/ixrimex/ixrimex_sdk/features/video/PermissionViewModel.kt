/*
 * Holds no state; PermissionDialog names it as the view model type its base class takes.
 */
package com.ixrimex.ixrimex_sdk.features.video

import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel

class PermissionViewModel : BaseViewModel() {
}
