/*
 * Empty view model that supplies the camera fragment's required BaseViewModel type.
 */
package com.ixrimex.ixrimex_sdk.features.camera.birth_certificate

import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel

internal class BirthCertificateCameraViewModel : BaseViewModel() {

}
