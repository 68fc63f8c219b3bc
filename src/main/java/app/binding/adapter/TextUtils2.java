/*
 * String helpers for forms: masking card numbers, inserting hyphens into phone numbers, validating
 * email addresses and passwords, extracting a prefecture from a Japanese address, and hashing to
 * uppercase hex MD5. The three password checks share one length and character-set rule.
 */
package app.binding.adapter;

import android.util.Patterns;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class TextUtils2
{
    /**
     * Captures two or three leading characters followed by one of 都, 道, 府 or 県; anything may
     * follow.
     */
    public static final Regex prefectureRegex = new Regex("^(.{2,3}[都道府県]).*$");

    public static final String maskCardNumber (String string) {
        String string2 = "";
        // Inputs shorter than four characters give an empty string. Otherwise only the last four
        // characters are kept, so 1234-5678-9012-3456 becomes **** 3456.
        if (4 <= string.length()) {
            String string3 = StringsKt.replace(string, "-", " ", false);
            string = string3.substring(string.length() - 4);
            String string4 = "**** ";
            string2 = string4 + string;
        }
        return string2;
    }

    public static final String formatPhoneNumber (String string) {
        String string2 = string;
        if (8 <= string.length()) {
            string = string2.substring(0, 7);
            StringBuilder stringBuilder = new StringBuilder().append(string).append("-");
            String string3 = string2.substring(7, string2.length());
            string2 = stringBuilder.append(string3).toString();
        }
        // Example: 09012345678 becomes 0901234-5678, then 090-1234-5678. The input 12345 skips the
        // first step and becomes 123-45, and inputs under four characters are returned as is.
        if (4 <= string.length()) {
            string = string2.substring(0, 3);
            StringBuilder stringBuilder = new StringBuilder().append(string).append("-");
            String string3 = string2.substring(3, string2.length());
            string2 = stringBuilder.append(string3).toString();
        }
        return string2;
    }

    public static final boolean isEmailValid (String string) {
        return Patterns.EMAIL_ADDRESS.matcher(string).matches();
    }

    /**
     * All three checks must pass. Each one also requires 8 to 50 characters from ! to ~, so spaces
     * and non-ASCII characters fail every check.
     */
    public static final boolean isValidPassword (String string) {
        boolean z = hasLowercase(string);
        boolean z2 = hasUppercase(string);
        boolean z3 = hasDigit(string);
        boolean[] checks = new boolean[] { z, z2, z3 };
        ArrayList passed = new ArrayList();

        for (int i = 0; i < 3; i++) {
            boolean check = checks[i];
            if (check) {
                passed.add(check);
            }
        }
        int size = passed.size();
        return size == 3;
    }

    public static final String extractPrefecture (String string) {
        String string2 = "";
        if (string == null) {
            string = string2;
        }
        // A null address is treated as empty, and a non-matching address yields an empty string.
        // 東京都新宿区 yields 東京都, because the prefix backtracks to the first suffix that fits.
        MatchResult regex = prefectureRegex.matchEntire(string);
        if (regex == null) {
            return string2;
        }
        List groups = regex.getGroupValues();
        if (groups == null) {
            return string2;
        }
        String prefecture = (String) CollectionsKt.getOrNull(groups, 1);
        if (prefecture == null) {
            return string2;
        }
        return prefecture;
    }

    public static boolean hasUppercase(String string) {
        return new Regex("^(?=.*[A-Z])[!-~]{8,50}$").matches(string);
    }

    public static boolean hasLowercase(String string) {
        return new Regex("^(?=.*[a-z])[!-~]{8,50}$").matches(string);
    }

    public static boolean hasDigit(String string) {
        return new Regex("^(?=.*[0-9])[!-~]{8,50}$").matches(string);
    }

    public static final String md5Hex(String string) {
        try {
            final MessageDigest instance = MessageDigest.getInstance("MD5");
            final byte[] bytes = string.getBytes(Charsets.UTF_8);
            final byte[] digest = instance.digest(bytes);
            final StringBuilder sb = new StringBuilder(digest.length * 2);
            for (int length = digest.length, i = 0; i < length; ++i) {
                final byte b = digest[i];
                // Masking with 0xF after the shift drops the sign bits of negative bytes, so the
                // byte 0xAF gives A and then F.
                sb.append("0123456789ABCDEF".charAt(b >> 4 & 0xF));
                sb.append("0123456789ABCDEF".charAt(b & 0xF));
            }
            return sb.toString();
        } catch (Throwable thrown) {
            // rethrow never returns; it propagates the original Throwable unwrapped, including the
            // checked exception that MessageDigest.getInstance can raise.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
