package jp.soldario.userapp.view.top.view_model

import android.net.Uri
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.CardNotSupportedAreaDialogButtonValue
import jp.soldario.userapp.state.OrderType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import logging.LoggingEvent
import jp.soldario.userapp.R
import analytics.AnalyticsData
import analytics.AnalyticsTracker

internal class TopViewActivityModelEventHandler(
    private val model: TopViewActivityModel,
    private val scope: CoroutineScope
) {

    /**
     * Each event maps to one use-case call, one emitted effect, or both. Emits to dialogEvents can
     * suspend, so handle may not return at once. A sealed event type would make this when fail to
     * compile when a new event has no branch.
     */
    suspend fun handle(event: TopViewClickEvent) {
        when (event) {
            is TopViewClickEvent.ClickReserveOrderCreationGeneralErrorClose -> model.useCase.submitRating(event.reserveState)
            is TopViewClickEvent.ClickOperatorCancelPayment -> {
                // Cancel-payment and cancel-close both pass the event's order number and type to
                // changeOrderType.
                model.useCase.changeOrderType(event.orderNo, event.orderType)
            }
            is TopViewClickEvent.ClickAirPortFlatRateNotFoundDialogPhoneNumber -> {
                // Passes the number from the event without changes.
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
                }
                // TopNavigationNone yields no effect, so nothing is emitted for that banner type.
                effect?.let {
                    model.dialogEvents.emit(it)
                }

                // Tracking runs after the navigation emit, so a suspended emit delays the
                // analytics event. Banners of type TopNavigationNone are never tracked.
                val name = when (event.banner) {
                    is TopNavigationEvent.TopNavigationNone -> null
                    is TopNavigationEvent.InnerWeb -> event.banner.name
                    is TopNavigationEvent.OtherWeb -> event.banner.name
                }
                name?.let {
                    AnalyticsTracker.track(
                        AnalyticsData(
                            type = AnalyticsEventType.CLICK_MENU_BANNER,
                            params = mapOf(EventParamsKey.ID to it)
                        )
                    )
                }
            }
            is TopViewClickEvent.ClickOrder -> {
                // The selection is logged before selectOrder runs, so it is recorded even if
                // selectOrder fails.
                model.eventLogger.log(LoggingEvent.OrderSelected)
                model.useCase.selectOrder(event.orderNo)
            }
            is TopViewClickEvent.ClickRideHistoryBanner -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.RideHistory))
            }
            is TopViewClickEvent.ClickHelp -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.Help))
            }
            is TopViewClickEvent.ClickInviteFriend -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.InviteFriend))
            }
            is TopViewClickEvent.ClickPaymentMethod -> {
                // Settings are read on every click, so the payment list gets the current mode. The
                // same steps are repeated for the payment-method banner and the card-not-supported
                // change action.
                val mode = model.useCase.loadSettings()
                model.dialogEvents.emit(
                    TopViewEffect.Transition(
                        TopNavigation.NormalPaymentMethodList(
                            mode
                        )
                    )
                )
            }
            is TopViewClickEvent.ClickPoint -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.Point))
            }
            is TopViewClickEvent.ClickCreditCard -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.CreditCard))
            }
            is TopViewClickEvent.ClickSignIn -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.SignIn))
            }

            is TopViewClickEvent.ClickAccount -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.Account))
            }
            is TopViewClickEvent.ClickNormalOrderTab -> {
                // The tab click and ClickReservationOrder both select the order type directly;
                // neither emits a navigation effect.
                model.useCase.selectOrderType(OrderType.NORMAL)
            }
            is TopViewClickEvent.ClickReservationOrderTab -> {
                model.useCase.selectOrderType(OrderType.RESERVATION)
            }
            is TopViewClickEvent.ClickRideHistory -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.RideHistory))
            }
            is TopViewEvent.RefreshMenu -> {
                // Shadows the constructor scope, so both loads run in the handler's scope, not the
                // caller's coroutine. If either load fails, awaitAll rethrows that failure here.
                val scope = scope
                // Loads both parts of the menu in parallel and waits for both.
                listOf(
                    scope.async {
                        loadMenuBanner(model)
                    },
                    scope.async {
                        loadMenuOther(model)
                    }
                ).awaitAll()
            }
            is TopViewClickEvent.ClickTicket -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.Ticket))
            }
            is TopViewClickEvent.ClickPaymentMethodBanner -> {
                val mode = model.useCase.loadSettings()
                model.dialogEvents.emit(
                    TopViewEffect.Transition(
                        TopNavigation.NormalPaymentMethodList(
                            mode
                        )
                    )
                )
            }

            is TopViewClickEvent.ClickFinishTrip -> {
                model.useCase.finishTrip()
            }
            is TopViewClickEvent.ClickSettings -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.Settings))
            }
            is TopViewClickEvent.ClickNotice -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.Notice))
            }
            is TopViewClickEvent.ClickSignInBanner -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.SignIn))
            }
            is TopViewClickEvent.ClickProfile -> {
                model.useCase.loadProfile()
            }
            is TopViewClickEvent.ClickCoupons -> {
                model.useCase.loadCoupons()
            }
            is TopViewClickEvent.ClickCardNotSupportedClose -> {
                model.useCase.reportCardNotSupported(CardNotSupportedAreaDialogButtonValue.CLOSE)
            }
            is TopViewClickEvent.ClickCardNotSupportedChangeDefault -> {
                // The payment list opens before the CHANGE_DEFAULT report. If loadSettings or emit
                // throws, the report is skipped.
                val mode = model.useCase.loadSettings()
                model.dialogEvents.emit(
                    TopViewEffect.Transition(
                        TopNavigation.NormalPaymentMethodList(
                            mode
                        )
                    )
                )
                model.useCase.reportCardNotSupported(CardNotSupportedAreaDialogButtonValue.CHANGE_DEFAULT)
            }
            is TopViewClickEvent.ClickReservationOrder -> {
                model.useCase.selectOrderType(OrderType.RESERVATION)
            }
            is TopViewClickEvent.ClickFavorites -> {
                model.useCase.loadFavorites()
            }
            is TopViewClickEvent.ClickCancelTrip -> {
                model.useCase.cancelTrip()
            }
            is TopViewClickEvent.ClickAbout -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.About))
            }
            is TopViewClickEvent.ClickCampaign -> {
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.Campaign))
            }
            is TopViewClickEvent.ClickRefresh -> {
                model.useCase.refresh()
            }
            is TopViewClickEvent.ClickPayment -> {
                model.useCase.loadPayment()
            }
            is TopViewClickEvent.ClickRides -> {
                model.useCase.loadRides()
            }
            is TopViewClickEvent.ClickFaq -> {
                // The FAQ address comes from a string resource and opens as an external web page,
                // not an in-app one.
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
