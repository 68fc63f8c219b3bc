/*
 * Holds a completed applied coupon built from the domain AppliedCoupon.Applied.Complete model. The
 * coupon is converted into its own CouponEntity, while the applied type, history id and discount
 * fields are copied across unchanged.
 */
package app.entity

import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.CouponAppliedType
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.CouponFareDiscountPrice
import jp.soldario.userapp.domain.model.CouponHistoryId

data class AppliedCouponCompleteEntity(
    val coupon: CouponEntity,
    val appliedType: CouponAppliedType,
    val id: CouponHistoryId,
    val discountType: CouponDiscountType,
    val discountPrice: CouponFareDiscountPrice?
) {

    companion object {
        /**
         * The domain fareDiscountPrice is stored as discountPrice and stays nullable.
         */
        fun create(model: AppliedCoupon.Applied.Complete) = AppliedCouponCompleteEntity(
            coupon = CouponEntity.fromCoupon(model.coupon),
            appliedType = model.appliedType,
            id = model.id,
            discountType = model.discountType,
            discountPrice = model.fareDiscountPrice
        )
    }
}
