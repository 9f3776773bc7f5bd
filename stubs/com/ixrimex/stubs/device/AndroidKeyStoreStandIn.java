/*
 * Stand-in for the device's "AndroidKeyStore" (a key store in secure hardware), which Robolectric lacks.
 * Not a reimplementation: keys live in memory, in this JVM, until the next install(). It answers the calls
 * the SDK makes: KeyStore.getInstance("AndroidKeyStore") (aliases, entries, delete) and
 * KeyPairGenerator.getInstance("RSA", "AndroidKeyStore") initialised with a KeyGenParameterSpec, which
 * makes an RSA key pair of the spec's size and a self-signed certificate with the spec's subject.
 */
package com.ixrimex.stubs.device;

import android.security.keystore.KeyGenParameterSpec;

import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter;
import org.spongycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AndroidKeyStoreStandIn extends Provider {
    private static final String NAME = "AndroidKeyStore";
    private static final Map<String, KeyPair> KEYS = new LinkedHashMap<>();
    private static final Map<String, Certificate> CERTIFICATES = new LinkedHashMap<>();

    /** Registers a new, empty key store under "AndroidKeyStore", as a device with a fresh key store has it. */
    public static synchronized void install() {
        Security.removeProvider(NAME);
        KEYS.clear();
        CERTIFICATES.clear();
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    private AndroidKeyStoreStandIn() {
        super(NAME, "1.0", "in-memory stand-in for the device key store");
        putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store();
            }
        });
        putService(new Service(this, "KeyPairGenerator", "RSA", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Generator();
            }
        });
    }

    static final class Generator extends KeyPairGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        public void initialize(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("the key store needs a KeyGenParameterSpec");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                rsa.initialize(spec.getKeySize() > 0 ? spec.getKeySize() : 2048);
                // This pair is an ordinary software key made in this JVM, so getEncoded() on its
                // private key gives the key's bytes. A private key from the device key store keeps
                // its material in secure hardware and returns null from getEncoded().
                KeyPair pair = rsa.generateKeyPair();
                X500Name subject = new X500Name(spec.getCertificateSubject().getName());
                Date notBefore = spec.getCertificateNotBefore(), notAfter = spec.getCertificateNotAfter();
                Certificate certificate = new JcaX509CertificateConverter().getCertificate(
                        new JcaX509v3CertificateBuilder(subject, spec.getCertificateSerialNumber(), notBefore, notAfter,
                                subject, pair.getPublic())
                                .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
                synchronized (AndroidKeyStoreStandIn.class) {
                    KEYS.put(spec.getKeystoreAlias(), pair);
                    CERTIFICATES.put(spec.getKeystoreAlias(), certificate);
                }
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            synchronized (AndroidKeyStoreStandIn.class) {
                KeyPair pair = KEYS.get(alias);
                return pair == null ? null : pair.getPrivate();
            }
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            Key key = engineGetKey(alias, null);
            return key == null ? null : new KeyStore.PrivateKeyEntry((PrivateKey) key, engineGetCertificateChain(alias));
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[]{certificate};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            synchronized (AndroidKeyStoreStandIn.class) {
                return CERTIFICATES.get(alias);
            }
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Always null in this stub, whereas the device key store gives the date the entry was
            // created.
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            synchronized (AndroidKeyStoreStandIn.class) {
                KEYS.put(alias, new KeyPair(chain[0].getPublicKey(), (PrivateKey) key));
                CERTIFICATES.put(alias, chain[0]);
            }
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            // Throws in this stub, unlike the device key store, which can keep a certificate on
            // its own under an alias.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            synchronized (AndroidKeyStoreStandIn.class) {
                KEYS.remove(alias);
                CERTIFICATES.remove(alias);
            }
        }

        @Override
        public Enumeration<String> engineAliases() {
            synchronized (AndroidKeyStoreStandIn.class) {
                return Collections.enumeration(new java.util.ArrayList<>(KEYS.keySet()));
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            synchronized (AndroidKeyStoreStandIn.class) {
                return KEYS.containsKey(alias);
            }
        }

        @Override
        public int engineSize() {
            synchronized (AndroidKeyStoreStandIn.class) {
                return KEYS.size();
            }
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return engineContainsAlias(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            synchronized (AndroidKeyStoreStandIn.class) {
                for (Map.Entry<String, Certificate> e : CERTIFICATES.entrySet())
                    if (e.getValue().equals(cert)) return e.getKey();
                return null;
            }
        }

        /**
         * Does nothing in this stub, whereas the device key store cannot be written to a stream
         * and throws UnsupportedOperationException.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        /**
         * Accepts any stream in this stub, whereas the device key store rejects a non-null stream
         * with IllegalArgumentException.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
