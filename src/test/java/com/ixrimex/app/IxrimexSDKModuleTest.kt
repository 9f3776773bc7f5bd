/*
 * Each test gets a module from IxrimexSDKPackage bound to a React context resumed with the
 * SdkTestHost activity, then calls its methods with a JsPromise and reads how the promise settled.
 * Server-backed methods first need initializeModule, which points the SDK at the host's stub
 * server with the credentials in settings. Local crypto is checked by decoding the CSR and by
 * verifying a signature against the key store certificate, and the bridge test reads the method
 * names the way React Native's wrapper does.
 */
package com.ixrimex.app

import android.app.KeyguardManager
import com.facebook.react.bridge.ModuleHolder
import com.facebook.react.bridge.ReactApplicationContext
import com.ixrimex.IxrimexSDKModule
import com.ixrimex.IxrimexSDKPackage
import com.ixrimex.ixrimex_sdk.core.configuration.SdkHost
import com.ixrimex.ixrimex_sdk.core.configuration.SdkTestHost
import com.ixrimex.ixrimex_sdk.features.main.IxrimexSdkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.spongycastle.asn1.x500.style.BCStyle
import org.spongycastle.pkcs.PKCS10CertificationRequest
import java.security.KeyStore
import java.security.Signature
import java.util.Base64

/** The React Native module's methods, called as the JavaScript side calls them, on a host activity. */
@RunWith(RobolectricTestRunner::class)
class IxrimexSDKModuleTest : SdkTestHost() {
    private lateinit var module: IxrimexSDKModule

    @Before
    fun createModule() {
        // Set before any module call so the device reports a secure lock screen.
        shadowOf(host.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        // onHostResume makes host the context's current activity, and enroll starts the SDK
        // activity from it.
        val reactContext = ReactApplicationContext(host.application).apply { onHostResume(host) }
        module = IxrimexSDKPackage().createNativeModules(reactContext).single() as IxrimexSDKModule
    }

    @Test
    fun generateCSRCarriesTheUserAndSignMessageSignsWithTheKeyStoreKey() {
        val csr = call { module.generateCSR("Ali", "Rezaei", ALI_CODE, "رضایی", "علی", "تهران", false, "تهران",
            "", false, "", "", "", ALI_MOBILE, it) }.result as String
        // The promise resolves with the request as base64 DER; its subject carries the national
        // code as SERIALNUMBER and the Latin first and last names plus the suffix as CN.
        val request = PKCS10CertificationRequest(Base64.getDecoder().decode(csr))
        assertEquals(ALI_CODE, request.subject.getRDNs(BCStyle.SERIALNUMBER)[0].first.value.toString())
        assertEquals("Ali Rezaei [Mobile Sign]", request.subject.getRDNs(BCStyle.CN)[0].first.value.toString())

        val signature = call { module.signMessage("aGVsbG8=", it) }.result as String
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        val verifier = Signature.getInstance("SHA256withRSA")
        // The signature is checked against the public key of the certificate under this alias,
        // over the bytes of hello that the base64 argument holds.
        verifier.initVerify(keyStore.getCertificate("emz@no-pair-key").publicKey)
        verifier.update("hello".toByteArray())
        assertTrue(verifier.verify(Base64.getDecoder().decode(signature)))
    }

    @Test
    fun theBridgeRegistersEveryMethodUnderItsOwnName() {
        // As React Native's bridge reads a Java module's methods; JavaScript keeps one function per name.
        val wrapper = Class.forName("com.facebook.react.bridge.JavaModuleWrapper").declaredConstructors.single()
            .apply { isAccessible = true }.newInstance(null, ModuleHolder(module))
        // Each descriptor's private name field is read and the names are sorted, so order doesn't
        // matter but a missing, extra or duplicated name fails the comparison.
        val descriptors = wrapper.javaClass.getMethod("getMethodDescriptors").apply { isAccessible = true }
            .invoke(wrapper) as List<*>
        assertEquals(listOf("check_user_certificate", "enroll", "generateCSR", "initialize", "revoke_user_certificate",
            "signMessage", "sign_pdf"),
            descriptors.map { d -> d!!.javaClass.getDeclaredField("name").apply { isAccessible = true }.get(d) as String }.sorted())
    }

    @Test
    fun initializeResolvesWithTheServersTokenAndRejectsAnEmptyLicense() {
        // An empty license rejects with 905; the default one resolves true.
        assertEquals("905", initializeModule(license = "").errorCode)
        assertEquals(true, initializeModule().result)
    }

    @Test
    fun checkUserCertificateResolvesTheStatusOfAUserWithoutCertificate() {
        initializeModule()
        // A user without a certificate resolves with status 3.
        assertEquals(3, call { module.check_user_certificate(ALI_MOBILE, ALI_CODE, it) }.result)
    }

    @Test
    fun revokeUserCertificateResolvesOnceTheServerRevoked() {
        initializeModule()
        issueCertificate()
        assertEquals(true, call { module.revoke_user_certificate(ALI_MOBILE, ALI_CODE, it) }.result)
    }

    @Test
    fun enrollOpensTheSdkScreens() {
        initializeModule()
        // The promise is not awaited; the test waits only until the start of the SDK activity is
        // recorded.
        module.enroll(false, JsPromise("enroll"))
        SdkHost.waitUntil { shadowOf(host).peekNextStartedActivityForResult() != null }
        assertEquals(IxrimexSdkActivity::class.java.name,
            shadowOf(host).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun signPdfRejectsAUserWithoutCertificate() {
        initializeModule()
        // Without an issued certificate, signing rejects with 405.
        assertEquals("405", call { module.sign_pdf(false, "1002", "1002-receiver", "approval", "Tehran", it) }.errorCode)
    }

    // initialize(managementURL, partnerID, CSR, signature, signatureParameters, transactionID, timestamp, localeId)
    // hands them on as baseUrl, phone number, national code, license, username, password, client id and secret
    private fun initializeModule(license: String = "license") = call {
        module.initialize(server.baseUrl(), ALI_MOBILE, ALI_CODE, license, settings.getProperty("username"),
            settings.getProperty("password"), settings.getProperty("clientId"), settings.getProperty("clientSecret"), it)
    }

    /**
     * Returns the settled promise so a test can read result or errorCode.
     */
    private fun call(method: (JsPromise) -> Unit) = JsPromise("call").also(method).await()
}
