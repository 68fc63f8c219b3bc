/*
 * Turns a masked card number into its toString text, or an empty string when the number is null.
 */
package app.booking;

import jp.soldario.userapp.domain.model.MaskedCardNumber;

public abstract class MaskedCardNumberFormatter {
    public static final String format(MaskedCardNumber number) {
        String text = number != null ? number.toString() : null;
        return text == null ? "" : text;
    }
}
