package com.ixrimex.ixrimex_sdk.features.biometric

import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseFragment
import com.ixrimex.ixrimex_sdk.databinding.FragmentBiometricBinding
import com.ixrimex.ixrimex_sdk.features.main.IxrimexSdkActivity

internal class BiometricFragment
    : BaseFragment<FragmentBiometricBinding, BiometricViewModel>(
    R.layout.fragment_biometric, FragmentBiometricBinding::bind, BiometricViewModel::class
) {
    override fun onViewCreated() {

    }

    override fun initObservers() {

    }

    // This only sets a cancelled result when the host is an IxrimexSdkActivity. Any other host
    // activity is left untouched.
    private fun finishActivity(){
        requireActivity().apply {
            if (this is IxrimexSdkActivity){
                setResultCancel()
            }
        }
    }

}
