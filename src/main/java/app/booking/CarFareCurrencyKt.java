/*
 * Reduces a list of service areas to one fee display. It collects each area's lowest and highest
 * pickup fee, then takes the overall minimum of the lows and the maximum of the highs. It shows
 * one fee when the two match or only one exists, and a range when they differ. An empty list, or
 * one where no area yields any fee, gives the default display.
 */
package app.booking;

import java.util.ArrayList;
import java.util.List;

import jp.soldario.userapp.domain.model.Currency;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public abstract class CarFareCurrencyKt {


    @NotNull
    public static final FeeDisplay summarizeCurrency(@NotNull List<CompanyServiceArea> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "<this>");
        if (!list.isEmpty()) {
            Iterable<CompanyServiceArea> iterable = list;
            ArrayList<Currency> arrayList = new ArrayList<>();
            for (CompanyServiceArea companyServiceArea : iterable) {
                // Areas whose pickup fees give no minimum are skipped, so lowerCurrency is null
                // only when no area has one.
                Currency lower = CompanyServiceArea.PickupFees.Companion.minAmount(companyServiceArea.getPickupFees());
                if (lower != null) {
                    arrayList.add(lower);
                }
            }
            Currency lowerCurrency = CollectionsKt.minOrNull(arrayList);
            ArrayList<Currency> arrayList2 = new ArrayList<>();
            for (CompanyServiceArea companyServiceArea2 : iterable) {
                Currency upper = CompanyServiceArea.PickupFees.Companion.maxAmount(companyServiceArea2.getPickupFees());
                if (upper != null) {
                    arrayList2.add(upper);
                }
            }
            Currency upperCurrency = CollectionsKt.maxOrNull(arrayList2);
            if (lowerCurrency != null && upperCurrency != null) {
                // E.g. lows 500 and 700 with highs 800 and 900 give a range from 500 to 900; if
                // every area charges only 500, both ends are 500 and a single fee is shown.
                return kotlin.jvm.internal.Intrinsics.areEqual(lowerCurrency, upperCurrency) ? FeeDisplay.DEFAULT.ofFee(lowerCurrency) : FeeDisplay.DEFAULT.ofRange(lowerCurrency, upperCurrency);
            }
            if (lowerCurrency != null) {
                return FeeDisplay.DEFAULT.ofFee(lowerCurrency);
            }
            if (upperCurrency != null) {
                return FeeDisplay.DEFAULT.ofFee(upperCurrency);
            }
        }
        return FeeDisplay.DEFAULT.getDefault();
    }
}
