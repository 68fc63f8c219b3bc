/*
 * Models coupon state as a sealed, parcelable hierarchy: None and Empty carry no data, while the
 * Applied cases share an id and a discount type. Complete wraps a full Coupon and reads its id,
 * discount type and fare discount from it. Incomplete stores those values directly. The fromEntity
 * factories turn entity-layer objects into these cases, with Complete going through
 * Coupon.fromModel.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcelable
import app.entity.AppliedCouponCompleteEntity
import app.entity.AppliedCouponIncompleteEntity
import kotlinx.parcelize.Parcelize

sealed interface AppliedCoupon : Parcelable {
    sealed interface Applied : AppliedCoupon {
        val id: CouponHistoryId
        val discountType: CouponDiscountType
        @Parcelize
        data class Complete(
            val coupon: Coupon,
            val appliedType: CouponAppliedType
        ) : Applied {
            /**
             * These getters read the wrapped coupon on each access, so they can't drift from it.
             */
            override val id
                get() = coupon.couponHistoryId
            override val discountType
                get() = coupon.discountType
            val fareDiscountPrice: CouponFareDiscountPrice?
                get() = coupon.fareDiscountPrice
            companion object {
                fun fromEntity(entity: AppliedCouponCompleteEntity) = Complete(
                    Coupon.fromModel(entity.coupon),
                    entity.appliedType
                )
            }
        }
        @Parcelize
        data class Incomplete(
            override val id: CouponHistoryId,
            override val discountType: CouponDiscountType,
            val discountPrice: CouponFareDiscountPrice?
        ) : Applied {
            companion object {
                fun fromEntity(entity: AppliedCouponIncompleteEntity) = Incomplete(
                    entity.id,
                    entity.discountType,
                    entity.discountPrice
                )
            }
        }
    }
    @Parcelize
    object None : AppliedCoupon
    @Parcelize
    object Empty : AppliedCoupon
}
