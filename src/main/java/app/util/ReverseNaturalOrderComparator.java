/*
 * Comparator that orders elements by descending natural order, the mirror of
 * NaturalOrderComparator.
 */
package app.util;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ReverseNaturalOrderComparator<T extends Comparable<? super T>> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return compareReverseNatural(a, b);
    }

    @Override
    public final Comparator<T> reversed() {
        // Reversing again gives back the shared natural-order instance.
        return (Comparator<T>) NaturalOrderComparator.INSTANCE;
    }

    public static final ReverseNaturalOrderComparator INSTANCE = new ReverseNaturalOrderComparator();

    public ReverseNaturalOrderComparator() {
    }

    public int compareReverseNatural(T a, T b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Operands are swapped: compare(1, 2) evaluates 2.compareTo(1), which is positive, so 2
        // sorts before 1.
        return b.compareTo(a);
    }
}
