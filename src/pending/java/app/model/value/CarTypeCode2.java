package app.model.value;

import wc.j_2;

/**
 * String code wrapper; two instances are equal only when their strings are equal.
 */
public final class CarTypeCode2 {
    public final String rawValue;

    public CarTypeCode2(String str) {
        j_2.h(str, "rawValue");
        this.rawValue = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarTypeCode2)) {
            return false;
        }
        if (j_2.c(this.rawValue, ((CarTypeCode2) obj).rawValue)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.rawValue.hashCode();
    }

    /**
     * Gives back the raw code, so string formatting shows the code itself.
     */
    public String toString() {
        return this.rawValue;
    }
}
