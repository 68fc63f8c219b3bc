/*
 * Drives the quick reservation setup from the app-wide state of the reservation order. Reservation
 * state updates feed three Rx chains. The first is exposed as LiveData carrying the current
 * disclaimer result. The second resets the setup when the order falls back to its initial status.
 * The third reports screen views and view events. Both subscriptions in init are bound to this
 * view model through AutoDispose, and the private objects below supply each step's mapping,
 * filtering or side effect.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import aj.DeparturePinInfoDomainService
import aj.ReserveOrderDomainService
import jp.soldario.userapp.state.SearchType
import jp.soldario.userapp.state.DisclaimerResult
import fl.PlaceRepository
import autodispose2.AutoDispose
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import analytics.AnalyticsTracker2
import analytics.AnalyticsData
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import base.BaseViewModel
import nf.ReserveScreen
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.OrderType
import of.KarteEvent
import of.KarteViewEventRecorder
import vk.OrderStateChange
import jp.soldario.userapp.util.extentions.changes

class ReserveOrderQuickSetupViewModel(
        appState: AppState,
        private val analyticsEventProvider: Analytics,
        private val karteViewEventRecorder: KarteViewEventRecorder,
        placeRepository: PlaceRepository,
        departurePinInfoDomainService: DeparturePinInfoDomainService,
        reserveOrderDomainService: ReserveOrderDomainService
) : BaseViewModel() {

    /**
     * Only Changed states pass, and a result equal to the previous one is dropped, so observers
     * get each result transition once.
     */
    val orderState: LiveData<DisclaimerResult> =
            LiveDataReactiveStreams.fromPublisher(
                    appState
                            .viewStateUpdates(OrderType.RESERVATION)
                            .ofType(OrderState.Changed::class.java)
                            .map(ViewOrderStateMapper)
                            .distinctUntilChanged()
            )

    init {
        // Resets the quick setup whenever the reservation order goes back to its initial status.
        appState
                .viewStateUpdates(OrderType.RESERVATION)
                .map(ActiveStateStatusMapper)
                .changes()
                .filter(ReservationChangeFilter)
                .doOnNext(QuickSetupResetHandler(
                        appState,
                        reserveOrderDomainService,
                        placeRepository,
                        departurePinInfoDomainService
                ))
                .to(AutoDispose.autoDisposable(this@ReserveOrderQuickSetupViewModel))
                .subscribe()

        // Duplicates are removed before the reservation filter, so an identical state arriving
        // twice is neither logged nor recorded again.
        appState
                .activeViewStates()
                .distinctUntilChanged()
                .filter(ReservationActiveFilter)
                .ofType(OrderState.Changed::class.java)
                .doOnNext {
                    logScreenShown(it.result)
                    recordKarteEvent(it.status, it.result)
                }
                .to(AutoDispose.autoDisposable(this@ReserveOrderQuickSetupViewModel))
                .subscribe()
    }

    /**
     * Only TOP and CONFIRM map to a screen; the other three results return early, so no
     * QUICK_RESERVE_SHOW_SCREEN event is sent for them.
     */
    private fun logScreenShown(result: DisclaimerResult) {
        val screen = when (result) {
            DisclaimerResult.TOP -> ReserveScreen.PICKUP_PLACE_AND_DATETIME
            DisclaimerResult.CONFIRM -> ReserveScreen.CONFIRM
            DisclaimerResult.CANCELABLE, DisclaimerResult.REQUESTING, DisclaimerResult.COMPLETE -> return
        }
        analyticsEventProvider.track(
                AnalyticsData(
                        AnalyticsEventType.QUICK_RESERVE_SHOW_SCREEN,
                        mapOf(EventParamsKey.VALUE to screen)
                )
        )
    }

    /**
     * TOP always records the pickup setting panel, while COMPLETE records order creation only when
     * the status is RESERVING; every other combination records nothing.
     */
    private fun recordKarteEvent(status: OrderStatus2, result: DisclaimerResult) {
        val event = when (result) {
            DisclaimerResult.TOP -> KarteEvent.RESERVE_PICKUP_SETTING_PANEL
            DisclaimerResult.COMPLETE -> if (status == OrderStatus2.RESERVING) {
                KarteEvent.RESERVE_ORDER_CREATED
            } else return
            else -> return
        }
        karteViewEventRecorder.record(event)
    }

    private object ViewOrderStateMapper : Function<OrderState.Changed, DisclaimerResult> {
        override fun apply(t: OrderState.Changed): DisclaimerResult = t.result
    }

    private object ActiveStateStatusMapper : Function<OrderState, OrderStatus2> {
        override fun apply(t: OrderState): OrderStatus2 = t.status
    }

    /**
     * Passes only when the status has just become BEFORE, coming from an active state or a
     * different status. Example: previous RESERVING and current BEFORE passes; previous inactive
     * BEFORE and current BEFORE fails; previous active BEFORE and current BEFORE passes.
     */
    private object ReservationChangeFilter : Predicate<OrderStateChange> {
        override fun test(t: OrderStateChange): Boolean =
                (t.previous.isActive || t.previous.status != OrderStatus2.BEFORE) &&
                        t.current.status == OrderStatus2.BEFORE
    }

    private object ReservationActiveFilter : Predicate<OrderState> {
        override fun test(t: OrderState): Boolean = t.type == OrderType.RESERVATION
    }

    private class QuickSetupResetHandler(
            private val appState: AppState,
            private val reserveOrderDomainService: ReserveOrderDomainService,
            private val placeRepository: PlaceRepository,
            private val departurePinInfoDomainService: DeparturePinInfoDomainService
    ) : Consumer<OrderStateChange> {
        /**
         * Sets the result back to TOP, the pickup place and date-time screen. It then clears the
         * reserved order and resets the reservation place selection, date-time selection and
         * departure pin, so no earlier choices remain.
         */
        override fun accept(t: OrderStateChange) {
            appState.setDisclaimerResult(DisclaimerResult.TOP)
            reserveOrderDomainService.clear()
            placeRepository.resetPlaceSelection(OrderType.RESERVATION, SearchType)
            placeRepository.resetDateTimeSelection(OrderType.RESERVATION, SearchType)
            departurePinInfoDomainService.reset(null)
        }
    }
}
