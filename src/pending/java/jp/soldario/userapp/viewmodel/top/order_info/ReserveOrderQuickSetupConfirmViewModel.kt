package jp.soldario.userapp.viewmodel.top.order_info

import bi.Place
import bi.SpecificCompany
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ConfirmViewState
import ei.DeparturePointStatus
import ei.DeparturePointStatusMapper
import ei.DisclaimerResult
import ei.FareResult
import ei.PaymentDisplay
import ei.PaymentDisplayMapper
import fi.FareCalculation
import io.reactivex.rxjava3.functions.Consumer as f_2
import io.reactivex.rxjava3.functions.Function as l_2
import io.reactivex.rxjava3.functions.Predicate as n_2
import jp.soldario.userapp.domain.model.AppliedCoupon
import jh.Cash
import jp.soldario.userapp.domain.model.ui.fare.FareInfo
import jh.FareInfoFinder
import jh.Membership
import jh.PremiumPayment
import jh.QuickSetupData
import jh.RouteCatalog
import jh.Ticket
import jh.TransportCompany
import jh.Unspecified
import app.launch.NavigationAction
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.FlatRateFeeMapper
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.GetReserveFlatRateFeeListResponse
import jp.soldario.userapp.model.datastore.local.config.LegalServiceAreaData
import jp.soldario.userapp.model.datastore.local.config.RouteData
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2
import ol.OrderResult
import ol.OrderResultMapper
import uh.FlatRateFeeList
import push.notification.TimeUtils

class ReserveOrderQuickSetupConfirmViewModel() {
    object QuickSetupPlaceMapper : l_2<QuickSetupData, OrderResult> {
        override fun apply(t: QuickSetupData): OrderResult {
            return OrderResultMapper.toOrderResult(t.departure)
        }
    }

    object HasCompleteQuickSetupPredicate : n_2<QuickSetupData> {
        override fun test(t: QuickSetupData): Boolean {
            // Both a departure place and a departure time are needed before the fare can be
            // resolved.
            return t.departure?.place != null && t.departureTime != null
        }
    }

    object CompanyFilter : l_2<List<TransportCompany>, List<TransportCompany>> {
        override fun apply(t: List<TransportCompany>): List<TransportCompany> {
            return t.filter { company -> company.isOperatable() }
        }
    }

    object PlaceToDeparturePointMapper : l_2<Place, CorrectedPlace> {
        override fun apply(t: Place): CorrectedPlace {
            return CorrectedPlace.CorrectedPlaceResultBase.CorrectedDeparture(t)
        }
    }

    object CorrectedDeparturePointMapper : l_2<CorrectedPlace, DeparturePointStatus> {
        override fun apply(t: CorrectedPlace): DeparturePointStatus {
            // A place that could not be corrected becomes Unset, while a missing place becomes an
            // error with an empty fare.
            return when (t) {
                is CorrectedPlace.CorrectedPlaceResultBase -> DeparturePointStatusMapper.fromPlace(t.place)
                is CorrectedPlace.None -> DeparturePointStatus.Error(FareResult.empty())
                is CorrectedPlace.Failed -> DeparturePointStatus.Unset
            }
        }
    }

    object HasRouteInfoPredicate : n_2<Triple<QuickSetupData, List<TransportCompany>, LegalServiceAreaData?>> {
        override fun test(t: Triple<QuickSetupData, List<TransportCompany>, LegalServiceAreaData?>): Boolean {
            return t.first.fare != null
        }
    }

    // Builds the fare calculation for the quick setup, using the chosen company's route candidate when one is specified.
    private suspend fun resolveFareInfo(
        quickSetupData: QuickSetupData,
        fareInfos: List<FareInfo>,
    ): FareCalculation {
        // These checks throw IllegalStateException unless the quick setup has a departure with a
        // place and a departure time, which HasCompleteQuickSetupPredicate tests.
        val departure = checkNotNull(quickSetupData.departure)
        val departureDateTime = checkNotNull(quickSetupData.departureTime)
        val place = checkNotNull(departure.place)
        val placeCode = place.code.toString()
        val legalArea = legalServiceAreaDbRepository.findServiceArea(place)
        val dispatchMode = quickSetupData.dispatch?.mode

        val route = quickSetupData.route ?: RouteData.nullObject()
        val appConfig = appConfigRepository.fetchAppConfig()
        val fareInfo =
            legalArea?.let { FareInfoFinder.find(fareInfos, placeCode, legalArea.name) }
        // For a specific company the fare comes from that company's route candidate for the
        // departure area section; otherwise it comes from the route alone.
        val calc = if (dispatchMode is SpecificCompany) {
            // This cast throws unless the order use case state is an OrderResult carrying a
            // RouteCatalog, so it must have loaded before a specific-company fare is built.
            val placeState = orderUseCaseState.value as OrderResult
            val routeCatalog = placeState.routeCatalog as RouteCatalog
            val routeCandidates = routeCatalog.routes.areas.candidatesFor(departure.areaSectionId)
            // first() throws NoSuchElementException when no candidate matches the chosen company,
            // so the catalog must already hold a candidate for that company and area section.
            val routeCandidate = routeCandidates.first() { c -> c.companyId == dispatchMode.companyId }
            FareCalculation.forSpecificCompany(
                route,
                routeCandidate,
                departureDateTime,
                appConfig,
                fareInfo,
            )
        } else {
            FareCalculation.forRoute(
                route,
                appConfig,
                fareInfo,
                TimeUtils.isBefore(departureDateTime, route.selectedRoute.requireTime),
            )
        }
        return calc
    }

    object ExtractStatusFunction : l_2<OrderState.Loaded, DisclaimerResult> {
        override fun apply(t: OrderState.Loaded): DisclaimerResult {
            return t.disclaimerResult
        }
    }

    data class CouponApplicability(
        val isBefore: Boolean,
        val isApplicableMethod: Boolean,
        val appliedCoupon: AppliedCoupon,
    ) {
        /**
         * The fare discount needs an applicable payment method and an applied coupon.
         */
        val isFareDiscountApplicable: Boolean
            get() = isApplicableMethod && appliedCoupon is AppliedCoupon.Applied
        /**
         * The system fee check passes for any coupon state except Unapplied, including None, as
         * long as isBefore holds.
         */
        val isSystemFeeApplicable: Boolean
            get() = isBefore && appliedCoupon !is AppliedCoupon.Unapplied
    }

    object ToConfirmViewState : l_2<Triple<QuickSetupData, FlatRateFeeList, Membership>, SystemFee> {
        override fun apply(t: Triple<QuickSetupData, FlatRateFeeList, Membership>): SystemFee {
            val quickSetupData = t.first
            val flatRateFeeList = t.second
            val membership = t.third

            val dispatchMode = quickSetupData.dispatch?.mode
            val fare = when (dispatchMode) {
                is SpecificCompany -> {
                    // With a specific company the fee is looked up by both company and departure
                    // area section, falling back to an unknown fare when no entry matches.
                    flatRateFeeList.firstOrNull {
                        it.companyId == dispatchMode.companyId && it.areaSectionId == quickSetupData.departure?.areaSectionId
                    }?.fare ?: FareInfo.unknown()
                }

                else -> {
                    // Without a specific company a fare must already be set on the quick setup,
                    // otherwise this throws.
                    checkNotNull(quickSetupData.fare).fareInfo
                }
            }

            val paymentMode = quickSetupData.paymentMode
            // Coupons exist only on premium payment, so every other payment mode counts as having
            // no coupon.
            val appliedCoupon = if (paymentMode is PremiumPayment) {
                paymentMode.coupon.appliedCoupon
            } else {
                AppliedCoupon.None
            }

            // Only a coupon that waives the reservation system fee marks the fee as discounted;
            // fare-discount and unknown coupons leave it unchanged.
            val applied = appliedCoupon is AppliedCoupon.Applied && when (appliedCoupon.discountType) {
                CouponDiscountType.FARE_DISCOUNT -> false
                CouponDiscountType.RESERVE_SYSTEM_FEE_FREE -> true
                CouponDiscountType.UNKNOWN -> false
            }

            return SystemFee(
                fee = fare,
                isAppliedCoupon = applied,
                membership.isPremium(),
            )
        }

    }

    object ApplyStatusVisibility :
        l_2<Pair<ConfirmViewState, DisclaimerResult?>, ConfirmViewState> {
        override fun apply(t: Pair<ConfirmViewState, DisclaimerResult?>): ConfirmViewState {
            var confirmViewState = t.first
            // The disclaimer result must be present; a null here throws.
            val status = checkNotNull(t.second)
            when (status) {
                DisclaimerResult.TOP,
                DisclaimerResult.CONFIRM,
                -> Unit

                // While a reservation is cancelable, being requested or complete, the confirm
                // button is disabled so the order cannot be sent again.
                DisclaimerResult.CANCELABLE,
                DisclaimerResult.REQUESTING,
                DisclaimerResult.COMPLETE,
                -> confirmViewState = confirmViewState.withConfirmButtonEnabled(false)

            }
            return confirmViewState
        }
    }

    object FlatRateFeeListMapper : l_2<GetReserveFlatRateFeeListResponse, FlatRateFeeList> {
        override fun apply(t: GetReserveFlatRateFeeListResponse): FlatRateFeeList {
            return FlatRateFeeList(t.fees.map { FlatRateFeeMapper.map(it) })
        }
    }

    object NoOpFlatRateFeeConsumer : f_2<FlatRateFeeList> {
        override fun accept(t: FlatRateFeeList) {
            // Do Nothing
        }
    }

    object IsBackActionPredicate : n_2<NavigationAction> {
        override fun test(t: NavigationAction): Boolean {
            return t == NavigationAction.BACK
        }
    }

    object ExtractStepStatusFunction : l_2<OrderState.Loaded, DisclaimerResult> {
        override fun apply(t: OrderState.Loaded): DisclaimerResult {
            return t.disclaimerResult
        }
    }

    object EventPayloadExtractor : l_2<OrderState, OrderStatus2> {
        override fun apply(t: OrderState): OrderStatus2 {
            return t.status
        }
    }

    object QuickSetupDataUpdater :
        l_2<Triple<OrderResult, DisclaimerResult, QuickSetupData>, Triple<PaymentDisplay, DisclaimerResult, QuickSetupData>> {
        override fun apply(t: Triple<OrderResult, DisclaimerResult, QuickSetupData>): Triple<PaymentDisplay, DisclaimerResult, QuickSetupData> {
            val orderResult = t.first
            val status = t.second
            val quickSetupData = t.third

            val paymentMode = orderResult.paymentMode

            // An unspecified or missing payment mode is stored as null on the quick setup, while
            // the three concrete modes are copied over unchanged.
            val orderResultToPaymentMode = when (val pResult = paymentMode) {
                is PremiumPayment,
                is Ticket,
                is Cash,
                -> pResult

                is Unspecified,
                null,
                -> null
            }

            val updatedQuickSetupData = quickSetupData.copy(
                paymentMode = orderResultToPaymentMode,
            )
            // The display falls back to a generic item when the order has no payment mode at all.
            val paymentMethodItem = paymentMode?.let { PaymentDisplayMapper.map(it, true) }
                ?: PaymentDisplay.Fallback(true)

            return Triple(paymentMethodItem, status, updatedQuickSetupData)
        }
    }
}
