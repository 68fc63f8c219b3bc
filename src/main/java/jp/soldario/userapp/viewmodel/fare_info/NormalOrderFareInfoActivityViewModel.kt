/*
 * Turns the fare stream from NormalOrderFareInfoActivityUseCase into one
 * NormalOrderFareInfoUiModel state for a fare selection screen, and sends user actions back to the
 * use case. On creation it starts collecting fare states, which toUiModel maps into state, and
 * one-shot events. It then asks the use case to load route info, and the results arrive only
 * through the observed stream. The mapping splits on the dispatch mode. Taxi and Limited offer
 * meter and predetermined options, while RideShare also offers an automatic fare type and changes
 * what is enabled once the order is matched or accepted. User actions either start a fare fetch or
 * are emitted on a shared event flow, which this class also collects to open FAQs.
 */
package jp.soldario.userapp.viewmodel.fare_info

import action.UiAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.StringResources
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.ui.fare.FareInfo
import jp.soldario.userapp.domain.usecase.fare_info.FareInfoState
import jp.soldario.userapp.domain.usecase.fare_info.NormalOrderFareInfoActivityDomainModel
import jp.soldario.userapp.domain.usecase.fare_info.NormalOrderFareInfoActivityUseCase
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.NormalOrderProgress
import jp.soldario.userapp.R
import jp.soldario.userapp.viewmodel.fare_info.NormalOrderFareInfoActivityUiModel as NormalOrderFareInfoUiModel

class NormalOrderFareInfoActivityViewModel(
    private val dispatchMode: AppMode.NormalDispatchMode,
    private val useCase: NormalOrderFareInfoActivityUseCase,
    private val resources: StringResources,
) : ViewModel() {

    /**
     * Builds the view model from saved state. The dispatch mode must be stored under
     * "intent-dispatch-mode"; otherwise requireNotNull throws IllegalArgumentException and
     * construction fails.
     */
    constructor(
        savedStateHandle: SavedStateHandle,
        useCase: NormalOrderFareInfoActivityUseCase,
        resources: StringResources,
    ) : this(
        requireNotNull(savedStateHandle.get<AppMode.NormalDispatchMode>("intent-dispatch-mode")),
        useCase,
        resources,
    )

    /**
     * Computed once on first access, which is at the latest the first time toUiModel builds a
     * state. The dispatch mode is a constructor value that never changes, so caching the title is
     * enough.
     */
    val title: String by lazy {
        getString(
            when (dispatchMode) {
                AppMode.NormalDispatchMode.Taxi -> R.string.fare_info_activity_title_taxi
                AppMode.NormalDispatchMode.RideShare -> R.string.fare_info_activity_title_ride_share
                AppMode.NormalDispatchMode.Limited -> R.string.fare_info_activity_title_limited
            }
        )
    }

    /**
     * Holds a default UI model until the first FareInfoIdle state is mapped. Each later mapping
     * replaces the whole state rather than merging into it.
     */
    private val mutableUiState: MutableStateFlow<NormalOrderFareInfoUiModel> = MutableStateFlow(
        NormalOrderFareInfoUiModel()
    )
    val uiState: StateFlow<NormalOrderFareInfoUiModel> = mutableUiState.asStateFlow()

    /**
     * Created with default settings (no replay, no buffer). So emit suspends until every current
     * subscriber has received the event, and an event emitted while nobody collects is lost.
     */
    private val mutableUiEvents = MutableSharedFlow<NormalOrderFareInfoEvent>()
    val uiEvents: SharedFlow<NormalOrderFareInfoEvent> = mutableUiEvents.asSharedFlow()

    init {
        // Only OpenFaq causes work in this collector, which passes its category to the use case.
        // Every other event is a no-op here and is left to any other collector of uiEvents.
        uiEvents.onEach { event ->
            when (event) {
                is NormalOrderFareInfoEvent.OpenFaq -> useCase.openFaq(event.category)
                is NormalOrderFareInfoEvent.Dismiss,
                NormalOrderFareInfoEvent.Close -> Unit
                NormalOrderFareInfoEvent.AgreePredetermined -> Unit
                NormalOrderFareInfoEvent.ShowRouteDetail -> Unit
            }
        }.launchIn(viewModelScope)

        // Each FareInfoIdle replaces the UI state with a freshly mapped model, while FareInfoEmpty
        // leaves the previous state in place. Collection lasts until viewModelScope is cancelled.
        useCase.observeFareInfo().onEach { uiModel ->
            when (uiModel) {
                is FareInfoState.FareInfoIdle -> {
                    // メーター料金表示、事前確定料金表示、料金種別選択結果
                    mutableUiState.update { toUiModel(uiModel.model) }
                    // Emitted after the state update, so a collector reacting to ShowRouteDetail
                    // already sees the new state. This fires for every Idle state whose order is
                    // still pending, not just the first. Because the event flow has no buffer,
                    // this emit waits for all subscribers, so the next fare state is not mapped
                    // until the event is delivered.
                    if (uiModel.model.orderState is NormalOrderProgress.Pending) {
                        mutableUiEvents.emit(NormalOrderFareInfoEvent.ShowRouteDetail)
                    }
                }
                is FareInfoState.FareInfoEmpty -> Unit
            }
        }.launchIn(viewModelScope)
        // Launched after both collectors are set up. Fares produced by loading the route reach the
        // observer above rather than being returned here.
        viewModelScope.launch {
            useCase.loadRouteInfo()
        }
    }

    /**
     * Formats a string resource with the given arguments through the injected StringResources, so
     * no Android Context is needed here.
     */
    private fun getString(id: Int, vararg args: Any): String {
        return resources.getFormattedString(id, *args)
    }

    /**
     * Maps the predetermined-area error to the predetermined-price field. errorText is invoked
     * only for DefaultAreaError, so a lazily computed fare text costs nothing in the other cases,
     * and a null text there gives PredeterminedPriceEmpty. For InsideAreaError, forceErrorNotInput
     * chooses between an error state and a non-selectable field showing the same "not usable"
     * message. Outside and unknown areas produce an error.
     */
    fun toInputField(
        error: NormalOrderFareInfoActivityDomainModel.PredeterminedAreaError,
        forceErrorNotInput: Boolean,
        errorText: () -> String?
    ): NormalOrderFareInfoUiModel.PredeterminedPriceUiModel {
        return when (error) {
            is NormalOrderFareInfoActivityDomainModel.PredeterminedAreaError.DefaultAreaError -> {
                errorText()?.let { text ->
                    NormalOrderFareInfoUiModel.PredeterminedPriceUiModel.HasValue(
                        text,
                        true
                    )
                } ?: NormalOrderFareInfoUiModel.PredeterminedPriceUiModel.PredeterminedPriceEmpty
            }
            is NormalOrderFareInfoActivityDomainModel.PredeterminedAreaError.InsideAreaError -> {
                if (forceErrorNotInput) {
                    NormalOrderFareInfoUiModel.PredeterminedPriceUiModel.Error(
                        getString(R.string.fare_type_not_use)
                    )
                } else {
                    NormalOrderFareInfoUiModel.PredeterminedPriceUiModel.HasValue(
                        getString(R.string.fare_type_not_use),
                        false
                    )
                }
            }
            is NormalOrderFareInfoActivityDomainModel.PredeterminedAreaError.OutsideAreaError -> {
                NormalOrderFareInfoUiModel.PredeterminedPriceUiModel.Error(
                    getString(R.string.fare_type_error_outside_area)
                )
            }
            is NormalOrderFareInfoActivityDomainModel.PredeterminedAreaError.UnknownAreaError -> {
                NormalOrderFareInfoUiModel.PredeterminedPriceUiModel.Error(
                    getString(R.string.fare_type_error_unknown_area)
                )
            }
        }
    }

    private fun toUiModel(model: NormalOrderFareInfoActivityDomainModel): NormalOrderFareInfoUiModel {
        // Lazy so the resource lookup runs only when a branch reads it. It is null when there is
        // no predetermined fare or its fare result has no value.
        val predeterminedFareText by lazy {
            model.predeterminedFare?.toFareResult()?.value?.let { predeterminedFare ->
                getString(R.string.predetermined_fare_text_format, predeterminedFare)
            }
        }

        // Empty string unless there is a predetermined fare with a nonzero distance discount. In
        // that case the fare and the discount are formatted together.
        val predeterminedDetailPrice by lazy {
            model.predeterminedFare
                ?.takeIf {
                    it.distancedDiscountFee != Currency.zero
                }
                ?.let { fare ->
                    getString(
                        R.string.predetermined_price_format,
                        fare.predeterminedFare,
                        fare.distancedDiscountFee
                    )
                } ?: ""
        }

        val pickUpFee = model.serviceAreaPickupFee.describe()
        // Null when the model has no distance threshold, so the help text is absent rather than
        // formatted with a null.
        val pickUpFeeThreshold = model.distanceThreshold?.let { distance ->
            getString(R.string.distance_threshold, distance)
        }
        // A rate of 0 is shown as 10 percent. Any other rate is a fraction scaled to a whole
        // percent and truncated, so 0.25 gives 25 and 0.125 gives 12. The result is an empty
        // string when the route has no disability discount.
        val disabilityDiscountRate = model.selectedRoute?.discountInfo?.disabilityDiscount?.let {
            val discountPercent = if (it.rate == 0f) 10 else (it.rate * 100).toInt()
            getString(R.string.other_discount_fee, discountPercent)
        } ?: ""
        return when (dispatchMode) {
            AppMode.NormalDispatchMode.Taxi,
            AppMode.NormalDispatchMode.Limited -> {
                // Exactly one option is marked selected: any fare type other than Normal selects
                // the predetermined option.
                val isOnlyNormal = model.fareType == FareType.Normal
                // Non-null for any routed meter fare. NoRoute or a missing meter fare leaves the
                // meter price empty.
                val meterFareText = (model.meterFare as? FareInfo.Meter.Route)?.let { route ->
                    getString(R.string.meter_fare_text_format, route.fareResult.value)
                }
                // A predetermined meter fare with a nonzero discount shows fare plus discount.
                // Otherwise it falls back to the plain meter text, and to an empty string when
                // there is none.
                val meterDetailPrice by lazy {
                    (model.meterFare as? FareInfo.Meter.Route.Predetermined)
                        ?.takeIf { it.distancedDiscountFee != Currency.zero }
                        ?.let { fare ->
                            getString(
                                R.string.meter_price_format,
                                fare.predeterminedFare,
                                fare.distancedDiscountFee
                            )
                        } ?: meterFareText ?: ""
                }
                NormalOrderFareInfoUiModel(
                    toolbarTitle = title,
                    isMeterEnabled = model.isMeterEnabled,
                    isMeterSelected = isOnlyNormal,
                    meterPrice = if (meterFareText != null) {
                        NormalOrderFareInfoUiModel.MeterPriceUiModel.HasValue(
                            meterFareText,
                            true
                        )
                    } else {
                        NormalOrderFareInfoUiModel.MeterPriceUiModel.MeterPriceEmpty
                    },
                    isPredeterminedEnabled = model.isPredeterminedEnabled,
                    isPredeterminedSelected = !isOnlyNormal,
                    predeterminedPrice = toInputField(
                        error = model.predeterminedAreaError,
                        forceErrorNotInput = false,
                        errorText = { predeterminedFareText },
                    ),
                    fareTypeAuto = NormalOrderFareInfoUiModel.AutoFareTypeUiModel.AutoFareTypeHidden,
                    fareInfo = if (isOnlyNormal) {
                        getString(R.string.fare_info_activity_normal_fee_meter_sambo)
                    } else {
                        // Reaching this branch means fareType is not Normal; if
                        // predeterminedFare or its fare result value is null, the fare text
                        // falls back to an empty string.
                        predeterminedFareText ?: ""
                    },
                    detailPrice = if (isOnlyNormal) {
                        // The detail line follows whichever option is selected, so switching fare
                        // type swaps between meter and predetermined breakdowns.
                        meterDetailPrice
                    } else {
                        predeterminedDetailPrice
                    },
                    detailPickUpFee = pickUpFee,
                    distancedDiscountHelp = pickUpFeeThreshold,
                    discountHelp = disabilityDiscountRate,
                    needToAgreePredetermined = model.needToAgreePredetermined
                )
            }
            AppMode.NormalDispatchMode.RideShare -> {
                val fare = model.meterFare
                val autoFare = model.meterFare?.toFareResult()?.value
                // Matched and Accepted both count as having a vehicle assigned, and every other
                // order state counts as not yet matched.
                val isMatched = model.orderState is NormalOrderProgress.Matched ||
                        model.orderState is NormalOrderProgress.Accepted
                // Used for both enabled and selected below, so the meter option is usable only
                // after matching with the Normal fare type. Before matching it is always disabled
                // and unselected.
                val isMeterSelectedAndNormal = isMatched &&
                        model.fareType == FareType.Normal
                // The predetermined option is selected by fare type alone, whatever the order
                // state.
                val isPredeterminedSelectedAndNormal = model.fareType == FareType.Predetermined
                // With the predetermined fare type this reuses predeterminedDetailPrice. Otherwise
                // it is built from the meter fare subtype and becomes an empty string when no
                // branch produces text.
                val meterFareText: String =
                    if (isPredeterminedSelectedAndNormal) {
                        predeterminedDetailPrice
                    } else {
                        when (fare) {
                            is FareInfo.Meter.Route.Estimated -> {
                                // Only a strictly positive discount is shown with the fare, unlike
                                // the Taxi branch, which shows any nonzero discount. A zero or
                                // negative discount falls back to the plain fare result.
                                fare.distancedDiscountFee
                                    .takeIf { discount -> discount.rawValue > 0 }?.let { _ ->
                                        getString(
                                            R.string.meter_price_format,
                                            fare.estimateFare,
                                            fare.distancedDiscountFee
                                        )
                                    } ?: getString(R.string.meter_fare_text_format, fare.fareResult.value)
                            }
                            is FareInfo.Meter.Route.Predetermined -> {
                                // Without a positive discount, a predetermined meter fare shows
                                // its plain result only under the Normal fare type. Under any
                                // other type the branch yields null and the detail ends up empty.
                                fare.distancedDiscountFee
                                    .takeIf { discount -> discount.rawValue > 0 }?.let { discount ->
                                        getString(
                                            R.string.meter_price_format,
                                            fare.predeterminedFare,
                                            discount
                                        )
                                    } ?: if (
                                    model.fareType == FareType.Normal
                                ) {
                                    getString(
                                        R.string.meter_fare_text_format,
                                        fare.fareResult.value,
                                    )
                                } else {
                                    null
                                }
                            }
                            FareInfo.Meter.NoRoute -> null
                            null -> null
                        } ?: ""
                    }
                NormalOrderFareInfoUiModel(
                    toolbarTitle = title,
                    isMeterEnabled = isMeterSelectedAndNormal,
                    isMeterSelected = isMeterSelectedAndNormal,
                    meterPrice = when {
                        // First match wins: after matching, a non-Normal fare type hides the meter
                        // price even when a fare value exists.
                        isMatched && model.fareType != FareType.Normal -> {
                            // 配車中の場合は通常料金選択時のみ出す
                            NormalOrderFareInfoUiModel.MeterPriceUiModel.MeterPriceEmpty
                        }
                        // Before matching, or after matching with Normal, the meter price is shown
                        // whenever the meter fare has a value.
                        autoFare != null -> {
                            NormalOrderFareInfoUiModel.MeterPriceUiModel.HasValue(
                                getString(
                                    R.string.meter_fare_text_format,
                                    autoFare.toString()
                                ),
                                true
                            )
                        }
                        else -> {
                            NormalOrderFareInfoUiModel.MeterPriceUiModel.MeterPriceEmpty
                        }
                    },
                    isPredeterminedEnabled = model.isPredeterminedEnabled,
                    predeterminedPrice = if (isMeterSelectedAndNormal) {
                        // 配車中の場合はメーター選択時、事前確定部分全て無効化する
                        NormalOrderFareInfoUiModel.PredeterminedPriceUiModel.HasValue(
                            "",
                            false
                        )
                    } else {
                        // Reached before matching, or after matching with a non-Normal fare type.
                        // In both cases the predetermined field reflects the area error as in the
                        // Taxi branch.
                        toInputField(
                            error = model.predeterminedAreaError,
                            forceErrorNotInput = false,
                            errorText = { predeterminedFareText },
                        )
                    },
                    isPredeterminedSelected = isPredeterminedSelectedAndNormal,
                    fareTypeAuto = when {
                        // Checks run in order. Once matched, the automatic option is shown unset
                        // whatever the area error; only then does the area error decide.
                        isMatched -> NormalOrderFareInfoUiModel.AutoFareTypeUiModel.AutoFareTypeUnset
                        model.predeterminedAreaError is NormalOrderFareInfoActivityDomainModel.PredeterminedAreaError.DefaultAreaError -> {
                            // The Elvis picks the predetermined fare object whenever it is
                            // non-null, so the meter fare is used only when there is no
                            // predetermined fare at all. If the chosen fare has no value,
                            // requireNotNull throws IllegalArgumentException inside the fare
                            // collector.
                            NormalOrderFareInfoUiModel.AutoFareTypeUiModel.HasPrice(
                                isSelected = model.fareType is FareTypeSelection.Auto,
                                price = requireNotNull(
                                    (model.predeterminedFare ?: model.meterFare)?.toFareResult()?.value
                                ),
                                resources = this@NormalOrderFareInfoActivityViewModel.resources
                            )
                        }
                        // Inside the area, the automatic option is shown as an error with no
                        // price.
                        model.predeterminedAreaError is NormalOrderFareInfoActivityDomainModel.PredeterminedAreaError.InsideAreaError -> {
                            NormalOrderFareInfoUiModel.AutoFareTypeUiModel.Error(
                                resources = this@NormalOrderFareInfoActivityViewModel.resources
                            )
                        }
                        else -> {
                            // For outside or unknown areas, the automatic option falls back to the
                            // meter fare alone and becomes an error when it has no value.
                            val autoFareResult = model.meterFare?.toFareResult()?.value
                            if (autoFareResult != null) {
                                NormalOrderFareInfoUiModel.AutoFareTypeUiModel.HasPrice(
                                    isSelected = model.fareType is FareTypeSelection.Auto,
                                    price = autoFareResult,
                                    resources = this@NormalOrderFareInfoActivityViewModel.resources
                                )
                            } else {
                                NormalOrderFareInfoUiModel.AutoFareTypeUiModel.Error(
                                    resources = this@NormalOrderFareInfoActivityViewModel.resources
                                )
                            }
                        }
                    },
                    fareInfo = when (model.predeterminedAreaError) {
                        is NormalOrderFareInfoActivityDomainModel.PredeterminedAreaError.DefaultAreaError -> {
                            // Once matched with the Normal fare type, the meter notice replaces
                            // any predetermined price text.
                            if (isMeterSelectedAndNormal) {
                                getString(R.string.fare_info_activity_normal_fee_meter_sambo)
                            } else {
                                // Shown as predetermined text when the predetermined fare type is
                                // selected, and as meter-style text otherwise. Both use the
                                // predetermined fare's value, and a missing value gives an empty
                                // string.
                                model.predeterminedFare?.toFareResult()?.value
                                    ?.let { predeterminedFare ->
                                        if (isPredeterminedSelectedAndNormal) {
                                            getString(
                                                R.string.predetermined_fare_text_format,
                                                predeterminedFare
                                            )
                                        } else {
                                            getString(
                                                R.string.meter_fare_text_format,
                                                predeterminedFare
                                            )
                                        }
                                    }
                                    ?: ""
                            }
                        }
                        is NormalOrderFareInfoActivityDomainModel.PredeterminedAreaError.InsideAreaError -> {
                            getString(R.string.predetermined_fare_text_error)
                        }
                        else -> {
                            // Outside or unknown area: the error text appears only when the meter
                            // fare has no value. Otherwise the standard meter notice is shown.
                            if (autoFare == null) {
                                getString(R.string.predetermined_fare_text_error)
                            } else {
                                getString(R.string.fare_info_activity_normal_fee_meter_sambo)
                            }
                        }
                    },
                    detailPrice = meterFareText,
                    detailPickUpFee = pickUpFee,
                    distancedDiscountHelp = pickUpFeeThreshold,
                    discountHelp = disabilityDiscountRate,
                    needToAgreePredetermined = model.needToAgreePredetermined
                )
            }
        }
    }

    /**
     * The selection actions start fare fetches whose results come back through observeFareInfo,
     * not as return values. The other actions are only emitted as events.
     */
    fun executeUiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.SelectMeter -> {
                viewModelScope.launch {
                    useCase.fetchFare(NormalOrderFareInfoActivityUseCase.FareType.METER)
                }
            }
            is UiAction.SelectPredetermined -> {
                // Reads the current state, so the agreement check reflects the last mapped model.
                // When agreement is needed, no fetch is made and AgreePredetermined is emitted
                // instead.
                if (uiState.value.needToAgreePredetermined) {
                    executeUiEvent(NormalOrderFareInfoEvent.AgreePredetermined)
                } else {
                    viewModelScope.launch {
                        useCase.fetchFare(NormalOrderFareInfoActivityUseCase.FareType.PREDETERMINED)
                    }
                }
            }
            is UiAction.SelectAuto -> {
                viewModelScope.launch {
                    useCase.fetchFare(NormalOrderFareInfoActivityUseCase.FareType.AUTO)
                }
            }
            is UiAction.Dismiss -> {
                executeUiEvent(NormalOrderFareInfoEvent.Dismiss)
            }
            is UiAction.OpenPickUpFeeFaq -> {
                // FAQ actions go through the event flow, where the collector started in init
                // passes their category to the use case.
                executeUiEvent(NormalOrderFareInfoEvent.OpenFaq(FaqCategory.PICKUP_FEE))
            }
            is UiAction.OpenTollRoadFaq -> {
                executeUiEvent(NormalOrderFareInfoEvent.OpenFaq(FaqCategory.TOLL_ROAD_FEE))
            }
            is UiAction.OpenOtherDiscountFaq -> {
                executeUiEvent(NormalOrderFareInfoEvent.OpenFaq(FaqCategory.OTHER_DISCOUNT_FEE))
            }
            is UiAction.Close -> {
                executeUiEvent(NormalOrderFareInfoEvent.Close)
            }
        }
    }

    /**
     * Launched in viewModelScope because emit suspends until subscribers receive the event. The
     * caller returns at once, and an emission still pending is dropped if the scope is cancelled.
     */
    fun executeUiEvent(event: NormalOrderFareInfoEvent) {
        viewModelScope.launch {
            mutableUiEvents.emit(event)
        }
    }

    companion object
}
