/*
 * Builds an Authorization header value signed with HMAC-SHA256. buildAuthHeader percent-encodes a
 * client token read once from app resources, a random UUID nonce and an optional user token. It
 * joins them with '&' into the string to sign and lists the same values as comma-separated header
 * fields. The signing key is the encoded client secret, optionally followed by '&' and the encoded
 * request method. The Base64 signature is then percent-encoded and appended last.
 */
package app.core;

import android.util.Base64;

import app.di2.ResourceIds;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import jp.soldario.userapp.TaxiApplication;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class OAuthSigner {
    public static final OAuthSigner INSTANCE = new OAuthSigner();
    public static final String clientToken;

    static {
        // This is read in the static initializer, so the application context must already exist
        // when the class is first used.
        String string = TaxiApplication.Companion.getApplicationContext().getString(ResourceIds.program_client_token);
        Intrinsics.checkNotNullExpressionValue(string, "TaxiApplication.applicat…ide_program_client_token)");
        clientToken = string;
    }

    /**
     * Bridge for default arguments: bit 2 of mask sets userToken to null and bit 4 sets
     * strRequestMethod to null. For example, mask 6 drops both.
     */
    public static String buildAuthHeader$default(OAuthSigner oAuthSigner, String clientSecret, String userToken, String strRequestMethod, int mask, Object handler) {
        if ((mask & 2) != 0) {
            userToken = null;
        }
        if ((mask & 4) != 0) {
            strRequestMethod = null;
        }
        return oAuthSigner.buildAuthHeader(clientSecret, userToken, strRequestMethod);
    }

    public final String buildAuthHeader(String clientSecret, String userToken, String strRequestMethod) {
        try {
            Intrinsics.checkNotNullParameter(clientSecret, "clientSecret");
            String encodedClientToken = percentEncode(clientToken);
            String encodedNonce = percentEncode(generateNonce());
            // The signed string and the header list the values in the same order: client token,
            // nonce, then user token.
            String baseString = encodedClientToken + "&" + encodedNonce;
            String header = "auth_client_token=" + encodedClientToken + ",auth_nonce=" + encodedNonce;
            if (userToken != null) {
                String encodedUserToken = percentEncode(userToken);
                baseString = baseString + "&" + encodedUserToken;
                header = header + ",auth_token=" + encodedUserToken;
            }
            String signingKey = percentEncode(clientSecret);
            // For example, secret "s" with method "GET" gives the key "s&GET".
            if (strRequestMethod != null) {
                signingKey = signingKey + "&" + percentEncode(strRequestMethod);
            }
            Mac mac = Mac.getInstance("HmacSHA256");
            byte[] keyBytes = signingKey.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(keyBytes, "getBytes(...)");
            mac.init(new SecretKeySpec(keyBytes, "HmacSHA256"));
            byte[] baseBytes = baseString.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(baseBytes, "getBytes(...)");
            // Flag 2 is NO_WRAP. The signature is encoded again below because Base64 text can
            // contain '+', '/' and '='.
            byte[] signature = Base64.encode(mac.doFinal(baseBytes), 2);
            Intrinsics.checkNotNullExpressionValue(signature, "base64");
            return header + ",auth_signature=" + percentEncode(new String(signature, Charsets.UTF_8));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final String generateNonce() {
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "randomUUID().toString()");
        return string;
    }

    /**
     * Starts from form encoding and adjusts it so that '+' becomes %20, '*' becomes %2A and %7E
     * turns back into '~'. For example, "a b*~" encodes to "a+b*%7E" and ends as "a%20b%2A~".
     */
    public final String percentEncode(String value) throws UnsupportedEncodingException {
        String encoded = URLEncoder.encode(value, Charsets.UTF_8.name());
        Intrinsics.checkNotNullExpressionValue(encoded, "encoded");
        String spaceEncoded = StringsKt.replace(encoded, "+", "%20", false);
        Intrinsics.checkNotNullExpressionValue(spaceEncoded, "encoded");
        String asteriskEncoded = StringsKt.replace(spaceEncoded, "*", "%2A", false);
        Intrinsics.checkNotNullExpressionValue(asteriskEncoded, "encoded");
        String tildeDecoded = StringsKt.replace(asteriskEncoded, "%7E", "~", false);
        Intrinsics.checkNotNullExpressionValue(tildeDecoded, "encoded");
        return tildeDecoded;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
