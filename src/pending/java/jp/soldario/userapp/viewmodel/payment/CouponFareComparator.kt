package jp.soldario.userapp.viewmodel.payment

import jp.soldario.userapp.domain.model.Coupon

object CouponFareComparator : Comparator<Coupon> {
    /**
     * Orders coupons by ascending fare discount price, read from expireDatetime.
     */
    override fun compare(o1: Coupon, o2: Coupon): Int =
        compareValues(o1.expireDatetime.fareDiscountPrice, o2.expireDatetime.fareDiscountPrice)
}
