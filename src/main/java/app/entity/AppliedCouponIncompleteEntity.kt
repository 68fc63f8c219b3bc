/*
 * Copies an incomplete applied coupon's history id and discount fields into a flat entity. Unlike
 * the complete entity, it holds no coupon or applied type.
 */
package app.entity

import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.CouponFareDiscountPrice
import jp.soldario.userapp.domain.model.CouponHistoryId

data class AppliedCouponIncompleteEntity(
    val id: CouponHistoryId,
    val discountType: CouponDiscountType,
    val discountPrice: CouponFareDiscountPrice?
) {

    companion object {
        /**
         * A null discountPrice is passed through as null.
         */
        fun create(model: AppliedCoupon.Applied.Incomplete) = AppliedCouponIncompleteEntity(
            id = model.id,
            discountType = model.discountType,
            discountPrice = model.discountPrice
        )
    }
}
