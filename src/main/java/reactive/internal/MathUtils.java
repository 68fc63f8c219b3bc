package reactive.internal;

/**
 * Math utility support method.
 */
public abstract class MathUtils {

    /**
     * Returns the next power of two greater or equal than the current value.
     * Zero returns 1.
     */
    public static int nextPowerOfTwo(int v) {
        // A shift of 32 wraps to 0 in Java, so both 0 and 1 return 1. For example, 17 gives 32 and
        // 16 stays 16.
        return 1 << (32 - Integer.numberOfLeadingZeros(v - 1));
    }
}
