/*
 * Checks IxrimexCrypto's crypto with a 2048-bit software RSA key pair made for each test instance.
 * A PKCS#10 request built from UserInformation has to hold the user's details in its subject and
 * verify with the public key. A signature made from a Base64 message has to verify with the
 * standard SHA1withRSA.
 */
package com.ixrimex.ixrimex_sdk.core.util

import com.ixrimex.ixrimex_sdk.core.data.network.model.request.UserInformation
import java.security.KeyPairGenerator
import java.security.Signature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.spongycastle.asn1.ASN1ObjectIdentifier
import org.spongycastle.asn1.x500.style.IETFUtils
import org.spongycastle.operator.jcajce.JcaContentVerifierProviderBuilder
import org.spongycastle.pkcs.PKCS10CertificationRequest
import org.spongycastle.util.encoders.Base64

@RunWith(RobolectricTestRunner::class)
class IxrimexCryptoTest {
    private val crypto = IxrimexCrypto(RuntimeEnvironment.getApplication()).crypto
    private val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    @Test
    fun csrMadeFromUserDetailsCarriesThemAndItsKey() {
        val user = UserInformation(
            "7", "0499370899", "علی", "رضایی", "Ali", "Rezaei", true, "1234567890",
            "09121234567", false, "12", "1370/01/01", "Karaj", "Alborz"
        )
        // generateCSR returns Base64 text, and decoding it gives the DER request that
        // PKCS10CertificationRequest parses.
        val csr = PKCS10CertificationRequest(Base64.decode(crypto.generateCSR(keyPair, user, "[Mobile Sign]")))
        // Reads the single value of one subject attribute as a string, and fails if the attribute
        // appears more or less than once.
        fun subject(oid: ASN1ObjectIdentifier) = IETFUtils.valueToString(csr.subject.getRDNs(oid).single().first.value)

        // The common name joins the Latin given and family names with the label passed to
        // generateCSR.
        assertEquals("Ali Rezaei [Mobile Sign]", subject(ECommerceSubject.commonName))
        // The serial number attribute takes the national code, which is the second field of
        // UserInformation.
        assertEquals("0499370899", subject(ECommerceSubject.serialNumber))
        assertEquals("علی", subject(ECommerceSubject.givenName))
        assertEquals("Alborz", subject(ECommerceSubject.stateOrProvinceName))
        assertTrue(csr.isSignatureValid(JcaContentVerifierProviderBuilder().build(keyPair.public)))
    }

    @Test
    fun signatureOfMessageVerifiesWithPublicKey() {
        val message = "digest of the document".toByteArray()
        // sign takes the message Base64-encoded and signs the decoded bytes, which is why the
        // verifier below is fed the raw bytes.
        val signature = crypto.sign(Base64.toBase64String(message), keyPair.private, "SHA1")

        val verifier = Signature.getInstance("SHA1withRSA").apply {
            initVerify(keyPair.public)
            update(message)
        }
        assertTrue(verifier.verify(Base64.decode(signature)))
    }
}
