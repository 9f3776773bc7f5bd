/*
 * Holds no state or logic beyond what BaseViewModel provides.
 */
package com.ixrimex.ixrimex_sdk.features.biometric

import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel

internal class BiometricViewModel : BaseViewModel()
