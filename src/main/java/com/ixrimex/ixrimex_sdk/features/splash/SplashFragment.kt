/*
 * Routes the user from the splash screen to the first real screen, then removes the splash screen
 * from history. It reads the start destination from the activity-scoped MainViewModel. It then
 * either jumps straight to video or picks a screen by priority, which navigationUtil turns into a
 * destination id.
 */
package com.ixrimex.ixrimex_sdk.features.splash

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseFragment
import com.ixrimex.ixrimex_sdk.core.domain.enums.ScreenNavigation
import com.ixrimex.ixrimex_sdk.core.domain.enums.StartDestinationId
import com.ixrimex.ixrimex_sdk.databinding.FragmentSplashBinding
import com.ixrimex.ixrimex_sdk.features.main.MainViewModel

class SplashFragment :
    BaseFragment<FragmentSplashBinding, SplashViewModel>(
        R.layout.fragment_splash,
        FragmentSplashBinding::bind,
        SplashViewModel::class
    ) {
    private val mainViewModel: MainViewModel by activityViewModels()
    override fun onViewCreated() {
        // A null start destination, or any value other than SIGN_TEXT, falls through to priority
        // routing.
        mainViewModel.startDestinationId?.let {
            when (it) {
                StartDestinationId.SIGN_TEXT -> {
                    navigate(R.id.videoFragment)
                    // Popping inclusively removes splashFragment itself, so Back cannot return to
                    // it.
                    findNavController().popBackStack(
                        R.id.splashFragment, true
                    )
                    // Returning here stops a second navigation by the priority route below.
                    return
                }

                else -> {}
            }
        }
        // Start at the screen with priority 1, falling back to SHAHKAAR
        var navScreen = ScreenNavigation.SHAHKAAR
        // If several entries have priority 1, the last one iterated wins.
        navigationPriorities.forEach {
            if (it.value == 1) {
                navScreen = it.key
            }
        }
        val destinationId =navigationUtil.getDestinationId(navScreen)
        navigate(destinationId)
        findNavController().popBackStack(
            R.id.splashFragment, true
        )
    }

    override fun initObservers() {

    }
}
