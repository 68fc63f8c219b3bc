/*
 * Declares storage for a reservation order, plus two flows observing it.
 */
package jp.soldario.userapp.data.repository;

public interface ReserveOrderRepository {
    /**
     * Takes four inputs together: the ReserveOrder result, its OrderModel, a ReserveLaunchConfig
     * and the CouponLists.
     */
    Object saveReserveOrder(jp.soldario.userapp.domain.model.ReserveOrder result, jp.soldario.userapp.domain.model.OrderModel orderModel, app.booking.ReserveLaunchConfig reservePoint, app.booking.CouponLists couponsLists, kotlin.coroutines.Continuation continuation);
    /**
     * Emits ReserveFareInfoData, while reserveOrderFlow is untyped.
     */
    kotlinx.coroutines.flow.Flow<app.booking.data.ReserveFareInfoData> orderModelFlow();
    kotlinx.coroutines.flow.Flow reserveOrderFlow();
}
