package jp.soldario.userapp.viewmodel.payment

import jp.soldario.userapp.domain.model.Coupon

object CouponFareComparator : Comparator<Coupon> {
    /**
     * Orders coupons by ascending fare discount price; a coupon without one comes first.
     */
    override fun compare(o1: Coupon, o2: Coupon): Int =
        compareValues(o1.fareDiscountPrice?.rawValue, o2.fareDiscountPrice?.rawValue)
}
