/*
 * Totals coupon discount prices by turning each into a Currency and passing the list to
 * sumCurrency, so an empty input gives a zero amount and sumCurrency's int arithmetic applies.
 */
package app.booking;

import java.util.ArrayList;
import java.util.Iterator;

import jp.soldario.userapp.domain.model.CouponFareDiscountPrice;
import jp.soldario.userapp.domain.model.Currency;

import org.jetbrains.annotations.NotNull;

public abstract class CouponDiscountKt {
    @NotNull
    public static final Currency totalPrice(@NotNull Iterable<CouponFareDiscountPrice> iterable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iterable, "<this>");
        Iterable<CouponFareDiscountPrice> iterable2 = iterable;
        // The list is presized to the collection's size, or to 10 when the input is not a
        // Collection.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        Iterator<CouponFareDiscountPrice> it = iterable2.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().toCurrency());
        }
        return CurrencySumKt.sumCurrency(arrayList);
    }
}
