package com.ixrimex.ixrimex_sdk.core.configuration

import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.stubs.device.CameraViewStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CameraViewStandIn::class])
class EnrollTest {

    private val host = EnrollHost()

    @After
    fun stop() = host.stop()

    @Test
    fun enrollTakesTheUserThroughTheScreensToAnIssuedCertificate() {
        host.initialize()
        host.enroll()
        host.startSdk()
        assertEquals(R.id.phoneInputFragment, host.destination)

        host.enterPhone(MOBILE, NATIONAL_CODE)
        host.waitFor(R.id.nationalCardInformationFragment)
        host.enterCard(CARD_SERIAL, 1370, 5, 12)
        host.confirmUserInformation()
        host.recordFace()
        host.sign()
        host.enterLatinDetails("Ali", "Rezaei", "1234567890")
        host.returnResult()

        assertNull(host.failure)
        assertEquals(LocalDataModule.userPreferences.identificationId, host.success?.first)
        assertEquals("گواهی صادر شد", host.success?.second)
        assertTrue(LocalDataModule.certificatePreferences.getCertificate()!!.isNotEmpty())
    }

    companion object {
        // The first person of stubs/data/people.json.
        const val MOBILE = "09121234567"
        const val NATIONAL_CODE = "0012345679"
        const val CARD_SERIAL = "0F12345678"
    }
}
