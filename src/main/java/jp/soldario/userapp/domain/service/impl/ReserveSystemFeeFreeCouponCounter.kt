/*
 * Counts the available coupons whose discount type is RESERVE_SYSTEM_FEE_FREE. Like
 * FareDiscountCouponCounter, it is a Function1 object so KarteRecordMapper can pass it to
 * Option.map.
 */
package jp.soldario.userapp.domain.service.impl

import jp.soldario.userapp.domain.model.CouponDiscountType
import app.booking.CouponLists

/**
 * CouponLists から事前予約システム料無料クーポンの件数を求める
 */
internal object ReserveSystemFeeFreeCouponCounter : Function1<CouponLists, Int> {
    override fun invoke(it: CouponLists): Int {
        // 事前予約システム料無料クーポン（CouponDiscountType.RESERVE_SYSTEM_FEE_FREE）の件数をカウント
        return it.availableList.count { coupon -> coupon.discountType == CouponDiscountType.RESERVE_SYSTEM_FEE_FREE }
    }
}
