package app.converter;

import jp.soldario.userapp.domain.model.CreditCardExpirationDate;

import wc.j_2;

public final class CreditCardExpirationDateConverter {

    public final CreditCardExpirationDate toExpirationDate(String value) {
        j_2.h(value, "value");
        // The string is handed to CreditCardExpirationDate unchanged; any format check belongs to
        // that type.
        return new CreditCardExpirationDate(value);
    }

    public final String toValue(CreditCardExpirationDate code) {
        j_2.h(code, "code");
        return code.toString();
    }
}
