package util;

import kotlin.random.Random;

public abstract class RetryDelay {
    public static long computeBackoffMillis$default(int i, double d, double d2, double d3, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            d = 0.5d;
        }
        if ((i2 & 4) != 0) {
            d2 = 4.0d;
        }
        if ((i2 & 8) != 0) {
            d3 = 0.5d;
        }
        return computeBackoffMillis(i, d, d2, d3);
    }

    public static final long computeBackoffMillis(int i, double d, double d2, double d3) {
        return (long) ((d * Math.pow(d2, (double) (i - 1))) * Random.Default.nextDouble(1.0d - d3, 1.0d + d3) * 1000.0d);
    }
}
