/*
 * Drives the revoke-certificate screen. The close and stroke buttons cancel, and the primary
 * button asks RevokeCertificateViewModel to revoke. The fragment then watches the view model's
 * network state to toggle the button's loading indicator and, on success, move to phone input.
 */
package com.ixrimex.ixrimex_sdk.features.revoke_certificate

import androidx.navigation.fragment.navArgs
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseFragment
import com.ixrimex.ixrimex_sdk.databinding.FragmentRevokeCertificateBinding

class RevokeCertificateFragment : BaseFragment<FragmentRevokeCertificateBinding, RevokeCertificateViewModel>(
    R.layout.fragment_revoke_certificate,
    FragmentRevokeCertificateBinding::bind,
    viewModelClass = RevokeCertificateViewModel::class
) {

    //define args
    private val navArgs: RevokeCertificateFragmentArgs by navArgs()

    override fun onViewCreated() {

        binding.close.setOnClickListener {
            setResultCancel()
        }
        binding.twinButton.setOnStrokeButtonClickListener {
            setResultCancel()
        }
        binding.twinButton.setOnPrimaryButtonClickListener {
            viewModel.revokeCertificate()
        }
    }

    override fun initObservers() {
        viewModel.networkViewState.observe(viewLifecycleOwner) {
            // Only states tagged REVOKE_CERTIFICATE are handled. The string must match the tag the
            // view model passes to networkLoading and observeNetworkState, or this screen ignores
            // its own request.
            if (it.requestTag == "REVOKE_CERTIFICATE") {
                if (it.showProgress)
                    binding.twinButton.showLoading()
                else
                    binding.twinButton.hideLoading()
                // Success is checked after the loading toggle, so the button stops loading before
                // navigation starts.
                if (it.showSuccess)
                    navigateToPhoneInputFragment()
            }
        }
    }


    private fun navigateToPhoneInputFragment() {
        navigate(RevokeCertificateFragmentDirections.actionRevokeCertificateFragmentToPhoneInputFragment())
    }
}
