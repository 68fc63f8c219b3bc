/*
 * Decides which message the alert bar shows, and tracks when the low-GPS-accuracy alert is shown
 * and closed. One Rx chain turns location availability, connectivity and location readings into
 * two alert streams: a blocking alert for offline or disabled location, and a closeable
 * low-accuracy alert. A second chain combines those streams with the current view state and the
 * click flag, posts the chosen message to `alertLiveData`, and compares each result with the
 * previous one to send analytics. The two chains share state only through the processors, and both
 * are wired only after the app config fetch returns.
 */
package jp.soldario.userapp.viewmodel.top

import choice.Choice
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.rx.Change
import app.rx.ChangeOperators
import rx.toV3
import autodispose2.AutoDispose
import base.BaseViewModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.data.repository.AppSettingsRepository
import jp.soldario.userapp.data.repository.SessionRepository
import jp.soldario.userapp.domain.model.GpsLowCloseTrigger
import jp.soldario.userapp.domain.model.ui.MessageState
import jp.soldario.userapp.domain.model.ui.MessageState.Closeable as CloseableMessage
import jp.soldario.userapp.domain.model.ui.MessageState.Message
import jp.soldario.userapp.domain.model.ui.MessageState.NoMessage
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.util.none
import jp.soldario.userapp.util.some
import kotlinx.coroutines.launch
import app.di2.ResourceIds
import jp.soldario.userapp.domain.service.ConnectivityDomainService
import jp.soldario.userapp.domain.service.LocationDomainService

class AlertBarFragmentViewModel(
    appState: AppState,
    appConfigRepository: AppSettingsRepository,
    locationDomainService: LocationDomainService,
    connectivityDomainService: ConnectivityDomainService,
    analyticsEventProvider: AnalyticsTracker2,
    private val reserveOrderRepository: SessionRepository
) : BaseViewModel() {

    /**
     * Latest value from each of the four combined sources; `closed` is the click flag from
     * `clickLockProcessor`.
     */
    data class Conditions(
        val viewState: OrderStatus2,
        val alert: MessageState,
        val closeableAlert: MessageState,
        val closed: Boolean
    )

    /**
     * Blocking alert; it starts as NoMessage so combineLatest can emit before any location data.
     * It is serialized because it is written from the computation-scheduler chain.
     */
    private val alertProcessor: FlowableProcessor<MessageState> =
        BehaviorProcessor.createDefault<MessageState>(NoMessage).toSerialized()

    /**
     * Low-accuracy alert that the user can dismiss; it is written by the same chain as the
     * blocking alert.
     */
    private val closeableAlertProcessor: FlowableProcessor<MessageState> =
        BehaviorProcessor.createDefault<MessageState>(NoMessage).toSerialized()

    /**
     * Becomes true on the first alert click; this class never pushes false, so a dismissal lasts
     * for the life of this ViewModel.
     */
    private val clickLockProcessor: FlowableProcessor<Boolean> = BehaviorProcessor.createDefault(false)

    /**
     * Written with postValue from a background thread, so observers receive the value later on the
     * main thread.
     */
    private val alertMutableLiveData: MutableLiveData<MessageState> =
        MutableLiveData(NoMessage)
    val alertLiveData: LiveData<MessageState> = alertMutableLiveData

    init {
        // The suspend fetch runs first, so neither subscription exists until `fetchAppVersion`
        // returns.
        viewModelScope.launch {
            // Accuracy threshold from app config; without one the low-accuracy alert never shows.
            val minAppVersion = (appConfigRepository.fetchAppVersion() as Int?)?.toFloat() ?: Float.MAX_VALUE

            // combineLatest waits for every source to emit once; startWith(none()) lets
            // connectivity and location-state alerts appear before the first location reading.
            Flowables.combineLatest(
                locationDomainService.observeState().toV3(),
                connectivityDomainService.observeConnectivity().toV3(),
                locationDomainService.observeLocation()
                    .map { some(it) }
                    .startWith(none())
                    .toV3()
            )
                .observeOn(Schedulers.computation())
                .doOnNext { (locationState, connectivityState, accuracyOption) ->
                    if (connectivityState.isConnected.not()) {
                        // Offline takes priority: with no network and location disabled, only the
                        // offline alert is sent.
                        alertProcessor.onNext(Message(Text.factory.fromResource(ResourceIds.offlineAlert)))
                    } else if (locationState.isAvailable.not()) {
                        alertProcessor.onNext(Message(Text.factory.fromResource(ResourceIds.locationDisabledAlert)))
                    } else {
                        alertProcessor.onNext(NoMessage)
                    }

                    // A none value leaves the closeable alert as it was, so it keeps its last
                    // state until a reading arrives.
                    if (accuracyOption.isSome()) {
                        val gpsAccuracy = accuracyOption.unwrap()
                        // With a threshold of 50, an accuracy of 65 raises the alert and 30 clears
                        // it; exactly 50 also raises it.
                        if (gpsAccuracy.accuracy >= minAppVersion) {
                            closeableAlertProcessor.onNext(
                                CloseableMessage(Text.factory.fromResource(ResourceIds.gpsLowAlert))
                            )
                        } else {
                            closeableAlertProcessor.onNext(NoMessage)
                        }
                    }
                }
                .to(AutoDispose.autoDisposable(this@AlertBarFragmentViewModel))
                .subscribe()

            // The one-second debounce means an accuracy alert only reaches the bar after a second
            // with no newer value, while blocking alerts pass through at once.
            Flowable.combineLatest<OrderStatus2, MessageState, MessageState, Boolean, Conditions>(
                appState.observeCurrentViewState(),
                alertProcessor.distinctUntilChanged(),
                closeableAlertProcessor.distinctUntilChanged().debounce(1, TimeUnit.SECONDS),
                clickLockProcessor,
                { viewState, alert, closeableAlert, closed ->
                    Conditions(
                        viewState!!,
                        alert!!,
                        closeableAlert!!,
                        closed!!
                    )
                }
            )
                // Pick the alert to show and the reason a closeable alert goes away.
                .map {
                    // Branch order matters: a blocking alert shows even after a click, and a click
                    // hides only the closeable alert.
                    when {
                        it.alert !is NoMessage -> {
                            return@map it.alert to GpsLowCloseTrigger.OTHER
                        }
                        it.closed -> {
                            return@map NoMessage to GpsLowCloseTrigger.BY_USER
                        }
                        // closeableAlert may be NoMessage here; tagging it BY_ACCURACY_CHANGE is
                        // what lets a drop in the accuracy alert count as a close event below.
                        shouldShowAlert(it.viewState) -> {
                            return@map it.closeableAlert to GpsLowCloseTrigger.BY_ACCURACY_CHANGE
                        }
                        else -> NoMessage to GpsLowCloseTrigger.OTHER
                    }
                }
                .doOnNext {
                    // Posted before the location is paired in, so the bar updates even when no
                    // location has been emitted yet.
                    alertMutableLiveData.postValue(it.first)
                }
                .let { ChangeOperators.toChanges(it) as Flowable<Change<Pair<MessageState, GpsLowCloseTrigger>>> }
                .withLatestFrom(locationDomainService.observeLocation()) { changes, location ->
                    changes to location
                }
                .doOnNext {
                    val prev = it.first.previousValue.getOrNull()
                    val curr = it.first.currentValue.getOrNull()

                    val prevAlert = prev?.first
                    val currAlert = curr?.first

                    // Only a move from the closeable alert to NoMessage counts as closing; a move
                    // to a blocking Message sends nothing.
                    if (prevAlert is CloseableMessage && currAlert is NoMessage) {
                        // curr cannot be null here because currAlert is NoMessage. OTHER, for
                        // example when the view state stops allowing the alert, sends no event.
                        when (val trigger = curr?.second ?: throw IllegalStateException("Must not be reached here.")) {
                            GpsLowCloseTrigger.BY_USER, GpsLowCloseTrigger.BY_ACCURACY_CHANGE ->
                                analyticsEventProvider.track(
                                    AnalyticsData(
                                        AnalyticsEventType.GPS_LOW_ALERT_CLOSE,
                                        mapOf(
                                            EventParamsKey.VALUE to it.second.accuracy.toInt(),
                                            EventParamsKey.TYPE to trigger.type
                                        )
                                    )
                                )
                            else -> {
                            }
                        }
                    } else if (prevAlert !is CloseableMessage && currAlert is CloseableMessage) {
                        // VALUE is the accuracy truncated to Int, so a reading of 65.8 is sent as
                        // 65.
                        analyticsEventProvider.track(
                            AnalyticsData(
                                AnalyticsEventType.GPS_LOW_ALERT_SHOW,
                                mapOf(
                                    EventParamsKey.VALUE to it.second.accuracy.toInt()
                                )
                            )
                        )
                    }
                }
                .to(AutoDispose.autoDisposable(this@AlertBarFragmentViewModel))
                .subscribe()
        }
    }

    /**
     * Disabling the view for 300 ms absorbs repeated taps; the flag hides the closeable alert
     * through the `closed` branch.
     */
    val alertClickListener = View.OnClickListener {
        it.isEnabled = false
        clickLockProcessor.onNext(true)
        it.postDelayed({
            it.isEnabled = true
        }, 300)
    }

    /**
     * Decides, by view state, whether the closeable alert may show when no blocking alert is up
     * and the user has not clicked.
     */
    private fun shouldShowAlert(orderStatus: OrderStatus2): Boolean {
        return when (orderStatus) {
            is OrderStatus2.Normal -> {
                when (orderStatus.orderState) {
                    // In a normal flow, the alert shows only in BEFORE; every later order state
                    // hides it.
                    OrderState.BEFORE -> true
                    OrderState.UNKNOWN,
                    OrderState.RESERVING,
                    OrderState.SEARCHING,
                    OrderState.WAITING,
                    OrderState.RIDING -> false
                }
            }
            is OrderStatus2.Reserve -> {
                // The repository is read on every emission of the combined stream, and only
                // SecondChoice allows the alert.
                when (reserveOrderRepository.getAccountInfo()) {
                    is Choice.FirstChoice, is Choice.ThirdChoice -> false
                    is Choice.SecondChoice -> true
                }
            }
        }
    }
}
