/*
 * Orders coupons by the text of their expiry date-time, compared as strings in ascending order.
 */
package jp.soldario.userapp.viewmodel.coupon

import jp.soldario.userapp.domain.model.Coupon

/**
 * クーポンの期限でに対する場合
 */
class CouponDeadlineComparator : Comparator<Coupon> {
    override fun compare(o1: Coupon, o2: Coupon): Int {
        return compareValues(o1.expireDatetimeString.toString(), o2.expireDatetimeString.toString())
    }
}
