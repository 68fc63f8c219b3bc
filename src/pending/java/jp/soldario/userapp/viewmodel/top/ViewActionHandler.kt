/*
 * Turns each incoming ActionItem into a TopViewAction and merges it, along with the item's
 * payload, into the model's view state. Some action types also record analytics, emit on one of
 * the model's flows, start an order fetch or send a pending message. Branches that return early
 * leave the view state untouched. Because runSuspend suspends, the Query branch's emit and the
 * final state update run in the caller's coroutine.
 */
package jp.soldario.userapp.viewmodel.top

import action.ActionItem
import action.ActionType
import analytics.AnalyticsTracker2
import analytics.AnalyticsData
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.view.top.TopViewAction
import kotlinx.coroutines.launch
import message.MessageContent
import notification.NotificationCategory
import jp.soldario.userapp.domain.model.notification.NotificationType
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Option
import util.updateState

/**
 * Keeps no state of its own; every read and write goes through the model passed in.
 */
class ViewActionHandler(private val model: TopViewActivityModel) {
    suspend fun runSuspend(action: ActionItem) {
        // Each branch yields the TopViewAction to store; a branch that returns instead skips the
        // view-state update at the end.
        val result = when (val type = action.type) {
            ActionType.Initialize -> {
                TopViewAction.Initialize
            }

            ActionType.Resume -> TopViewAction.Resume
            ActionType.Pause -> TopViewAction.Pause

            is ActionType.GetTicket -> {
                // A confirmed ticket records a click on the RIDE_GET_TICKET notification and
                // builds GetTicketDialog(true). Otherwise the branch records a screen view of the
                // dialog and builds GetTicketDialog(false).
                if (type.isConfirmed) {
                    // from may yield null; the event is still tracked, with a null value in the
                    // map.
                    val value = NotificationCategory.from(NotificationType.RIDE_GET_TICKET)
                    AnalyticsTracker2.track(
                        AnalyticsData(
                            AnalyticsEventType.CLICK_NOTIFICATION,
                            mapOf(EventParamsKey.VALUE.value to value?.value())
                        )
                    )
                    TopViewAction.GetTicketDialog(true)
                } else {
                    AnalyticsTracker2.track(
                        AnalyticsData(
                            AnalyticsEventType.SCREEN_VIEW,
                            mapOf(EventParamsKey.SCREEN_CLASS.value to "RideProgramGetTicketDialog")
                        )
                    )
                    TopViewAction.GetTicketDialog(false)
                }
            }

            ActionType.ExpireTicket -> {
                AnalyticsTracker2.track(
                    AnalyticsData(
                        AnalyticsEventType.CLICK_NOTIFICATION,
                        mapOf(
                            EventParamsKey.VALUE.value to
                                NotificationCategory.from(NotificationType.RIDE_EXPIRE_TICKET)?.value()
                        )
                    )
                )
                // The emit runs in its own coroutine, so runSuspend does not wait for it. The
                // early return then leaves the view state unchanged.
                model.viewModelScope.launch {
                    model.expireTicketFlow.emit(Unit)
                }
                return
            }

            ActionType.ExpirePrize -> {
                AnalyticsTracker2.track(
                    AnalyticsData(
                        AnalyticsEventType.CLICK_NOTIFICATION,
                        mapOf(
                            EventParamsKey.VALUE.value to
                                NotificationCategory.from(NotificationType.RIDE_EXPIRE_PRIZE)?.value()
                        )
                    )
                )
                // Uses the same launched emit as ExpireTicket, but this branch still goes on to
                // store ExpirePrizeDone.
                model.viewModelScope.launch {
                    model.expirePrizeFlow.emit(Unit)
                }
                TopViewAction.ExpirePrizeDone
            }

            is ActionType.Show -> TopViewAction.Show(type.second, type.first)
            ActionType.Close -> TopViewAction.Close
            is ActionType.Message -> TopViewAction.Message(MessageContent.from(type).value())
            ActionType.Dismiss -> TopViewAction.Dismiss
            ActionType.Retry -> TopViewAction.Retry
            ActionType.Open -> TopViewAction.Open
            ActionType.Search -> TopViewAction.Search
            ActionType.Query -> {
                // With no reserved order the id is null, and toString turns it into the text
                // "null", which is then emitted.
                val id = model.reserveOrderStateFlow.value.orderOrNull?.id
                // Unlike the expire branches, this emit runs in the caller's coroutine, so
                // runSuspend suspends until the flow accepts the value.
                model.searchQueryFlow.emit(id.toString())
                return
            }

            ActionType.Reload -> TopViewAction.Reload
            is ActionType.Navigate -> TopViewAction.Navigate(type.route)
            ActionType.Back -> TopViewAction.Back
            ActionType.Menu -> TopViewAction.Menu
            ActionType.Drawer -> TopViewAction.Drawer
            ActionType.ReserveOrder -> {
                // Starts a fetch for the reservation order and leaves the view state as it is.
                model.fetchOrderStatus(OrderType.RESERVATION)
                return
            }

            ActionType.Restart -> {
                val reserveResult = model.reserveOrderStateFlow.value
                // The None check comes first, so orderOrThrow is reached only when a reservation
                // exists. With no reservation, or one whose status is not incomplete, the pending
                // message is sent instead of restarting.
                if (reserveResult == Option.None || reserveResult.orderOrThrow.status.isIncomplete().not()) {
                    model.messageRepository.pendingMessage.let {
                        // A pending message with an empty title or body is not sent; either way
                        // this branch returns without a view-state update.
                        if (it.title.isNotEmpty() && it.body.isNotEmpty()) {
                            model.messageRepository.send(it)
                        }
                    }
                    return
                }
                // Reached only for an existing reservation whose status is still incomplete.
                TopViewAction.Restart
            }

            ActionType.Refresh -> {
                val reserveResult = model.reserveOrderStateFlow.value
                if (reserveResult.isSuccess) {
                    if (reserveResult.orderOrThrow.status.isIncomplete()) {
                        val refreshAction = TopViewAction.Refresh
                    }
                }
                return
            }

            ActionType.Done -> TopViewAction.Done
            is ActionType.Error -> TopViewAction.Error(type.value)
            is ActionType.Failed -> TopViewAction.Failed(type.value)
        }
        // Merges the action's payload and the chosen TopViewAction into the current view state
        // through updateWith.
        model.viewStateFlow.updateState {
            it.updateWith(action.payload, result)
        }
    }
}
