/*
 * Builds a fare screen's state from a use case: the selected route, fee info, a service-area fare
 * text and a fare list, each exposed as an eagerly started state flow. The two fare flows each
 * wrap a query flow in a custom Flow. For every search input, that Flow's collector finds a
 * service area from the pickup and destination text, loads its fare entries and emits one result.
 * openFaq maps a screen category to an FAQ topic and records an analytics event. The nested flows
 * reach the use case through the view model passed in, and they only read useCase, which is
 * assigned before any property initializer runs.
 */
package jp.soldario.userapp.viewmodel.faretype

import analytics.AnalyticsTracker2
import analytics.AnalyticsData
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import faq.FeeFaqTopic
import jp.soldario.userapp.domain.model.ui.Text as FareResult
import farelist.FareEntry
import farelist.FareListConverter
import fee.FeeInfo
import jp.soldario.userapp.model.datastore.local.config.RouteData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import res.ResourceIds
import search.SearchInput
import usecase.FareInfoUseCase

class FareInfoFragmentViewModel(
    private val useCase: FareInfoUseCase,
) : BaseViewModel() {

    /**
     * Each category maps one-to-one to a FeeFaqTopic in openFaq.
     */
    enum class FaqCategory {
        PICKUP_FEE,
        TOLL_ROAD_FEE,
        OTHER_DISCOUNT_FEE,
    }

    /**
     * With Eagerly, collection starts at construction and lasts until viewModelScope ends, and
     * nullObject is the value until the first route arrives.
     */
    val routeState =
        useCase.routeFlow().stateIn(viewModelScope, SharingStarted.Eagerly, RouteData.nullObject())

    val feeState = useCase.feeFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, FeeInfo.initial())

    val serviceAreaState = ServiceAreaFlow(useCase.queryFlow(), this)
        .stateIn(viewModelScope, SharingStarted.Eagerly, FareResult.empty())

    val feeListState = FareListFlow(useCase.queryFlow(), this)
        .stateIn(viewModelScope, SharingStarted.Eagerly, FareResult.empty())

    fun discountHelpText(routeData: RouteData): String {
        return routeData.selectedRoute.discountHelpText
    }

    /**
     * The method only records an FAQ analytics event, with the topic's value stored under the
     * VALUE key.
     */
    fun openFaq(faqCategory: FaqCategory) {
        val param = when (faqCategory) {
            FaqCategory.PICKUP_FEE -> FeeFaqTopic.PICKUP_FEE
            FaqCategory.TOLL_ROAD_FEE -> FeeFaqTopic.TOLL_ROAD_FEE
            FaqCategory.OTHER_DISCOUNT_FEE -> FeeFaqTopic.OTHER_DISCOUNT_FEE
        }.value()
        AnalyticsTracker2.track(AnalyticsData(AnalyticsEventType.FAQ, mapOf(EventParamsKey.VALUE to param)))
    }

    // Maps each search input to the first fare item of its service area.
    private class ServiceAreaFlow(
        private val source: Flow<SearchInput>,
        private val model: FareInfoFragmentViewModel,
    ) : Flow<FareResult> {

        /**
         * A new collector is built for each collection, and stateIn collects once, so each state
         * flow has one collector.
         */
        override suspend fun collect(collector: FlowCollector<FareResult>) {
            source.collect(
                ServiceAreaCollector(
                    collector,
                    model
                )
            )
        }

        private class ServiceAreaCollector(
            private val downstream: FlowCollector<FareResult>,
            private val model: FareInfoFragmentViewModel,
        ) : FlowCollector<SearchInput> {
            override suspend fun emit(value: SearchInput) {
                val pickup = value.pickupText().toString()
                val drop = value.destination().text().toString()
                // If either text is empty, the result is empty and the use case is not called.
                val fareResult = if (pickup.isEmpty() || drop.isEmpty()) {
                    FareResult.empty()
                } else {
                    model.useCase.findServiceArea(pickup, drop)
                        ?.let {
                            // Entries whose item() is null are dropped, and the first one left is
                            // formatted. For example, with [A without an item, B with x, C with
                            // y], x is formatted. A null area, a null list or no item at all falls
                            // through to empty.
                            val fareList = model.useCase.fareList(pickup, it.name)
                            fareList?.mapNotNull { entry -> entry.item() }?.firstOrNull()
                        }
                        ?.let { serviceArea ->
                            FareResult.formatResource(ResourceIds.SERVICE_AREA_FARE, serviceArea)
                        }
                        ?: FareResult.empty()
                }
                // Every input emits, including empty results, so the state replaces any earlier
                // fare text.
                downstream.emit(fareResult)
            }

        }

    }

    // Maps each search input to the full fare list of its service area.
    private class FareListFlow(
        private val source: Flow<SearchInput>,
        private val model: FareInfoFragmentViewModel,
    ) : Flow<FareResult> {

        override suspend fun collect(collector: FlowCollector<FareResult>) {
            source.collect(
                FareListCollector(
                    collector,
                    model
                )
            )
        }

        private class FareListCollector(
            private val downstream: FlowCollector<FareResult>,
            private val model: FareInfoFragmentViewModel,
        ) : FlowCollector<SearchInput> {
            override suspend fun emit(value: SearchInput) {
                val pickup = value.pickupText()
                val drop = value.destination().text()
                // findServiceArea runs before any emptiness check, so it can receive empty text.
                val serviceArea = model.useCase.findServiceArea(pickup.toString(), drop.toString())
                val name = serviceArea?.name
                val fareEntries: List<FareEntry>? =
                    if (pickup.isEmpty() || name.isNullOrEmpty()) {
                        listOf()
                    } else {
                        model.useCase.fareList(pickup.toString(), name)
                    }
                // The converter receives null when fareList returns null, and an empty list in the
                // cases checked above.
                val fareResult = FareListConverter.of(fareEntries).toResult()
                downstream.emit(fareResult)
            }

        }

    }

}
