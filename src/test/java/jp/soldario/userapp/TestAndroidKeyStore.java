/*
 * Registers a JCA Provider named AndroidKeyStore with two services that share one static map from
 * alias to KeyPair. The Generator writes into the map: initialize with a spec records the spec's
 * keystore alias, and generateKeyPair makes a 2048-bit RSA pair with the JDK's SunRsaSign provider
 * and stores it under that alias. The Store only reads and deletes entries, wrapping each public
 * key in a minimal certificate. install() must run before either service is requested. A generator
 * must also be initialized with a spec first, or the put with a null alias fails.
 */
package jp.soldario.userapp;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Test stand-in for the device's "AndroidKeyStore" JCA provider, which Robolectric lacks: an in-memory key store whose
 * RSA key pair generator takes a KeyGenParameterSpec and stores the pair under its alias, as the device does.
 */
public final class TestAndroidKeyStore extends Provider {
    /**
     * The map is static, so every Generator and Store instance that JCA creates sees the same
     * entries. An entry stays until engineDeleteEntry removes it.
     */
    static final Map<String, KeyPair> PAIRS = new ConcurrentHashMap<>();

    private TestAndroidKeyStore() {
        super("AndroidKeyStore", "1.0", "test key store");
        // JCA maps these type.algorithm keys to the class names and creates the classes by
        // reflection when KeyStore.getInstance or KeyPairGenerator.getInstance asks this provider.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", Generator.class.getName());
    }

    public static void install() {
        // The name check keeps repeated calls from adding a second provider. addProvider appends
        // at the end, so a plain getInstance("RSA") still goes to earlier providers; only a lookup
        // naming AndroidKeyStore reaches Generator.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new TestAndroidKeyStore());
    }

    /** Certificate that only carries the public key, which is all the app reads from it. */
    static final class KeyCertificate extends Certificate {
        private final PublicKey key;

        KeyCertificate(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        @Override public byte[] getEncoded() { return key.getEncoded(); }
        @Override public void verify(PublicKey k) {}
        @Override public void verify(PublicKey k, String provider) {}
        @Override public String toString() { return "KeyCertificate"; }
        @Override public PublicKey getPublicKey() { return key; }
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        /**
         * alias is null until initialize(spec) runs. A second generateKeyPair on the same instance
         * replaces the pair stored under that alias.
         */
        private String alias;

        @Override
        public void initialize(AlgorithmParameterSpec spec, SecureRandom random) {
            try {
                // By reflection: KeyGenParameterSpec may come from another Robolectric sandbox's class loader.
                alias = (String) spec.getClass().getMethod("getKeystoreAlias").invoke(spec);
            } catch (ReflectiveOperationException e) {
                // A spec without getKeystoreAlias, such as RSAKeyGenParameterSpec, ends here as
                // IllegalArgumentException.
                throw new IllegalArgumentException(e);
            }
        }

        /**
         * The key size passed here is ignored. generateKeyPair always uses 2048 bits, and the
         * alias stays as it was.
         */
        @Override public void initialize(int keysize, SecureRandom random) {}

        @Override
        public KeyPair generateKeyPair() {
            try {
                // Naming SunRsaSign means the request cannot come back to this provider's own RSA
                // generator.
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                rsa.initialize(2048);
                KeyPair pair = rsa.generateKeyPair();
                PAIRS.put(alias, pair);
                return pair;
            } catch (Exception e) {
                // Any failure ends up as IllegalStateException, including a missing SunRsaSign
                // provider or the NullPointerException that ConcurrentHashMap throws for a null
                // alias.
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored. A known alias gives its private key, and an unknown alias gives
         * null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { KeyPair p = PAIRS.get(alias); return p == null ? null : p.getPrivate(); }
        /**
         * The chain is the single wrapping certificate, or null when the alias is absent.
         */
        @Override public Certificate[] engineGetCertificateChain(String alias) { Certificate c = engineGetCertificate(alias); return c == null ? null : new Certificate[] {c}; }
        @Override public Certificate engineGetCertificate(String alias) { KeyPair p = PAIRS.get(alias); return p == null ? null : new KeyCertificate(p.getPublic()); }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        /**
         * Entries can only come from Generator, so every direct import throws.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { PAIRS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(PAIRS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return PAIRS.containsKey(alias); }
        @Override public int engineSize() { return PAIRS.size(); }
        /**
         * Every stored alias counts as a key entry, and none counts as a certificate-only entry.
         */
        @Override public boolean engineIsKeyEntry(String alias) { return PAIRS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Store and load do nothing, so KeyStore.load(null) succeeds and no entry is written
         * anywhere.
         */
        @Override public void engineStore(OutputStream stream, char[] password) {}
        @Override public void engineLoad(InputStream stream, char[] password) {}
    }
}
