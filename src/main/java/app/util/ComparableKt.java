/*
 * Null-checked helpers that return the larger or the smaller of two comparable values.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public abstract class ComparableKt extends DateTimeComparisonKt {
    public static <T extends Comparable<? super T>> T maxOfComparable(T a,
                                                                      T b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // On a tie (compareTo returns 0) the first argument a is returned.
        return a.compareTo(b) < 0 ? b : a;
    }

    public static <T extends Comparable<? super T>> T minOfComparable(T a,
                                                                      T b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Ties also return a, so for equal values both helpers return the same object.
        return a.compareTo(b) > 0 ? b : a;
    }
}
