/*
 * Closes a resource at the end of a block without hiding the block's failure. A null closeable is
 * skipped. When cause is null a close error propagates; otherwise it is added to cause as
 * suppressed.
 */
package app.io;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public abstract class Closeables {
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // No pending failure, so a close error surfaces directly.
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    ExceptionsKt.addSuppressed(cause, closeException);
                }
            }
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
