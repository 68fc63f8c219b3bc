/*
 * Turns reservation fare-info domain models into UI models and relays FAQ taps to the screen as
 * one-shot events. Each domain model from the use case's flow goes through buildState, which picks
 * the note, meter detail, flat-rate line, price breakdown and discount text from the selected fare
 * type and the meter state. The result is held in the state StateFlow. Each click action sends a
 * section into a private flow, and most of them also log an FAQ analytics event. A collector
 * started in init maps each section to an option and re-emits it on eventFlow.
 */
package jp.soldario.userapp.view.fareinfo.reserve

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.util.ClickAction
import androidx.core.content.ContextCompat
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.FaqValue
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.usecase.fare_info.reserve.PickupFeeState
import jp.soldario.userapp.domain.usecase.fare_info.reserve.ReserveMeterFare
import jp.soldario.userapp.domain.usecase.fare_info.reserve.ReserveOrderFareInfoDomainModel
import jp.soldario.userapp.domain.usecase.fare_info.reserve.ReserveState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.di2.ColorIds
import app.di2.ResourceIds
import app.core.StringResources
import jp.soldario.userapp.domain.usecase.fare_info.reserve.ReserveOrderFareInfoActivityUseCase

/**
 * Context is used only for color lookups, and resources formats every displayed string through
 * resolveString.
 */
internal class ReserveOrderFareInfoActivityViewModel(
    val context: Context,
    val resources: StringResources,
    reserveOrderFareInfoUseCase: ReserveOrderFareInfoActivityUseCase
) : ViewModel() {
    /**
     * Spreads formatArgs into getFormattedString, so each argument fills one format placeholder
     * instead of the whole array being passed as a single argument.
     */
    fun resolveString(
        id: Int,
        vararg formatArgs: Any?
    ): String {
        return resources.getFormattedString(id, *formatArgs)
    }

    /**
     * Builds each part of the UI model from a when over a sealed domain state, then assembles
     * them. It throws IllegalStateException when the domain model does not match its fare type:
     * ReserveNone needs a non-null airportFlatRatePrice and a PickupPrice, and ReserveReady needs
     * a PickupRange.
     */
    fun buildState(domainModel: ReserveOrderFareInfoDomainModel): ReserveOrderFareInfoActivityUiModel {
        // ReserveNone maps to ReserveNoteOne and ReserveReady maps to ReserveNoteTwo. Later steps
        // test this result rather than the domain state.
        val selectFareType = when (domainModel.currentSelectFareType) {
            is ReserveState.ReserveNone -> ReserveNote.ReserveNoteOne.instance
            is ReserveState.ReserveReady -> ReserveNote.ReserveNoteTwo.instance
        }
        val meterPriceDetail = when (domainModel.meterPrice) {
            is ReserveMeterFare.ReserveMeterFareNone -> PickupFeeDetail.EmptyPickupFeeDetail.instance
            is ReserveMeterFare.ReserveMeterFareOnRoute -> {
                // Formats meterTotalPrice for the detail line, while the price breakdown further
                // down formats meterPrice instead.
                val totalMeterPriceString = resolveString(
                    ResourceIds.meterPriceFormat,
                    (domainModel.meterPrice as ReserveMeterFare.ReserveMeterFareOnRoute).meterTotalPrice
                )
                // Example: under ReserveReady the note is ReserveNoteTwo, so the meter fare note
                // is chosen; under ReserveNone the flat-rate fare note is chosen.
                val noteMessage = if (selectFareType is ReserveNote.ReserveNoteTwo) {
                    resolveString(ResourceIds.meterFareNote)
                } else {
                    resolveString(ResourceIds.flatRateFareNote)
                }

                PickupFeeDetail.PickupFeeDetailHasValue(
                    totalMeterPriceString,
                    noteMessage,
                    true
                )
            }
        }
        // Under ReserveNone the flat-rate total is shown with the flag set to true; under
        // ReserveReady a not-applied message is shown with the flag set to false. checkNotNull
        // throws IllegalStateException if airportFlatRatePrice is null.
        val airportFlatRatePrice = when (domainModel.currentSelectFareType) {
            is ReserveState.ReserveNone -> {
                PickupFeeDisplay.PickupFeeHasValue(
                    resolveString(ResourceIds.priceFormat, checkNotNull(domainModel.airportFlatRatePrice).totalPrice),
                    true
                )
            }

            is ReserveState.ReserveReady -> {
                PickupFeeDisplay.PickupFeeHasValue(
                    resolveString(ResourceIds.airportFlatRateNotApplied),
                    false
                )
            }
        }
        val farePrice = when (domainModel.currentSelectFareType) {
            is ReserveState.ReserveNone -> {
                val flatRatePrice = checkNotNull(domainModel.airportFlatRatePrice)
                val normalPrice = resolveString(ResourceIds.priceFormat, flatRatePrice.normalPrice)
                // The two colors are set in opposition. When shouldApplyNightCharge is true, the
                // normal price gets inactivePrice and the midnight price gets activePrice; when it
                // is false, the colors are reversed. Either way, exactly one of the two prices is
                // highlighted.
                val normalPriceColor = ContextCompat.getColor(
                    context,
                    if (flatRatePrice.shouldApplyNightCharge) {
                        ColorIds.inactivePrice
                    } else {
                        ColorIds.activePrice
                    }
                )
                val midnightPrice = resolveString(ResourceIds.priceFormat, flatRatePrice.midNightPrice)
                val midnightPriceColor = ContextCompat.getColor(
                    context,
                    if (flatRatePrice.shouldApplyNightCharge) {
                        ColorIds.activePrice
                    } else {
                        ColorIds.inactivePrice
                    }
                )
                // Under ReserveNone only a single PickupPrice is accepted, and a PickupRange
                // throws.
                val availablePrice = when (val pickupPrice = domainModel.pickupPrice) {
                    is PickupFeeState.PickupPrice -> resolveString(ResourceIds.priceFormat, pickupPrice.price)
                    is PickupFeeState.PickupRange -> throw IllegalStateException("not")
                }
                // useSystemPrice is formatted with the plain price format and passed as the value
                // named tax.
                val tax = resolveString(ResourceIds.priceFormat, domainModel.useSystemPrice)

                FarePriceDisplay.AirportFlatRatePrices(
                    normalPrice,
                    normalPriceColor,
                    midnightPrice,
                    midnightPriceColor,
                    availablePrice,
                    tax
                )
            }

            is ReserveState.ReserveReady -> {
                // Under ReserveReady the breakdown depends on whether a meter fare exists. Both
                // branches require a PickupRange and format its lower and upper bounds with
                // priceRangeFormat.
                when (domainModel.meterPrice) {
                    is ReserveMeterFare.ReserveMeterFareNone -> {
                        val rangePrice = when (val pickupPrice = domainModel.pickupPrice) {
                            is PickupFeeState.PickupPrice -> throw IllegalStateException("not")
                            is PickupFeeState.PickupRange -> pickupPrice
                        }
                        val discountedPrice = resolveString(ResourceIds.priceRangeFormat, rangePrice.lowerPrice, rangePrice.upperPrice)
                        val tax = resolveString(ResourceIds.priceFormat, domainModel.useSystemPrice)

                        // Without a meter fare no meter text is formatted, so only the pickup
                        // range and the tax value carry content.
                        FarePriceDisplay.MeterPrices(
                            "",
                            discountedPrice,
                            tax
                        )
                    }

                    is ReserveMeterFare.ReserveMeterFareOnRoute -> {
                        // Only a distance discount strictly above Currency.zero switches to the
                        // two-argument with-discount format. A discount equal to zero falls back
                        // to the plain meter format, which takes only meterPrice.
                        val hasDiscounts = domainModel.discounts.distancedDiscountPrice > Currency.zero
                        val showDiscounts = if (hasDiscounts) {
                            resolveString(ResourceIds.meterPriceWithDiscountFormat, (domainModel.meterPrice as ReserveMeterFare.ReserveMeterFareOnRoute).meterPrice, domainModel.discounts.distancedDiscountPrice)
                        } else {
                            resolveString(ResourceIds.meterPriceFormat, (domainModel.meterPrice as ReserveMeterFare.ReserveMeterFareOnRoute).meterPrice)
                        }
                        val pickRange = when (val pickupPrice = domainModel.pickupPrice) {
                            is PickupFeeState.PickupPrice -> throw IllegalStateException("not")
                            is PickupFeeState.PickupRange -> pickupPrice
                        }
                        val discountedPrice = resolveString(ResourceIds.priceRangeFormat, pickRange.lowerPrice, pickRange.upperPrice)
                        val tax = resolveString(ResourceIds.priceFormat, domainModel.useSystemPrice)

                        FarePriceDisplay.MeterPrices(
                            showDiscounts,
                            discountedPrice,
                            tax
                        )
                    }
                }
            }
        }
        // ReserveNone gives only the disability discount text. ReserveReady adds the distance
        // discount help, formatted with distancedDiscountThresholdPlace.
        val discountInfo = when (domainModel.currentSelectFareType) {
            is ReserveState.ReserveNone -> {
                FareDiscountInfo.AirportFlatRate(
                    resolveString(ResourceIds.disabledDiscountFormat, domainModel.discounts.disabilityDiscountRate),
                )
            }

            is ReserveState.ReserveReady -> {
                FareDiscountInfo.Meter(
                    resolveString(ResourceIds.distanceDiscountHelpFormat, domainModel.discounts.distancedDiscountThresholdPlace),
                    resolveString(ResourceIds.disabledDiscountFormat, domainModel.discounts.disabilityDiscountRate)
                )
            }
        }

        // isPremiumUser is copied straight from the domain model and does not depend on the fare
        // type.
        return ReserveOrderFareInfoActivityUiModel(
            selectFareType = selectFareType,
            isPremiumUser = domainModel.isPremium,
            meterPrice = meterPriceDetail,
            airportFlatRatePrice = airportFlatRatePrice,
            priceDetails = farePrice,
            aboutDiscounts = discountInfo
        )
    }

    /**
     * Every emitted domain model is rebuilt into a UI model. Eagerly starts collecting as soon as
     * the ViewModel is created, and the default UI model is the value until the first emission
     * arrives.
     */
    val state = reserveOrderFareInfoUseCase.fareInfoFlow.map { domainModel ->
        buildState(domainModel)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = ReserveOrderFareInfoActivityUiModel())

    /**
     * Neither flow has replay or a buffer. emit therefore suspends until every current subscriber
     * has taken the value, and a value emitted while nobody subscribes is dropped. actions has the
     * init collector from construction, but an option on events reaches only the eventFlow
     * collectors present at that moment.
     */
    private val actions = MutableSharedFlow<ReserveSection>()
    private val events = MutableSharedFlow<ReserveOption>()

    /**
     * Read-only view, so the screen can collect options but cannot emit them.
     */
    val eventFlow = events.asSharedFlow()

    /**
     * Launches in viewModelScope and hands the section to actions before logging the analytics
     * event. Because emit suspends, tracking runs only after the init collector has taken the
     * section.
     */
    val airPortFlatRateFaqClick = object : ClickAction {
        override fun perform() {
            viewModelScope.launch {
                actions.emit(ReserveSection.ReserveSectionOne.instance)

                val eventData = AnalyticsData(
                    eventType = AnalyticsEventType.FAQ,
                    eventParams = mapOf(
                        EventParamsKey.VALUE to FaqValue.FLAT_RATE_AIRPORT.value
                    )
                )

                AnalyticsTracker2.track(eventData)
            }
        }
    }

    /**
     * Same sequence as the flat-rate FAQ click, with ReserveSectionFour and the pickup-fee FAQ
     * value.
     */
    val pickUpFeeHelpFaqClick = object : ClickAction {
        override fun perform() {
            viewModelScope.launch {
                actions.emit(ReserveSection.ReserveSectionFour.instance)

                val eventData = AnalyticsData(
                    eventType = AnalyticsEventType.FAQ,
                    eventParams = mapOf(
                        EventParamsKey.VALUE to FaqValue.PICKUP_FEE.value
                    )
                )

                AnalyticsTracker2.track(eventData)
            }
        }
    }
    /**
     * Same sequence with ReserveSectionSix and the service-fee FAQ value.
     */
    val serviceFeeHelpFaqClick = object : ClickAction {
        override fun perform() {
            viewModelScope.launch {
                actions.emit(ReserveSection.ReserveSectionSix.instance)

                val eventData = AnalyticsData(
                    eventType = AnalyticsEventType.FAQ,
                    eventParams = mapOf(
                        EventParamsKey.VALUE to FaqValue.SERVICE_FEE.value
                    )
                )

                AnalyticsTracker2.track(eventData)
            }
        }
    }

    /**
     * Same sequence with ReserveSectionThree and the other-discount FAQ value.
     */
    val otherDiscountInfoFaqClick = object : ClickAction {
        override fun perform() {
            viewModelScope.launch {
                actions.emit(ReserveSection.ReserveSectionThree.instance)

                val eventData = AnalyticsData(
                    eventType = AnalyticsEventType.FAQ,
                    eventParams = mapOf(
                        EventParamsKey.VALUE to FaqValue.OTHER_DISCOUNT_FEE.value
                    )
                )

                AnalyticsTracker2.track(eventData)
            }
        }
    }

    /**
     * Same sequence with ReserveSectionFive and the toll-road FAQ value.
     */
    val roadFeeHelpFaqClick = object : ClickAction {
        override fun perform() {
            viewModelScope.launch {
                actions.emit(ReserveSection.ReserveSectionFive.instance)

                val eventData = AnalyticsData(
                    eventType = AnalyticsEventType.FAQ,
                    eventParams = mapOf(
                        EventParamsKey.VALUE to FaqValue.TOLL_ROAD_FEE.value
                    )
                )

                AnalyticsTracker2.track(eventData)
            }
        }
    }

    /**
     * Unlike the other click actions, this one only emits ReserveSectionTwo and logs no analytics
     * event.
     */
    val cancellationInfoFaqClick = object : ClickAction {
        override fun perform() {
            viewModelScope.launch {
                actions.emit(ReserveSection.ReserveSectionTwo.instance)
            }
        }
    }

    /**
     * This block must stay below the declarations of actions and events. Kotlin runs property
     * initializers and init blocks in textual order, so moving it above them would read the flows
     * before they are set. launchIn ties the collector to viewModelScope, so collection stops when
     * the ViewModel is cleared.
     */
    init {
        // Turns each clicked FAQ section into the matching event for the screen.
        actions.asSharedFlow().onEach { section ->
            when (section) {
                is ReserveSection.ReserveSectionOne -> {
                    // Because events has no buffer, this emit holds the collector until the
                    // screen's collectors take the option. Meanwhile, a further click's
                    // actions.emit waits.
                    events.emit(ReserveOption.ReserveOptionOne.instance)
                }

                is ReserveSection.ReserveSectionTwo -> {
                    events.emit(ReserveOption.ReserveOptionTwo.instance)
                }

                is ReserveSection.ReserveSectionThree -> {
                    events.emit(ReserveOption.ReserveOptionThree.instance)
                }

                is ReserveSection.ReserveSectionFour -> {
                    events.emit(ReserveOption.ReserveOptionFour.instance)
                }

                is ReserveSection.ReserveSectionFive -> {
                    events.emit(ReserveOption.ReserveOptionFive.instance)
                }

                is ReserveSection.ReserveSectionSix -> {
                    events.emit(ReserveOption.ReserveOptionSix.instance)
                }
            }

        }.launchIn(viewModelScope)
    }
}
