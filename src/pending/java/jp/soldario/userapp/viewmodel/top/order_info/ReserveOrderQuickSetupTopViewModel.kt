package jp.soldario.userapp.viewmodel.top.order_info

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import eh.ApiException
import eh.UnavailableException
import ei.ButtonEnabledState
import ei.ButtonIconVisibility
import ei.DisclaimerResult
import ei.FareResult
import ei.FooterButtonState
import ei.LocationDisplay
import ei.toLocationDisplay
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import java.io.IOException
import jh.QuickSetupStatus
import jh.ReserveSetting
import jp.ButtonAction
import jp.soldario.userapp.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxSingle
import jp.soldario.userapp.state.OrderState
import ok.ReserveOrderQuickSetupUseCase
import ol.OrderResultMapper
import wg.AppConfigureRepository
import yr.u_2

class ReserveOrderQuickSetupTopViewModel(
    private val appState: AppState,
    private val useCase: ReserveOrderQuickSetupUseCase,
    private val appConfigRepository: AppConfigureRepository
) : ViewModel() {

    private val loadingProcessor = BehaviorProcessor.create<Boolean>()
    private val uiActionsProcessor = PublishProcessor.create<UiActions>()
    private val buttonActionProcessor = PublishProcessor.create<ButtonAction>()
    private val selectedSlotIndex = MutableSharedFlow<Int>()

    private val topReady = Flowables.combineLatest(appState.order, appState.orderState)
        .filter { (orderResult, state) ->
            orderResult.isPresent && state is OrderState.Active && state.screen == DisclaimerResult.TOP
        }

    /**
     * Slot counts pass only once the TOP screen is ready; before that nothing is emitted, and
     * afterwards each new count or readiness signal emits the latest count.
     */
    val slotCount: Flowable<Int> = Flowables.combineLatest(topReady, useCase.slotCount)
        .map { (_, count) -> count }

    val reserveSetting: Flowable<ReserveSetting> = Flowables.combineLatest(appState.reserveSetting, topReady)
        .map { (setting, _) -> setting }

    val pickupLocation: Flowable<LocationDisplay> = useCase.correctedPickup
        .map { corrected -> corrected.toLocationDisplay() }

    val dropOffLocation: Flowable<LocationDisplay> = useCase.correctedDropOff
        .map { corrected -> corrected.toLocationDisplay() }

    val configuredSetup = useCase.quickSetupData
        .flatMapSingle { quickSetupData ->
            rxSingle { quickSetupData to appConfigRepository.fetchConfig() }
        }

    val buttonState: Flowable<FooterButtonState> =
        Flowables.combineLatest(useCase.status, useCase.quickSetupData)
            .map { (status, quickSetupData) ->
                when (status) {
                    is QuickSetupStatus.Loading -> {
                        FooterButtonState.Toggleable(
                            FareResult.fromResource(R.string.quick_setup_next),
                            ButtonEnabledState.DISABLED,
                            ButtonIconVisibility.INVISIBLE
                        )
                    }
                    is QuickSetupStatus.Loaded -> {
                        // The next button is enabled only when both time and date are chosen; with
                        // either one null it stays disabled.
                        val hasTime = quickSetupData.selectedTime != null
                        val hasDate = quickSetupData.selectedDate != null
                        val enabled =
                            if (hasTime && hasDate) ButtonEnabledState.ENABLED else ButtonEnabledState.DISABLED
                        FooterButtonState.Toggleable(
                            FareResult.fromResource(R.string.quick_setup_next),
                            enabled,
                            ButtonIconVisibility.INVISIBLE
                        )
                    }
                    is QuickSetupStatus.Empty -> {
                        FooterButtonState.Static(
                            FareResult.fromResource(R.string.quick_setup_close),
                            ButtonIconVisibility.INVISIBLE
                        )
                    }
                    is QuickSetupStatus.Failure -> {
                        // UnavailableException gets its own "unavailable" label; every other
                        // failure falls back to the same close label as the Empty status.
                        if (status.error is UnavailableException) {
                            FooterButtonState.Static(
                                FareResult.fromResource(R.string.quick_setup_unavailable),
                                ButtonIconVisibility.INVISIBLE
                            )
                        } else {
                            FooterButtonState.Static(
                                FareResult.fromResource(R.string.quick_setup_close),
                                ButtonIconVisibility.INVISIBLE
                            )
                        }
                    }
                }
            }

    val quickSetupResult: Flowable<QuickSetupResult> = useCase.quickSetupData
        .switchMap { quickSetupData ->
            useCase.dailySlots(quickSetupData).map { slots -> quickSetupData to slots }
        }
        .map { (_, slots) ->
            if (slots.isEmpty() || slots.first().count <= 0) QuickSetupResult.Empty else QuickSetupResult.Loaded
        }
        .onErrorReturn { e ->
            // Only API and network errors become a failure result; anything else is logged and rethrown.
            if (e !is ApiException && e !is IOException) {
                ms.a_2.a.d(e)
                throw e
            }
            QuickSetupResult.Failure(e)
        }

    val userActions: Flowable<UserActions.Next> = buttonActionProcessor
        .map { buttonAction ->
            when (buttonAction) {
                // BACK maps to an empty result and is dropped by the filter, so only NEXT reaches
                // subscribers.
                ButtonAction.NEXT -> OrderResultMapper.of(UserActions.Next)
                ButtonAction.BACK -> OrderResultMapper.empty()
            }
        }
        .filter { it.isPresent }
        .map { it.value as UserActions.Next }

    init {
        useCase.quickSetupData
            .switchMap { quickSetupData ->
                useCase.timeSlots(quickSetupData).map { slots -> quickSetupData to slots }
            }
            .map<UiActions> { (quickSetupData, slots) ->
                UiActions.Ready(checkNotNull(quickSetupData.selectedDate), slots)
            }
            .mergeWith(uiActionsProcessor)
            .doOnSubscribe { loadingProcessor.onNext(true) }
            .doFinally { loadingProcessor.onNext(false) }
            .subscribe {
                // Only Confirm actions trigger output; Ready and Idle pass through this subscriber
                // without effect.
                if (it is UiActions.Confirm) {
                    appState.output(DisclaimerResult.CONFIRM)
                }
            }
        // Each time both order and order state emit while the order is present and the state is
        // Active on the TOP screen, a new coroutine decides between skipping to CONFIRM and
        // emitting Idle.
        topReady.subscribe {
            // Go straight to confirmation when the quick setup can be skipped.
            viewModelScope.launch {
                if (useCase.shouldSkipSetup()) {
                    appState.output(DisclaimerResult.CONFIRM)
                } else {
                    uiActionsProcessor.onNext(UiActions.Idle)
                }
            }
        }
        useCase.quickSetupData.subscribe { quickSetupData ->
            viewModelScope.launch {
                // The index is emitted only when both available dates and the selected date are
                // set; otherwise no index is emitted for that update.
                if (quickSetupData.availableDates != null && quickSetupData.selectedDate != null) {
                    selectedSlotIndex.emit(
                        findSlotIndexFor(quickSetupData.availableDates, quickSetupData.selectedDate)
                    )
                }
            }
        }
    }

    fun selectedDateTime(editable: Boolean): LiveData<SelectedDateTime> =
        useCase.selectedDate.map { SelectedDateTime(it, editable) }

    fun onButtonAction(buttonAction: ButtonAction) {
        buttonActionProcessor.onNext(buttonAction)
    }

    private fun findSlotIndexFor(availableDates: List<u_2>?, date: u_2?): Int {
        // indexOf gives -1 when the date is not in the list, and the elvis operator also gives -1
        // when the list is null; for example, dates [A, B, C] with date B give 1.
        return availableDates?.indexOf(date) ?: -1
    }
}
