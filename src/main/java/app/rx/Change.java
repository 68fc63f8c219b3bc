/*
 * Holds an immutable transition from a previous to a current Option value, with equality, hashing
 * and text all built from both fields in that order.
 */
package app.rx;

import jp.soldario.userapp.util.Option;
import jp.soldario.userapp.util.Optionals;

import kotlin.jvm.internal.Intrinsics;

public final class Change<T> {
    public final Option<T> previous;
    public final Option<T> current;

    public Change(Option<T> previous, Option<T> current) {
        Intrinsics.checkNotNullParameter(previous, "previous");
        Intrinsics.checkNotNullParameter(current, "current");
        this.previous = previous;
        this.current = current;
    }

    public final Option<T> getPrevious() {
        return this.previous;
    }

    public final Option<T> getCurrent() {
        return this.current;
    }

    /**
     * Each raw value goes through Optionals.of; ChangeOperators passes null as previousValue for a
     * stream's first element.
     */
    public Change(T previousValue, T currentValue) {
        this(Optionals.of(previousValue), Optionals.of(currentValue));
    }

    /**
     * Returns the same Option as getCurrent, not an unwrapped value; getPreviousValue likewise
     * returns previous.
     */
    public final Option<T> getCurrentValue() {
        return this.current;
    }

    public final Option<T> getPreviousValue() {
        return this.previous;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Change)) {
            return false;
        } else {
            Change change = (Change) other;
            if (!Intrinsics.areEqual(this.previous, change.previous)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.current, change.current);
            }
        }
    }

    /**
     * Computes 31 * previous hash + current hash, which matches equals comparing both fields;
     * swapping previous and current generally changes the result.
     */
    public int hashCode() {
        int previousHash = this.previous.hashCode();
        return previousHash * 31 + this.current.hashCode();
    }

    public String toString() {
        return "Change(previous=" + this.previous + ", current=" + this.current + ")";
    }
}
