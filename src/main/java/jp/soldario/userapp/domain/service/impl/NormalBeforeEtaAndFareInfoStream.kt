/*
 * Builds the visible departure-marker state for a normal dispatch before the trip starts, from
 * route data, dispatch settings and the departure and arrival info passed to the constructor. The
 * invoke operator puts together the coordinate, an ETA range label and a lower info block. That
 * block holds the fare label, a space-joined additional-info text, and a flag for whether the
 * payment method for the current mode carries an applied coupon. The fare label comes from one of
 * three branches in fareLabelByFunc, chosen by mode and fare type.
 */
package jp.soldario.userapp.domain.service.impl

import app.booking.Company
import app.core.FareNormalizer
import app.di2.ResourceIds
import app.dispatch2.NormalDispatchOrder
import app.dispatch2.NormalDispatchSettings
import app.model.status.MarkerState
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.ui.fare.FareInfo
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection
import jp.soldario.userapp.model.datastore.local.config.RouteData
import jp.soldario.userapp.model.datastore.local.config.RouteInfo
import kotlinx.coroutines.Deferred

/**
 * The service instance is used only for string resources and for the repository read when
 * normalizing metered fares; depInfo supplies the coordinate, prefecture and a deferred service
 * area name.
 */
internal class NormalBeforeEtaAndFareInfoStream(
    private val mode: AppMode.NormalDispatchMode,
    private val impl: DeparturePinInfoDomainServiceImpl,
    private val depInfo: DeparturePinInfoDomainServiceImpl.DepInfo,
    private val arrivalTime: DeparturePinInfoDomainServiceImpl.ArrivalTime
) {


    /**
     * Suspends only when fareLabelByFunc has to await the service area name for a metered fare.
     */
    suspend operator fun invoke(
        routeData: RouteData,
        normalDispatchOrder: NormalDispatchOrder,
        routeInfoList: List<Company>
    ): MarkerState.Appear {
        val normalDispatchSettings = normalDispatchOrder.normalDispatchSettings
        // The ETA label is a minute range built from the arrival time's min and max estimates.
        return MarkerState.Appear(
            depInfo.coordinate,
            MarkerState.EtaLabel.RangeMinutes(
                arrivalTime.estimatedTimeMin.toMinutes(),
                arrivalTime.estimatedTimeMax.toMinutes(),
            ),
            MarkerState.LowerInfo(
                fareLabelByFunc(
                    routeData,
                    pref = depInfo.pref,
                    serviceAreaName = depInfo.serviceAreaName,
                    mode = mode,
                    normalDispatchSettings, routeInfoList
                ),
                routeData
                    .let { r ->
                        if (r.fareType is FareTypeSelection.Auto || r.fareType == FareType.Predetermined) {
                            // The toll label is shown only when the fare type is Auto selection or
                            // Predetermined and the predetermined route uses a toll road; any
                            // other case yields null, which filterNotNull drops, so the text is
                            // either the additional-info label alone or that label, a space, then
                            // the toll label.
                            if (r.predeterminedRoute.hasTollRoad()) {
                                impl.resources.getString(ResourceIds.tollRoadLabel)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    .let { tollRoadLabel ->
                        impl.resources.getString(ResourceIds.additionalInfoLabel).let { label ->
                            listOf(label, tollRoadLabel).filterNotNull()
                        }
                    }
                    .joinToString(" ", transform = NormalBeforeEtaAndFareInfoLabel::asCharSequence),
                normalDispatchSettings
                    .let { settings ->
                        when (mode) {
                            is AppMode.NormalDispatchMode.RideShare -> settings.dispatchSettingsWithRideShare
                            is AppMode.NormalDispatchMode.Taxi -> settings.dispatchSettingsTaxi
                            is AppMode.NormalDispatchMode.Limited -> settings.dispatchSettingsCollaboration
                        }
                    }
                    .paymentMethod
                    .let { paymentMethod ->
                        when (paymentMethod) {
                            is PaymentMethod.Business.Billing -> paymentMethod.appliedCoupon
                            is PaymentMethod.Private.ApplePay -> paymentMethod.appliedCoupon
                            is PaymentMethod.Private.CreditCard -> paymentMethod.appliedCoupon
                            is PaymentMethod.Private.CABCard,
                            is PaymentMethod.Private.Cash,
                            is PaymentMethod.Private.Qr,
                            is PaymentMethod.Private.RingoPass,
                            null -> {
                                // These payment kinds carry no coupon, so they fall through to
                                // null, as does a missing payment method, and the coupon flag
                                // becomes false.
                                null
                            }
                        }
                    }
                    .let { appliedCoupon ->
                        appliedCoupon is AppliedCoupon.Applied
                    }
            )

        )
    }

    /**
     * Picks the fare label in three cases: ride share with Auto fare type, a non-ride-share mode
     * whose route fare type is not Predetermined, or anything else, which shows the fare of the
     * selected predetermined route.
     */
    private suspend fun fareLabelByFunc(
        routeData: RouteData,
        pref: String,
        serviceAreaName: Deferred<String?>,
        mode: AppMode.NormalDispatchMode,
        normalDispatchSettings: NormalDispatchSettings,
        routeInfoList: List<Company>
    ): MarkerState.FareLabel {
        if (mode is AppMode.NormalDispatchMode.RideShare && normalDispatchSettings
                .dispatchSettingsWithRideShare.fareType is FareTypeSelection.Auto
        ) {
            // One pass fills three slots: the first Normal route, the first Predetermined route
            // and the selected Predetermined route.
            var firstPredeterminedRouteInfo: RouteInfo? = null
            var firstNormalRouteInfo: RouteInfo? = null
            var selectedPredeterminedRouteInfo: RouteInfo? = null
            for (routeInfo in routeData.routeInfoList) {
                when (routeInfo.fareType) {
                    FareType.Normal -> {
                        if (firstNormalRouteInfo == null) {
                            firstNormalRouteInfo = routeInfo
                        }
                    }

                    FareType.Predetermined -> {
                        if (firstPredeterminedRouteInfo == null) {
                            firstPredeterminedRouteInfo = routeInfo
                        }
                        // Once a selected Predetermined route is found the loop stops, since that
                        // route outranks every other candidate.
                        if (routeInfo.isSelected) {
                            selectedPredeterminedRouteInfo = routeInfo
                            break
                        }
                    }

                    else -> {
                        // Routes with any other fare type are skipped and never become a fare
                        // candidate.
                        continue
                    }
                }
            }

            // The priority is the selected predetermined route, then the first predetermined one,
            // then a metered fare for the first normal route. For example, with routes [Normal A,
            // Predetermined B, Predetermined C selected], C is used. With only [Normal A], the
            // meter fare for A is used, and only in that case is the service area name awaited.
            val fareResult = selectedPredeterminedRouteInfo
                ?.let(FareInfo.Predetermined::fromRoute)
                ?: firstPredeterminedRouteInfo
                    ?.let(FareInfo.Predetermined::fromRoute)
                ?: firstNormalRouteInfo
                    ?.let { r ->
                        FareInfo.Meter.fareFor(
                            r,
                            routeInfoList,
                            pref,
                            serviceAreaName.await(),
                        )
                    }
            // No candidate route, or a fare result with a null value, falls back to the plain
            // meter-fare label.
            return fareResult
                ?.toFareResult()
                ?.value
                ?.let {
                    MarkerState.FareLabel.Approx(it.rawValue)
                }
                ?: MarkerState.FareLabel.MeterFare.INSTANCE
        } else if (mode !is AppMode.NormalDispatchMode.RideShare && routeData.fareType != FareType.Predetermined) {
            // Takes the route with the lowest predeterminedFare; when there are no routes, the
            // meter-fare label is returned at once.
            val routeInfo =
                routeData
                    .minByOrNull { it.predeterminedFare }
                    ?: return MarkerState.FareLabel.MeterFare.INSTANCE
            // Computes the metered fare for that route. If the repository returns a setting, the
            // fare is passed through the normalizer with that setting's fareHigh and fareLow;
            // otherwise the computed fare is used as is.
            return FareInfo.Meter.fareFor(
                routeInfo,
                routeInfoList,
                pref,
                serviceAreaName.await(),
            )
                .toFareResult()
                .value
                ?.let { defaultFare ->
                    impl.launchSettingGoogleMapSchemeDbRepository.get()
                        ?.let { r ->
                            FareNormalizer.INSTANCE.normalizeFare(
                                defaultFare,
                                r.fareHigh,
                                r.fareLow,
                            )
                        }
                        ?: defaultFare
                }
                ?.let { defaultFare ->
                    MarkerState.FareLabel.Approx(defaultFare.rawValue)
                }
                ?: MarkerState.FareLabel.MeterFare.INSTANCE
        } else {
            // Shows a fixed label for the first selected predetermined route; when no
            // predetermined route is selected, a generic predetermined-fare placeholder label is
            // returned.
            return routeData
                .routeInfoList
                .firstOrNull { r -> r.fareType == FareType.Predetermined && r.isSelected }
                ?.let { r ->
                    MarkerState.FareLabel.Fixed(
                        FareInfo.Predetermined
                            .fromRoute(r)
                            .toFareResult()
                            .value!!
                            .rawValue,
                    )
                }
                ?: MarkerState.FareLabel.PredeterminedFare.INSTANCE
        }
    }

}
