/*
 * Converts between a card expiration date and its string form: toExpirationDate wraps the string
 * in a new object, and toValue returns that object's toString().
 */
package app.converter;

import jp.soldario.userapp.domain.model.CreditCardExpirationDate;

import kotlin.jvm.internal.Intrinsics;

public final class CreditCardExpirationDateConverter {

    public final CreditCardExpirationDate toExpirationDate(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new CreditCardExpirationDate(value);
    }

    public final String toValue(CreditCardExpirationDate code) {
        Intrinsics.checkNotNullParameter(code, "code");
        return code.toString();
    }
}
