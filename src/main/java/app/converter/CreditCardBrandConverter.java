/*
 * Converts between a credit-card brand and its name string: toBrand looks the brand up by exact
 * name through valueOf, and toName returns name().
 */
package app.converter;

import jp.soldario.userapp.domain.model.CreditCardBrand;

import kotlin.jvm.internal.Intrinsics;

public final class CreditCardBrandConverter {

    public final CreditCardBrand toBrand(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return CreditCardBrand.valueOf(name);
    }

    public final String toName(CreditCardBrand value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.name();
    }
}
