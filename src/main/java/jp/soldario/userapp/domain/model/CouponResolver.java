/*
 * Derives a booking's applied-coupon state from a coupon history id, an optional
 * reserve-system-fee discount and optional coupon lists. A null id always yields Empty. A present
 * discount takes priority and yields an incomplete, fee-free coupon without looking at the lists.
 * Otherwise the id is looked up in the lists to give a complete, user-selected coupon, or Empty
 * when nothing matches.
 */
package jp.soldario.userapp.domain.model;

import app.booking.CouponLists;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * クーポンの解決ロジック。
 * クーポン履歴 ID、予約システム料金の割引額、クーポン一覧から適用クーポン状態を導く。
 */
public abstract class CouponResolver {
    public static final AppliedCoupon resolveAppliedCoupon(CouponHistoryId couponHistoryId, CouponReserveSystemFeeDiscountPrice couponReserveSystemFeeDiscountPrice, CouponLists couponLists) {
        Coupon coupon;
        Object usingMatch;
        AppliedCoupon applied;
        Coupon availableCoupon;
        if (couponHistoryId == null) {
            return AppliedCoupon.Empty.INSTANCE;
        }
        if (couponReserveSystemFeeDiscountPrice != null) {

            // Built from the id alone, with the RESERVE_SYSTEM_FEE_FREE type and null for the
            // remaining argument, because no Coupon object is looked up on this path.
            applied = new AppliedCoupon.Applied.Incomplete(couponHistoryId, CouponDiscountType.RESERVE_SYSTEM_FEE_FREE, null);

        } else if (couponLists != null) {
            Object availableMatch = null;
            // The first match by history id wins. The available list is searched only when the
            // using list has no match, so a coupon in both lists resolves to its using-list entry.
            Iterator it = couponLists.getUsingList().iterator();
            while (true) {
                coupon = null;
                if (!it.hasNext()) {
                    usingMatch = null;
                    break;
                }
                usingMatch = it.next();
                if (Intrinsics.areEqual(((Coupon) usingMatch).getCouponHistoryId(), couponHistoryId)) {
                    break;
                }
            }
            Coupon usingCoupon = (Coupon) usingMatch;
            if (usingCoupon == null) {
                Iterator availableIterator = couponLists.getAvailableList().iterator();
                while (true) {
                    if (!availableIterator.hasNext()) {
                        break;
                    }
                    Object next = availableIterator.next();
                    if (Intrinsics.areEqual(((Coupon) next).getCouponHistoryId(), couponHistoryId)) {
                        availableMatch = next;
                        break;
                    }
                }
                availableCoupon = (Coupon) availableMatch;
            } else {
                availableCoupon = null;
            }
            if (usingCoupon != null) {
                coupon = usingCoupon;
            } else if (availableCoupon != null) {
                coupon = availableCoupon;
            }
            if (coupon != null) {
                applied = new AppliedCoupon.Applied.Complete(coupon, CouponAppliedType.USER_SELECTED);
            } else {
                applied = AppliedCoupon.Empty.INSTANCE;

            }
        } else {
            // Neither a fee discount nor coupon lists were supplied, so there is nothing to
            // resolve the id against.
            applied = AppliedCoupon.Empty.INSTANCE;

        }
        return applied;
    }
}
