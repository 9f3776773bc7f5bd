/*
 * Stateless view model class that the card camera fragment passes to BaseFragment.
 */
package com.ixrimex.ixrimex_sdk.features.camera.national_card

import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel

internal class NationalCardCameraViewModel : BaseViewModel()
