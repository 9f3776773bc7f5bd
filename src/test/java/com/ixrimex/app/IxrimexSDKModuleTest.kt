package com.ixrimex.app

import android.app.KeyguardManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.bridge.ReactApplicationContext
import com.ixrimex.IxrimexSDKModule
import com.ixrimex.IxrimexSDKPackage
import com.ixrimex.ixrimex_sdk.features.main.IxrimexSdkActivity
import com.ixrimex.stubs.device.AndroidKeyStoreStandIn
import com.ixrimex.stubs.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.spongycastle.asn1.x500.style.BCStyle
import org.spongycastle.pkcs.PKCS10CertificationRequest
import java.security.KeyStore
import java.security.Signature
import java.util.Base64

/** The React Native module's methods, called as the JavaScript side calls them, on a host activity. */
@RunWith(RobolectricTestRunner::class)
class IxrimexSDKModuleTest {
    private val server = StubServer.start()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val module: IxrimexSDKModule

    init {
        AndroidKeyStoreStandIn.install()
        shadowOf(activity.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        val reactContext = ReactApplicationContext(activity.application).apply { onHostResume(activity) }
        module = IxrimexSDKPackage().createNativeModules(reactContext).single() as IxrimexSDKModule
    }

    @After
    fun stop() = server.stop()

    @Test
    fun generateCSRCarriesTheUserAndItsSigningFormSignsWithTheKeyStoreKey() {
        val csr = call { module.generateCSR("Ali", "Rezaei", "0012345679", "رضایی", "علی", "تهران", false, "تهران",
            "", false, "", "", "", "09121234567", it) }.result as String
        val request = PKCS10CertificationRequest(Base64.getDecoder().decode(csr))
        assertEquals("0012345679", request.subject.getRDNs(BCStyle.SERIALNUMBER)[0].first.value.toString())
        assertEquals("Ali Rezaei [Mobile Sign]", request.subject.getRDNs(BCStyle.CN)[0].first.value.toString())

        val signature = call { module.generateCSR("aGVsbG8=", it) }.result as String
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        val verifier = Signature.getInstance("SHA1withRSA")
        verifier.initVerify(keyStore.getCertificate("emz@no-pair-key").publicKey)
        verifier.update("hello".toByteArray())
        assertTrue(verifier.verify(Base64.getDecoder().decode(signature)))
    }

    @Test
    fun initializeResolvesWithTheServersTokenAndRejectsAnEmptyLicense() {
        assertEquals("905", initialize(license = "").errorCode)
        assertEquals(true, initialize().result)
    }

    @Test
    fun checkUserCertificateResolvesTheStatusOfAUserWithoutCertificate() {
        initialize()
        assertEquals(3, call { module.check_user_certificate("09121234567", "0012345679", it) }.result)
    }

    @Test
    fun revokeUserCertificateRejectsWhenTheServerHasNothingToRevoke() {
        initialize()
        assertEquals("907", call { module.revoke_user_certificate("09121234567", "0012345679", it) }.errorCode)
    }

    @Test
    fun enrollOpensTheSdkScreens() {
        initialize()
        module.enroll(false, JsPromise("enroll"))
        await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(IxrimexSdkActivity::class.java.name,
            shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun signPdfRejectsAUserWithoutCertificate() {
        initialize()
        assertEquals("405", call { module.sign_pdf(false, "1002", "1002-receiver", "approval", "Tehran", it) }.errorCode)
    }

    private fun initialize(license: String = "license") = call {
        module.initialize(server.baseUrl(), "09121234567", "0012345679", license, "partner", "partner-password",
            "ixrimex-sdk", "ixrimex-sdk-secret", it)
    }

    private fun call(method: (JsPromise) -> Unit): JsPromise =
        JsPromise("call").also { promise -> method(promise); await { promise.settled } }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no answer", done())
    }
}
