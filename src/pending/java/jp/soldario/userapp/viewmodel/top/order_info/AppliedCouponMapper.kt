/*
 * Wraps each AppliedCoupon into a Triple with the coupon list source and coupon code fixed at
 * construction, so it can be called directly or passed as an RxJava Function to map.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Function as l_2
import jp.soldario.userapp.domain.model.AppliedCoupon

class AppliedCouponMapper(
    private val source: ReserveOrderInfoViewModel.CouponListSource,
    private val couponCode: String
) : l_2<AppliedCoupon, Triple<ReserveOrderInfoViewModel.CouponListSource, String, AppliedCoupon>> {

    fun withCoupon(appliedCoupon: AppliedCoupon): Triple<ReserveOrderInfoViewModel.CouponListSource, String, AppliedCoupon> {
        return Triple(source, couponCode, appliedCoupon)
    }

    /**
     * Delegates to withCoupon, so RxJava callers and direct callers get the same Triple.
     */
    override fun apply(appliedCoupon: AppliedCoupon): Triple<ReserveOrderInfoViewModel.CouponListSource, String, AppliedCoupon> {
        return withCoupon(appliedCoupon)
    }

}
