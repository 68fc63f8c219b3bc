/*
 * Exposes fare information for a reservation as StateFlows that a screen can observe. Route data
 * and discount visibility come straight from the use case and are held in viewModelScope. Two
 * private mutable flows carry text results: service-area fare types, written by
 * refreshServiceAreas, and discount info, written by updateFareInfo. openFaq only maps a category
 * to a fee topic and records an analytics event. updateFareInfo cancels its previous job, so at
 * most one route collection writes discountEvents at a time.
 */
package jp.soldario.userapp.viewmodel.faretype

import analytics.AnalyticsTracker2
import analytics.AnalyticsData
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import jp.soldario.userapp.domain.model.ui.Text as FareResult
import fareinfo.FareInfoContainer
import faq.FeeFaqTopic
import jp.soldario.userapp.model.datastore.local.config.RouteData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import res.ResourceIds
import jp.soldario.userapp.model.datastore.local.config.FareType
import servicearea.toFareTypes
import usecase.ReserveOrderFareInfoUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

class ReserveOrderFareInfoFragmentViewModel(
    private val useCase: ReserveOrderFareInfoUseCase,
) : BaseViewModel() {

    /**
     * Holds RouteData.nullObject() until the use case emits its first route data.
     */
    val routeData = useCase.reservationRouteData().stateIn(
        viewModelScope,
        SharingStarted.a(),
        RouteData.nullObject()
    )

    /**
     * A StateFlow keeps only the latest value, and emitting a value equal to the current one does
     * not notify collectors.
     */
    private val mutableDiscountEvents = MutableStateFlow(FareResult.empty())

    val discountEvents: StateFlow<FareResult> =
        mutableDiscountEvents.asStateFlow()


    private val mutableServiceAreaEvents = MutableStateFlow(FareResult.empty())

    val serviceAreaEvents: StateFlow<FareResult> =
        mutableServiceAreaEvents.asStateFlow()

    /**
     * Stays false until the use case emits a visibility value.
     */
    val isDiscountVisible = useCase.discountVisibility()
        .stateIn(
            viewModelScope, SharingStarted.a(), false
        )

    fun refreshServiceAreas(refreshFlag: Boolean) {
        viewModelScope.launch {
            // When the flag is set, the default fare type text is emitted without reading the
            // route or looking up a service area.
            if (refreshFlag) {
                // フラグが立っている場合は既定の料金種別を通知して終了する
                mutableServiceAreaEvents.emit(
                    FareResult.formatResource(
                        ResourceIds.fareInfoOnRefresh,
                        FareType.defaultValue()
                    )
                )
                return@launch
            }

            // first() takes a single route snapshot, so later route changes do not re-run this
            // lookup, unlike updateFareInfo.
            val route = useCase.routeFlow().first()
            val startPointName = route.startPointName()
            val destinationName = route.destination().name()
            val city = useCase.findServiceArea(startPointName.toString(), destinationName.toString())
            val areaName = city?.name
            // Fare types are fetched only when the start point is non-empty and the found area has
            // a non-empty name. If no city matches, areaName is null and an empty list is
            // converted and emitted instead.
            val serviceAreas = if (startPointName.isNotEmpty() && !areaName.isNullOrEmpty()) {
                useCase.getFareTypes(startPointName.toString(), areaName)
            } else {
                emptyList()
            }
            mutableServiceAreaEvents.emit(serviceAreas.toFareTypes().toFareResult())
        }
    }

    /**
     * Reads the text from the route data passed in, not from the routeData state.
     */
    fun getDiscountHelpText2(reservationRouteData: RouteData): String {
        return reservationRouteData.selectedRoute.discountHelpText
    }

    fun openFaq(faqCategory: FaqCategory) {
        // The when is exhaustive over the enum, so adding a FaqCategory value needs a matching
        // branch here.
        val filteredFaqCategory = when (faqCategory) {
            FaqCategory.PICKUP_FEE -> FeeFaqTopic.PICKUP_FEE
            FaqCategory.SERVICE_FEE -> FeeFaqTopic.SERVICE_FEE
            FaqCategory.TOLL_ROAD_FEE -> FeeFaqTopic.TOLL_ROAD_FEE
            FaqCategory.OTHER_DISCOUNT_FEE -> FeeFaqTopic.OTHER_DISCOUNT_FEE
        }

        AnalyticsTracker2.track(
            AnalyticsData(
                name = AnalyticsEventType.FAQ,
                eventParams = mapOf(
                    EventParamsKey.VALUE to filteredFaqCategory.analyticsValue()
                )
            )
        )
    }

    /**
     * Keeps the running collection so that the next call can cancel it.
     */
    private var fareInfoJob: Job? = null

    fun updateFareInfo(fareInfoContainer: FareInfoContainer) {
        // Cancelling first stops an older collector from overwriting discountEvents with results
        // for a stale container.
        fareInfoJob?.cancel()
        fareInfoJob = viewModelScope.launch {
            // An empty container clears the discount text and starts no route collection.
            if (fareInfoContainer.isEmpty()) {
                mutableDiscountEvents.emit(FareResult.empty())
                return@launch
            }

            // 経路が更新されるたびにエリアの料金種別を取得して通知する
            useCase.routeFlow().map { route ->
                val startPointName = route.startPointName().toString()
                val destinationName = route.destination().name().toString()

                val result = if (startPointName.isEmpty() || destinationName.isEmpty()) {
                    FareResult.empty()
                } else {
                    val city = useCase.findServiceArea(startPointName, destinationName)
                    val serviceAreas = city?.let {
                        useCase.getFareTypes(startPointName, it.name)
                    }
                    // Takes the first non-null fare type. For example, fare types [null, X, Y]
                    // give X, while a missing city or all-null fare types give the empty result.
                    val serviceAreaId = serviceAreas?.mapNotNull { it.fareType() }?.firstOrNull()
                    if (serviceAreaId != null) {
                        FareResult.formatResource(ResourceIds.fareInfoForServiceArea, serviceAreaId)
                    } else {
                        FareResult.empty()
                    }
                }

                mutableDiscountEvents.emit(result)
            }.collect()
        }
    }

    enum class FaqCategory {
        PICKUP_FEE, SERVICE_FEE, TOLL_ROAD_FEE, OTHER_DISCOUNT_FEE;
    }
}
