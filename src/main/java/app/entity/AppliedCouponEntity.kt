/*
 * Wraps an applied coupon as an entity with two nullable slots, of which create fills exactly one,
 * chosen by the domain subtype.
 */
package app.entity

import jp.soldario.userapp.domain.model.AppliedCoupon

data class AppliedCouponEntity(
    val incomplete: AppliedCouponIncompleteEntity? = null,

    val complete: AppliedCouponCompleteEntity? = null
) {

    companion object {
        /**
         * With no else branch, this when expression compiles only if the two subtypes cover every
         * Applied value, and the unused slot keeps its null default.
         */
        fun create(model: AppliedCoupon.Applied) = when (model) {
            is AppliedCoupon.Applied.Incomplete -> AppliedCouponEntity(
                incomplete = AppliedCouponIncompleteEntity.create(model)
            )
            is AppliedCoupon.Applied.Complete -> AppliedCouponEntity(
                complete = AppliedCouponCompleteEntity.create(model)
            )
        }
    }
}
