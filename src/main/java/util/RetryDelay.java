/*
 * Computes a jittered exponential backoff delay, in milliseconds, for a numbered retry attempt.
 */
package util;

import kotlin.random.Random;

public abstract class RetryDelay {
    /**
     * Bits 2, 4 and 8 of defaults pick the defaults; attempt has no default and always comes from
     * the caller.
     */
    public static long computeBackoffMillis$default(int attempt, double baseSeconds, double factor, double jitter, int defaults, Object unused) {
        if ((defaults & 2) != 0) {
            baseSeconds = 0.5d;
        }
        if ((defaults & 4) != 0) {
            factor = 4.0d;
        }
        if ((defaults & 8) != 0) {
            jitter = 0.5d;
        }
        return computeBackoffMillis(attempt, baseSeconds, factor, jitter);
    }

    public static final long computeBackoffMillis(int attempt, double baseSeconds, double factor, double jitter) {
        // With the defaults, attempt 3 gives 0.5 × 4² = 8 s, scaled by a random 0.5 to 1.5, so
        // 4000 up to under 12000 ms.
        return (long) ((baseSeconds * Math.pow(factor, attempt - 1)) * Random.Default.nextDouble(1.0d - jitter, 1.0d + jitter) * 1000.0d);
    }
}
