/*
 * Reacts to refreshed reservation messages paired with the current order type and an order result.
 * It acts only when a result is held, its car info id equals the messages' id, and w_2.X yields an
 * item. For RESERVATION orders it builds a reservation result, then routes it by dispatch status
 * to the failure relay, the normal relay, or reservation history. For any other order type it only
 * lights the reservation footer badge.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Consumer as f_2
import order.ui.CarInfo
import jh.ChatMessage
import jh.FooterKind
import jh.ReserveMessages
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Optionals
import qp.w_2
import th.DispatchStatus

internal class RefreshResultHandler(private val model: TopViewActivityModel) :
    f_2<Pair<Pair<ReserveMessages, OrderType>, OrderResult>> {
    @Suppress("LongMethod")
    override fun accept(t: Pair<Pair<ReserveMessages, OrderType>, OrderResult>) {
        t.let { (message, orderResult) ->
            val (messages, orderType) = message
            if (orderResult.hasValue()) {
                // The held value is cast straight to CarInfo, so a result of another type throws
                // ClassCastException here.
                val carInfo = orderResult.unwrap() as CarInfo
                if (messages.id() == carInfo.id()) {
                    w_2.X(messages.items())?.let { reserveItem ->
                        if (orderType == OrderType.RESERVATION) {
                            val resultTriple = Optionals.of(
                                model.createReservationResult(
                                    reserveItem,
                                    messages.id(),
                                    carInfo.statusString()
                                )
                            )
                            // The value of this when is the relay that receives resultTriple
                            // through the trailing .c. Failure statuses pick failureResultRelay,
                            // while the start, remind, request and UNKNOWN statuses pick
                            // normalResultRelay.
                            when (reserveItem.order().status()) {
                                DispatchStatus.DISPATCH_FAIL_CREDIT_CARD,
                                DispatchStatus.DISPATCH_FAIL,
                                DispatchStatus.FEE_FAIL -> {
                                    model.failureResultRelay()
                                }
                                DispatchStatus.START_DISPATCH,
                                DispatchStatus.DISPATCH_REMIND,
                                DispatchStatus.DISPATCH_REQUEST,
                                DispatchStatus.UNKNOWN -> {
                                    model.normalResultRelay()
                                }
                                DispatchStatus.FEE_SUCCESS_UNFULFILLED_WISH,
                                DispatchStatus.FEE_SUCCESS -> {
                                    // For fee-success statuses the result reaches
                                    // normalResultRelay only if isCurrentReservation accepts this
                                    // car info against orderResultState's current value. Otherwise
                                    // the ChatMessage's published time is recorded under the
                                    // messages id.
                                    if (model.isCurrentReservation(carInfo, model.orderResultState().value)) {
                                        model.normalResultRelay().c(resultTriple)
                                    } else {
                                        model.reservationHistory().record(
                                            messages.id(),
                                            (resultTriple.unwrap() as ChatMessage).published()
                                        )
                                    }
                                    // This branch has no relay to give the trailing .c. Because
                                    // let is inline, return leaves accept entirely, so
                                    // resultTriple is never emitted a second time.
                                    return
                                }
                            }.c(resultTriple)
                        } else {
                            // Non-reservation order types emit no result and only mark the
                            // RESERVATION footer badge.
                            model.setFooterBadge(FooterKind.RESERVATION, true)
                        }
                    }
                }
            }
        }
    }
}
