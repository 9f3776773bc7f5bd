/*
 * Uploads both signature files in viewModelScope: it first reports loading under
 * "UPLOAD_SIGNATURE_IMAGE", waits for the user repository call, then publishes the result under
 * the same tag, which the fragment filters on.
 */
package com.ixrimex.ixrimex_sdk.features.signature_pad

import androidx.lifecycle.viewModelScope
import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel
import com.ixrimex.ixrimex_sdk.core.data.di.RepositoryModule
import kotlinx.coroutines.launch
import java.io.File

class SignaturePadViewModel : BaseViewModel() {
    fun uploadSignatureImage(signatureJpgFile: File, signaturePngFile: File) {
        viewModelScope.launch {
            networkLoading("UPLOAD_SIGNATURE_IMAGE")
            val result =
                RepositoryModule.userRepository.uploadSignatureImage(signatureJpgFile, signaturePngFile)
            observeNetworkState(result, "UPLOAD_SIGNATURE_IMAGE")
        }
    }
}
