/*
 * Keeps an RSA key pair in the Android key store and uses it to build a PKCS#10 certificate
 * signing request and RSA signatures over a prefixed digest. generateKey returns the pair stored
 * under an alias, or creates a 2048-bit pair with a one-year self-signed certificate; its KeyPair
 * is what generateCSR and sign take. generateKey and sign switch both the JVM default locale and
 * the Context's resource configuration to English while they run, and restore the saved locale in
 * a finally block. generateKey and generateCSR turn failures into null or an empty string, while
 * sign lets its exceptions propagate.
 */
package com.ixrimex;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.security.KeyPairGeneratorSpec;

import com.ixrimex.ixrimex_sdk.core.data.network.model.request.UserInformation;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

import org.spongycastle.asn1.ASN1InputStream;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.asn1.x500.X500NameBuilder;
import org.spongycastle.asn1.x500.style.BCStyle;
import org.spongycastle.asn1.x509.ExtendedKeyUsage;
import org.spongycastle.asn1.x509.Extension;
import org.spongycastle.asn1.x509.ExtensionsGenerator;
import org.spongycastle.asn1.x509.KeyPurposeId;
import org.spongycastle.operator.ContentSigner;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;
import org.spongycastle.pkcs.PKCS10CertificationRequest;
import org.spongycastle.pkcs.PKCS10CertificationRequestBuilder;
import org.spongycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

public class Crypto {
    /**
     * Used to build the key generator spec and to reach the Resources whose locale setLocale
     * changes.
     */
    private final Context context;

    public Crypto(Context context) {
        this.context = context;
    }

    public KeyPair generateKey(String keyAlias) {
        // Saved before switching so the finally block can restore it on every exit, including the
        // early return of a stored pair.
        Locale savedLocale = Locale.getDefault();
        try {
            setLocale(Locale.ENGLISH);
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore must be loaded, with a null parameter, before aliases or entries
            // can be read.
            keyStore.load(null);
            // Set when the alias exists but holds something other than a private key entry; no key
            // is generated then and null is returned, so such an entry is never replaced.
            boolean isNotPrivateKeyEntry = false;
            KeyPair keyPair;
            Enumeration<String> aliases = keyStore.aliases();
            while (aliases.hasMoreElements()) {
                String currAlias = aliases.nextElement();

                // Exact, case-sensitive match on the alias; the stored pair is reused rather than
                // regenerated.
                if (currAlias.equals(keyAlias)) {
                    // Get the entry for this alias from the keystore
                    KeyStore.Entry entry = keyStore.getEntry(keyAlias, null);
                    if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                        isNotPrivateKeyEntry = true;
                        // Alias names are unique, so continuing only lets the loop run out and
                        // fall through to the flag check.
                        continue;
                    }
                    PrivateKey privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
                    // The entry gives the private key directly, but the public key has to be read
                    // from the certificate stored with it.
                    PublicKey publicKey = ((KeyStore.PrivateKeyEntry) entry).getCertificate().getPublicKey();

                    // Return a key pair with the found public and private keys
                    keyPair = new KeyPair(publicKey, privateKey);
                    return keyPair;
                }
            }

            // If no matching alias is found, create a new key pair
            if (!isNotPrivateKeyEntry) {
                // Generating through the AndroidKeyStore provider under the spec's alias also
                // stores the pair, so the next call with the same alias finds it in the loop
                // above.
                KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");

                //Generating certificate expiration date
                Calendar notBefore = Calendar.getInstance();
                Calendar notAfter = Calendar.getInstance();
                // The certificate runs from now until one calendar year later; a key made at time
                // T expires at T plus one year.
                notAfter.add(Calendar.YEAR, 1); //Adding one year

                if (gen != null) {
                    KeyPairGeneratorSpec keyPairGeneratorSpec = new KeyPairGeneratorSpec.Builder(context)
                            .setAlias(keyAlias)
                            .setKeySize(2048)
                            .setSubject(new X500Principal("CN=" + keyAlias))
                            .setSerialNumber(BigInteger.valueOf(1337))
                            .setStartDate(notBefore.getTime())
                            .setEndDate(notAfter.getTime())
                            .build();
                    gen.initialize(keyPairGeneratorSpec);
                }

                return gen != null ? gen.generateKeyPair() : null;
            }
        } catch (Exception e) {
            /*ignore*/
        } finally {
            // Runs on success, on a swallowed exception and on the early return alike.
            setLocale(savedLocale);
        }
        // Reached when any exception was caught or when the alias held a non-private-key entry.
        return null;
    }

    /**
     * Changes the process-wide default locale and the app's resource configuration together, so
     * later resource lookups follow the new locale as well.
     */
    private void setLocale(Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Builds the subject from the user information, wraps the key pair's public key in a request,
     * and signs it with SHA256withRSA using the private key. It returns the Base64 of the
     * DER-encoded request, or an empty string on any exception, a null keyPair or userInformation
     * included.
     */
    public String generateCSR(KeyPair keyPair, UserInformation userInformation, String productDescription) {

        try {
            // The common name joins three values with single spaces; enName "A", enLastName "B"
            // and productDescription "P" give "A B P".
            X500Name subject = new X500NameBuilder(BCStyle.INSTANCE)
                    .addRDN(ECommerceSubject.countryName, "IR")
                    .addRDN(ECommerceSubject.organizationName, "unaffiliated")
                    .addRDN(ECommerceSubject.commonName, userInformation.getEnName() + " " + userInformation.getEnLastName() + " " + productDescription)
                    .addRDN(ECommerceSubject.serialNumber, userInformation.getNationalCode())
                    .addRDN(ECommerceSubject.surName, userInformation.getLastName())
                    .addRDN(ECommerceSubject.givenName, userInformation.getName())
                    .addRDN(ECommerceSubject.stateOrProvinceName, userInformation.getProvinceName())
                    .addRDN(ECommerceSubject.localityName, userInformation.getCity())
                    .build();
            // Built early but used only by build at the end, where the request info is signed.
            ContentSigner contentSigner = new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate());

            //Extensions
            ASN1InputStream bIn = new ASN1InputStream(StringConverterUtil.convertB64ToByteArray(""));
            bIn.readObject();
            bIn.close();

            // Attributes added below are stored in the request in the order they are added.
            PKCS10CertificationRequestBuilder requestBuilder = new JcaPKCS10CertificationRequestBuilder(subject, keyPair.getPublic());
            // Each attribute value is parsed from Base64 DER text as a single ASN.1 object and
            // added unchanged under its ECommerceSubject identifier.
            bIn = new ASN1InputStream(StringConverterUtil.convertB64ToByteArray(""));
            ASN1Primitive osVersionValue = bIn.readObject();
            requestBuilder.addAttribute(ECommerceSubject.osVersion, osVersionValue);
            bIn.close();

            bIn = new ASN1InputStream(StringConverterUtil.convertB64ToByteArray(""));
            ASN1Primitive clientInformationValue = bIn.readObject();
            requestBuilder.addAttribute(ECommerceSubject.clientInformation, clientInformationValue);
            bIn.close();

            bIn = new ASN1InputStream(StringConverterUtil.convertB64ToByteArray("" +
                    ""));
            ASN1Primitive enrolmentCspProviderValue = bIn.readObject();
            requestBuilder.addAttribute(ECommerceSubject.enrolmentCspProvider, enrolmentCspProviderValue);
            bIn.close();

            //Extra Extensions
            ExtensionsGenerator extGen = new ExtensionsGenerator();
            // Key usage is added as a critical extension, with its value parsed from DER like the
            // attributes above.
            bIn = new ASN1InputStream(StringConverterUtil.convertB64ToByteArray(""));
            ASN1Primitive keyUsageValue = bIn.readObject();
            extGen.addExtension(Extension.keyUsage, true, keyUsageValue);
            bIn.close();

            ASN1ObjectIdentifier objectIdentifier = new ASN1ObjectIdentifier("1.3.6.1.4.1.311.10.3.12");
            KeyPurposeId keyPurposeId = KeyPurposeId.getInstance(objectIdentifier);
            // Both purposes go into one extended key usage extension, also marked critical.
            extGen.addExtension(Extension.extendedKeyUsage, true, new ExtendedKeyUsage(
                    new KeyPurposeId[]{keyPurposeId, KeyPurposeId.id_kp_clientAuth}));
            // Extensions go into a request as a PKCS#9 extensionRequest attribute, which asks the
            // issuing authority to copy them into the certificate.
            requestBuilder.addAttribute(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest, extGen.generate());

            PKCS10CertificationRequest sign = requestBuilder.build(contentSigner);
            // Any CR or LF characters are removed so the result is a single line of Base64.
            return StringConverterUtil.convertByteArrayToBase64String(sign.getEncoded()).replace("\n", "").replace("\r","");

        } catch (Exception err) {
            return "";
        }
    }

    /**
     * Decodes the Base64 content, builds the prefixed digest for the named algorithm, and encrypts
     * it with the private key under PKCS#1 padding, returning the result as Base64. For a 2048-bit
     * key the raw signature is 256 bytes, or 344 Base64 characters.
     */
    public String sign(String content, PrivateKey privateKey, String defaultHashAlgorithm) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Locale savedLocale = Locale.getDefault();
        try {
            setLocale(Locale.ENGLISH);
            byte[] signMessage = createSignMessage(content, defaultHashAlgorithm);
            // Encrypting with a private key under PKCS1Padding produces the RSA signature value
            // over the prepared bytes.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, privateKey);
            byte[] signature = cipher.doFinal(signMessage, 0, signMessage.length);
            return StringConverterUtil.convertToBase64(signature);
        } finally {
            setLocale(savedLocale);
        }
    }

    /**
     * Returns the algorithm's fixed prefix followed by the digest of the decoded content. Names
     * must match exactly ("SHA1", "SHA256", "SHA384" or "SHA512"); any other name, "sha256"
     * included, returns null, and a null name throws from the switch.
     */
    private byte[] createSignMessage(String contentToSign, String defaultHashAlgorithm) throws NoSuchAlgorithmException {
        // The content is Base64 text, and it is the decoded bytes that are hashed.
        byte[] finalContent = StringConverterUtil.convertFromBase64(contentToSign);
        byte[] h = null;

        // One fixed prefix per supported algorithm, prepended to the matching digest below.
        byte[] dgsis = {0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14};
        byte[] dgsis256 = {0x30, 0x31, 0x30, 0x0d, 0x06, 0x09, 0x60, (byte) 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x01, 0x05, 0x00, 0x04, 0x20};
        byte[] dgsis384 = {0x30, 0x41, 0x30, 0x0d, 0x06, 0x09, 0x60, (byte) 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x02, 0x05, 0x00, 0x04, 0x30};
        byte[] dgsis512 = {0x30, 0x51, 0x30, 0x0d, 0x06, 0x09, 0x60, (byte) 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x03, 0x05, 0x00, 0x04, 0x40};

        switch (defaultHashAlgorithm) {
            case "SHA1": {
                MessageDigest md = MessageDigest.getInstance("SHA-1");
                md.update(finalContent, 0, finalContent.length);
                h = md.digest();
                h = StringConverterUtil.concatByteArray(dgsis, h);
            }
            break;
            case "SHA256": {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                md.update(finalContent, 0, finalContent.length);
                h = md.digest();
                // The 19-byte prefix plus the 32-byte SHA-256 digest gives a 51-byte message; the
                // SHA-1 case gives 15 plus 20, or 35 bytes.
                h = StringConverterUtil.concatByteArray(dgsis256, h);
            }
            break;
            case "SHA384": {
                MessageDigest md = MessageDigest.getInstance("SHA-384");
                md.update(finalContent, 0, finalContent.length);
                h = md.digest();
                h = StringConverterUtil.concatByteArray(dgsis384, h);
            }
            break;
            case "SHA512": {
                MessageDigest md = MessageDigest.getInstance("SHA-512");
                md.update(finalContent, 0, finalContent.length);
                h = md.digest();
                h = StringConverterUtil.concatByteArray(dgsis512, h);
            }
            break;
        }
        // Still null when no case matched.
        return h;
    }
}
