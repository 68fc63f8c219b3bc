/*
 * Turns each click on the top screen into a reaction: a navigation effect emitted on the model's
 * dialogEvents, a call into the model's use case, or, for banners, both a navigation effect and an
 * analytics event. The handler keeps no state of its own; all reads and writes go through the
 * model passed in. handle suspends until the chosen branch finishes, so effects and use-case calls
 * in one branch run in the order written. Only the menu tab branch starts extra coroutines, in the
 * scope given to the constructor.
 */
package jp.soldario.userapp.view.top.view_model

import android.net.Uri
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.CardNotSupportedAreaDialogButtonValue
import jp.soldario.userapp.state.OrderType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import logging.ErrorLogger
import jp.soldario.userapp.R
import analytics.AnalyticsData
import jp.soldario.userapp.domain.model.AppMode

internal class TopViewActivityModelEventHandler(
    private val model: TopViewActivityModel,
    private val scope: CoroutineScope
) {

    /**
     * Dispatches on the event's concrete type; a type with no branch here falls through and does
     * nothing.
     */
    suspend fun handle(event: TopViewClickEvent) {
        when (event) {
            is TopViewClickEvent.ClickReserveOrderCreationGeneralErrorClose -> model.useCase.submitRating(event.reserveState)
            is TopViewClickEvent.ClickOperatorCancelPayment -> {
                // Takes both the order number and the order type to change to from the event; the
                // operator cancel close branch below makes the same call.
                model.useCase.changeOrderType(event.orderNo, event.orderType)
            }
            is TopViewClickEvent.ClickAirPortFlatRateNotFoundDialogPhoneNumber -> {
                // Hands the phone number from the dialog straight to a phone-call navigation, with
                // no check or formatting here.
                model.dialogEvents.emit(
                    TopViewEffect.Transition(
                        TopNavigation.PhoneCall(
                            event.phoneNumber
                        )
                    )
                )
            }
            is TopViewClickEvent.ClickOperatorCancelClose -> {
                model.useCase.changeOrderType(event.orderNo, event.orderType)
            }
            is TopViewClickEvent.ClickBanner -> {
                // For a banner, the navigation target and the tracked name are chosen in two
                // separate passes over the same banner type. TopNavigationNone and any other type
                // yield neither a navigation nor an analytics event.
                val effect: TopViewEffect? = when (event.banner) {
                    is TopNavigationEvent.TopNavigationNone -> null
                    is TopNavigationEvent.InnerWeb -> TopViewEffect.Transition(
                        TopNavigation.InnerWeb(
                            event.banner.webTitle,
                            event.banner.uri
                        )
                    )
                    is TopNavigationEvent.OtherWeb -> TopViewEffect.Transition(
                        TopNavigation.OtherWeb(
                            checkNotNull(event.banner.uri)
                        )
                    )
                    else -> null
                }
                effect?.let {
                    // The navigation is emitted before tracking, so if the emit throws, no click
                    // is tracked.
                    model.dialogEvents.emit(it)
                }

                val name = when (event.banner) {
                    is TopNavigationEvent.TopNavigationNone -> null
                    is TopNavigationEvent.InnerWeb -> event.banner.name
                    is TopNavigationEvent.OtherWeb -> event.banner.name
                    else -> null
                }
                name?.let {
                    // Records the banner's name under the ID key as a menu banner click; nothing
                    // is tracked for banners that produced no name.
                    model.analyticsEventEmitter.provider.track(
                        AnalyticsData(
                            eventType = AnalyticsEventType.CLICK_MENU_BANNER,
                            eventParams = mapOf(EventParamsKey.ID to it)
                        )
                    )
                }
            }
            is TopViewClickEvent.ClickSearchCancel -> {
                // The event itself is logged before the order named by the event is fetched again.
                ErrorLogger.log(event)
                model.useCase.fetchOrder(event.orderNo)
            }
            is TopViewClickEvent.ClickReserveErrorNotification -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.UsageHistory.INSTANCE))
            }
            is TopViewClickEvent.ClickReservationEula -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.ReservationEula.INSTANCE))
            }
            is TopViewClickEvent.ClickVtsSpot -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.Vts.INSTANCE))
            }
            is TopViewClickEvent.ClickCreditCardAuthErrorPositive -> {
                // The cast throws ClassCastException when loadSettings returns any AppMode other
                // than NormalDispatchMode. The same cast guards the two other payment-list
                // branches below.
                val mode = model.useCase.loadSettings() as AppMode.NormalDispatchMode
                model.dialogEvents.emit(
                    TopViewEffect.Transition(
                        TopNavigation.NormalPaymentMethodList(
                            mode
                        )
                    )
                )
            }
            is TopViewClickEvent.ClickBraneMex -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.BraneMex.INSTANCE))
            }
            is TopViewClickEvent.ClickPaymentSetting -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.PaymentSetting.INSTANCE))
            }
            is TopViewClickEvent.ClickPointTab -> {
                // The point tab opens login rather than a points screen, the same target as the
                // scheduled-order error branch.
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.Login.INSTANCE))
            }

            is TopViewClickEvent.ClickWalletTab -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.QrCamera.INSTANCE))
            }
            is TopViewClickEvent.ClickNormalTab -> {
                model.useCase.selectOrderType(OrderType.NORMAL)
            }
            is TopViewClickEvent.ClickReservationTab -> {
                model.useCase.selectOrderType(OrderType.RESERVATION)
            }
            is TopViewClickEvent.ClickOrderHistory -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.UsageHistory.INSTANCE))
            }
            is TopViewClickEvent.ClickMenuTab -> {
                // The two tasks are started with async in the constructor's scope, not as children
                // of the caller's coroutine. awaitAll suspends until both finish and rethrows the
                // first failure.
                val scope = scope
                // Loads both parts of the menu in parallel and waits for both.
                listOf(
                    scope.async {
                        model.useCase.refresh()
                    },
                    scope.async {
                        model.startMenuAnimation()
                    }
                ).awaitAll()
            }
            is TopViewClickEvent.ClickCouponReferral -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.Coupon.INSTANCE))
            }
            is TopViewClickEvent.ClickCreditCardExpiredErrorDialogNeutral -> {
                val mode = model.useCase.loadSettings() as AppMode.NormalDispatchMode
                model.dialogEvents.emit(
                    TopViewEffect.Transition(
                        TopNavigation.NormalPaymentMethodList(
                            mode
                        )
                    )
                )
            }

            is TopViewClickEvent.ClickMessageDialogMessageReplay -> {
                // Reached from the message dialog's replay button, yet it finishes the trip
                // instead of replaying a message.
                model.useCase.finishTrip()
            }
            is TopViewClickEvent.ClickFavoriteSetting -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.Favorite.INSTANCE))
            }
            is TopViewClickEvent.ClickAppInfoNews -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.AppInfo.INSTANCE))
            }
            is TopViewClickEvent.ClickScheduledOrderAgreedErrorPositive -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.Login.INSTANCE))
            }
            is TopViewClickEvent.ClickProfile -> {
                model.useCase.loadProfile()
            }
            is TopViewClickEvent.ClickRetryCreateReserveOrderWithoutCoupon -> {
                model.useCase.loadCoupons()
            }
            is TopViewClickEvent.ClickNotExistsInAreaForCreditCardDialogNeutral -> {
                // The close button only reports CLOSE; unlike the negative button, it does not
                // navigate.
                model.useCase.reportCardNotSupported(CardNotSupportedAreaDialogButtonValue.CLOSE)
            }
            is TopViewClickEvent.ClickNotExistsInAreaForCreditCardDialogNegative -> {
                // Opens the payment method list first and reports CHANGE_DEFAULT afterwards, so a
                // failing cast or emit stops the report as well.
                val mode = model.useCase.loadSettings() as AppMode.NormalDispatchMode
                model.dialogEvents.emit(
                    TopViewEffect.Transition(
                        TopNavigation.NormalPaymentMethodList(
                            mode
                        )
                    )
                )
                model.useCase.reportCardNotSupported(CardNotSupportedAreaDialogButtonValue.CHANGE_DEFAULT)
            }
            is TopViewClickEvent.ClickChangeReservation -> {
                // Changing a reservation goes through the same order-type selection as the
                // reservation tab.
                model.useCase.selectOrderType(OrderType.RESERVATION)
            }
            is TopViewClickEvent.ClickReserveSlotFailureDialogNegativeClose -> {
                model.useCase.loadFavorites()
            }
            is TopViewClickEvent.ClickPredeterminedRouteNotAvailableDialogNegative -> {
                model.useCase.cancelTrip()
            }
            is TopViewClickEvent.ClickAppVersion -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.AppInfoDetail.INSTANCE))
            }
            is TopViewClickEvent.ClickService -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.Premium.INSTANCE))
            }
            is TopViewClickEvent.ClickCouponDispatchErrorDialogFragmentRetry -> {
                model.useCase.refresh()
            }
            is TopViewClickEvent.ClickCabMobileReserveAreaErrorDialogPositive -> {
                model.useCase.loadPayment()
            }
            is TopViewClickEvent.ClickPredeterminedRouteNotAvailableDialogPositive -> {
                model.useCase.loadRides()
            }
            is TopViewClickEvent.ClickUserGuide -> {
                // The FAQ address comes from a string resource through the model's context.
                // Uri.parse does not validate it, so a malformed value is passed on as it is.
                val url = model.context.getString(R.string.app_info_faq_url)
                val uri = Uri.parse(url)
                model.dialogEvents.emit(
                    TopViewEffect.Transition(
                        TopNavigation.OtherWeb(
                            uri
                        )
                    )
                )
            }
        }
    }
}
