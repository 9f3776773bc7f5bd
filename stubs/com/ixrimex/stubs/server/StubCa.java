/*
 * STAND-IN for the certificate authority behind the SDK's server (part of StubServer): a CA of its
 * own, made fresh at each start, that checks PKCS#10 requests as core/util/Crypto.generateCSR
 * builds them, signs certificates for them and verifies signatures made with the issued keys.
 */
package com.ixrimex.stubs.server;

import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1String;
import org.spongycastle.asn1.pkcs.Attribute;
import org.spongycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.spongycastle.asn1.x500.RDN;
import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.asn1.x500.style.BCStyle;
import org.spongycastle.asn1.x509.BasicConstraints;
import org.spongycastle.asn1.x509.Extension;
import org.spongycastle.asn1.x509.Extensions;
import org.spongycastle.asn1.x509.Time;
import org.spongycastle.cert.X509CertificateHolder;
import org.spongycastle.cert.X509v3CertificateBuilder;
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter;
import org.spongycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.spongycastle.operator.ContentSigner;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;
import org.spongycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.spongycastle.pkcs.jcajce.JcaPKCS10CertificationRequest;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;

final class StubCa {
    private final KeyPair key;
    private final X500Name name = new X500Name("CN=Ixrimex stand-in CA,O=stubs,C=IR");

    StubCa() {
        KeyPairGenerator generator;
        try {
            generator = KeyPairGenerator.getInstance("RSA");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        generator.initialize(2048);
        key = generator.generateKeyPair();
    }

    String issuerName() {
        return name.toString();
    }

    /** Decodes a base64 PKCS#10 request and checks that it is signed by the key it carries. */
    static JcaPKCS10CertificationRequest readCsr(String base64) {
        JcaPKCS10CertificationRequest csr;
        try {
            csr = new JcaPKCS10CertificationRequest(Base64.getMimeDecoder().decode(base64));
        } catch (Exception e) {
            throw new StubServer.Failure(422, "base64Csr is not a base64 PKCS#10 request");
        }
        boolean valid;
        try {
            valid = csr.isSignatureValid(new JcaContentVerifierProviderBuilder().build(csr.getSubjectPublicKeyInfo()));
        } catch (Exception e) {
            valid = false;
        }
        if (!valid) throw new StubServer.Failure(422, "The CSR's signature does not verify with its public key");
        return csr;
    }

    /** The text of the first subject attribute of this type, or "" when there is none. */
    static String subject(JcaPKCS10CertificationRequest csr, ASN1ObjectIdentifier type) {
        RDN[] rdns = csr.getSubject().getRDNs(type);
        if (rdns.length == 0) return "";
        ASN1Encodable value = rdns[0].getFirst().getValue();
        return value instanceof ASN1String ? ((ASN1String) value).getString() : value.toString();
    }

    static String commonName(X509Certificate certificate) {
        RDN[] rdns = X500Name.getInstance(certificate.getSubjectX500Principal().getEncoded()).getRDNs(BCStyle.CN);
        return rdns.length == 0 ? "" : ((ASN1String) rdns[0].getFirst().getValue()).getString();
    }

    /**
     * Signs a certificate for the request's subject and key, valid for the given days, with the
     * key usages the request asks for.
     */
    X509Certificate issue(JcaPKCS10CertificationRequest csr, int days) throws Exception {
        long now = System.currentTimeMillis();
        // Times in English digits: the SDK, in the same JVM, may have made Persian the default locale.
        X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, new BigInteger(63, StubServer.RANDOM),
                new Time(new Date(now - 60_000), Locale.ENGLISH), new Time(new Date(now + days * 86_400_000L), Locale.ENGLISH),
                csr.getSubject(), csr.getPublicKey());
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(false));
        for (Attribute attribute : csr.getAttributes(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest)) {
            Extensions requested = Extensions.getInstance(attribute.getAttrValues().getObjectAt(0));
            for (ASN1ObjectIdentifier oid : new ASN1ObjectIdentifier[]{Extension.keyUsage, Extension.extendedKeyUsage}) {
                Extension extension = requested.getExtension(oid);
                if (extension != null) builder.addExtension(extension);
            }
        }
        ContentSigner signer = new JcaContentSignerBuilder("SHA256withRSA").build(key.getPrivate());
        X509CertificateHolder holder = builder.build(signer);
        return new JcaX509CertificateConverter().getCertificate(holder);
    }

    static X509Certificate parseCertificate(String base64) {
        try {
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (Exception e) {
            throw new StubServer.Failure(422, "SignerCertificate is not a base64 X.509 certificate");
        }
    }

    /** Checks a SHA1withRSA signature over data, as core/util/Crypto.sign(…, "SHA1") makes it. */
    static boolean verifySha1Rsa(X509Certificate certificate, byte[] data, byte[] signature) {
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(certificate.getPublicKey());
            verifier.update(data);
            return verifier.verify(signature);
        } catch (Exception e) {
            return false;
        }
    }
}
