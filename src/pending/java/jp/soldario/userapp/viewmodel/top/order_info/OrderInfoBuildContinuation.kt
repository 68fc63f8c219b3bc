/*
 * Builds the display state for the reserve order info screen in one suspend call. Its inputs are
 * fare rules, the optional order, car info, the chosen destination, fare sources, departure place,
 * config, route data and an optional tip. It first derives flags: whether the order is assigned,
 * whether coupon choice is offered, and whether a flat rate applies. These flags then pick the
 * destination text and colour, the change hint, the coupon listener and icon, the route summary
 * and the fare display. The flat-rate flag drives both the summary and the fare, so the two stay
 * in step.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import android.view.View

import jp.soldario.userapp.data.repository.ConfigRepository

import dispatch.RidePhase

import display.ButtonIcon
import display.DestinationDisplay
import display.FareDisplay
import jp.soldario.userapp.domain.model.ui.TextColor
import display.TextResource
import display.TipState
import display.displayOf

import entity.AreaTable
import order.ui.CarInfo
import entity.CarOptionType
import entity.FareRule
import entity.FareSource
import entity.Fee
import entity.Order
import entity.Tip
import entity.specialFareOf

import jp.soldario.userapp.model.datastore.local.config.RouteData

import places.HasCoordinate
import place.Place

import res.Colors
import app.resources2.Drawables
import app.resources2.Strings

import summary.RouteSummary

import time.isNightTime

import jp.soldario.userapp.util.Option

class OrderInfoBuildContinuation(
    private val candidates: List<FareRule>,
    private val order: Order?,
    private val model: ReserveOrderInfoViewModel,
    private val carInfo: CarInfo,
    private val orderResult: Option<HasCoordinate>,
    private val fareSource: FareSource,
    private val departurePlace: Place,
    private val appConfig: ConfigRepository,
    private val routeData: RouteData,
    private val couponResult: Option<Tip>
) {
    suspend fun invokeSuspend(): ReserveOrderInfoViewModel.ReserveInfoState {
        // Only rules flagged applicable feed the special fare and the meter fare below.
        val applicableRules = candidates.filter { it.isApplicable }
        val hasOrderAsLoggedIn = order != null && order.isAssigned
        // Coupon choice is offered only when the order's car type matches, the order allows
        // coupons and no destination has been chosen yet.
        val showCallingTitle = order != null && model.isSameCarType(carInfo, order) &&
            order.isCouponSelectable && orderResult.isEmpty()

        val priceInfo =
            fareSource.flatRates.find(carInfo.carTypeId)
        // A flat rate counts only when one exists for this car type and is available; a missing
        // entry gives false.
        val hasDiscount = priceInfo?.isAvailable == true

        // Branch order matters: a chosen destination wins, then a missing or unassigned order,
        // then the coupon hint.
        val (price, color) = when {
            orderResult.isDefined() -> when {
                hasDiscount -> {
                    val flatRate = checkNotNull(priceInfo)
                    // A flat rate without a condition shows empty pickup and dropoff area tables.
                    val firstPrice = flatRate.condition?.pickupAreas ?: AreaTable()
                    val resultPrice = flatRate.condition?.dropoffAreas ?: AreaTable()
                    Pair(
                        DestinationDisplay.FlatRateAreas(firstPrice, resultPrice),
                        TextColor.ColorResource(android.R.color.white)
                    )
                }
                else -> displayOf(orderResult.get()).let {
                    Pair(it, TextColor.ColorResource(android.R.color.white))
                }
            }

            // showCallingTitle does not require assignment. For example, an unassigned order with
            // a matching car type and no destination lands here first, so the hint below is not
            // shown.
            !hasOrderAsLoggedIn -> Pair(
                DestinationDisplay.Message(TextResource.empty()),
                TextColor.ColorResource(android.R.color.white)
            )

            showCallingTitle -> Pair(
                DestinationDisplay.Message(TextResource.ofResource(Strings.order_info_destination_hint)),
                TextColor.ColorResource(Colors.order_info_hint)
            )

            else -> Pair(
                DestinationDisplay.Message(TextResource.empty()),
                TextColor.ColorResource(android.R.color.white)
            )
        }

        val labelButton =
            if (order?.car?.status?.phase == RidePhase.RIDING || !hasOrderAsLoggedIn && order != null) {
                TextResource.empty()
            } else {
                TextResource.ofResource(Strings.order_info_change_hint)
            }

        // False when the car has no option list.
        val hasSddDiscount = carInfo.options?.any {
            it.type == CarOptionType.SYSTEM_FEE_DISCOUNT
        } ?: false

        // オプション料金の合計
        val dispatchFee = carInfo.options?.sumOf { it.charge.amount } ?: 0
        // Base fee plus the option charges. For example, a fee of 500 with options of 100 and 200
        // gives 800, which goes into the summary's Fee.
        val demandCount = carInfo.fee.amount + dispatchFee

        val serviceArea = model.serviceAreaRepository.findServiceArea(departurePlace)
        val etaResult = appConfig.fetchEstimate()

        // A special fare is looked up only when the departure lies in a known service area;
        // otherwise it is null.
        val rideInfo = serviceArea?.let {
            specialFareOf(
                applicableRules,
                departurePlace.address.toString(),
                it.name
            )
        }

        val orderSummaryInfo = when {
            // first throws if no car type fare for this area matches the car type, so the
            // flat-rate path needs a matching entry.
            hasDiscount -> RouteSummary.forFlatRate(
                routeData,
                fareSource.carTypeFares
                    .listFor(carInfo.area.id)
                    .first { it.carTypeId == carInfo.carTypeId },
                carInfo.schedule.departureTime,
                etaResult,
                rideInfo
            )
            else -> RouteSummary.forMeter(
                routeData,
                etaResult,
                rideInfo,
                isNightTime(
                    carInfo.schedule.departureTime,
                    routeData.selectedRoute.requireTime
                )
            )
        }

        val warnMsg = displayOf(departurePlace)
        // Coupon taps do nothing unless coupon choice is offered.
        val onClickCoupon: View.OnClickListener =
            if (!showCallingTitle) ReserveOrderInfoViewModel.DisabledClickListener
            else ReserveOrderInfoViewModel.CouponClickListener(model.couponNavigator,
                hasOrderAsLoggedIn)

        val labelCoupon = when {
            // The change icon shows for an assigned order and the add icon otherwise; with no
            // coupon choice the inactive icon shows.
            showCallingTitle -> when {
                hasOrderAsLoggedIn -> ButtonIcon.Res(Drawables.ic_coupon_change)
                else -> ButtonIcon.Res(Drawables.ic_coupon_add)
            }
            else -> ButtonIcon.Res(Drawables.ic_coupon_inactive)
        }


        val fareInfo = when {
            hasDiscount -> FareDisplay.Fixed(
                TextResource.ofString(checkNotNull(orderSummaryInfo.flatRateFare).let { item ->
                    when {
                        item.usesLateFare -> item.lateFare
                        else -> item.regularFare
                    }
                }.plus(carInfo.fee.fare).toString()),
                true
            )
            // With a route, the meter fare yields a low and high pair that is shown as a range
            // with the fee. Without a route, only the fee is shown.
            routeData.isEmpty().not() ->
                routeData.selectedRoute.getMeterFare(
                    carInfo.schedule.departureTime, departurePlace.address.toString(), serviceArea, applicableRules
                ).let { item ->
                    FareDisplay.Range(
                        TextResource.ofString(item.first.toString()),
                        TextResource.ofString(item.second.toString()),
                        carInfo.fee,
                        true
                    )
                }
            else -> FareDisplay.FeeOnly(carInfo.fee, true)
        }

        // A missing tip becomes Hidden(false) in the state below.
        val couponTitle = couponResult.orNull()?.let { model.toTipState(it, false) }

        val orderSummary = ReserveOrderInfoViewModel.OrderSummary(
            orderSummaryInfo,
            Fee(demandCount),
            hasSddDiscount
        )
        return ReserveOrderInfoViewModel.ReserveInfoState(
            coupon = warnMsg,
            view_type = price,
            warn_icon = labelButton,
            warn_msg = color,
            onClickCoupon = onClickCoupon,
            coupon_icon = labelCoupon,
            label_coupon = fareInfo,
            tip_title = couponTitle ?: TipState.Hidden(false),
            board_info_carly = orderSummary
        )
    }
}
