package jp.soldario.userapp.viewmodel.top.order_info

import aj.DeparturePinInfoDomainService
import aj.PlaceCorrectorDomainService
import aj.ReserveOrderDomainService
import aj.ReserveOrderQuickDateTimeSlotsDomainService
import aj.ReserveSlotDomainService
import aj.ServiceAreaDomainService
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import autodispose2.autoDispose
import bi.Place
import bo.ReserveOrderQuickDateTimeSlotAdapter
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.soldario.userapp.domain.error.SoldarioApiException
import eh.SoldarioHttpException
import jp.soldario.userapp.domain.model.ui.Text as FareResult
import ei.Image
import ei.OrderHeaderStyle
import ei.PlaceText
import ei.toReserveOrderData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.combineLatest
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import jh.DeparturePlaceState
import jh.ReserveConfig
import jh.ReserveOrderQuickDateTimeSlot
import jh.ReserveOrderQuickDateTimeSlotList
import jh.ReserveOrderQuickSetupData
import jh.ReserveSlot
import jh.ReserveSlotCandidates
import jh.ReserveSlotList
import jp.OrderHeaderViewModelDelegate
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import jp.soldario.userapp.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxSingle
import analytics.AnalyticsTracker2
import base.BaseViewModel
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderType
import ok.ReserveOrderUseCase
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.none
import jp.soldario.userapp.util.optionOf
import ql.ClickHandler
import app.datasource.AppConfigRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import eh.ApiException
import eh.UnavailableException
import ei.ButtonEnabledState
import ei.ButtonIconVisibility
import jp.soldario.userapp.state.DisclaimerResult
import ei.FooterButtonState
import ei.LocationDisplay
import ei.toLocationDisplay
import jh.QuickSetupStatus
import jh.ReserveSetting
import jp.ButtonAction
import kotlinx.coroutines.flow.MutableSharedFlow
import jp.soldario.userapp.state.OrderState
import ok.ReserveOrderQuickSetupUseCase
import jp.soldario.userapp.util.Optionals
import wg.AppConfigureRepository
import yr.u_2
/**
 * 予約 クイック設定用vm
 */
@HiltViewModel

class ReserveOrderQuickSetupTopViewModel @Inject constructor(
    internal val useCase: ReserveOrderUseCase,
    private val appState: AppState,
    internal val analyticsEventProvider: Analytics,
    private val orderHeaderViewModelDelegate: OrderHeaderViewModelDelegate,
    private val departurePinInfoDomainService: DeparturePinInfoDomainService,
    private val placeCorrectorDomainService: PlaceCorrectorDomainService,
    private val reserveOrderDomainService: ReserveOrderDomainService,
    private val reserveOrderQuickDateTimeSlotsDomainService: ReserveOrderQuickDateTimeSlotsDomainService,
    private val reserveSlotDomainService: ReserveSlotDomainService,
    private val serviceAreaDomainService: ServiceAreaDomainService,
    internal val appConfigRepository: AppConfigRepository,
    private val quickSetupUseCase: ReserveOrderQuickSetupUseCase,
    private val appConfigureRepository: AppConfigureRepository
) : BaseViewModel() {

    /**
     * Holds the latest launch config as a StateFlow that starts at Option.None; the code below
     * reads it with value.get(), so those reads rely on a config having arrived, which the slot
     * fetch in init waits for by filtering on isDefined.
     */
    private val reserveLaunchConfig =
        useCase.observeReserveLaunchConfig()
            .stateIn(viewModelScope, SharingStarted.a(), Option.None)

    /**
     * Publish processors keep no history, so user events sent before the init pipeline subscribes
     * are lost; toSerialized lets onNext come from several threads, such as adapter callbacks and
     * the header action stream, without overlapping emissions.
     */
    private val userActionsProcessor: FlowableProcessor<UserActions> = PublishProcessor.create<UserActions>().toSerialized()
    /**
     * Receives the result of every handled user action, plus Idle from the TOP-ready check, and is
     * merged into the second init pipeline, where Confirm is acted on.
     */
    private val uiActionsProcessor: FlowableProcessor<UiActions> = PublishProcessor.create<UiActions>().toSerialized()
    /**
     * A BehaviorProcessor replays the latest slot list, so the adapter and the firstOrError reads
     * in setSpecifiedDateTime and setSpecifiedSlot get the current list, or wait until the first
     * one arrives.
     */
    private val dateTimeSlotListProcessor: FlowableProcessor<ReserveOrderQuickDateTimeSlotList> =
        BehaviorProcessor.create<ReserveOrderQuickDateTimeSlotList>().toSerialized()
    /**
     * Starts at NoAddress so the address field has a value before any place correction finishes.
     */
    private val placeTextProcessor: FlowableProcessor<PlaceText> =
        BehaviorProcessor.createDefault<PlaceText>(
            PlaceText.NoAddress
        )
            .toSerialized()
    /**
     * Starts with the on-timer icon; setupDepartureState switches it to the off-timer icon for
     * out-of-area or unavailable departures.
     */
    private val image: FlowableProcessor<Image> =
        BehaviorProcessor.createDefault<Image>(
            Image.Resource(R.drawable.ic_reserve_on_timer)
        )
            .toSerialized()
    /**
     * Emits Option.None to clear the selected date and time; setupSelectedDateTime writes every
     * emission into the quick-setup data.
     */
    private val selectedDateTimeProcessor: FlowableProcessor<Option<SelectedDateTime>> =
        PublishProcessor.create<Option<SelectedDateTime>>().toSerialized()
    /**
     * Has no initial value, so the loading LiveData stays unset until the first Reserve or the
     * second init pipeline reports a state.
     */
    private val loadingProcessor = BehaviorProcessor.create<Boolean>().toSerialized()
    private val forceRefreshProcessor = PublishProcessor.create<Unit>().toSerialized()

    /**
     * hide() exposes only the Flowable side, so callers cannot push actions into the processor.
     */
    val uiActions: Flowable<UiActions> = uiActionsProcessor.hide()

    val loading: LiveData<Boolean> = loadingProcessor.toLiveData()

    val forceRefresh: Flowable<Unit> = forceRefreshProcessor.hide()

    val placeText: LiveData<PlaceText> = placeTextProcessor.toLiveData()

    val image2: LiveData<Image> = image.toLiveData()

    /**
     * Each click sends Retry, which handleQuickSetupRequest turns into a request to edit the
     * departure place.
     */
    val retryAction: ClickHandler = ClickHandler {
        userActionsProcessor.onNext(
            UserActions.Retry
        )
    }

    /**
     * -1 means no slot is selected; setSpecifiedSlot resets it to -1 and the quick-setup stream in
     * the second init sets it from the available dates.
     */
    private val selectedSlotIndex = MutableStateFlow(-1)
    val selectedSlotIndexState: StateFlow<Int> = selectedSlotIndex.asStateFlow()

    /**
     * The header LiveData and click handlers are taken from the delegate, whose style
     * setupOrderHeader updates.
     */
    val orderHeaderData: LiveData<*>
        get() = orderHeaderViewModelDelegate.orderHeaderData

    val orderHeaderActions: ClickHandler
        get() = orderHeaderViewModelDelegate.orderHeaderActions

    val orderHeaderEffects: ClickHandler
        get() = orderHeaderViewModelDelegate.orderHeaderEffects

    /**
     * Wires the user action pipeline first, then the setup pipelines, then the two triggers that
     * refetch date-time slots.
     */
    init {
        // switchMapMaybe disposes the action still running when a new one arrives, so a Retry
        // during a Reserve cancels the Reserve; doOnDispose then clears loading, while
        // doOnTerminate clears it after success, empty or error. Next maps to an empty Maybe and
        // produces no UI action.
        userActionsProcessor
            .switchMapMaybe { userAction ->
                when (userAction) {
                    is UserActions.Reserve -> userAction.withRetry()
                        .doOnSubscribe { loadingProcessor.onNext(true) }
                        .doOnDispose { loadingProcessor.onNext(false) }
                        .doOnTerminate { loadingProcessor.onNext(false) }

                    is UserActions.Retry -> userAction.handleQuickSetupRequest()

                    is UserActions.ShowDialog -> userAction.handleShowDialogRequest()

                    is UserActions.Next -> Maybe.empty<UiActions>()
                }
            }
            .autoDispose(this)
            .subscribe(uiActionsProcessor)

        // Each setup pipeline combines a source with observeQuickSetupDataUpdates and writes back
        // through updateQuickSetupData, so they all share the one quick-setup data held by the
        // domain service.
        setupOrderHeader()
        setupDepartureState()
        setupSelectedDateTime()
        setupDateTimeSlots()

        // 予約設定または表示状態が変わったら日時スロットを再取得する
        Flowables.combineLatest(
            useCase
                .observeReserveLaunchConfig()
                .asFlowable()
                .distinctUntilChanged(),
            appState.activeViewState.distinctUntilChanged()
        )
            .filter { (launchConfig, _) -> launchConfig.isDefined() }
            .doOnNext {
                // distinctUntilChanged on both sources stops an equal config or view state from
                // refetching; the fetched slots arrive through observeDateTimeSlots in
                // setupDateTimeSlots.
                reserveOrderQuickDateTimeSlotsDomainService.fetchDateTimeSlots()
            }
            .autoDispose(this)
            .subscribe()

        forceRefreshProcessor
            .doOnNext {
                // Clearing the selection first makes setupSelectedDateTime null out
                // specifiedDateTime before the new slots are fetched.
                selectedDateTimeProcessor.onNext(
                    none()
                )
                reserveOrderQuickDateTimeSlotsDomainService.fetchDateTimeSlots()
            }
            .autoDispose(this)
            .subscribe()
    }

    /**
     * Reads the current quick-setup data and selected slot index once, fetches reserve slots in a
     * window of 30 minutes either side of the chosen time, clamped to the reservable range, and
     * turns the result into a bottom-sheet action or a failure dialog. Example: chosen 10:00 with
     * the range starting at 09:45 gives from 09:45 and to 10:30.
     */
    private fun acquireReserveSlots(): Single<UiActions> =
        reserveOrderDomainService
            .observeQuickSetupDataUpdates()
            .switchMapSingle { quickSetupData ->
                rxSingle {
                    // rxSingle reads the StateFlow value when the single is subscribed, pairing it
                    // with the setup data that just arrived.
                    quickSetupData to selectedSlotIndex.value
                }
            }
            .firstOrError()
            .flatMap { (quickSetupData, slotIndex) ->
                val orderData = quickSetupData.toReserveOrderData()
                // A missing date throws IllegalStateException here, which reaches onErrorReturn
                // below.
                val userSelectedDateTime = checkNotNull(orderData.dateTime)
                val reserveConfig = reserveLaunchConfig.value.get().reserveConfig
                // The range depends on the selected slot index and the current time through the
                // launch config's reserveConfig.
                val reservableRange = reserveConfig.reservableRange(slotIndex, yr.u_2.now())
                // 選択日時の前後30分を予約可能範囲に収めて取得する
                val from = ReserveDateTimeString.from(
                    userSelectedDateTime.minusMinutes(30L).coerceAtLeast(reservableRange.start)
                )
                val to = ReserveDateTimeString.from(
                    userSelectedDateTime.plusMinutes(30L).coerceAtMost(reservableRange.endInclusive)
                )
                // Pairs the slots with the setup data so the dialog can show the desired time next
                // to the candidates.
                reserveSlotDomainService
                    .fetchReserveSlots(orderData, from, to)
                    .map { slots -> quickSetupData to slots }
            }
            .map<UiActions> { (quickSetupData, slots) ->
                UiActions.ShowSlotBottomSheetDialog(
                    checkNotNull(quickSetupData.toReserveOrderData().dateTime),
                    slots
                )
            }
            .onErrorReturn { e ->
                UiActions.ShowReserveSlotFailureDialog(
                    e.mapThrowableToMessage(reserveLaunchConfig.value.get().reserveConfig),
                    bundleOf(APPENDIX_KEY_IS_REFRESH_NEEDED to e.isRefreshNeeded())
                )
            }

    /**
     * Builds the slot list adapter from the replayed slot list and two callbacks: a Recommended
     * slot is selected directly with isRecommended true, while the Other slot asks for the
     * date-time dialog through ShowDialog. The second callback starts a Reserve.
     */
    fun makeAdapter(
        selectionTracker: Lazy<SelectionTracker<Long>>,
        lifecycleOwner: LifecycleOwner
    ): RecyclerView.Adapter<*> = ReserveOrderQuickDateTimeSlotAdapter(
        selectionTracker,
        lifecycleOwner,
        dateTimeSlotListProcessor.hide(),
        { selectedSlot ->
            when (selectedSlot) {
                is ReserveOrderQuickDateTimeSlot.Recommended -> selectedDateTimeProcessor.onNext(
                    optionOf(
                        SelectedDateTime(
                            selectedSlot.dateTime,
                            true
                        )
                    )
                )

                is ReserveOrderQuickDateTimeSlot.Other -> userActionsProcessor
                    .onNext(
                        UserActions.ShowDialog
                    )
            }
        },
        {
            // Sends Reserve only after the quick-setup data stream has emitted once; if it never
            // emits, no Reserve is sent.
            reserveOrderDomainService
                .observeQuickSetupDataUpdates()
                .firstOrError()
                .doOnSuccess { userActionsProcessor.onNext(UserActions.Reserve) }
                .autoDispose(this)
                .subscribe()
        }
    )

    /**
     * Finds a departure place and a date to open the departure edit screen with. The place comes
     * from the quick-setup data, or, when no departure is set, from the reservation area state if
     * it is InArea.Reservable; with no place the filter drops the result and Retry yields no UI
     * action.
     */
    private fun UserActions.Retry.handleQuickSetupRequest(): Maybe<UiActions> {
        val quickSetupDataWithPlace = reserveOrderDomainService
            .observeQuickSetupDataUpdates()
            .firstOrError()
            .flatMap { quickSetupData ->
                val departurePlace = if (quickSetupData.departure == null) {
                    // Any area state other than InArea.Reservable becomes an empty Option here.
                    serviceAreaDomainService
                        .observeDeparturePlaceState(OrderType.RESERVATION)
                        .firstOrError()
                        .map { departurePlaceState ->
                            optionOf((departurePlaceState as? DeparturePlaceState.InArea.Reservable)?.place)
                        }
                } else {
                    Single.just(optionOf(quickSetupData.departure.place))
                }
                departurePlace.map { place -> quickSetupData to place }
            }
        // The launch config is zipped in so the action waits until a config has been emitted.
        return Singles.zip(
            quickSetupDataWithPlace,
            reserveLaunchConfig.asFlowable().firstOrError()
        )
            .toMaybe()
            .filter { (setupDataWithPlace, _) -> setupDataWithPlace.second.isDefined() }
            .flatMapSingle { (setupDataWithPlace, _) ->
                rxSingle {
                    val (quickSetupData, departurePlace) = setupDataWithPlace
                    // Falls back to the current time when no date has been specified.
                    departurePlace.get() to (quickSetupData.specifiedDateTime ?: yr.u_2.now())
                }
            }
            .map<UiActions> { (current, dateTime) ->
                UiActions.ShowEditDeparturePlaceScreen(current, dateTime)
            }
    }

    /**
     * Checks the slot at the chosen time: Success goes to confirmation, Empty fetches nearby slots
     * for the bottom sheet through acquireReserveSlots, and Failure shows the error dialog with a
     * refresh flag in its appendix.
     */
    private fun UserActions.Reserve.withRetry(): Maybe<UiActions> =
        verifyDepartureSlot()
            .flatMapMaybe { result ->
                when (result) {
                    is QuickSetupResult.Success -> rxSingle { reserveLaunchConfig.value }
                        .map { optionOf<UiActions>(UiActions.NavigateToConfirmation) }
                        .toMaybe()

                    is QuickSetupResult.Empty -> acquireReserveSlots()
                        .map { uiAction -> optionOf(uiAction) }
                        .toMaybe()

                    is QuickSetupResult.Failure -> Maybe.just(
                        optionOf<UiActions>(
                            UiActions.ShowReserveSlotFailureDialog(
                                result.error.mapThrowableToMessage(reserveLaunchConfig.value.get().reserveConfig),
                                bundleOf(APPENDIX_KEY_IS_REFRESH_NEEDED to result.error.isRefreshNeeded())
                            )
                        )
                    )
                }
            }
            .filter { it.isDefined() }
            .map { it.get() }

    private fun UserActions.ShowDialog.handleShowDialogRequest(): Maybe<UiActions> =
        Maybe.just(UiActions.ShowSetupDateTimeDialog)

    /**
     * Takes the appendix bundle from a failure dialog; only when the refresh flag is true are the
     * selection cleared and the slots fetched again through forceRefreshProcessor.
     */
    fun handleAppendix(appendix: Bundle) {
        // A missing key reads as false, so a dialog without an appendix flag triggers no refresh.
        if (appendix.getBoolean(APPENDIX_KEY_IS_REFRESH_NEEDED, false)) {
            forceRefreshProcessor.onNext(Unit)
        }
    }

    /**
     * On an empty slot list or an error, clears specifiedSlot in the given snapshot of the
     * quick-setup data so no earlier slot stays attached to the order; the result or error itself
     * is passed on unchanged.
     */
    private fun Single<ReserveSlotList>.withQuickSetupData(
        quickSetupData: ReserveOrderQuickSetupData
    ): Single<ReserveSlotList> =
        doOnSuccess { reserveSlots ->
            if (reserveSlots.isEmpty()) {
                reserveOrderDomainService.updateQuickSetupData(quickSetupData.copy(specifiedSlot = null))
            }
        }
            .doOnError {
                reserveOrderDomainService.updateQuickSetupData(quickSetupData.copy(specifiedSlot = null))
            }

    /**
     * Returns the index of the first Recommended slot whose dateTime matches the given value
     * through r, else the index of the first Other slot, else -1. Example: [Recommended A,
     * Recommended B, Other] with B gives 1, with no match gives 2; without an Other entry, no
     * match gives -1.
     */
    private fun ReserveOrderQuickDateTimeSlotList.findSlotIndex(
        dateTime: yr.u_2
    ): Int {
        val slotIndex =
            indexOfFirst { slot ->
                slot is ReserveOrderQuickDateTimeSlot.Recommended && slot.dateTime.r(dateTime)
            }
        return if (slotIndex == -1) {
            // 一致するおすすめがなければ日時指定スロットの位置を返す
            indexOfFirst { slot ->
                slot is ReserveOrderQuickDateTimeSlot.Other
            }
        } else {
            slotIndex
        }
    }

    /**
     * Waits for a slot list and the quick-setup data, finds the slot index for the given date,
     * publishes it as the selection when an index was found, and returns the index. isRecommended
     * is slotIndex >= 0, so falling back to the Other slot also counts: no Recommended match with
     * Other at index 5 gives 5 and true.
     */
    fun setSpecifiedDateTime(
        dateTime: yr.u_2
    ): Single<Int> =
        Singles.zip(
            Single.just(optionOf(dateTime)),
            dateTimeSlotListProcessor.firstOrError(),
            reserveOrderDomainService.observeQuickSetupDataUpdates().firstOrError()
        )
            .map { (selectedDateTime, dateTimeSlotList, quickSetupData) ->
                val slotIndex = if (selectedDateTime.isDefined()) {
                    dateTimeSlotList.findSlotIndex(selectedDateTime.get())
                } else if (quickSetupData.specifiedDateTime != null) {
                    // Used only when the given Option is empty, falling back to the date already
                    // stored in the quick-setup data.
                    dateTimeSlotList.findSlotIndex(quickSetupData.specifiedDateTime)
                } else {
                    -1
                }
                selectedDateTime.map { SelectedDateTime(it, slotIndex >= 0) } to slotIndex
            }
            .doOnSuccess { (selectedDateTime, slotIndex) ->
                if (selectedDateTime.isDefined() && slotIndex != -1) {
                    // A date with no matching slot is not published, so the stored selection stays
                    // as it was.
                    selectedDateTimeProcessor.onNext(
                        selectedDateTime
                    )
                }
            }
            .map { (_, slotIndex) -> slotIndex }

    /**
     * Stores the chosen reserve slot in the quick-setup data from the first pair of setup data and
     * slot list, marking it recommended when its start time maps to one of the first five entries.
     * Example: index 3 gives true, index 5 or -1 gives false.
     */
    fun setSpecifiedSlot(slot: ReserveSlot) {
        reserveOrderDomainService
            .observeQuickSetupDataUpdates()
            .combineLatest(dateTimeSlotListProcessor)
            .firstOrError()
            .doOnSuccess { (quickSetupData, dateTimeSlotList) ->
                val slotIndex = dateTimeSlotList.findSlotIndex(slot.startDateTime)
                // 先頭5件以内のスロットはおすすめとして扱う
                val isRecommended = slotIndex >= 0 && slotIndex < 5

                reserveOrderDomainService.updateQuickSetupData(
                    quickSetupData.copy(
                        specifiedSlot = ReserveOrderQuickSetupData.SpecifiedSlot(
                            slot.slotId,
                            slot.startDateTime,
                            slot.endDateTime,
                            slot.condition
                        ),
                        isRecommended = isRecommended
                    )
                )

                // emit is a suspend call, so the reset of the selected index runs in a coroutine
                // on viewModelScope.
                viewModelScope.launch {
                    selectedSlotIndex.emit(-1)
                }
            }
            .autoDispose(this)
            .subscribe()
    }

    /**
     * For each pair of fetched slot list and quick-setup data, stores the list in the setup data,
     * drops a specified date that the first Recommended slot rules out, and republishes the
     * selection. Writes through updateQuickSetupData feed the stream combined here;
     * distinctUntilChanged keeps an equal list from being pushed to the adapter again.
     */
    private fun setupDateTimeSlots() {
        reserveOrderQuickDateTimeSlotsDomainService
            .observeDateTimeSlots()
            .combineLatest(reserveOrderDomainService.observeQuickSetupDataUpdates())
            .doOnNext { (dateTimeSlotList, quickSetupData) ->
                var specifiedDateTime = quickSetupData.specifiedDateTime
                if (specifiedDateTime != null) {
                    // 指定日時が先頭のおすすめより前なら指定を解除する
                    val firstSlot = dateTimeSlotList.first() as ReserveOrderQuickDateTimeSlot.Recommended
                    // The first entry is cast to Recommended, so the list is expected to start
                    // with a recommended slot; its dateTime is compared with the specified value
                    // through p.
                    if (firstSlot.dateTime.p(specifiedDateTime)) {
                        specifiedDateTime = null
                    }
                }

                // Without a specified date the recommended flag is reset to false.
                val isRecommended = if (specifiedDateTime == null) false else quickSetupData.isRecommended

                reserveOrderDomainService.updateQuickSetupData(
                    quickSetupData.copy(
                        specifiedDateTime = specifiedDateTime,
                        isRecommended = isRecommended,
                        dateTimeSlotList = dateTimeSlotList
                    )
                )

                // Publishing here runs setupSelectedDateTime, which writes the same date and flag
                // into the setup data and passes the date to the pin info service.
                selectedDateTimeProcessor
                    .onNext(
                        optionOf(specifiedDateTime)
                            .map { SelectedDateTime(it, isRecommended) }
                    )
            }
            .map { (dateTimeSlotList, _) -> dateTimeSlotList }
            .distinctUntilChanged()
            .autoDispose(this)
            .subscribe(dateTimeSlotListProcessor)
    }

    /**
     * For each selection paired with the latest quick-setup data, stores the date and recommended
     * flag, with none giving null and false, passes the date to the departure pin service and
     * re-sends the current departure place, if any, to the service area service for reservations.
     */
    private fun setupSelectedDateTime() {
        selectedDateTimeProcessor
            .combineLatest(reserveOrderDomainService.observeQuickSetupDataUpdates())
            .doOnNext { (selectedDateTime, quickSetupData) ->
                reserveOrderDomainService.updateQuickSetupData(
                    quickSetupData.copy(
                        specifiedDateTime = selectedDateTime.orNull()?.dateTime,
                        isRecommended = selectedDateTime.orNull()?.isRecommended ?: false
                    )
                )
                departurePinInfoDomainService.updateReserveDateTime(selectedDateTime.orNull()?.dateTime)

                quickSetupData.departure?.place
                    ?.let {
                        serviceAreaDomainService.updateDeparturePlace(OrderType.RESERVATION, it)
                    }
            }
            .autoDispose(this)
            .subscribe()
    }

    /**
     * Maps each reservation departure state to the departure fields of the quick-setup data and to
     * the timer icon, then resolves the address text. InArea sets the departure and service area,
     * NoPlace, OutOfArea and Unavailable clear the departure, and only OutOfArea and Unavailable
     * switch to the off-timer icon.
     */
    private fun setupDepartureState() {
        serviceAreaDomainService
            .observeDeparturePlaceState(OrderType.RESERVATION)
            .combineLatest(reserveOrderDomainService.observeQuickSetupDataUpdates())
            .doOnNext { (departurePlaceState, quickSetupData) ->
                when (departurePlaceState) {
                    is DeparturePlaceState.InArea -> {
                        // Every InArea state reaching this branch must be Reservable; any other
                        // InArea state throws IllegalArgumentException here.
                        require(departurePlaceState is DeparturePlaceState.InArea.Reservable)

                        reserveOrderDomainService.updateQuickSetupData(
                            quickSetupData.copy(
                                departure = ReserveOrderQuickSetupData.Departure(
                                    departurePlaceState.pinPoint,
                                    departurePlaceState.place
                                ),
                                serviceArea = departurePlaceState.serviceArea
                            )
                        )
                        image
                            .onNext(Image.Resource(R.drawable.ic_reserve_on_timer))
                    }

                    is DeparturePlaceState.NoPlace -> {
                        reserveOrderDomainService.updateQuickSetupData(
                            quickSetupData.copy(departure = null)
                        )
                        image
                            .onNext(Image.Resource(R.drawable.ic_reserve_on_timer))
                    }

                    is DeparturePlaceState.OutOfArea, is DeparturePlaceState.Unavailable -> {
                        reserveOrderDomainService.updateQuickSetupData(
                            quickSetupData.copy(departure = null)
                        )
                        // switchMapSingle below cancels a pending address correction when the
                        // state changes; InArea and OutOfArea both correct their pin point, and a
                        // failed correction shows NoAddress.
                        image
                            .onNext(Image.Resource(R.drawable.ic_reserve_off_timer))
                    }
                }
            }
            .switchMapSingle<PlaceText> { (departurePlaceState, _) ->
                when (departurePlaceState) {
                    is DeparturePlaceState.InArea -> placeCorrectorDomainService
                        .correct(departurePlaceState.toPinPoint())
                        .map<PlaceText> { correctedPlace -> PlaceText.Address(correctedPlace) }
                        .onErrorReturnItem(PlaceText.NoAddress)

                    is DeparturePlaceState.OutOfArea -> placeCorrectorDomainService
                        .correct(departurePlaceState.toPinPoint())
                        .map<PlaceText> { correctedPlace -> PlaceText.Address(correctedPlace) }
                        .onErrorReturnItem(PlaceText.NoAddress)

                    is DeparturePlaceState.Unavailable, is DeparturePlaceState.NoPlace -> Single.just<PlaceText>(
                        PlaceText.NoAddress
                    )
                }
            }
            .autoDispose(this)
            .subscribe(placeTextProcessor)
    }

    /**
     * Recomputes the header style off the main thread from the departure state and quick-setup
     * data, skips equal styles, and sets the delegate's style on the main thread. Header actions
     * that are UserActions are forwarded into the user action pipeline; all others are dropped.
     */
    private fun setupOrderHeader() {
        Flowables.combineLatest(
            serviceAreaDomainService
                .observeDeparturePlaceState(OrderType.RESERVATION),
            reserveOrderDomainService
                .observeQuickSetupDataUpdates()
        )
            .observeOn(Schedulers.a())
            .map { (departurePlaceState, quickSetupData) ->
                OrderHeaderStyle.of(departurePlaceState, quickSetupData)
            }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { orderHeaderStyle ->
                orderHeaderViewModelDelegate.orderHeaderStyle.value = orderHeaderStyle
            }
            .autoDispose(this)
            .subscribe()

        // The safe cast turns non-UserActions header actions into empty Options, which the filter
        // removes.
        orderHeaderViewModelDelegate.observeHeaderActions()
            .observeOn(AndroidSchedulers.mainThread())
            .map { headerAction -> optionOf(headerAction as? UserActions) }
            .filter { it.isDefined() }
            .map { it.get() }
            .autoDispose(this)
            .subscribe(userActionsProcessor)
    }

    /**
     * Only API errors with code E00013 or E00014 ask for a refresh; these are the same codes that
     * map to the out-of-range message.
     */
    private fun Throwable.isRefreshNeeded(): Boolean =
        this is SoldarioApiException && (code == SoldarioErrorCode.E00013 || code == SoldarioErrorCode.E00014)

    /**
     * Maps every error code to a string resource through an exhaustive when, then builds the
     * message; the out-of-range message is formatted with the config's minimum and maximum
     * reservable lead times. Example: E00013 gives the out-of-range text filled with both lead
     * times, and E00021 gives its own fixed text.
     */
    private fun SoldarioApiException.mapErrorToMessage(
        config: ReserveConfig
    ): FareResult {
        return when (code) {
            SoldarioErrorCode.E00001,
            SoldarioErrorCode.E00002,
            SoldarioErrorCode.E00003,
            SoldarioErrorCode.E00004,
            SoldarioErrorCode.E00005,
            SoldarioErrorCode.E00006,
            SoldarioErrorCode.E00007,
            SoldarioErrorCode.E00008,
            SoldarioErrorCode.E00009,
            SoldarioErrorCode.E00010,
            SoldarioErrorCode.E00012,
            SoldarioErrorCode.E00015,
            SoldarioErrorCode.E00016,
            SoldarioErrorCode.E00019,
            SoldarioErrorCode.E00023,
            SoldarioErrorCode.E00024,
            SoldarioErrorCode.E00040,
            SoldarioErrorCode.E00041,
            SoldarioErrorCode.E00044,
            SoldarioErrorCode.E00045,
            SoldarioErrorCode.E00046 -> R.string.reserve_slot_error_common

            SoldarioErrorCode.E00021 -> R.string.reserve_slot_error_e00021

            SoldarioErrorCode.E00018 -> R.string.reserve_slot_error_e00018

            SoldarioErrorCode.E00020 -> R.string.reserve_slot_error_e00020

            SoldarioErrorCode.E00013,
            SoldarioErrorCode.E00014 -> R.string.reserve_slot_error_out_of_range

            // UNKNOWN shares the unknown-error text with these codes.
            SoldarioErrorCode.E00011,
            SoldarioErrorCode.E00017,
            SoldarioErrorCode.E00022,
            SoldarioErrorCode.E00025,
            SoldarioErrorCode.E00026,
            SoldarioErrorCode.E00027,
            SoldarioErrorCode.E00028,
            SoldarioErrorCode.E00029,
            SoldarioErrorCode.E00030,
            SoldarioErrorCode.E00031,
            SoldarioErrorCode.E00032,
            SoldarioErrorCode.E00033,
            SoldarioErrorCode.E00034,
            SoldarioErrorCode.E00036,
            SoldarioErrorCode.E00038,
            SoldarioErrorCode.E00039,
            SoldarioErrorCode.E00048,
            SoldarioErrorCode.E00054,
            SoldarioErrorCode.E00055,
            SoldarioErrorCode.E00056,
            SoldarioErrorCode.E00057,
            SoldarioErrorCode.E00058,
            SoldarioErrorCode.UNKNOWN -> R.string.reserve_slot_error_unknown

            SoldarioErrorCode.E00035,
            SoldarioErrorCode.E00037 -> R.string.reserve_slot_error_e00035

            SoldarioErrorCode.E00047 -> R.string.reserve_slot_error_e00047
        }.let { messageId ->
            // 予約可能範囲外のエラーは範囲の値を埋め込んで表示する
            if (messageId == R.string.reserve_slot_error_out_of_range) {
                FareResult.formatResource(
                    messageId,
                    config.minReservableLeadTime,
                    config.maxReservableLeadTime
                )
            } else {
                FareResult.fromResource(
                    messageId
                )
            }
        }
    }

    /**
     * Chooses the dialog message by exception type: API errors by code, HTTP errors and IO errors
     * by fixed texts. Any other throwable is rethrown from inside the calling onErrorReturn, so
     * the stream fails instead of showing a dialog.
     */
    private fun Throwable.mapThrowableToMessage(
        config: ReserveConfig
    ): FareResult {
        return when (this) {
            is SoldarioApiException -> mapErrorToMessage(config)
            is SoldarioHttpException -> FareResult.fromResource(
                R.string.reserve_slot_error_http
            )
            is IOException -> FareResult.fromResource(
                R.string.reserve_slot_error_network
            )
            else -> throw this
        }
    }

    private fun DeparturePlaceState.InArea.toPinPoint() = pinPoint

    private fun DeparturePlaceState.OutOfArea.toPinPoint() = pinPoint

    /**
     * Asks for slots in a five-minute window starting at the chosen time. When the first slot has
     * remaining capacity it is stored as the specified slot and the result is Success; an empty
     * list or no capacity gives Empty, and any error becomes Failure. Example: 10:00 asks for
     * 10:00 to 10:05, and a first slot with remainingCount 0 gives Empty.
     */
    private fun verifyDepartureSlot(): Single<QuickSetupResult> =
        reserveOrderDomainService
            .observeQuickSetupDataUpdates()
            .observeOn(Schedulers.a())
            .firstOrError()
            .flatMap { quickSetupData ->
                val orderData = quickSetupData.toReserveOrderData()
                // checkNotNull throws when no departure or date is set; onErrorReturn below turns
                // that into Failure.
                useCase
                    .getReserveSlots(
                        checkNotNull(orderData.departure),
                        ReserveDateTimeString.from(checkNotNull(orderData.dateTime)),
                        ReserveDateTimeString.from(orderData.dateTime.plusMinutes(5L))
                    )
                    .withQuickSetupData(quickSetupData)
                    .map { reserveSlots -> quickSetupData to reserveSlots }
            }
            .doOnSuccess { (quickSetupData, reserveSlots) ->
                if (!reserveSlots.isEmpty()) {
                    val firstSlot = reserveSlots.first()
                    // The stored slot is set only for a slot with capacity; otherwise
                    // withQuickSetupData has already cleared it for an empty list, and the map
                    // below returns Empty.
                    if (firstSlot.remainingCount > 0) {
                        reserveOrderDomainService.updateQuickSetupData(
                            quickSetupData.copy(
                                specifiedSlot = ReserveOrderQuickSetupData.SpecifiedSlot(
                                    firstSlot.slotId,
                                    firstSlot.startDateTime,
                                    firstSlot.endDateTime,
                                    firstSlot.condition
                                )
                            )
                        )
                    }
                }
            }
            .map<QuickSetupResult> { (_, reserveSlots) ->
                if (reserveSlots.isEmpty() || reserveSlots.first().remainingCount <= 0) QuickSetupResult.Empty else QuickSetupResult.Success
            }
            .onErrorReturn { error -> QuickSetupResult.Failure(error) }

    /**
     * One-shot instructions for the screen, published on uiActions.
     */
    sealed interface UiActions {
        data class ShowEditDeparturePlaceScreen(
            val current: Place,
            val dateTime: yr.u_2
        ) : UiActions

        object NavigateToConfirmation : UiActions

        object Close : UiActions

        object Confirm : UiActions

        object Idle : UiActions

        /**
         * Carries the selected date and the time slots built by the second init pipeline.
         */
        data class Ready(
            val selectedDate: yr.u_2,
            val slots: ReserveOrderQuickDateTimeSlotList
        ) : UiActions

        /**
         * The appendix carries APPENDIX_KEY_IS_REFRESH_NEEDED, which handleAppendix reads back
         * when the dialog closes.
         */
        data class ShowReserveSlotFailureDialog(
            val message: FareResult,
            val appendix: Bundle?
        ) : UiActions

        object ShowSetupDateTimeDialog : UiActions

        /**
         * Carries the desired time and the candidate slots found around it by acquireReserveSlots.
         */
        data class ShowSlotBottomSheetDialog(
            val desiredDateTime: yr.u_2,
            val slots: ReserveSlotCandidates
        ) : UiActions
    }

    /**
     * Events fed into userActionsProcessor; Next is mapped to no UI action there.
     */
    sealed interface UserActions {
        object Retry : UserActions

        object Reserve : UserActions

        object ShowDialog : UserActions

        object Next : UserActions
    }

    /**
     * isRecommended is true when the date came from a recommended slot, or, in selectedDateTime,
     * the caller's editable flag.
     */
    data class SelectedDateTime(
        val dateTime: yr.u_2,
        val isRecommended: Boolean
    )

    /**
     * Outcome of a slot availability check: Success when the first slot has capacity, Empty when
     * none does, Failure with the error.
     */
    sealed interface QuickSetupResult {
        data class Failure(val error: Throwable) : QuickSetupResult

        object Empty : QuickSetupResult

        object Success : QuickSetupResult
    }

    companion object {
        /**
         * Key of the Boolean stored in failure dialog appendices and read by handleAppendix.
         */
        internal const val APPENDIX_KEY_IS_REFRESH_NEEDED: String = "APPENDIX_KEY_IS_REFRESH_NEEDED"
    }


    /**
     * Unlike the processors above, this one is not serialized, so onButtonAction is expected to be
     * called from one thread at a time.
     */
    private val buttonActionProcessor = PublishProcessor.create<ButtonAction>()

    /**
     * Emits each time the order or the order state changes while an order is present and the state
     * is Active on the TOP screen; all other combinations are filtered out.
     */
    private val topReady = Flowables.combineLatest(appState.order, appState.orderState)
        .filter { (orderResult, state) ->
            orderResult.isPresent && state is OrderState.Active && state.screen == DisclaimerResult.TOP
        }

    /**
     * Slot counts pass only once the TOP screen is ready; before that nothing is emitted, and
     * afterwards each new count or readiness signal emits the latest count.
     */
    val slotCount: Flowable<Int> = Flowables.combineLatest(topReady, quickSetupUseCase.slotCount)
        .map { (_, count) -> count }

    /**
     * Passes the latest reserve setting only while the TOP screen is ready, re-emitting it on each
     * readiness signal.
     */
    val reserveSetting: Flowable<ReserveSetting> = Flowables.combineLatest(appState.reserveSetting, topReady)
        .map { (setting, _) -> setting }

    /**
     * Converts each corrected pickup place into its display form; the drop-off stream below does
     * the same.
     */
    val pickupLocation: Flowable<LocationDisplay> = quickSetupUseCase.correctedPickup
        .map { corrected -> corrected.toLocationDisplay() }

    val dropOffLocation: Flowable<LocationDisplay> = quickSetupUseCase.correctedDropOff
        .map { corrected -> corrected.toLocationDisplay() }

    /**
     * Pairs each quick-setup data with the app config fetched in a coroutine; flatMapSingle keeps
     * earlier fetches running instead of cancelling them when new data arrives.
     */
    val configuredSetup = quickSetupUseCase.quickSetupData
        .flatMapSingle { quickSetupData ->
            rxSingle { quickSetupData to appConfigureRepository.fetchConfig() }
        }

    /**
     * Derives the footer button from the load status and the chosen date and time: a toggleable
     * next button while loading or loaded, and a static close or unavailable button for empty or
     * failed loads.
     */
    val buttonState: Flowable<FooterButtonState> =
        Flowables.combineLatest(quickSetupUseCase.status, quickSetupUseCase.quickSetupData)
            .map { (status, quickSetupData) ->
                when (status) {
                    is QuickSetupStatus.Loading -> {
                        // While loading, the next label is shown but the button stays disabled.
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
                        // A static button has no enabled state, only the close label.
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

    /**
     * For each quick-setup data, switchMap cancels the previous daily slot request and maps the
     * new slots to Empty when the list is empty or the first entry's count is zero or less, else
     * Success; later entries are not checked, so counts [0, 3] give Empty. After onErrorReturn
     * emits Failure, the stream completes.
     */
    val quickSetupResult: Flowable<QuickSetupResult> = quickSetupUseCase.quickSetupData
        .switchMap { quickSetupData ->
            quickSetupUseCase.dailySlots(quickSetupData).map { slots -> quickSetupData to slots }
        }
        .map { (_, slots) ->
            if (slots.isEmpty() || slots.first().count <= 0) QuickSetupResult.Empty else QuickSetupResult.Success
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
                ButtonAction.NEXT -> Optionals.of(UserActions.Next)
                ButtonAction.BACK -> Optionals.empty()
            }
        }
        .filter { it.isPresent }
        .map { it.value as UserActions.Next }

    /**
     * Turns each quick-setup data into a Ready action with its time slots, merges in the UI
     * actions, and writes CONFIRM to the app state when a Confirm passes. Loading is set on
     * subscribe and cleared by doFinally on completion, error or disposal.
     */
    init {
        // switchMap drops the time slot request for older setup data when newer data arrives.
        quickSetupUseCase.quickSetupData
            .switchMap { quickSetupData ->
                quickSetupUseCase.timeSlots(quickSetupData).map { slots -> quickSetupData to slots }
            }
            .map<UiActions> { (quickSetupData, slots) ->
                UiActions.Ready(checkNotNull(quickSetupData.selectedDate), slots)
            }
            .mergeWith(uiActionsProcessor)
            .doOnSubscribe { loadingProcessor.onNext(true) }
            .doFinally { loadingProcessor.onNext(false) }
            .autoDispose(this)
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
        topReady.autoDispose(this).subscribe {
            // Go straight to confirmation when the quick setup can be skipped.
            viewModelScope.launch {
                if (quickSetupUseCase.shouldSkipSetup()) {
                    appState.output(DisclaimerResult.CONFIRM)
                } else {
                    uiActionsProcessor.onNext(UiActions.Idle)
                }
            }
        }
        // Each quick-setup update launches a coroutine, because emit on the MutableStateFlow is a
        // suspend call.
        quickSetupUseCase.quickSetupData.autoDispose(this).subscribe { quickSetupData ->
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

    /**
     * The editable flag is stored in the isRecommended field of each SelectedDateTime mapped from
     * the selected date.
     */
    fun selectedDateTime(editable: Boolean): LiveData<SelectedDateTime> =
        quickSetupUseCase.selectedDate.map { SelectedDateTime(it, editable) }

    /**
     * Feeds the footer button into userActions, where only NEXT passes.
     */
    fun onButtonAction(buttonAction: ButtonAction) {
        buttonActionProcessor.onNext(buttonAction)
    }

    private fun findSlotIndexFor(availableDates: List<u_2>?, date: u_2?): Int {
        // indexOf gives -1 when the date is not in the list, and the elvis operator also gives -1
        // when the list is null; for example, dates [A, B, C] with date B give 1.
        return availableDates?.indexOf(date) ?: -1
    }
}
