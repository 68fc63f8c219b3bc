package jp.soldario.userapp.viewmodel.top.order_info

import androidx.core.net.toUri
import ei.DisplayItem
import ei.FareResult
import io.reactivex.Flowable
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.rxkotlin.withLatestFrom
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.PaymentMethod
import jh.ServiceMode
import kf.DrawableIds
import kf.ResourceIds
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import li.ListItemContent
import li.iconSpecOf
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.util.extentions.Quadruple
import pl.colorOf
import pl.refreshOrderInfo
import uh.OrderDiffer
import uh.RideMode

/**
 * Each flow property is a getter, so every access builds a new chain with its own subscriptions to
 * the sources.
 */
class OrderInfoSetupTopViewModel {

    /**
     * クーポン適用可否セット
     */
    private val couponApplicabilityFlow
        get() = Flowable.combineLatest(orderState, appliedCoupon, paymentMethod) { orderState, appliedCoupon, paymentMethod ->
            val isBefore = when (orderState) {
                // Only BEFORE counts as before dispatch; UNKNOWN is grouped with the active
                // states, so it cannot satisfy canApplyCoupon.
                OrderState.BEFORE -> true
                OrderState.RESERVING, OrderState.SEARCHING, OrderState.WAITING, OrderState.RIDING -> false
                OrderState.UNKNOWN -> false
            }
            // A null common payment method counts as not applicable, the same as points, tickets,
            // vouchers and deposits.
            val isApplicableMethod = when (paymentMethod.common()) {
                is PaymentMethod.Prepaid.Wallet,
                is PaymentMethod.Prepaid.Card,
                is PaymentMethod.Group.Item -> true
                is PaymentMethod.Prepaid.Point,
                is PaymentMethod.Prepaid.Ticket,
                is PaymentMethod.Prepaid.Voucher,
                is PaymentMethod.Prepaid.Deposit,
                null -> false
            }
            // isAppliedCouponValid needs an applicable method and an Applied coupon, while
            // canApplyCoupon needs BEFORE and any coupon other than None, so the two flags can
            // differ.
            CouponApplicability(isBefore, isApplicableMethod, appliedCoupon)
        }

    data class CouponApplicability(
        // 配車前
        val isBefore: Boolean,
        // クーポン適用可能な支払い方法
        val isApplicableMethod: Boolean,
        // クーポン
        val appliedCoupon: AppliedCoupon,
    ) {
        // クーポン適用可能ならtrue
        val isAppliedCouponValid: Boolean
            get() = isApplicableMethod && appliedCoupon is AppliedCoupon.Applied

        // クーポンを適用できるかどうか
        val canApplyCoupon: Boolean
            get() = isBefore && appliedCoupon !is AppliedCoupon.None
    }

    /**
     * 代行モード表示切替
     */
    val showByenseiMode
        get() = serviceMode.map { ServiceMode.WAGON_MODE == it }

    /**
     * スライドボタン表示切替で使用する
     */
    private val showSlideButton
        get() = Flowables.combineLatest(orderState, isInServiceArea, isExistEmptyCar) { orderState, isServiceArea, isEmptyCarExist ->
            SlideButtonVisibilityState(isServiceArea, isEmptyCarExist, orderState)
        }

    /**
     * スライドボタン表示データ
     */
    data class SlideButtonVisibilityState(
        val isServiceArea: Boolean,
        val isEmptyCarExist: Boolean,
        val orderState: OrderState
    )

    /**
     * 配車前の状態のときだけルートを流す
     */
    private val routeBeforeRide
        get() = route.withLatestFrom(orderStateFlow)
            .filter { (_, status) ->
                when (status.status) {
                    // UNKNOWN and SEARCHING pass along with BEFORE, so routes keep flowing until
                    // the state becomes WAITING or RIDING.
                    OrderState.UNKNOWN, OrderState.BEFORE, OrderState.SEARCHING -> true
                    // RESERVING is treated as unreachable here, so a RESERVING state arriving
                    // while a route is emitted throws and ends this stream with an error instead
                    // of filtering the route out.
                    OrderState.RESERVING -> error("Must not be reached here.")
                    OrderState.WAITING, OrderState.RIDING -> false
                }
            }
            .map { (route, _) -> route }

    /**
     * 配車前周知テキスト
     */
    val noticeText
        get() = shouldBeforeRide.combineLatest(routeInfo)
            .map { (shouldBeforeRide, route) ->
                if (!shouldBeforeRide) {
                    // The supplement is appended only when the edition is not pay-on-board, joined
                    // by a newline. With pay-on-board only the base notice is shown.
                    if (route.edition.onlyPayOnBoard) {
                        FareResult.resource(ResourceIds.orderNotice)
                    } else {
                        FareResult.resource(ResourceIds.orderNotice)
                            .mergeWith(FareResult.text("\n"))
                            .mergeWith(FareResult.resource(ResourceIds.orderNoticeSupplement))
                    }
                } else
                    FareResult.empty()
            }

    /**
     * 注文状態データ抽出
     */
    private val orderState
        get() = orderStateFlow.map { it.status }

    /**
     * 注文詳細とルートの編集内容をまとめる
     */
    private val orderDiffer
        get() = orderDetail.combineLatest(routeInfo)
            .map { (detail, route) -> OrderDiffer(detail, route.edition) }

    /**
     * 乗車モードに応じた表示内容
     */
    private val rideModeContent
        get() = Flowable.combineLatest(orderDiffer, isSelected, currentContentId, wrappingCarList) { differ, isSelected, currentContentId, wrappingCarList ->
            Quadruple(differ, isSelected, currentContentId, wrappingCarList)
        }
            .map { (differ, isSelected, currentContentId, wrappingCarList) ->
                when (differ.edition.rideMode) {
                    is RideMode.Standard -> {
                        // In standard mode the icon goes inactive only when the item is both
                        // unselected and unavailable; a selected item keeps the normal icon even
                        // if unavailable.
                        val icon = if (!isSelected && !differ.edition.isAvailable) DrawableIds.iconRideModeInactive else DrawableIds.iconRideMode
                        ListItemContent.Icon(DisplayItem.Resource(icon), iconSpecOf(differ.detail), colorOf(differ.category))
                    }
                    is RideMode.Alternative -> {
                        // Alternative mode ignores availability: any unselected item shows the
                        // inactive icon, and a selected one shows the alternate icon.
                        val icon = if (!isSelected) DrawableIds.iconRideModeInactive else DrawableIds.iconRideModeAlternate
                        ListItemContent.Icon(DisplayItem.Resource(icon), iconSpecOf(differ.detail), colorOf(differ.category))
                    }
                    is RideMode.Optional -> {
                        // Inactive takes precedence; after that, an empty options list gives the
                        // normal icon and any options give the alternate icon.
                        val icon = if (!isSelected && !differ.edition.isAvailable) {
                            DrawableIds.iconRideModeInactive
                        } else if (differ.summary.options.items.isEmpty()) {
                            DrawableIds.iconRideMode
                        } else {
                            DrawableIds.iconRideModeAlternate
                        }
                        ListItemContent.Icon(DisplayItem.Resource(icon), iconSpecOf(differ.detail), colorOf(differ.category))
                    }
                    is RideMode.WrappingCar -> {
                        // 選択中のコンテンツIDに一致するラッピング車両の画像を表示する
                        val car = wrappingCarList.firstOrNull { it.contentId == currentContentId }
                        // When no car in the list matches the current content ID, including when
                        // the list is empty, nothing is shown rather than a fallback icon.
                        if (car != null) {
                            ListItemContent.Image(DisplayItem.Remote(car.imageUrl.toUri()))
                        } else {
                            ListItemContent.None
                        }
                    }
                    is RideMode.Unsupported -> throw IllegalStateException("Must not be reached here.")
                    is RideMode.Other -> {
                        val icon = if (!isSelected && !differ.edition.isAvailable) DrawableIds.iconRideModeInactive else DrawableIds.iconRideMode
                        ListItemContent.Icon(DisplayItem.Resource(icon), iconSpecOf(differ.detail), colorOf(differ.category))
                    }
                }
            }

    /**
     * 設定値と注文状態の組み合わせ
     */
    private val configWithOrderState
        get() = combine(configFlow, orderStatusFlow.map { it.status }) { config, orderState -> config to orderState }

    /**
     * 指定された場合のみ注文情報を更新するアクション
     */
    private fun refreshOrderInfoAction(shouldRefresh: Boolean) = Action {
        // When shouldRefresh is false the action completes without doing anything, so callers can
        // pass it unconditionally.
        if (shouldRefresh) {
            refreshOrderInfo(this)
        }
    }

}
