/*
 * Runs enrollment end to end under Robolectric through EnrollHost, which acts both as the host app
 * and as the user tapping each screen, against a local server. Each test gets a fresh host and
 * stops its server afterwards. Within a test the SDK's stored state carries over between enroll
 * calls, and the later tests rely on this: an unfinished enrollment resumes after its verified
 * steps, and an issued certificate blocks a new enrollment until it is revoked. CameraViewStandIn
 * is installed as a shadow so the video screen can record.
 */
package com.ixrimex.ixrimex_sdk.core.configuration

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleRegistry
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.configuration.EnrollHost.Companion.CARD_SERIAL
import com.ixrimex.ixrimex_sdk.core.configuration.EnrollHost.Companion.MOBILE
import com.ixrimex.ixrimex_sdk.core.configuration.EnrollHost.Companion.NATIONAL_CODE
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.features.BiometricUnavailableSheet
import com.ixrimex.ixrimex_sdk.features.national_card_information.NationalCardInformationFragmentArgs
import com.ixrimex.ixrimex_sdk.features.video.MediaPlayer
import com.ixrimex.stubs.device.CameraViewStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CameraViewStandIn::class])
class EnrollTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own host; the
     * host's init makes the keyguard secure and grants camera and audio permissions.
     */
    private val host = EnrollHost()

    /**
     * Stops the server after each test, a failed one included.
     */
    @After
    fun stop() = host.stop()

    @Test
    fun enrollTakesTheUserThroughTheScreensToAnIssuedCertificate() {
        host.initialize()
        host.enrollFully()

        // The success pair carries the stored identification id and the message, and a non-empty
        // stored certificate shows that the last screen's submit issued it.
        assertNull(host.failure)
        assertEquals(LocalDataModule.userPreferences.identificationId, host.success?.first)
        assertEquals("گواهی صادر شد", host.success?.second)
        assertTrue(LocalDataModule.certificatePreferences.getCertificate()!!.isNotEmpty())
    }

    @Test
    fun invalidFieldsKeepTheUserOnTheScreenAndLeavingCancels() {
        host.initialize()
        host.enroll()
        host.startSdk()
        host.type(R.id.mobile_number_input, MOBILE)
        // This code differs from NATIONAL_CODE only in its last digit, so it fails validation: the
        // error shows and the button stays disabled.
        host.type(R.id.national_code_input, "0012345678")
        assertEquals(View.VISIBLE, host.view<View>(R.id.national_code_error).visibility)
        assertFalse(host.isEnabled(R.id.button))

        host.type(R.id.national_code_input, NATIONAL_CODE)
        assertEquals(View.GONE, host.view<View>(R.id.national_code_error).visibility)
        host.tap(R.id.button)
        host.waitFor(R.id.nationalCardInformationFragment)
        // The screen's arguments without an enroll model go into a bundle and back.
        assertNull(NationalCardInformationFragmentArgs.fromBundle(NationalCardInformationFragmentArgs().toBundle()).enrollModel)
        host.pickBirthdate()
        host.type(R.id.tracking_code_input, CARD_SERIAL)
        assertTrue(host.isEnabled(R.id.button))
        // Six characters instead of ten: the error shows and the button turns off again, so the
        // button follows every edit, not only the first valid state.
        host.type(R.id.tracking_code_input, "0F1234")
        assertEquals(View.VISIBLE, host.view<View>(R.id.tracking_code_error).visibility)
        assertFalse(host.isEnabled(R.id.button))

        // A back press on the card screen leaves the SDK, and the host receives the cancel as
        // failure 104.
        host.sdk.onBackPressedDispatcher.onBackPressed()
        host.returnResult()
        assertEquals(104, host.failure?.code)
    }

    @Test
    fun aReturningUserStartsAtTheFirstStepNotVerified() {
        host.initialize()
        host.enroll()
        host.startSdk()
        host.enterPhone(MOBILE, NATIONAL_CODE)
        host.enterCard()
        host.confirmUserInformation()
        // The player outlives its view leaving the window; the screen's old views leave its lifecycle with their view.
        host.waitFor(R.id.videoFragment)
        val media = host.view<MediaPlayer>(R.id.media_player)
        val player = media.player
        (media.parent as ViewGroup).run { val i = indexOfChild(media); removeView(media); addView(media, i) }
        // The view was removed from its parent and added back at the same index; the player must
        // be the same object afterwards, not a new one.
        assertSame(player, media.player)
        val video = host.screen()
        // Counts the fragment's lifecycle observers before a detach and attach cycle recreates its
        // view; an equal count afterwards shows the old view's observers were removed and do not
        // pile up.
        val observers = (video.lifecycle as LifecycleRegistry).observerCount
        video.parentFragmentManager.beginTransaction().detach(video).commitNow()
        video.parentFragmentManager.beginTransaction().attach(video).commitNow()
        assertEquals(observers, (video.lifecycle as LifecycleRegistry).observerCount)
        host.recordFace()
        host.waitFor(R.id.signaturePadFragment)
        // Exiting at the signature screen cancels with 104, but the phone and face steps stay
        // verified for the next enroll.
        host.exit()
        host.returnResult()
        assertEquals(104, host.failure?.code)

        // The phone step is verified: the SDK starts at the card; the face is verified: the video is skipped.
        host.failure = null
        // The second run opens at the card screen and goes from the user information sheet
        // straight to the signature, with no recordFace call.
        host.enroll()
        host.startSdk()
        assertEquals(R.id.nationalCardInformationFragment, host.destination)
        host.enterCard()
        host.confirmUserInformation()
        host.sign()
        host.enterLatinDetails()
        host.returnResult()
        assertNull(host.failure)
        assertEquals("گواهی صادر شد", host.success?.second)
    }

    @Test
    fun anExistingCertificateStopsEnrollmentUnlessRevokedFirst() {
        host.initialize()
        host.enrollFully()
        // Kept so the test can later show that revoking and issuing again produces a different
        // certificate.
        val certificate = LocalDataModule.certificatePreferences.getCertificate()

        // In the SDK and on the server: 102, before any screen.
        host.enroll()
        // No SDK activity is started here; the failure arrives through the callback, so the test
        // waits for it instead of calling startSdk.
        host.waitUntil { host.failure != null }
        assertEquals(102, host.failure?.code)

        // Revoked first, the server has everything for a new one: it is issued with no screen to fill.
        host.success = null
        host.enroll(shouldRevokeCertificate = true)
        host.startSdk()
        // After the revoke, the SDK opens directly at independentIssueCertificate and finishes on
        // its own; returnResult waits for that finish.
        assertEquals(R.id.independentIssueCertificate, host.destination)
        host.returnResult()
        assertEquals(LocalDataModule.userPreferences.identificationId, host.success?.first)
        assertNotEquals(certificate, LocalDataModule.certificatePreferences.getCertificate())

        // On the server only (initialize clears the SDK's store), typed on the phone input: 103.
        host.initialize()
        host.enroll()
        host.startSdk()
        host.enterPhone(MOBILE, NATIONAL_CODE)
        host.returnResult()
        assertEquals(103, host.failure?.code)
    }

    @Test
    fun withoutASecureLockScreenTheBiometricSheetShowsAndClosingItCancels() {
        host.initialize()
        // Set after initialize and before enroll, so the enroll call sees a keyguard that is not
        // secure.
        host.deviceSecure(false)
        host.enroll()
        val sdk = host.startSdk()
        val sheet = sdk.supportFragmentManager.fragments.filterIsInstance<BiometricUnavailableSheet>().single()

        @Suppress("DEPRECATION")
        sheet.requireDialog().onBackPressed()
        host.returnResult()
        assertEquals(104, host.failure?.code)
    }
}
