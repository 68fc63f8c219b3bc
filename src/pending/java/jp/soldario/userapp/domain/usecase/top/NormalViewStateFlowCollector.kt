/*
 * Runs use-case side effects for each order status, then passes the status on unchanged. Before an
 * order, it fetches the order history, reads the shared search state, triggers timeout or delayed
 * cancel handling, and resets the search state. While riding, if the ride is active and no goal is
 * registered, it publishes a favorite-registration start effect. Downstream emission always comes
 * last, so a slow fetch or the delay holds it back.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.place.isSet
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.SearchState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class NormalViewStateFlowCollector(
    private val downstream: FlowCollector<OrderStatus2>,
    private val impl: TopViewActivityUseCaseImpl,
) : FlowCollector<OrderStatus2> {
    override suspend fun emit(value: OrderStatus2) {
        if (value.orderState == OrderState.BEFORE) {
            val order = orderRepositoryOf(impl).fetchOrderHistories()

            // This is true only for a fetched order that is not completed over an hour and whose
            // status is search-failed. A null fetch counts as no order.
            val hasOrder = order != null && (!order.isCompletedOverHour() && order.orderStatus.isSearchFailed())
            val cancelable = searchStateOf(impl).state == SearchState.CANCELABLE
            val timeOut = searchStateOf(impl).state == SearchState.TIME_OUT

                // Timeout wins over the cancel path; the delayed cancelable handling runs only
                // when the search is cancelable and no pending order exists.
                if (timeOut) {
                    impl.handleTimeout()
                } else if (!hasOrder && cancelable) {
                    // This suspension also postpones the downstream emit of this value by 2000 ms.
                    delay(2000)
                    impl.handleCancelable()
                }
                if (cancelable || timeOut) {
                    // Resetting to NONE means that a later BEFORE emission does not act on the
                    // same cancelable or timeout state again.
                    searchStateOf(impl).state = SearchState.NONE
                }


        } else if (value.orderState == OrderState.RIDING) {

            if (impl.isRidingActive()) {
                if (!impl.isGoalRegistered()) {
                    val place = destinationOf(impl).destinationPlace
                    val hasDestination =
                        isSet(place) && place.namedPlace.label.isNotEmpty()
                    effectStoreOf(impl).update {
                        TopState2.FavoriteRegistrationStart(hasDestination)
                    }
                }
            }
        }
        downstream.emit(value)
    }
}
