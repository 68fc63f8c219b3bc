/*
 * Stream copying helpers. copyTo pumps an input into an output through one reusable buffer and
 * returns the byte count. readBytes drains an input into a new byte array, using copyTo with its
 * default buffer size.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

public abstract class ByteStreamsKt {
    public static final long copyTo(InputStream input, OutputStream out, int bufferSize) throws IOException {
        Intrinsics.checkNotNullParameter(input, "<this>");
        Intrinsics.checkNotNullParameter(out, "out");
        long bytesCopied = 0;
        byte[] buffer = new byte[bufferSize];
        int bytes = input.read(buffer);
        // Loops until read returns -1. For example, 20000 bytes read in full 8192-byte chunks take
        // reads of 8192, 8192 and 3616, and the method returns 20000.
        while (bytes >= 0) {
            out.write(buffer, 0, bytes);
            bytesCopied += bytes;
            bytes = input.read(buffer);
        }
        return bytesCopied;
    }

    public static long copyTo$default(InputStream inputStream, OutputStream outputStream, int bufferSize, int mask, Object handler) throws IOException {
        // Bit 2 of mask means bufferSize was left at its default of 8192.
        if ((mask & 2) != 0) {
            bufferSize = 8192;
        }
        return copyTo(inputStream, outputStream, bufferSize);
    }

    public static final byte[] readBytes(InputStream input) {
        try {
            Intrinsics.checkNotNullParameter(input, "<this>");
            // Starts at 8192 or available(), whichever is larger, to limit regrowth.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, input.available()));
            copyTo$default(input, buffer, 0, 2, null);
            byte[] byteArray = buffer.toByteArray();
            Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
            return byteArray;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
