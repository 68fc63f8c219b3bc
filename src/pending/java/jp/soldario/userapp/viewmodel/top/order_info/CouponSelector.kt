/*
 * Maps an optional coupon list to a coupon selection. It looks for the coupon id requested by the
 * source, first among usable coupons and then among owned coupons. A match is marked as
 * user-selected; an empty option or no match gives no selection.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import app.booking.CouponLists
import entity.CouponSelection
import entity.SelectionReason

import io.reactivex.rxjava3.functions.Function

import jp.soldario.userapp.util.Option

/**
 * 指定のクーポンを利用可能なクーポンから探して選択<br>
 * 見つからない場合は保有クーポンから探す<br>
 * どちらにもない場合は選択なし<br>
 */
class CouponSelector(
    private val source: ReserveOrderInfoViewModel.CouponListSource,
) : Function<Option<CouponLists>, CouponSelection> {
    override fun apply(it: Option<CouponLists>): CouponSelection = when {
        it.isDefined() -> it.get().let { item ->
            when (val coupon =
                item.usableCoupons.firstOrNull { it.id == source.requested.id } ?: item.ownedCoupons.firstOrNull { it.id == source.requested.id }) {
                null -> CouponSelection.None
                else -> CouponSelection.Selected.Specified(coupon, SelectionReason.USER_SELECTED)
            }
        }
        else -> CouponSelection.None
    }
}
