/*
 * Describes one order as returned by the base system API and is parsed by a Moshi adapter
 * generated from the annotations below. Each @Json name is the key read from and written to JSON.
 * Three properties carry names that differ from their keys: fareType, zenmedexKaiinId and
 * cabKaiinId. Nested objects and lists are read by the adapters Moshi resolves for
 * DestinationResponse, PassengerResponse, CarResponse, Point and SearchConditionResponse.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.CABMemberId
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import jp.soldario.userapp.model.datastore.local.config.OrderStatus

/**
 * With a generated Moshi adapter, a non-null property whose key is missing or null makes parsing
 * fail with JsonDataException. A nullable property with no default becomes null when its key is
 * absent. So orderNo, orderStatus, cars and the other non-null fields must appear in every
 * response. pickupIsLandmark, useTollRoad and useDiscount are typed Int while orderChecked is
 * Boolean, so the first three must arrive as JSON numbers and the last as true or false.
 * numberCars and the size of cars are held separately, and nothing here checks them against each
 * other.
 */
@JsonClass(generateAdapter = true)
data class OrderResponse(
    @Json(name = "orderNo")
    val orderNo: OrderNo,
    @Json(name = "orderStatus")
    val orderStatus: OrderStatus,
    @Json(name = "orderDate")
    val orderDate: BaseSystemDateTimeString,
    @Json(name = "reserveCode")
    val reserveCode: ReserveCode,
    @Json(name = "reserveDate")
    val reserveDate: BaseSystemDateTimeString?,
    @Json(name = "ensureCode")
    val ensureCode: Int,
    @Json(name = "ensureTime")
    val ensureTime: Int?,
    @Json(name = "fareType")
    val selectedFareType: FareTypeSelection,
    @Json(name = "specifiedDepartureAddress")
    val specifiedDepartureAddress: String,
    @Json(name = "departurePoint")
    val departurePoint: Point,
    @Json(name = "pickupLocation")
    val pickupLocation: String?,
    @Json(name = "pickupIsLandmark")
    val pickupIsLandmark: Int,
    @Json(name = "pickupLandmarkId")
    val pickupLandmarkId: String?,
    @Json(name = "destinations")
    val destinations: List<DestinationResponse>,
    @Json(name = "routeId")
    val routeId: String?,
    @Json(name = "passenger")
    val passenger: PassengerResponse,
    @Json(name = "desiredPaymentMethod")
    val desiredPaymentMethod: OrderPaymentType,
    @Json(name = "desiredSettlementType")
    val desiredSettlementType: String,
    @Json(name = "totalFare")
    val totalFare: Int?,
    @Json(name = "zenmedexKaiinId")
    val zenmeDexMemberId: ZenmeDexMemberId?,
    @Json(name = "cardBrand")
    val cardBrand: String?,
    @Json(name = "maskedCardNo")
    val maskedCardNo: String?,
    @Json(name = "cardExp")
    val cardExp: String?,
    @Json(name = "applePayToken")
    val applePayToken: String?,
    @Json(name = "cabKaiinId")
    val cabMemberId: CABMemberId?,
    @Json(name = "businessPaymentId")
    val businessPaymentId: BusinessPaymentId?,
    @Json(name = "useTollRoad")
    val useTollRoad: Int,
    @Json(name = "useDiscount")
    val useDiscount: Int,
    @Json(name = "couponHistoryId")
    val couponHistoryId: CouponHistoryId?,
    @Json(name = "couponDiscountPrice")
    val couponDiscountPrice: Int?,
    @Json(name = "numberCars")
    val numberCars: Int,
    @Json(name = "cars")
    val cars: List<CarResponse>,
    @Json(name = "orderChecked")
    val orderChecked: Boolean,
    @Json(name = "cancelFeeCollectAreaFlag")
    val cancelFeeCollectAreaFlag: Boolean?,
    @Json(name = "updateDate")
    val updateDate: BaseSystemDateTimeString,
    @Json(name = "searchCondition")
    val searchCondition: SearchConditionResponse?,
)
