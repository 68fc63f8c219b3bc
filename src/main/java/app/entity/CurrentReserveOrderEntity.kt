/*
 * Holds one reservation order as a flat, immutable record. Departure, destination, fees,
 * discounts, payment and status fields sit side by side, and the class has no logic of its own.
 */
package app.entity

import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.ReservePayment
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.SubscriptionDiscount

/**
 * Departure coordinates, area and address are required, but every destination field is nullable,
 * so a record can exist without a destination. id falls back to 0 when it is omitted.
 */
data class CurrentReserveOrderEntity(
    val id: Int = 0,
    val reserveOrderId: Long,
    val reserveNo: String,
    val orderNo: String?,
    val reserveDatetime: String,

    val departureLat: Double,
    val departureLon: Double,
    val departureAreaSectionId: Int,
    val departureAddress: String,
    val departurePickupLocation: String?,

    val destinationLat: Double?,
    val destinationLon: Double?,
    val destinationAreaSectionId: Int?,
    val destinationAddress: String?,

    val companyCodeList: List<String>,
    val reserveTypeId: Long,
    val systemFee: Int,
    val couponReserveDiscountFee: Int?,
    val couponHistoryId: Long?,
    val userSubscriptionIdList: List<Long>?,
    val subscriptionDiscountList: List<SubscriptionDiscount>?,
    val paymentType: String,
    val paymentStatus: String,
    val encryptedPaymentValue: String,
    val reserveStatus: String?,
    val reservePaymentList: List<ReservePayment>?,
    val messageKey: String,
    val carTypeCodeList: List<CarTypeCode>
)
