/*
 * Keeps the current reserve order in local storage through CouponSyncDao and rebuilds ReserveOrder
 * domain models from it. A ReserveOrderResponse is flattened into one CurrentReserveOrderEntity by
 * toEntity before insert. fetchOrders and observeOrders turn the stored row back into the domain
 * model with toReserveOrder, either once or on every emission of the DAO's flow. saveOrder does
 * not clear existing rows itself, so callers decide whether clearOrders runs first.
 */
package jp.soldario.userapp.data.db.repository

import com.google.android.gms.maps.model.LatLng
import app.dao.CouponSyncDao
import app.datasource.ReserveOrderSource
import app.entity.CurrentReserveOrderEntity
import jp.soldario.userapp.data.api.soldario.response.ReserveOrderResponse
import jp.soldario.userapp.domain.model.AreaSectionId
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.domain.model.CouponReserveSystemFeeDiscountPrice
import jp.soldario.userapp.domain.model.DeparturePoint
import jp.soldario.userapp.domain.model.DestinationPoint
import jp.soldario.userapp.domain.model.EncryptedPaymentValue
import jp.soldario.userapp.domain.model.FirestoreMessageKey
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.PaymentStatus
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.domain.model.ReserveFee
import jp.soldario.userapp.domain.model.ReserveNo
import jp.soldario.userapp.domain.model.ReserveOrder
import jp.soldario.userapp.domain.model.ReserveOrderId
import jp.soldario.userapp.domain.model.ReservePaymentType
import jp.soldario.userapp.domain.model.ReserveStatus
import jp.soldario.userapp.domain.model.ReserveTypeId
import jp.soldario.userapp.domain.model.UserSubscriptionId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.mapper.reserve.ReservePaymentMapper
import app.mapper.reserve.SubscriptionDiscountMapper

/**
 * Implements ReserveOrderSource with a single DAO and holds no state of its own, so every read
 * goes to the database.
 */
class CurrentReserveOrderDbRepositoryImpl(
    private val dao: CouponSyncDao
) : ReserveOrderSource {

    override suspend fun clearOrders() {
        dao.deleteAll()
    }

    override suspend fun saveOrder(order: ReserveOrderResponse) {
        dao.insert(order.toEntity())
    }

    /**
     * Returns null when the DAO yields no entity; otherwise the stored row is converted into a
     * ReserveOrder.
     */
    override suspend fun fetchOrders(): ReserveOrder? {
        val entity = dao.getAll()
        return entity?.toReserveOrder()
    }

    /**
     * Each DAO emission is mapped on its own, so an emptied table reaches collectors as a null
     * value.
     */
    override fun observeOrders(): Flow<ReserveOrder?> {
        return dao.observeAll().map { it?.toReserveOrder() }
    }

    /**
     * Flattens the nested departure and destination responses into separate columns. Every
     * destination column is null when the response has no destination. A null carTypeCodes becomes
     * an empty list, so this path never stores null in that column.
     */
    private fun ReserveOrderResponse.toEntity(): CurrentReserveOrderEntity {
        return CurrentReserveOrderEntity(
            0,
            this.reserveOrderId,
            this.reserveNo,
            this.orderNo,
            this.reserveDatetime,
            this.departurePointResponse.lat,
            this.departurePointResponse.lon,
            this.departurePointResponse.areaSectionId,
            this.departurePointResponse.address,
            this.departurePointResponse.pickupLocation,
            this.destinationPointResponse?.lat,
            this.destinationPointResponse?.lon,
            this.destinationPointResponse?.areaSectionId,
            this.destinationPointResponse?.address,
            this.companyCodeList,
            this.reserveTypeId,
            this.systemFee,
            this.couponReserveDiscountFee,
            this.couponHistoryId,
            this.userSubscriptionIdList,
            this.subscriptionDiscountList,
            this.paymentType,
            this.paymentStatus,
            this.encryptedPaymentValue,
            this.reserveStatus,
            this.reservePaymentList,
            this.messageKey,
            (this.carTypeCodes ?: listOf())
        )
    }

    /**
     * Rebuilds the domain model, replacing some nullable columns with defaults. A missing orderNo,
     * pickup location or reserve status becomes an empty string, and missing subscription
     * discounts or payments become empty lists. The coupon fields and userSubscriptionIdList stay
     * null.
     */
    private fun CurrentReserveOrderEntity.toReserveOrder(): ReserveOrder {
        return ReserveOrder(
            ReserveOrderId(this.reserveOrderId),
            ReserveNo(this.reserveNo),
            OrderNo(this.orderNo ?: ""),
            ReserveDateTimeString(this.reserveDatetime),
            DeparturePoint(
                LatLng(this.departureLat, this.departureLon),
                AreaSectionId(this.departureAreaSectionId),
                this.departureAddress,
                this.departurePickupLocation ?: ""
            ),
            if (this.destinationLat != null
                && this.destinationLon != null
                && this.destinationAreaSectionId != null
                && this.destinationAddress != null) {
                // Destination is built only when all four columns are present; for example, lat
                // 35.6 and lon 139.7 with a null area section give no destination at all. The !!
                // assertions rely on that check.
                DestinationPoint(
                    LatLng(this.destinationLat!!, this.destinationLon!!),
                    AreaSectionId(this.destinationAreaSectionId!!),
                    this.destinationAddress!!
                )
            } else null,
            this.companyCodeList.map { CompanyCode(it) },
            ReserveTypeId(this.reserveTypeId),
            ReserveFee(this.systemFee),
            this.couponReserveDiscountFee?.let { CouponReserveSystemFeeDiscountPrice(it) },
            this.couponHistoryId?.let { CouponHistoryId(it) },
            this.userSubscriptionIdList?.map { UserSubscriptionId(it) },
            this.subscriptionDiscountList?.map { SubscriptionDiscountMapper.toSubscriptionDiscount(it) } ?: listOf(),
            ReservePaymentType.fromRawValue(this.paymentType),
            PaymentStatus.fromRawValue(this.paymentStatus),
            EncryptedPaymentValue(this.encryptedPaymentValue),
            ReserveStatus.fromRawValue(this.reserveStatus ?: ""),
            this.reservePaymentList?.map { item -> ReservePaymentMapper.toServiceFeePayment(item) } ?: listOf(),
            FirestoreMessageKey(this.messageKey),
            this.carTypeCodeList
        )
    }
}
