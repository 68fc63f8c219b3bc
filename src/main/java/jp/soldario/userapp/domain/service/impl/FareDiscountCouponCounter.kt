/*
 * Counts the available coupons whose discount type is FARE_DISCOUNT. It is a Function1 object, so
 * KarteRecordMapper can pass it directly to Option.map.
 */
package jp.soldario.userapp.domain.service.impl

import jp.soldario.userapp.domain.model.CouponDiscountType
import app.booking.CouponLists

/**
 * CouponLists から運賃割引クーポンの件数を求める
 */
internal object FareDiscountCouponCounter : Function1<CouponLists, Int> {
    override fun invoke(it: CouponLists): Int {
        // 運賃割引クーポン（CouponDiscountType.FARE_DISCOUNT）の件数をカウント
        return it.availableList.count { coupon -> coupon.discountType == CouponDiscountType.FARE_DISCOUNT }
    }
}
