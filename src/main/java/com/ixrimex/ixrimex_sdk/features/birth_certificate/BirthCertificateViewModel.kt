/*
 * Holds the chosen birth certificate bitmap in a state flow that starts at null; the fragment
 * writes it through the setter and redraws from the read-only flow.
 */
package com.ixrimex.ixrimex_sdk.features.birth_certificate

import android.graphics.Bitmap
import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class BirthCertificateViewModel : BaseViewModel() {

    private var _birthCertificatePicture = MutableStateFlow<Bitmap?>(null)
    val birthCertificatePicture = _birthCertificatePicture.asStateFlow()

    fun setBirthCertificatePicture(bitmap: Bitmap?) {
        _birthCertificatePicture.update { bitmap }
    }


}
