/*
 * Builds file error messages in the form file -> other: reason, leaving out each optional part
 * that is null.
 */
package app.io;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public abstract class ExceptionMessagesKt {
    public static final String getExceptionMessage(File file, File other, String reason) {
        return buildExceptionMessage(file, other, reason);
    }

    public static final String buildExceptionMessage(File file, File other, String reason) {
        // Example: file a.txt, other b.txt and a null reason give a.txt -> b.txt.
        StringBuilder sb = new StringBuilder(file.toString());
        if (other != null) {
            sb.append(" -> " + other);
        }

        if (reason != null) {
            sb.append(": " + reason);
        }

        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

}
