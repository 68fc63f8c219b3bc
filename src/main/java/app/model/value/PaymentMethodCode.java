/*
 * Value wrapper around a payment method code string: the constructor rejects null, equals compares
 * only the wrapped string, hashCode follows the same rule, and toString returns the raw code
 * unchanged.
 */
package app.model.value;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodCode {
    public final String rawValue;

    public PaymentMethodCode(String str) {
        Intrinsics.checkNotNullParameter(str, "rawValue");
        this.rawValue = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentMethodCode)) {
            return false;
        }
        if (Intrinsics.areEqual(this.rawValue, ((PaymentMethodCode) obj).rawValue)) {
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
