/*
 * Turns an order from the base-system API response into a local immutable entity.
 * OrderMapper.fromResponse copies most fields straight across. It unwraps the response's date
 * wrappers into ZonedDateTime and takes the departure point's coordinate as a Maps LatLng. It
 * hands the nested parts to the DestinationEntity, CarEntity, SearchConditionEntity and
 * PassengerEntity mappers. Nullable card and pickup text is made non-null here, so only the fields
 * declared with ? can be null in the entity.
 */
package jp.soldario.userapp.data.db.entity

import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.data.api.base_system.response.OrderResponse
import jp.soldario.userapp.domain.model.CABMemberId
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import org.threeten.bp.ZonedDateTime

/**
 * Holds one order's state, payment details, assigned car and passenger. Flags such as
 * pickupIsLandmark, useTollRoad and useDiscount stay Int because fromResponse assigns the response
 * values unchanged.
 */
data class OrderEntity(
    val id: Int = 0,
    val orderNo: OrderNo,
    val orderStatus: OrderStatus,
    val orderDate: ZonedDateTime,
    val reserveCode: ReserveCode,
    val reserveDate: ZonedDateTime?,
    val ensureCode: Int,
    val ensureTime: Int?,
    val selectedFareType: FareTypeSelection,
    val specifiedDepartureAddress: String,
    val departurePoint: LatLng,
    val pickupLocation: String,
    val pickupIsLandmark: Int,
    val pickupLandmarkId: String?,
    val destination: DestinationEntity?,
    val routeId: String?,
    val desiredPaymentMethod: OrderPaymentType,
    val desiredSettlementType: String,
    val totalFare: Int?,
    val zenmeDexMemberId: ZenmeDexMemberId,
    val cardBrand: String,
    val maskedCardNo: String,
    val cardExp: String,
    val applePayToken: String,
    val cabMemberId: CABMemberId,
    val businessPaymentId: BusinessPaymentId?,
    val useTollRoad: Int,
    val useDiscount: Int,
    val couponHistoryId: CouponHistoryId?,
    val couponDiscountPrice: Int?,
    val car: CarEntity,
    val orderChecked: Boolean,
    val updateDate: ZonedDateTime,
    val searchCondition: SearchConditionEntity?,
    val passenger: PassengerEntity
) {
    /**
     * The named companion lets callers write either OrderEntity.fromResponse or
     * OrderEntity.OrderMapper.fromResponse.
     */
    companion object OrderMapper {
        /**
         * Leaves id at its default 0. Null cardBrand, maskedCardNo, cardExp, applePayToken and
         * pickupLocation become empty strings through orEmpty. A missing zenmeDexMemberId or
         * cabMemberId becomes an id wrapping an empty string. cars.first() throws
         * NoSuchElementException when the list is empty, so a response needs at least one car to
         * map. A null reserveDate stays null rather than getting a default.
         */
        fun fromResponse(response: OrderResponse) = OrderEntity(
            orderNo = response.orderNo,
            orderStatus = response.orderStatus,
            orderDate = response.orderDate.zonedDateTime,
            reserveCode = response.reserveCode,
            reserveDate = response.reserveDate?.zonedDateTime,
            ensureCode = response.ensureCode,
            ensureTime = response.ensureTime,
            selectedFareType = response.selectedFareType,
            specifiedDepartureAddress = response.specifiedDepartureAddress,
            departurePoint = response.departurePoint.coordinate,
            pickupLocation = response.pickupLocation.orEmpty(),
            pickupIsLandmark = response.pickupIsLandmark,
            pickupLandmarkId = response.pickupLandmarkId,
            destination = response.destinations.firstOrNull()?.let {
                // Only the first destination is kept and any later entries are dropped. An empty
                // destinations list gives a null destination.
                DestinationEntity.fromResponse(
                    it
                )
            },
            routeId = response.routeId,
            desiredPaymentMethod = response.desiredPaymentMethod,
            desiredSettlementType = response.desiredSettlementType,
            totalFare = response.totalFare,
            zenmeDexMemberId = response.zenmeDexMemberId ?: ZenmeDexMemberId(""),
            cardBrand = response.cardBrand.orEmpty(),
            maskedCardNo = response.maskedCardNo.orEmpty(),
            cardExp = response.cardExp.orEmpty(),
            applePayToken = response.applePayToken.orEmpty(),
            cabMemberId = response.cabMemberId ?: CABMemberId(""),
            businessPaymentId = response.businessPaymentId,
            useTollRoad = response.useTollRoad,
            useDiscount = response.useDiscount,
            couponHistoryId = response.couponHistoryId,
            couponDiscountPrice = response.couponDiscountPrice,
            car = CarEntity.fromResponse(response.cars.first()),
            orderChecked = response.orderChecked,
            updateDate = response.updateDate.zonedDateTime,
            searchCondition = response.searchCondition?.let {
                // When the response has no searchCondition, the mapper is skipped and the field
                // stays null.
                SearchConditionEntity.fromResponse(
                    it
                )
            },
            passenger = PassengerEntity.fromPassengerResponse(response.passenger)
        )
    }
}
