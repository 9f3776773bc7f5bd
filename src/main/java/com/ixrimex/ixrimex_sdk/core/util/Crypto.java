/*
 * Keeps an RSA key pair under a caller-chosen alias in the Android Keystore, builds a PKCS#10
 * certificate request from that pair and user details, and produces Base64 RSA signatures.
 * generateKey, deleteKey and sign switch the process default locale and the app's resource
 * configuration to English before keystore or signature work. They put back the locale read on
 * entry on both the success and the failure paths, while generateCSR does not touch the locale. A
 * typical flow takes the pair from generateKey, passes it to generateCSR, and later passes its
 * private key to sign.
 */
package com.ixrimex.ixrimex_sdk.core.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import com.ixrimex.StringConverterUtil;
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.UserInformation;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPublicKey;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;

import javax.security.auth.x500.X500Principal;

import org.spongycastle.asn1.ASN1InputStream;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.pkcs.PKCSObjectIdentifiers;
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
     * Used only by setLocale to reach the app Resources, so it must be non-null for any method
     * that switches locale.
     */
    private final Context context;

    /**
     * Maps the caller's hash name, after upper-casing, to a JCA signature algorithm: "sha256"
     * becomes "SHA256" and selects "SHA256withRSA", while "SHA-256" finds no entry; Map.of makes
     * the table immutable.
     */
    private static final Map<String, String> HASH_ALGORITHMS = Map.of(
            "SHA1", "SHA1withRSA",
            "SHA256", "SHA256withRSA",
            "SHA384", "SHA384withRSA",
            "SHA512", "SHA512withRSA"
    );

    public Crypto(Context ctx) {
        context = ctx;
    }

    /**
     * Returns the existing pair if the keystore holds a private-key entry under the alias, else
     * generates and stores a new 2048-bit RSA pair. Returns null on any exception, and also when
     * the alias exists but holds another entry type, because flag then skips generation.
     */
    public KeyPair generateKey(String i_keyAlias) {
        Locale defaultLocale = Locale.getDefault();
        try {
            setLocale(Locale.ENGLISH);

            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            // load(null) must run before the AndroidKeyStore can be queried; it takes no stream or
            // password.
            ks.load(null);

            Enumeration<String> aliases = ks.aliases();
            KeyPair keyPair;
            PrivateKey privateKey;
            PublicKey publicKey;
            boolean flag = false;

            // Scans every alias, and only an exact, case-sensitive match is used.
            while(aliases.hasMoreElements()){
                Log.i(Crypto.class.getName(), "Aliases has elements");

                String alias = aliases.nextElement();
                Log.i(Crypto.class.getName(), "Alias: " + alias);
                if(alias.equals(i_keyAlias)){
                    Log.i(Crypto.class.getName(), "Aliases are matched");

                    KeyStore.Entry entry = ks.getEntry(i_keyAlias, null);
                    if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                        Log.i(Crypto.class.getName(), "Not an instance of a PrivateKeyEntry");
                        flag = true;
                    } else{
                        privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
                        // The public key is read from the certificate stored with the private key.
                        publicKey = ((KeyStore.PrivateKeyEntry) entry).getCertificate().getPublicKey();
                        keyPair = new KeyPair(publicKey, privateKey);
                        // Restored here because this early return skips the restore calls further
                        // down.
                        setLocale(defaultLocale);
                        return keyPair;
                    }
                }
            }

            if(!flag){
                Log.i(Crypto.class.getName(), "Creating new master key");

                // Generating through the AndroidKeyStore provider stores the new pair under
                // i_keyAlias, so a later call finds it in the alias scan.
                KeyPairGenerator kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // The window is one calendar year from now, used both for the self-signed
                // certificate dates and for the key's usable period.
                end.add(Calendar.YEAR, 1);
                // The pair allows encrypt, decrypt, sign and verify, with PKCS#1 v1.5 padding and
                // only the listed digests; every algorithm sign() can select uses one of these
                // digests.
                kpg.initialize(new KeyGenParameterSpec.Builder(
                        i_keyAlias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                        .setKeySize(2048)
                        .setCertificateSubject(new X500Principal("CN=" + i_keyAlias))
                        .setCertificateSerialNumber(BigInteger.valueOf(1337))
                        .setCertificateNotBefore(start.getTime())
                        .setKeyValidityStart(start.getTime())
                        .setKeyValidityEnd(end.getTime())
                        .setCertificateNotAfter(end.getTime())
                        .setDigests(KeyProperties.DIGEST_SHA1, KeyProperties.DIGEST_SHA224, KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA384, KeyProperties.DIGEST_SHA512)
                        .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .build());
                keyPair = kpg.generateKeyPair();

                // Restored before returning because the restore after this block is skipped by the
                // return.
                setLocale(defaultLocale);

                RSAPublicKey rsaPublicKey = (RSAPublicKey) keyPair.getPublic();
                // Logs the modulus bit length, which follows from setKeySize(2048).
                Log.i(Crypto.class.getName(), "RSA KeySize: " + String.valueOf(rsaPublicKey.getModulus().bitLength()));

                return keyPair;
            }
            setLocale(defaultLocale);
        } catch (Exception e) {
            setLocale(defaultLocale);
            Log.e(Crypto.class.getName(), e.toString());
        }

        return null;
    }

    /**
     * Removes the entry under the alias; errors are logged, not thrown, so the caller cannot tell
     * whether anything was deleted.
     */
    public void deleteKey(String i_keyAlias) {
        Locale defaultLocale = Locale.getDefault();

        try {
            setLocale(Locale.ENGLISH);
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);

            ks.deleteEntry(i_keyAlias);
            setLocale(defaultLocale);
        } catch (Exception e) {
            setLocale(defaultLocale);
            Log.e(Crypto.class.getName(), e.toString());
        }
    }

    /**
     * Changes the process-wide default locale and overwrites the locale in the app Resources
     * configuration, so it affects all code in the process until it is set back.
     */
    private void setLocale(Locale i_locale) {
        Locale.setDefault(i_locale);
        Resources appResources = context.getResources();
        Configuration appConfiguration = appResources.getConfiguration();
        appConfiguration.locale = i_locale;
        appResources.updateConfiguration(appConfiguration, appResources.getDisplayMetrics());
    }

    /**
     * Builds a request over i_masterKey's public key, with a subject made from fixed values and
     * i_ltcUserInfo, three request attributes and requested extensions, signed with the private
     * key. Returns the DER encoding as single-line Base64, or "" on any exception.
     */
    public String generateCSR(KeyPair i_masterKey, UserInformation i_ltcUserInfo, String i_certificateNameSuffix) {
        try{
            X500NameBuilder builder = new X500NameBuilder(BCStyle.INSTANCE);
            builder.addRDN(ECommerceSubject.countryName, "IR");
            builder.addRDN(ECommerceSubject.organizationName, "unaffiliated");
            // Joins the English first name, English last name and suffix with single spaces; names
            // A and B with suffix C give "A B C".
            builder.addRDN(ECommerceSubject.commonName, i_ltcUserInfo.getEnName() + " " + i_ltcUserInfo.getEnLastName() + " " + i_certificateNameSuffix);
            builder.addRDN(ECommerceSubject.serialNumber, i_ltcUserInfo.getNationalCode());

            // Surname and given name come from the non-English getters, unlike the common name.
            builder.addRDN(ECommerceSubject.surName, i_ltcUserInfo.getLastName());
            builder.addRDN(ECommerceSubject.givenName, i_ltcUserInfo.getName());
            builder.addRDN(ECommerceSubject.stateOrProvinceName, i_ltcUserInfo.getProvinceName());
            builder.addRDN(ECommerceSubject.localityName, i_ltcUserInfo.getCity());

            // The request's own signature always uses SHA1withRSA, whatever digest sign() is later
            // asked for.
            ContentSigner signGen = new JcaContentSignerBuilder("SHA1withRSA").build(i_masterKey.getPrivate());

            //////////////////////////////////////////////////////////////
            // Parsed only; the value is not added to the request
            String attribValue = "BBTOTFB/ENyN7mYRofOnnJyV0VwU9g==";
            // A decode or ASN.1 parse error here still aborts the whole method with an empty
            // result.
            byte[] attribUnused = StringConverterUtil.convertB64ToByteArray(attribValue);
            ASN1InputStream in = new ASN1InputStream(attribUnused);
            in.readObject();
            in.close();
            // The subject name is fixed into the builder at this point, so every RDN must be added
            // above.
            PKCS10CertificationRequestBuilder p10Builder = new JcaPKCS10CertificationRequestBuilder(builder.build(), i_masterKey.getPublic());

            //////////////////////////////////////////////////////////////
            // OS Version
            attribValue = "FgwxMC4wLjE4MzYzLjI=";
            byte[] attribOsVersion = StringConverterUtil.convertB64ToByteArray(attribValue);
            in = new ASN1InputStream(attribOsVersion);
            // Each attribute string is Base64 of DER; readObject takes the first object, which
            // becomes the value under the given OID.
            ASN1Primitive osVersionValue = in.readObject();
            p10Builder.addAttribute(ECommerceSubject.osVersion, osVersionValue);
            in.close();

            //////////////////////////////////////////////////////////////
            // Client Information
            attribValue = "MCQCAQkMBk1PQklMRQwOTU9CSUxFL01LRVlPTkUMB2NlcnRyZXE=";
            byte[] attribClientInformation = StringConverterUtil.convertB64ToByteArray(attribValue);
            in = new ASN1InputStream(attribClientInformation);
            ASN1Primitive clientInformationValue = in.readObject();
            p10Builder.addAttribute(ECommerceSubject.clientInformation, clientInformationValue);
            in.close();

            //////////////////////////////////////////////////////////////
            // CSP Provider
            attribValue = "MFoCAQIeUgBNAGkAYwByAG8AcwBvAGYAdAAgAEIAYQBzAGUAIABTAG0AYQByAHQA\n" +
                    "IABDAGEAcgBkACAAQwByAHkAcAB0AG8AIABQAHIAbwB2AGkAZABlAHIDAQA=";
            byte[] attribEnrolmentCspProvider = StringConverterUtil.convertB64ToByteArray(attribValue);
            in = new ASN1InputStream(attribEnrolmentCspProvider);
            ASN1Primitive enrolmentCspProviderValue = in.readObject();
            p10Builder.addAttribute(ECommerceSubject.enrolmentCspProvider, enrolmentCspProviderValue);
            in.close();

            //////////////////////////////////////////////////////////////
            // X509v3 Extensions: X509v3 Key Usage
            ExtensionsGenerator extensionsGenerator = new ExtensionsGenerator();
            attribValue = "AwIHgA==";
            byte[] extension = StringConverterUtil.convertB64ToByteArray(attribValue);
            in = new ASN1InputStream(extension);
            ASN1Primitive val = in.readObject();
            // Marked critical, and its DER value is taken as-is from the decoded string.
            extensionsGenerator.addExtension(Extension.keyUsage, true, val);
            in.close();

            //////////////////////////////////////////////////////////////
            // X509v3 Extensions: X509v3 Extended Key Usage
            KeyPurposeId[] keyPurposeIdArray = {KeyPurposeId.getInstance(new ASN1ObjectIdentifier("1.3.6.1.4.1.311.10.3.12")), KeyPurposeId.id_kp_clientAuth};
            ExtendedKeyUsage extendedKeyUsage = new ExtendedKeyUsage(keyPurposeIdArray);
            extensionsGenerator.addExtension(Extension.extendedKeyUsage, true, extendedKeyUsage);

            //////////////////////////////////////////////////////////////
            // Adding X509v3 Extensions
            p10Builder.addAttribute(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest, extensionsGenerator.generate());

            // build signs the encoded request info with signGen, covering the subject, public key
            // and all attributes.
            PKCS10CertificationRequest csr = p10Builder.build(signGen);

            byte[] csrBytes = csr.getEncoded();
            String csrString = StringConverterUtil.convertByteArrayToBase64String(csrBytes);

            // Strips any line breaks the Base64 helper may insert, so the result is one unbroken
            // line.
            return csrString.replace("\n", "").replace("\r", "");

        } catch (Exception e) {
            // The exception is dropped without logging, so callers must treat an empty result as
            // failure.
            return "";
        }
    }

    /**
     * Decodes i_signableText from Base64, signs those bytes with privateKey under the mapped
     * algorithm and returns the signature in Base64. Unlike the other methods it throws rather
     * than logging, and the finally block restores the locale on both paths.
     */
    public String sign(String i_signableText, PrivateKey privateKey, String hashAlgorithm) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException {
                Locale defaultLocale = Locale.getDefault();

                setLocale(Locale.ENGLISH);
                try {
                    // toUpperCase uses the default locale, which is English here, so the lookup
                    // key does not depend on the user's locale; a null hashAlgorithm throws here.
                    String algorithm = HASH_ALGORITHMS.get(hashAlgorithm.toUpperCase());
                    if (algorithm == null) {
                        throw new NoSuchAlgorithmException("Unsupported hash algorithm: " + hashAlgorithm);
                    }

                    Signature signature = Signature.getInstance(algorithm);
                    signature.initSign(privateKey);
                    // The input must be Base64 text, and the signature covers the decoded bytes,
                    // not the text itself.
                    byte[] data = StringConverterUtil.convertFromBase64(i_signableText);
                    signature.update(data);
                    byte[] signResult = signature.sign();

                    return StringConverterUtil.convertToBase64(signResult);
                } finally {
                    setLocale(defaultLocale);
                }
    }
}
