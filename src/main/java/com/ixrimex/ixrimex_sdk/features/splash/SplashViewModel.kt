/*
 * Splash view model that adds nothing beyond what BaseViewModel provides.
 */
package com.ixrimex.ixrimex_sdk.features.splash

import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel

class SplashViewModel() : BaseViewModel()
