/*
 * Starts IxrimexSdkActivity as the intent from doEnroll does, with the ENROLL start destination
 * and no enroll model. It checks that the navigation graph opens on the phone input screen and
 * that its fragment is the primary navigation fragment.
 */
package com.ixrimex.ixrimex_sdk.features.main

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.configuration.IxrimexSDKManager
import com.ixrimex.ixrimex_sdk.core.domain.enums.StartDestinationId
import com.ixrimex.ixrimex_sdk.features.auth.phone_input.PhoneInputFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IxrimexSdkActivityTest {

    @Test
    fun enrollWithoutEnrollModelOpensThePhoneInputScreen() {
        val context = RuntimeEnvironment.getApplication()
        // Gives the SDK its context, as every public entry point does.
        IxrimexSDKManager.isDastineInstalled(context)
        // The intent IxrimexSDKManager.doEnroll starts, with no enroll model.
        val intent = Intent(context, IxrimexSdkActivity::class.java)
            .putExtra("SDK_START_DESTINATION_ID_KEY", StartDestinationId.ENROLL)
        // setup runs the activity through create, start and resume, so the nav host has inflated
        // its graph and committed the start fragment before the asserts run.
        val activity = Robolectric.buildActivity(IxrimexSdkActivity::class.java, intent).setup().get()

        val navHost = activity.supportFragmentManager.findFragmentById(R.id.e_sdk_nav_host_fragment) as NavHostFragment
        assertEquals(R.id.phoneInputFragment, navHost.navController.currentDestination?.id)
        // Checking the fragment itself, and not only the destination id, shows that the screen was
        // actually created.
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is PhoneInputFragment)
    }
}
