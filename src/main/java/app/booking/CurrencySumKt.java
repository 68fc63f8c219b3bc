/*
 * Adds up the raw values of Currency amounts into a new Currency, starting from 0, so an empty
 * input gives zero.
 */
package app.booking;

import java.util.Iterator;

import jp.soldario.userapp.domain.model.Currency;

import org.jetbrains.annotations.NotNull;

public abstract class CurrencySumKt {
    @NotNull
    public static final Currency sumCurrency(@NotNull Iterable<Currency> iterable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iterable, "<this>");
        Iterator<Currency> it = iterable.iterator();
        int total = 0;
        while (it.hasNext()) {
            // The running total is an int, so a sum past Integer.MAX_VALUE wraps around without an
            // error.
            total += it.next().getRawValue();
        }
        return new Currency(total);
    }
}
