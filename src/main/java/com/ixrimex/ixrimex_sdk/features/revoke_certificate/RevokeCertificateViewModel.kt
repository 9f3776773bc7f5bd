/*
 * Runs certificate revocation in viewModelScope. It reports loading first, then passes the
 * repository response to observeNetworkState under the REVOKE_CERTIFICATE tag the fragment filters
 * on.
 */
package com.ixrimex.ixrimex_sdk.features.revoke_certificate

import androidx.lifecycle.viewModelScope
import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel
import com.ixrimex.ixrimex_sdk.core.data.di.RepositoryModule
import kotlinx.coroutines.launch

class RevokeCertificateViewModel : BaseViewModel() {

    fun revokeCertificate() {
        // viewModelScope cancels the request when the view model is cleared.
        viewModelScope.launch {
            networkLoading("REVOKE_CERTIFICATE")
            val response = RepositoryModule.certificateRepository.revokeCertificate()
            observeNetworkState(response, "REVOKE_CERTIFICATE")
        }
    }
}
