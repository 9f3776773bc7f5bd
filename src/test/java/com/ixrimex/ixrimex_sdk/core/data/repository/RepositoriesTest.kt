/*
 * Exercises RepositoryModule's repositories and safeApiCall against the StubServer that
 * SdkTestHost starts before each test. The first test gets a token and stores it in TokenManager.
 * It then runs SdkHost's enrollment steps through issueCertificate and checks the stored
 * certificate against the SDK's key pair and the user's national code. The second test checks what
 * safeApiCall gives when its caller is cancelled.
 */
package com.ixrimex.ixrimex_sdk.core.data.repository

import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.base.data.network.safeApiCall
import com.ixrimex.ixrimex_sdk.core.configuration.SdkTestHost
import com.ixrimex.ixrimex_sdk.core.configuration.TokenManager
import com.ixrimex.ixrimex_sdk.core.data.di.LocalDataModule
import com.ixrimex.ixrimex_sdk.core.data.di.RepositoryModule
import com.ixrimex.ixrimex_sdk.core.di.AppModule
import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Base64
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.spongycastle.asn1.x500.style.BCStyle
import org.spongycastle.cert.jcajce.JcaX509CertificateHolder

/** RepositoryModule's repositories against the stand-in server, as the SDK's calls and screens use them. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest : SdkTestHost() {

    @Test
    fun tokenThenIdentificationThenCertificateFromCsr() {
        // The base URL is set by hand because this test skips initialize, which is where it is
        // otherwise passed in.
        LocalDataModule.networkPreferences.saveBaseUrl(server.baseUrl())
        val token = runBlocking {
            RepositoryModule.userRepository.getToken(
                settings.getProperty("username"), settings.getProperty("password"),
                settings.getProperty("clientId"), settings.getProperty("clientSecret")
            )
        }
        // The enrollment calls in issueCertificate run with this token, which arrives with its
        // Bearer prefix already on it.
        TokenManager.token = (token as ApiResult.Success).data!!
        assertTrue(TokenManager.token, TokenManager.token.startsWith("Bearer "))

        // The stored certificate is Base64 text; decoding it and parsing it as X.509 checks that
        // it is a well-formed certificate.
        val certificate = CertificateFactory.getInstance("X.509")
            .generateCertificate(ByteArrayInputStream(Base64.getDecoder().decode(issueCertificate()))) as X509Certificate

        assertTrue(LocalDataModule.userPreferences.identificationId.isNotEmpty())
        // The certificate has to carry the public key of the same pair that the CSR in
        // issueCertificate was made with.
        assertArrayEquals(AppModule.ixrimexCrypto.keyPair!!.public.encoded, certificate.publicKey.encoded)
        val subject = JcaX509CertificateHolder(certificate).subject
        // The subject's serial number attribute holds the national code and appears exactly once.
        assertEquals(ALI_CODE, subject.getRDNs(BCStyle.SERIALNUMBER).single().first.value.toString())
    }

    @Test
    fun aRequestWhoseCallerIsCancelledEndsWithTheCallerAndGivesNoResult() {
        var result: ApiResult<Unit>? = null
        runBlocking {
            // UNDISPATCHED runs the block at once up to awaitCancellation, so the cancel reaches
            // safeApiCall in the middle of its call and not before the call starts.
            launch(start = CoroutineStart.UNDISPATCHED) {
                result = safeApiCall({ awaitCancellation() }, "cancelled")
            }.cancelAndJoin()
        }
        // The result stays null because safeApiCall lets the cancellation end the caller and does
        // not turn it into an ApiResult.
        assertNull(result)
    }
}
