/*
 * Encrypts and decrypts short strings with an RSA key pair kept in the Android Keystore under one
 * fixed alias. The static initializer opens and loads the keystore once and logs, rather than
 * throws, on failure. ensureKeyPair creates the pair only when the alias is absent, and both
 * crypto methods depend on that pair existing. encryptValue uses the certificate's public key and
 * returns Base64 text, and decryptValue uses the private key to reverse it. Both return an empty
 * string for empty input, for a null keystore, or when a GeneralSecurityException occurs.
 */
package app.core;

import logging.ErrorLogger;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.cert.Certificate;

import javax.crypto.Cipher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class RsaKeyStoreManager {
    public static final RsaKeyStoreManager INSTANCE = new RsaKeyStoreManager();
    public static final String keyAlias = "minnano_taxi_app";
    /**
     * Stays null if the keystore cannot be obtained; the encrypt and decrypt methods check it
     * before any use.
     */
    public static KeyStore keyStore = null;
    public static final String keyStoreProvider = "AndroidKeyStore";
    public static final String rsaAlgorithm = "RSA";
    public static final String rsaTransformation = "RSA/ECB/PKCS1Padding";

    static {
        try {
            KeyStore store = KeyStore.getInstance("AndroidKeyStore");
            keyStore = store;
            if (store != null) {
                // The Android Keystore must be loaded before it can be queried; it takes no load
                // parameter, hence null.
                store.load(null);
            }
        } catch (Exception e) {
            ErrorLogger.f("keystore load exception:" + e);
        }
    }

    public final void ensureKeyPair(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            KeyStore store = keyStore;
            if (NullDefaults.booleanOrFalse(store != null ? Boolean.valueOf(store.containsAlias(keyAlias)) : null)) {
                // An existing pair is kept, so repeated calls do not replace the key and
                // previously encrypted values stay decryptable.
                return;
            }
            generateKeyPair(keyAlias);
            ErrorLogger.e("generated key pair.");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final String encryptValue(String value) {
        String encryptedValue;
        Intrinsics.checkNotNullParameter(value, "value");
        encryptedValue = "";
        if (keyStore != null && value.length() > 0) {
            try {
                KeyStore store = keyStore;
                Certificate certificate;
                PublicKey publicKey;
                // The public key comes from the alias's certificate, so encryption needs no access
                // to the private key.
                if (store != null && (certificate = store.getCertificate(keyAlias)) != null) {
                    publicKey = certificate.getPublicKey();
                } else {
                    publicKey = null;
                }
                Cipher cipher = Cipher.getInstance(rsaTransformation);
                // Mode 1 is ENCRYPT_MODE. PKCS#1 v1.5 padding limits the plaintext to the key size
                // in bytes minus 11.
                cipher.init(1, publicKey);
                byte[] bytes = value.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                // NO_WRAP keeps the text on one line and matches the flag that decryptValue
                // decodes with.
                encryptedValue = Base64.encodeToString(cipher.doFinal(bytes), 2);
                Intrinsics.checkNotNullExpressionValue(encryptedValue, "encodeToString(cipher.do\u2026.UTF_8)), Base64.NO_WRAP)");
            } catch (GeneralSecurityException e) {
                encryptedValue = "";
            }
        }
        return encryptedValue;
    }

    /**
     * Synchronized on the singleton, so concurrent decryptions run one at a time.
     */
    public final synchronized String decryptValue(String value) {
        String decryptedValue;
        Intrinsics.checkNotNullParameter(value, "value");
        decryptedValue = "";
        if (keyStore != null && value.length() > 0) {
            try {
                KeyStore store = keyStore;
                // Android Keystore private keys take no password, hence null.
                Key key = store != null ? store.getKey(keyAlias, null) : null;
                Cipher cipher = Cipher.getInstance(rsaTransformation);
                cipher.init(2, key);
                // Base64.decode throws IllegalArgumentException on malformed text. That is not a
                // GeneralSecurityException, so it leaves this method uncaught.
                byte[] decrypted = cipher.doFinal(Base64.decode(value, 2));
                Intrinsics.checkNotNullExpressionValue(decrypted, "cipher.doFinal(Base64.de\u2026e(value, Base64.NO_WRAP))");
                decryptedValue = new String(decrypted, Charsets.UTF_8);
            } catch (GeneralSecurityException e) {
                // leaves the result empty
            }
        }
        return decryptedValue;
    }

    public final KeyPair generateKeyPair(String alias) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(rsaAlgorithm, keyStoreProvider);
        // Purpose 2 is KeyProperties.PURPOSE_DECRYPT, and its PKCS1 padding matches
        // rsaTransformation. The key material is created inside the provider under the given
        // alias.
        keyPairGenerator.initialize(new KeyGenParameterSpec.Builder(alias, 2).setDigests("SHA-256", "SHA-512").setEncryptionPaddings("PKCS1Padding").build());
        keyPairGenerator.generateKeyPair();
        KeyPair keyPair = keyPairGenerator.genKeyPair();
        Intrinsics.checkNotNullExpressionValue(keyPair, "keyPairGenerator.genKeyPair()");
        return keyPair;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
