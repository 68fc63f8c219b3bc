/*
 * Turns a RideReceiptEntity into an immutable receipt value for the app. The companion factory
 * passes each entity field straight into the constructor and wraps only the order number in
 * OrderNo. Nothing is computed, defaulted or checked along the way.
 */
package receipt2

import app.entity.RideReceiptEntity
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType

/**
 * Being a data class, equality, hashCode and copy cover all 24 properties. The four fare fields,
 * couponDiscountType and actualPaymentMethod may be null and stay null here.
 */
data class RideReceiptModel(
    val subCompanyName: String,
    val fareType: String,
    val systemFee: Int?,
    val orderNo: OrderNo,
    val taxiFare: Int?,
    val isDiscountApplied: Boolean,
    val totalFare: Int?,
    val totalFareBeforeDiscount: Int?,
    val couponDiscountType: String?,
    val couponDiscountPrice: Int,
    val isDiscountCanceled: Boolean,
    val isPaymentMethodChanged: Boolean,
    val actualPaymentMethod: OrderPaymentType?,
    val desiredPaymentMethod: OrderPaymentType,
    val subscriptionDiscountPrice: Int,
    val qrPaymentIconUrl: String,
    val paymentType: String,
    val cardBrand: String,
    val maskedCardNumber: String,

    val isReserveOrder: Boolean,
    val isConcurLinked: Boolean,
    val isMoneyForwardLinked: Boolean,

    val displayCompanyName: String,
    val salesOfficeTel: String
) {
    companion object {
        /**
         * Arguments are passed by position. Many neighbouring properties share a type (String,
         * Int?, Boolean), so reordering the constructor without updating this call would still
         * compile but put values in the wrong fields.
         */
        fun fromEntity(entity: RideReceiptEntity) = RideReceiptModel(
            entity.subCompanyName,
            entity.fareType,
            entity.systemFee,
            OrderNo(entity.orderNo),
            entity.taxiFare,
            entity.isDiscountApplied,
            entity.totalFare,
            entity.totalFareBeforeDiscount,
            entity.couponDiscountType,
            entity.couponDiscountPrice,
            entity.isDiscountCanceled,
            entity.isPaymentMethodChanged,
            entity.actualPaymentMethod,
            entity.desiredPaymentMethod,
            entity.subscriptionDiscountPrice,
            entity.qrPaymentIconUrl,
            entity.paymentType,
            entity.cardBrand,
            entity.maskedCardNumber,
            entity.isReserveOrder,
            entity.isConcurLinked,
            entity.isMoneyForwardLinked,
            entity.displayCompanyName,
            entity.salesOfficeTel
        )
    }
}
