/*
 * Applies one predicate to each of the three lists of a CouponLists and returns a new CouponLists
 * of the coupons it accepts. Each coupon stays in its own group and original order, and the input
 * is not changed.
 */
package app.booking;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public abstract class CouponListsKt {
    /**
     * The predicate runs once per coupon, over available, then latest expired, then in-use
     * coupons; it must return a Boolean or the cast throws, and an empty group stays empty.
     */
    @NotNull
    public static final CouponLists filterCouponLists(@NotNull CouponLists couponLists, @NotNull kotlin.jvm.functions.Function1 predicate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(couponLists, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(predicate, "predicate");
        Iterable availableList = couponLists.getAvailableList();
        ArrayList arrayList = new ArrayList();
        for (Object coupon : availableList) {
            if (((Boolean) predicate.invoke(coupon)).booleanValue()) {
                arrayList.add(coupon);
            }
        }
        Iterable latestExpiredList = couponLists.getLatestExpiredList();
        ArrayList arrayList2 = new ArrayList();
        for (Object coupon2 : latestExpiredList) {
            if (((Boolean) predicate.invoke(coupon2)).booleanValue()) {
                arrayList2.add(coupon2);
            }
        }
        Iterable usingList = couponLists.getUsingList();
        ArrayList arrayList3 = new ArrayList();
        for (Object coupon3 : usingList) {
            if (((Boolean) predicate.invoke(coupon3)).booleanValue()) {
                arrayList3.add(coupon3);
            }
        }
        return new CouponLists(arrayList, arrayList2, arrayList3);
    }
}
