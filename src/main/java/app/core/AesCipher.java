/*
 * Encrypts and decrypts strings in the OpenSSL "Salted__" container format, where a password and
 * an 8-byte salt are hashed with MD5 into a 32-byte AES key and a 16-byte IV. encrypt makes a
 * fresh salt through generateSalt and writes it after the header. decrypt reads the salt back from
 * bytes 8 to 15 and repeats the same derivation, so both methods must hash in the same order for a
 * round trip to work. Exceptions raised inside either try block are logged and turned into an
 * empty string rather than thrown.
 */
package app.core;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;

public final class AesCipher {
    public static final AesCipher INSTANCE = new AesCipher();

    public final String encrypt(String strToEncrypt, String strKey) {
        Intrinsics.checkNotNullParameter(strToEncrypt, "strToEncrypt");
        Intrinsics.checkNotNullParameter(strKey, "strKey");
        try {
            Charset charset = Charsets.UTF_8;
            byte[] keyBytes = strKey.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(keyBytes, "getBytes(...)");
            byte[] saltHeader = "Salted__".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(saltHeader, "getBytes(...)");
            // The salt is 8 ASCII characters from generateSalt, so its UTF-8 form is exactly 8
            // bytes, which matches the fixed 8..15 window that decrypt reads.
            byte[] salt = generateSalt(8).getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(salt, "getBytes(...)");
            // OpenSSL-style derivation of key and IV from password and salt
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // hash1 is MD5 of password then salt. Each later round puts the previous digest in
            // front of password and salt, so hash2 chains from hash1 and iv chains from hash2.
            byte[] hash1 = messageDigest.digest(ArraysKt.plus(keyBytes, salt));
            Intrinsics.checkNotNullExpressionValue(hash1, "hash1");
            byte[] hash2 = messageDigest.digest(ArraysKt.plus(ArraysKt.plus(hash1, keyBytes), salt));
            Intrinsics.checkNotNullExpressionValue(hash2, "hash2");
            byte[] iv = messageDigest.digest(ArraysKt.plus(ArraysKt.plus(hash2, keyBytes), salt));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Joining two 16-byte MD5 digests gives a 32-byte key, which selects AES-256.
            byte[] key = ArraysKt.plus(hash1, hash2);
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] header = ArraysKt.plus(saltHeader, salt);
            byte[] plainBytes = strToEncrypt.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(plainBytes, "getBytes(...)");
            byte[] encrypted = cipher.doFinal(plainBytes);
            Intrinsics.checkNotNullExpressionValue(encrypted, "cipher.doFinal(strToEncr\u2026yteArray(Charsets.UTF_8))");
            // Flag 2 is Base64.NO_WRAP, so the output has no line breaks. For example, a 5-byte
            // plaintext pads to 16 bytes; with the 16-byte header and salt that makes 32 bytes, or
            // 44 Base64 characters.
            byte[] base64Encrypted = Base64.encode(ArraysKt.plus(header, encrypted), 2);
            Intrinsics.checkNotNullExpressionValue(base64Encrypted, "base64Encrypted");
            return new String(base64Encrypted, charset);
        } catch (Exception e) {
            timber.log.Timber.w(String.valueOf(e));
            // An empty return marks failure, because a real result always carries at least the
            // 16-byte header and so is never empty.
            return "";
        }
    }

    public final String decrypt(String strToDecrypt, String strKey) {
        byte[] decrypted;
        Intrinsics.checkNotNullParameter(strToDecrypt, "strToDecrypt");
        Intrinsics.checkNotNullParameter(strKey, "strKey");
        try {
            Charset charset = Charsets.UTF_8;
            byte[] encodedBytes = strToDecrypt.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(encodedBytes, "getBytes(...)");
            byte[] data = Base64.decode(encodedBytes, 2);
            Intrinsics.checkNotNullExpressionValue(data, "data");
            // bytes 8..15 hold the salt after the "Salted__" header
            List<Byte> salt = ArraysKt.slice(data, RangesKt.until(8, 16));
            byte[] keyBytes = strKey.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(keyBytes, "getBytes(...)");
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // This must mirror the derivation in encrypt exactly. Here the salt is a List<Byte>,
            // so the collection overload of plus appends it.
            byte[] hash1 = messageDigest.digest(ArraysKt.plus(keyBytes, salt));
            Intrinsics.checkNotNullExpressionValue(hash1, "hash1");
            byte[] hash2 = messageDigest.digest(ArraysKt.plus(ArraysKt.plus(hash1, keyBytes), salt));
            Intrinsics.checkNotNullExpressionValue(hash2, "hash2");
            byte[] iv = messageDigest.digest(ArraysKt.plus(ArraysKt.plus(hash2, keyBytes), salt));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec secretKeySpec = new SecretKeySpec(ArraysKt.plus(hash1, hash2), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            // Everything from byte 16 on is ciphertext; bytes 0..7 are not read.
            IntRange cipherTextRange = RangesKt.until(16, data.length);
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec, ivParameterSpec);
            decrypted = cipher.doFinal(CollectionsKt.toByteArray(ArraysKt.slice(data, cipherTextRange)));
            Intrinsics.checkNotNullExpressionValue(decrypted, "cipher.doFinal(data.slic\u2026data.size).toByteArray())");
        } catch (Exception e) {
            timber.log.Timber.w(String.valueOf(e));
            decrypted = null;
        }
        // null marks a caught failure and maps to an empty string, which is the same value an
        // empty plaintext decrypts to.
        return decrypted != null ? new String(decrypted, Charsets.UTF_8) : "";
    }

    /**
     * Draws length characters uniformly from 26 uppercase letters and 10 digits with SecureRandom,
     * indexed by nextInt(36). A length of 0 or less gives an empty string.
     */
    public final String generateSalt(int length) {
        StringBuilder sb = new StringBuilder();
        Random random = new SecureRandom();
        while (sb.length() < length) {
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890".charAt(random.nextInt(36)));
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "salt.toString()");
        return string;
    }
}
