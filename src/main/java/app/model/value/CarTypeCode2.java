/*
 * Wraps a non-null string code in a value type whose equality, hash and text form all come
 * straight from that string, so two instances built from the same code are interchangeable as map
 * keys or set members.
 */
package app.model.value;

import kotlin.jvm.internal.Intrinsics;

public final class CarTypeCode2 {
    public final String rawValue;

    public CarTypeCode2(String str) {
        Intrinsics.checkNotNullParameter(str, "rawValue");
        this.rawValue = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarTypeCode2)) {
            return false;
        }
        if (Intrinsics.areEqual(this.rawValue, ((CarTypeCode2) obj).rawValue)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.rawValue.hashCode();
    }

    public String toString() {
        return this.rawValue;
    }
}
