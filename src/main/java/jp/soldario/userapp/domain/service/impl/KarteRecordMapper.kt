/*
 * Builds KarteUserProperties holding the fare-discount and reservation-fee-free coupon counts from
 * an optional CouponLists, using the two counter objects as map functions.
 */
package jp.soldario.userapp.domain.service.impl

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.util.Option
import app.karte.KarteUserProperties
import app.karte.RawValue
import app.booking.CouponLists

/**
 * userId とクーポン一覧から、クーポン種別ごとの件数を KarteUserProperties に変換する
 */
internal object KarteRecordMapper : Function<Pair<RawValue, Option<CouponLists>>, KarteUserProperties> {
    override fun apply(pair: Pair<RawValue, Option<CouponLists>>): KarteUserProperties {
        val (userIdRaw, couponListOption) = pair
        return KarteUserProperties(
            userId = userIdRaw,
            fareDiscountCouponNum = couponListOption.map(FareDiscountCouponCounter),
            reservationFreeCouponNum = couponListOption.map(ReserveSystemFeeFreeCouponCounter)
        )
    }
}
