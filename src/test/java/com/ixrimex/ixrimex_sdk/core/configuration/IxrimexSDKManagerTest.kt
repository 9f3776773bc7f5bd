/*
 * Makes the SDK's screenless calls the way a host app would, against the server SdkTestHost
 * starts, and checks their effects from outside the SDK. These are the token and saved base url
 * after initialize, a CSR and a signature verified with the key pair's public key, the certificate
 * status, revocation on the server and locally, a package check, and disconnect detaching enroll's
 * result.
 */
package com.ixrimex.ixrimex_sdk.core.configuration

import android.app.Activity
import android.content.pm.PackageInfo
import android.os.Looper
import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.configuration.Callbacks.Companion.READY
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.data.di.RepositoryModule
import com.ixrimex.ixrimex_sdk.core.di.AppModule
import java.security.Signature
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.spongycastle.asn1.x500.style.BCStyle
import org.spongycastle.asn1.x500.style.IETFUtils
import org.spongycastle.operator.jcajce.JcaContentVerifierProviderBuilder
import org.spongycastle.pkcs.PKCS10CertificationRequest
import org.spongycastle.util.encoders.Base64

/** The SDK's calls without screens, made as a host app makes them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class IxrimexSDKManagerTest : SdkTestHost() {

    @Test
    fun initializeInBothFormsSavesBaseUrlAndKeepsToken() {
        val anonymous = Callbacks()
        IxrimexSDKManager.initialize(
            host, server.baseUrl(), "license", settings.getProperty("username"), settings.getProperty("password"),
            settings.getProperty("clientId"), settings.getProperty("clientSecret"), anonymous
        )
        assertEquals(READY, anonymous.await())
        // The anonymous form leaves the phone number and national code as empty strings.
        assertEquals("" to "", IxrimexSDKManager.phoneNumber to IxrimexSDKManager.nationalCode)
        val firstToken = TokenManager.token

        // The second initialize sets ALI_MOBILE and ALI_CODE, saves the base url, and replaces the
        // token with a new bearer token of 48 hex digits.
        assertEquals(READY, initialize())
        assertEquals(ALI_MOBILE to ALI_CODE, IxrimexSDKManager.phoneNumber to IxrimexSDKManager.nationalCode)
        assertEquals(server.baseUrl(), LocalDataModule.networkPreferences.getBaseUrl())
        assertTrue(TokenManager.token, TokenManager.token.matches(Regex("Bearer [0-9a-f]{48}")))
        assertTrue(firstToken != TokenManager.token)
    }

    @Test
    fun generateCsrCarriesUserAndKeyStorePublicKey() {
        initialize()
        val callbacks = Callbacks()
        IxrimexSDKManager.generateCSR(
            "7", ALI_CODE, "علی", "رضایی", "Ali", "Rezaei", true, "1234567890", ALI_MOBILE, false,
            "12345", "1991-08-03", "Tehran", "Tehran", callbacks
        )
        // The result is the Base64 text of a DER PKCS#10 request; decoding and parsing it fail the
        // test if it is anything else.
        val csr = PKCS10CertificationRequest(Base64.decode(callbacks.await() as String))

        val publicKey = AppModule.ixrimexCrypto.keyPair!!.public
        // The request must carry the key pair's own public key, be signed by its private half, and
        // hold the national code as the subject's serialNumber.
        assertArrayEquals(publicKey.encoded, csr.subjectPublicKeyInfo.encoded)
        assertTrue(csr.isSignatureValid(JcaContentVerifierProviderBuilder().build(publicKey)))
        assertEquals(ALI_CODE, IETFUtils.valueToString(csr.subject.getRDNs(BCStyle.SERIALNUMBER).single().first.value))
    }

    @Test
    fun signMessageSignatureVerifiesWithKeyStorePublicKey() {
        initialize()
        val digest = "digest of a document".toByteArray()
        val callbacks = Callbacks()
        // The message goes in as Base64 of the raw bytes, and the verifier checks the returned
        // signature as SHA256withRSA over those same bytes, so the SDK must sign the decoded
        // bytes.
        IxrimexSDKManager.signMessage(Base64.toBase64String(digest), callbacks)

        val verifier = Signature.getInstance("SHA256withRSA").apply {
            initVerify(AppModule.ixrimexCrypto.keyPair!!.public)
            update(digest)
        }
        assertTrue(verifier.verify(Base64.decode(callbacks.await() as String)))
    }

    @Test
    fun checkUserCertificateFindsCertificateInSdkAndServer() {
        initialize()
        // After issueCertificate the status is 1, the value the rules test gets for a valid
        // certificate held both on the server and locally.
        issueCertificate()
        val callbacks = Callbacks()
        IxrimexSDKManager.checkUserCertificate(host, ALI_MOBILE, ALI_CODE, callbacks)
        assertEquals(1, callbacks.await())
    }

    @Test
    fun revokeCertificateRevokesOnServerAndClearsLocalCertificate() {
        initialize()
        issueCertificate()
        val callbacks = Callbacks()
        IxrimexSDKManager.revokeCertificate(host, ALI_MOBILE, ALI_CODE, 0, callbacks)

        // Besides the message, the local certificate must be gone, and a direct repository query
        // must show the server no longer lists one.
        assertEquals("گواهی باطل شد", callbacks.await())
        assertNull(LocalDataModule.certificatePreferences.getCertificate())
        val onServer = runBlocking { RepositoryModule.userRepository.checkUserCertificate(ALI_MOBILE, ALI_CODE) }
        assertEquals(false, (onServer as ApiResult.Success).data.hasCertificate)
    }

    @Test
    fun isDastineInstalledOnceSignerAppIsInstalled() {
        // False until a PackageInfo with that package name is installed in the shadow package
        // manager; installing it alone makes the answer true.
        assertFalse(IxrimexSDKManager.isDastineInstalled(host))
        shadowOf(host.packageManager).installPackage(PackageInfo().apply { packageName = "ir.tejaratsign.special.dastine" })
        assertTrue(IxrimexSDKManager.isDastineInstalled(host))
    }

    @Test
    fun disconnectDetachesSdkFromHostsResults() {
        initialize()
        // No secure lock screen: enroll opens the SDK's sheet for a result through the host's registry.
        val callbacks = Callbacks()
        IxrimexSDKManager.enroll(host, false, false, false, host.activityResultRegistry, callbacks)
        // The request code Robolectric recorded for that launch lets the test dispatch a result to
        // the same registry entry below.
        val requestCode = shadowOf(host).nextStartedActivityForResult.requestCode

        // disconnect runs before the result arrives, so the registered callback must already be
        // detached when the cancel is dispatched.
        IxrimexSDKManager.disconnect()
        // The sheet closes: its result no longer reaches the enroll callback (else onFailure(104)).
        host.activityResultRegistry.dispatchResult(requestCode, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        // result stays null: neither onSuccess nor onFailure ran.
        assertNull(callbacks.result)
    }
}
