/*
 * Turns the route, departure, destination, company, order-progress and agreement streams into one
 * fare-screen model, and applies the fare type the user picks. domainIntermediateFlow combines
 * four sources into a DepInfo: the service-area pickup fee, the distance threshold, the
 * predetermined-area lookup, and the meter and predetermined fares. combinedUpstream then adds the
 * destination and the agreement setting to decide which fare types are enabled and which area
 * error applies. Nothing reaches observers unless loadRouteInfo is running. It writes each model
 * into departureInfoState and wraps every value seen on departureInfoFlow as FareInfoIdle for
 * uiState, whose flow observeFareInfo exposes.
 */
package jp.soldario.userapp.domain.usecase.fare_info

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import app.booking.Company
import app.booking.FeeDisplay
import app.booking.CarFareCurrencyKt.summarizeCurrency as serviceAreas2TollNotes
import app.core.StringResources
import app.datasource.CompanyConfigSource
import app.datasource.LaunchSettingGoogleMapSchemeDbRepository
import app.datasource.LegalServiceAreaDbRepository
import app.datasource.LocationSettingSource
import rx.toV3
import app.search.PlaceSelection
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.FaqValue
import jp.soldario.userapp.data.repository.LocationRepository
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.isSet
import jp.soldario.userapp.domain.model.place.isUnset
import jp.soldario.userapp.domain.model.ui.fare.FareInfo
import jp.soldario.userapp.model.datastore.local.config.FareType as RouteFareType
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection
import jp.soldario.userapp.model.datastore.local.config.RouteData
import jp.soldario.userapp.model.datastore.remote.api.v1.drive.GetPredeterminedAreaInfoResponse
import jp.soldario.userapp.model.repository.drive.DriveRepository
import jp.soldario.userapp.model.repository.route.RouteRepository
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.viewmodel.fare_info.FaqCategory
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.rx3.rxSingle
import state.NormalOrderProgress
import places.CoordinatePlace
import places.HasCoordinate
import stateupdate.EffectStore
import stateupdate.UiStateHolder

/**
 * Use case behind the fare information screen of a normal order. The last three constructor
 * parameters are only read while building the flows below, so they are not kept as properties.
 */
class NormalOrderFareInfoActivityUseCaseImpl(
    private val analyticsEventProvider: AnalyticsTracker2,

    private val routeRepository: RouteRepository,
    private val launchSettingGoogleMapSchemeDbRepository: LaunchSettingGoogleMapSchemeDbRepository,
    private val reverseGeoRepository: LocationRepository,
    private val resources: StringResources,
    private val driveRepository: DriveRepository,
    private val legalServiceAreaDbRepository: LegalServiceAreaDbRepository,
    private val normalOrderRepository: NormalOrderRepository2,

    isPredeterminedAgreedDbRepository: LocationSettingSource,
    placeRepository: PlaceSelection,
    companyDbRepository: CompanyConfigSource
) : NormalOrderFareInfoActivityUseCase {
    // 出発地をもとに求めた値をまとめたもの
    private data class DepInfo(
        val routeData: RouteData,
        val meterFare: FareInfo.Meter?,
        val predeterminedFare: FareInfo.Predetermined?,
        val pickupFee: FeeDisplay,
        val distanceThreshold: Currency?,
        val areaInfo: GetPredeterminedAreaInfoResponse?,
        val normalOrderState: NormalOrderProgress,
        val isBefore: Boolean,
    )

    /**
     * Created with default arguments, so it has no replay or buffer, and a model emitted here
     * reaches only collectors already subscribed, such as the one loadRouteInfo starts.
     */
    private val departureInfoFlow = MutableSharedFlow<NormalOrderFareInfoActivityDomainModel>()
    /**
     * Starts from a default NormalOrderFareInfoActivityDomainModel, and loadRouteInfo writes every
     * combinedUpstream result into it.
     */
    private val departureInfoState = UiStateHolder(departureInfoFlow, NormalOrderFareInfoActivityDomainModel())
    /**
     * Typed as Any and handed out unchanged by observeFareInfo, so observers must check the type
     * of each value themselves.
     */
    private val uiEventFlow = MutableSharedFlow<Any>()
    /**
     * Starts as FareInfoEmpty, and loadRouteInfo replaces it with FareInfoIdle for each domain
     * model seen on departureInfoFlow.
     */
    private val uiState = EffectStore<FareInfoState>(
        uiEventFlow,
        FareInfoState.FareInfoEmpty.INSTANCE
    )
    /**
     * Seeded with the fare type stored in routeRepository when this object is built. It then holds
     * at most one more entry, the latest type requested through fetchFare.
     */
    private val fareTypeSelections = mutableListOf<FareTypeSelection>(
        routeRepository.routeData.fareType
    )

    /**
     * combine emits only after all four sources have emitted at least once, then reruns this block
     * on any later emission of any of them. So the reverse geocoding and area lookup below can run
     * again on every route, company or order-state change.
     */
    private val domainIntermediateFlow: Flow<DepInfo> = combine(
        routeRepository.observeNormalRouteData().toV3().asFlow(),
        placeRepository.departureStreamFor(OrderType.NORMAL).asFlow(),
        companyDbRepository.observeConfig(),
        normalOrderRepository.observeState()
    ) { routeData: RouteData, depPlace: DeparturePlace, companyList: List<Company>, state: NormalOrderProgress ->
        val legalServiceAreaName =
            legalServiceAreaDbRepository.findServiceArea(depPlace)?.name
        /**
         * The departure label is compared below with each company's Japanese prefecture name.
         */
        val departureName = "${depPlace.label}"
        /**
         * Empty when either the label or the legal service area name is missing. Otherwise,
         * company A in the matching prefecture with areas X and Y, company B elsewhere, and legal
         * area Y give [Y].
         */
        val serviceAreaList = if (departureName.isEmpty() || legalServiceAreaName.isNullOrEmpty()) emptyList()
        else {
            companyList.filter {
                it.prefecture.ja == departureName
            }.flatMap {
                it.serviceAreas
            }.filter {
                it.name == legalServiceAreaName
            }
        }
        /**
         * The pickup fee is summarized from this filtered list only, so an empty list is passed
         * through as is.
         */
        val pickupFee = serviceAreas2TollNotes(serviceAreaList)

        /**
         * Takes the first non-null threshold in list order, and stays null when the list is empty
         * or no area sets one.
         */
        var distanceThreshold: Currency?  = null
        for (serviceArea in serviceAreaList) {
            distanceThreshold = serviceArea.distancedDiscountThreshold
            if (distanceThreshold != null) {
                break
            }
        }

        /**
         * When the route already has a predetermined option, no lookup runs and areaInfo is null.
         * Otherwise the departure coordinate is reverse-geocoded; a failed lookup, or a result
         * that is not a HasCoordinate (the cast sits before onErrorReturnItem), falls back to the
         * bare coordinate. A failing area-info request completes empty, so areaInfo becomes null
         * instead of ending the flow.
         */
        val areaInfo =
            if (routeData.hasPredetermined) null
            else rxSingle {
                reverseGeoRepository.fetchAddressByLocation(depPlace.coordinate)
            }.cast(HasCoordinate::class.java).onErrorReturnItem(
                CoordinatePlace(
                    depPlace.coordinate
                )
            ).await().let { place ->
                driveRepository.getPredeterminedAreaInfo(
                    place
                )
                    .onErrorComplete().awaitSingleOrNull()
            }
        /**
         * True while the order has not reached Finished, Cancelled or Unknown. This when has no
         * else branch, so any new NormalOrderProgress subtype must be listed here for the code to
         * compile.
         */
        val isBefore = when(state) {
            is NormalOrderProgress.Finished,
            is NormalOrderProgress.Cancelled,
            is NormalOrderProgress.Unknown -> false

            is NormalOrderProgress.Initial,
            is NormalOrderProgress.Pending,
            is NormalOrderProgress.Preparing,
            is NormalOrderProgress.Waiting,
            is NormalOrderProgress.Matched,
            is NormalOrderProgress.Accepted,
            is NormalOrderProgress.Arrived,
            is NormalOrderProgress.Boarded -> true
        }

        /**
         * Computed before a final state, or afterwards only if the stored fare type is Normal. It
         * uses the route entry with the lowest predeterminedFare, and an empty route gives null.
         */
        val meterFare = if (isBefore || routeData.fareType == RouteFareType.Normal) {
            routeData.minByOrNull {
                it.predeterminedFare
            }?.let {
                FareInfo.Meter.fareFor(
                    it,
                    companyList,
                    departureName,
                    legalServiceAreaName
                )
            }
        } else {
            null
        }
        /**
         * Needs a selected Predetermined entry in both cases, and after a final state the stored
         * fare type must also be Predetermined. For example, a finished order stored as Normal
         * gets null even if such an entry exists.
         */
        val predeterminedFare = routeData.find { data ->
            when {
                isBefore -> data.fareType == RouteFareType.Predetermined && data.isSelected
                routeData.fareType != RouteFareType.Predetermined -> false
                data.fareType != RouteFareType.Predetermined -> false
                !data.isSelected -> false
                else -> true
            }
        }?.let {
            FareInfo.Predetermined.fromRoute(it)
        }

        DepInfo(
            routeData = routeData,
            meterFare = meterFare,
            predeterminedFare = predeterminedFare,
            pickupFee = pickupFee,
            distanceThreshold = distanceThreshold,
            areaInfo = areaInfo,
            normalOrderState = state,
            isBefore = isBefore,
        )
    }

    /**
     * Adds the destination and the agreement setting to each DepInfo. As with the first combine,
     * nothing is emitted until all three sources have produced a value.
     */
    private val combinedUpstream: Flow<NormalOrderFareInfoActivityDomainModel> =
        combine(
            isPredeterminedAgreedDbRepository.observeSetting(),
            placeRepository.destinationStreamFor(OrderType.NORMAL).asFlow(),
            domainIntermediateFlow
        ) { isPredeterminedAgreed, destPlace, departure: DepInfo ->
            val (
                routeData: RouteData,
                meterFare: FareInfo.Meter?,
                predeterminedFare: FareInfo.Predetermined?,
                pickupFee: FeeDisplay,
                distanceThreshold: Currency?,
                areaInfo: GetPredeterminedAreaInfoResponse?,
                normalOrderState: NormalOrderProgress,
                isBefore: Boolean,
            ) = departure
            val selectedFareTypeRouteData = routeData.selectedRoute
            // Before a final state it is false without a predetermined option. With no destination
            // and an empty selected route, it follows the selected route's fare type; otherwise it
            // is true. After a final state it is true only when a predetermined option exists and
            // is the selected one.
            val isPredeterminedRouteEnabled: Boolean = if (isBefore) {
                when {
                    !routeData.hasPredetermined -> false
                    !destPlace.isSet && selectedFareTypeRouteData.isEmptyData() -> selectedFareTypeRouteData.fareType.isPredetermined
                    else -> true
                }
            } else {
                if (routeData.hasPredetermined && selectedFareTypeRouteData.fareType.isPredetermined) {
                    true
                } else {
                    false
                }
            }
            // After a final state, only a selected Normal route keeps the meter enabled.
            val isMeterRouteEnabled = isBefore || selectedFareTypeRouteData.fareType.isNormal

            val fareType: FareTypeSelection = routeData.fareType

            // Checked in order, so an out-of-area response wins over an out-of-date one, and both
            // win over a missing destination. areaInfo is null when the route already has a
            // predetermined option or the lookup failed, and then only the destination decides.
            // After a final state the result is always DefaultAreaError.
            val predeterminedError: NormalOrderFareInfoActivityDomainModel.PredeterminedAreaError = if (isBefore) {
                when {
                    areaInfo != null && areaInfo.isOutOfServiceArea -> {
                        NormalOrderFareInfoActivityDomainModel.PredeterminedAreaError.OutsideAreaError
                    }

                    areaInfo != null && areaInfo.isOutOfServiceDate -> {
                        NormalOrderFareInfoActivityDomainModel.PredeterminedAreaError.UnknownAreaError
                    }

                    destPlace.isUnset -> {
                        NormalOrderFareInfoActivityDomainModel.PredeterminedAreaError.InsideAreaError
                    }

                    else -> {
                        NormalOrderFareInfoActivityDomainModel.PredeterminedAreaError.DefaultAreaError
                    }
                }
            } else {
                NormalOrderFareInfoActivityDomainModel.PredeterminedAreaError.DefaultAreaError
            }

            // needToAgreePredetermined is the negation of the stored agreement setting.
            NormalOrderFareInfoActivityDomainModel(
                isMeterEnabled = isMeterRouteEnabled,
                isPredeterminedEnabled = isPredeterminedRouteEnabled,
                fareType = fareType,
                selectedRoute = selectedFareTypeRouteData,
                predeterminedAreaError = predeterminedError,
                meterFare = meterFare,
                predeterminedFare = predeterminedFare,
                serviceAreaPickupFee = pickupFee,
                distanceThreshold = distanceThreshold,
                needToAgreePredetermined = !isPredeterminedAgreed,
                orderState = normalOrderState
            )
        }

    /**
     * Activity内から料金情報のUIの状態を観察するためのメソッド
     * @return 料金情報のUIの状態
     */
    override fun observeFareInfo(): SharedFlow<Any> = uiEventFlow.asSharedFlow()

    /**
     * Activity内から選択された料金種別を受け取るためのメソッド
     */
    override suspend fun fetchFare(type: NormalOrderFareInfoActivityUseCase.FareType) {
        // A snapshot of the stored route, read once, which both the downgrade and the repeat
        // checks below use.
        val data = routeRepository.routeData
        val fareTypeSelection = type.toFareTypeSelection()
        // Auto and Normal pass through, while Predetermined falls back to Normal when the route
        // has no predetermined option.
        val selection: FareTypeSelection = fareTypeSelection.let { s ->
            when (s) {
                is FareTypeSelection.Auto -> s
                RouteFareType.Normal -> s
                RouteFareType.Predetermined -> {
                    if (data.hasPredetermined) {
                        RouteFareType.Predetermined
                    } else RouteFareType.Normal
                }
            }
        }
        // 定額タクシーを選択済みで再度定額タクシーが選ばれた場合は何もしない
        if (data.fareType == RouteFareType.Predetermined) {
            // The repeat checks compare the stored type with the requested type, not the
            // downgraded selection. So a stored Normal plus a PREDETERMINED request on a route
            // without that option still saves Normal again.
            if (type == NormalOrderFareInfoActivityUseCase.FareType.PREDETERMINED) {
                return
            }
        }
        // メーターを選択済みで再度メーターが選ばれた場合は何もしない
        if (data.fareType == RouteFareType.Normal) {
            if (type == NormalOrderFareInfoActivityUseCase.FareType.METER) {
                return
            }
        }
        // 自動を選択済みで再度自動が選ばれた場合は何もしない
        if (data.fareType == FareTypeSelection.Auto) {
            if (type == NormalOrderFareInfoActivityUseCase.FareType.AUTO) {
                return
            }
        }

        // 選択された料金種別を保存する
        normalOrderRepository.saveFareType(selection)
        // Runs after every request that passes the repeat checks, including the fallback case
        // where the saved type is unchanged.
        launchSettingGoogleMapSchemeDbRepository.delete()
        // Records the requested type, not the possibly downgraded selection.
        updateFareTypeSelections(fareTypeSelection)
    }

    /**
     * Both collectors run as children of coroutineScope, so this call suspends until both upstream
     * collections end or the caller is cancelled. The first turns every model on departureInfoFlow
     * into FareInfoIdle for uiState, and the second writes each combinedUpstream result into
     * departureInfoState.
     */
    override suspend fun loadRouteInfo() {
        coroutineScope {
            // Stateの変化をUIのStateに伝える
            departureInfoFlow.onEach { domainModel ->
                uiState.updateState { FareInfoState.FareInfoIdle(domainModel) }
            }.launchIn(this)
            combinedUpstream.onEach { domainModel ->
                departureInfoState.updateState {
                    domainModel
                }
            }.launchIn(this)
        }
    }

    /**
     * Each FAQ category maps to its own FaqValue and is sent as an FAQ analytics event, and
     * nothing else happens here.
     */
    override fun openFaq(faqCategory: FaqCategory) {
        when(faqCategory) {
            FaqCategory.PICKUP_FEE -> {
                sendAnalyticsEvent(AnalyticsEventType.FAQ, FaqValue.PICKUP_FEE.value)
            }
            FaqCategory.TOLL_ROAD_FEE -> {
                sendAnalyticsEvent(AnalyticsEventType.FAQ, FaqValue.TOLL_ROAD_FEE.value)
            }
            FaqCategory.OTHER_DISCOUNT_FEE -> {
                sendAnalyticsEvent(AnalyticsEventType.FAQ, FaqValue.OTHER_DISCOUNT_FEE.value)
            }

        }
    }

    /**
     * Sends one event whose only parameter is the given value, under EventParamsKey.VALUE.
     */
    private fun sendAnalyticsEvent(
        eventType: AnalyticsEventType,
        eventValue: String
    ) {
        analyticsEventProvider.track(
            AnalyticsData(
                eventType = eventType,
                eventParams = mapOf(EventParamsKey.VALUE to eventValue)
            )
        )
    }

    /**
     * Size 1 means only the initial entry exists, so the new value is appended, and size 2
     * overwrites the second slot. Other sizes are left as they are, which keeps the list at two
     * entries.
     */
    private fun updateFareTypeSelections(value: FareTypeSelection) {
        when(fareTypeSelections.size) {
            1 -> {
                fareTypeSelections.add(value)
            }
            2 -> fareTypeSelections[1] = value
        }
    }

    /**
     * Maps the screen's choice to the stored selection type, and fetchFare may still downgrade
     * Predetermined afterwards.
     */
    private fun NormalOrderFareInfoActivityUseCase.FareType.toFareTypeSelection(): FareTypeSelection = when (this) {
        NormalOrderFareInfoActivityUseCase.FareType.METER -> RouteFareType.Normal
        NormalOrderFareInfoActivityUseCase.FareType.PREDETERMINED -> RouteFareType.Predetermined
        NormalOrderFareInfoActivityUseCase.FareType.AUTO -> FareTypeSelection.Auto
    }
}
