/*
 * Comparator that orders elements by their own compareTo. It is paired with
 * ReverseNaturalOrderComparator, and each one's reversed() returns the other's shared instance.
 */
package app.util;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class NaturalOrderComparator<T extends Comparable<? super T>> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return compareNatural(a, b);
    }

    @Override
    public final Comparator<T> reversed() {
        // Returns the shared reverse instance instead of wrapping this one, so reversing never
        // allocates.
        return (Comparator<T>) ReverseNaturalOrderComparator.INSTANCE;
    }

    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    public NaturalOrderComparator() {
    }

    public int compareNatural(T a, T b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Null elements throw here instead of being ordered.
        return a.compareTo(b);
    }
}
