/*
 * Produces a fixed identifier: the lowercase hex SHA-256 of a constant string, followed by "_111".
 * Because the input never changes, every call returns the same 64 hex characters plus that suffix.
 */
package app.core;

import java.security.MessageDigest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class Sha256Hasher {
    public static final Sha256Hasher INSTANCE = new Sha256Hasher();

    public final String computeSha256Hex() {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = "APP_KEY_SEED_PLACEHOLDER".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] digest = messageDigest.digest(bytes);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            Intrinsics.checkNotNullExpressionValue(digest, "bytes");
            int length = digest.length;
            int index = 0;
            while (index < length) {
                // Masking with 255 turns the signed byte into 0..255. The high nibble and then the
                // low nibble index the first 16 table characters, so 0xAB gives "ab".
                int value = digest[index] & 255;
                sb.append("0123456789abcdefghijklmnopqrstuvwxyz".charAt(value >> 4));
                sb.append("0123456789abcdefghijklmnopqrstuvwxyz".charAt(value % 16));
                index++;
            }
            return sb.toString() + "_111";
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
