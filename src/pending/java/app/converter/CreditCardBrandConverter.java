package app.converter;

import jp.soldario.userapp.domain.model.CreditCardBrand;

import wc.j_2;

public final class CreditCardBrandConverter {

    public final CreditCardBrand toBrand(String name) {
        j_2.h(name, "name");
        // valueOf matches the exact constant name and throws IllegalArgumentException for any
        // other string, including a different letter case.
        return CreditCardBrand.valueOf(name);
    }

    public final String toName(CreditCardBrand value) {
        j_2.h(value, "value");
        return value.name();
    }
}
