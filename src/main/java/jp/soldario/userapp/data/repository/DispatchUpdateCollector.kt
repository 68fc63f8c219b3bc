/*
 * Maps each order-set change, paired with an optional OrderModel, to exactly one DispatchUpdate
 * for a downstream collector. A cancellation of a reserve order that was not yet dispatched is
 * checked first. Otherwise the current reserve status decides the update, and for dispatched
 * orders the matching OrderModel's order and car status decide it. The repository supplies the
 * authState used to keep an open reserving state and the error reporter for inconsistent data.
 */
package jp.soldario.userapp.data.repository

import app.booking.OrderSet
import app.launch.DispatchUpdate
import app.rx.Change
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.domain.model.ReserveOrder
import jp.soldario.userapp.domain.model.ReserveStatus
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import logging.ErrorLogger
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.FlowCollector

class DispatchUpdateCollector(
    private val collector: FlowCollector<DispatchUpdate>,
    private val repo: ReserveOrderRepositoryImpl
) : FlowCollector<Pair<Change<OrderSet>, Option<OrderModel>>> {

    override suspend fun emit(value: Pair<Change<OrderSet>, Option<OrderModel>>) {
        val (change, opModel) = value

        // Either side of the change may be absent, or an OrderSet may lack a reserve order;
        // flatMap collapses both cases into None.
        val previous: Option<ReserveOrder> =
            change.previousValue.flatMap {
                it.reserveOrder
            }

        val current: Option<ReserveOrder> =
            change.currentValue.flatMap {
                it.reserveOrder
            }

        // A reserve order that was still before dispatch has disappeared or been replaced by another one.
        fun ifDispatchCancelled(
            prevModel: Option<ReserveOrder>,
            currModel: Option<ReserveOrder>
        ): Boolean {
            // Only an order that was previously present can count as cancelled: None to Some is a
            // new order, and None to None has nothing to report. Example: previous id 5 in
            // BEFORE_DISPATCH and current id 7 gives true, while the same id 5 on both sides gives
            // false whatever the status.
            val result = if (prevModel.isSome() && currModel.isNone()) {
                when (prevModel.unwrap().reserveStatus) {
                    ReserveStatus.BEFORE_DISPATCH -> true
                    else -> false
                }
            } else if (prevModel.isSome() && currModel.isSome()) {
                val prev = prevModel.unwrap()
                val curr = currModel.unwrap()
                prev.reserveOrderId != curr.reserveOrderId &&
                        prev.reserveStatus == ReserveStatus.BEFORE_DISPATCH
            } else {
                false
            }
            return result
        }

        // The cancellation check runs before the current status is read, so an order replaced
        // before dispatch yields Before even though the new order has its own status.
        val returnValue =
            if (ifDispatchCancelled(previous, current)) {
                ErrorLogger.instance.info("Change OrderState to BEFORE because reserve order is canceled.")
                DispatchUpdate.Before.INSTANCE
            } else if (current.isSome()) {

                val reserveStatus = current.unwrap().reserveStatus

                // This is null when no OrderModel accompanies the change, and it is only consulted
                // for AFTER_DISPATCH.
                val orderModel = opModel.getOrNull()
                when (reserveStatus) {
                    // An unrecognised status is reported as an error but still resolves to Before
                    // instead of failing the flow.
                    ReserveStatus.UNKNOWN -> {
                        val e = IllegalStateException("Unknown reserve status is detected.")
                        repo.errorReporter.report(e)
                        DispatchUpdate.Before.INSTANCE
                    }
                    // Keeps the reserving state if it is already set.
                    ReserveStatus.BEFORE_DISPATCH,
                    ReserveStatus.WILL_DISPATCH ->
                        if (repo.authState.value == DispatchUpdate.Reserving.Open.INSTANCE) {
                            DispatchUpdate.Reserving.Open.INSTANCE
                        } else {
                            DispatchUpdate.Searching.INSTANCE
                        }
                    // A dispatched reserve order is interpreted through the OrderModel only when
                    // both carry the same order number.
                    ReserveStatus.AFTER_DISPATCH -> {
                        val orderNo = current.unwrap().orderNo
                        // A missing OrderModel makes the right side null, so it never matches and
                        // goes to the mismatch branch; on a match, orderModel is known to be
                        // non-null.
                        if (orderNo == orderModel?.orderNo) {
                            when (orderModel.orderStatus) {
                                OrderStatus.RESERVE -> {
                                    // A RESERVE order under an already dispatched reserve order
                                    // throws here, and the exception propagates out of emit to
                                    // whoever collects the flow.
                                    throw UnsupportedOperationException()
                                }
                                OrderStatus.INCOMPLETE -> {
                                    // For an incomplete order the car status alone picks the
                                    // update; this when has no else branch, so every CarStatus
                                    // value needs its own branch.
                                    when (orderModel.car.carStatus) {
                                        CarStatus.WAITING_FOR_CAR -> DispatchUpdate.Cancelled.OrderRetryCancelOutcome.INSTANCE
                                        CarStatus.CURRENT_ARRIVED -> DispatchUpdate.Cancelled.OrderRetryDismissOutcome.INSTANCE
                                        CarStatus.ACTUAL_CAR -> DispatchUpdate.Dispatched.INSTANCE
                                        CarStatus.PAYMENT_COMPLETE, CarStatus.QR_CAR -> DispatchUpdate.Unknown.INSTANCE
                                        CarStatus.QR_CANCEL -> DispatchUpdate.Waiting.OrderConfirmedOutcome.INSTANCE
                                        CarStatus.OPERATOR_CANCEL -> DispatchUpdate.Waiting.OrderPendingOutcome.INSTANCE
                                        CarStatus.USER_CANCEL -> DispatchUpdate.Waiting.OrderRejectedOutcome.INSTANCE
                                        CarStatus.REQUESTING_SUBSTITUTE -> DispatchUpdate.Cancelled.OrderRetryLaterOutcome.INSTANCE
                                        CarStatus.NET_SETTLEMENT_FAILED -> DispatchUpdate.Riding.INSTANCE
                                        CarStatus.SEARCHING_FAILED -> DispatchUpdate.Reserving.Back.INSTANCE
                                        // This follows the same authState rule as BEFORE_DISPATCH
                                        // and WILL_DISPATCH: it keeps an open reserving state, or
                                        // else reports searching.
                                        CarStatus.DELIVERY_UNDETERMINED -> {
                                            if (repo.authState.value == DispatchUpdate.Reserving.Open.INSTANCE) {
                                                DispatchUpdate.Reserving.Open.INSTANCE
                                            } else {
                                                DispatchUpdate.Searching.INSTANCE
                                            }
                                        }
                                    }
                                }
                                // A finished order clears the dispatch state whatever the reserve
                                // order still says.
                                OrderStatus.COMPLETE, OrderStatus.CANCEL -> {
                                    ErrorLogger.instance.info("Change OrderState to BEFORE because the order is completed or canceled.")
                                    DispatchUpdate.Before.INSTANCE
                                }
                                OrderStatus.SEARCH_CAR_FAILED -> {
                                    // Only an order already marked as checked is logged as a
                                    // warning; either way the result is Before.
                                    if (orderModel.orderChecked) {
                                        ErrorLogger.instance.warning("Change OrderState to BEFORE because the order is failed to search car.")
                                    }
                                    DispatchUpdate.Before.INSTANCE
                                }
                            }
                        } else {
                            // A number mismatch always yields Before; it is reported as an error
                            // only when the OrderModel is an incomplete reservation.
                            if (orderModel?.orderStatus == OrderStatus.INCOMPLETE &&
                                orderModel.reserveCode == ReserveCode.RESERVE
                            ) {
                                val e: IllegalStateException =
                                    IllegalStateException("State restoration is skipped by order number mismatch.")
                                repo.errorReporter.report(e)
                            }

                            DispatchUpdate.Before.INSTANCE
                        }
                    }
                    ReserveStatus.DISPATCH_FAILURE,
                    ReserveStatus.CANCEL_DISPATCH_CREDIT ->
                        DispatchUpdate.Before.INSTANCE.also {
                            ErrorLogger.instance.warning(
                                "Change OrderState to BEFORE because reserve order is failed to dispatch " +
                                        "or canceled by payment failure.")
                        }
                }
            } else {
                // No current reserve order and no detected cancellation, for example None to None
                // or a removed AFTER_DISPATCH order, also resolves to Before.
                DispatchUpdate.Before.INSTANCE.also {
                    ErrorLogger.instance.info("Change OrderState to BEFORE because reserve order is nothing.")
                }
            }

        // Exactly one update is emitted per upstream value unless a branch above throws.
        collector.emit(returnValue)
    }
}
