/*
 * Backs the top screen: it turns user clicks into events, order-session updates into screen state,
 * and errors into dialogs. Three flows carry the output: a state flow with the screen state, and
 * two shared flows, one for dialog and loading effects and one for click events. Startup runs in
 * one coroutine in a fixed order. It first checks news and updates the total distance, then
 * subscribes to the order session and to the click events, and then loads history. Most public
 * methods either emit an event from a new coroutine or forward one value to the order repository.
 */
package jp.soldario.userapp.view.top.view_model

import analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.Message
import choice.Choice
import com.google.android.gms.maps.model.LatLng
import app.event.AnalyticsEvent
import app.event.KarteEventRecorder
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.domain.model.ui.TextColor
import jp.soldario.userapp.domain.usecase.top.TopDomainModel
import jp.soldario.userapp.domain.usecase.top.TopError
import jp.soldario.userapp.domain.usecase.top.TopItem
import jp.soldario.userapp.domain.usecase.top.TopState
import jp.soldario.userapp.model.repository.news.NewsRepository
import jp.soldario.userapp.model.repository.user.TotalDistanceRepository
import jp.soldario.userapp.model.repository.user.UserRepository
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.extentions.update
import jp.soldario.userapp.util.extentions.visibilityOrGone
import jp.soldario.userapp.view.top.view_model.PointText.EmptyPointText
import jp.soldario.userapp.view.top.view_model.PointText.NotRegisteredPointText
import jp.soldario.userapp.view.top.view_model.PointText.PointValueText
import jp.soldario.userapp.view.top.view_model.TopNavigationEvent.InnerWeb
import jp.soldario.userapp.view.top.view_model.TopNavigationEvent.OtherWeb
import jp.soldario.userapp.view.top.view_model.TopNavigationEvent.TopNavigationNone
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import logging.ErrorLogger
import order.OrderRepository
import order.PointsState
import crash.CrashReporter
import jp.soldario.userapp.R
import topview.BottomNavState
import topview.ErrorResIds
import topview.TopViewState

class TopViewActivityModel(
    internal val context: Context,
    internal val analyticsEventEmitter: AnalyticsTracker,
    private val newsRepository: NewsRepository,
    private val totalDistanceRepository: TotalDistanceRepository,
    private val userRepository: UserRepository,
    private val karteEventRecorder: KarteEventRecorder,
    private val crashReporter: CrashReporter,
    internal val useCase: OrderRepository
) : ViewModel() {

    /**
     * Holds the current screen state. Only updateUiModel in this class writes it, and callers see
     * it read-only through uiState.
     */
    private val mutableUiState = MutableStateFlow(TopViewState())
    val uiState: StateFlow<TopViewState> = mutableUiState.asStateFlow()

    /**
     * Other code in the module can emit here because the flow is internal. It has no replay and no
     * buffer, so emit suspends until every current subscriber has taken the value. An effect
     * emitted while nobody collects is lost.
     */
    internal val dialogEvents: MutableSharedFlow<TopViewEffect> = MutableSharedFlow()
    val dialogEventFlow: SharedFlow<TopViewEffect> = dialogEvents.asSharedFlow()

    /**
     * Click events go through this private flow and are handled by the collector started in init.
     * With no replay, an event emitted before that collector subscribes is dropped.
     */
    private val navigationEvents: MutableSharedFlow<TopViewClickEvent> = MutableSharedFlow()
    private val navigationEventFlow = navigationEvents.asSharedFlow()

    init {
        // The steps in this coroutine run in order. The subscriptions below start only after
        // startMenuAnimation returns, so clicks made while the news check is still pending have no
        // collector. If updateTotalDistance throws, this coroutine ends before either subscription
        // or loadHistory runs.
        viewModelScope.launch {
            startMenuAnimation()

            // A new TopViewEventCollector, given this model, is built for every value the session
            // emits. launchIn(this) makes the collection a child of this coroutine, so it is
            // cancelled together with viewModelScope.
            useCase.session.onEach { TopViewEventCollector(this@TopViewActivityModel).collect(it) }.launchIn(this)
            // Each click event gets a new handler, built with this model and the init coroutine's
            // scope. Events are handled one at a time, in the order they were emitted.
            navigationEventFlow.onEach { TopViewActivityModelEventHandler(this@TopViewActivityModel, this).handle(it) }.launchIn(this)
            // History is requested only after both collectors are subscribed, so session values
            // produced by the load have a collector.
            useCase.loadHistory()
        }
    }

    /**
     * Like the other click methods below, this emits inside viewModelScope.launch so a
     * non-suspending UI callback can emit. The method returns at once, before the event is
     * delivered.
     */
    fun onWalletTabClick() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickWalletTab.INSTANCE)
        }
    }

    /**
     * The checkbox value goes straight to useCase.setAutoPay. No click event is emitted.
     */
    fun checkRegisterFavoritePlace(isChecked: Boolean) {
        viewModelScope.launch {
            useCase.setAutoPay(isChecked)
        }
    }

    /**
     * Maps each TopError kind to one ShowDialog effect. Fields carried by the error pass into the
     * dialog event, for example the order number, searchDisabled and faqLink for NotFoundError.
     * The caller suspends until each dialog subscriber has taken the effect.
     */
    suspend fun handleError(error: TopError) {
        when (error) {
            is TopError.Refreshed -> dialogEvents.emit(TopViewEffect.ShowDialog(TopViewEvent.HelpEvent))
            is TopError.NotFoundError -> dialogEvents.emit(TopViewEffect.ShowDialog(TopViewEvent.NotFoundDialog(error.orderNo, error.searchDisabled, error.faqLink)))
            is TopError.Unauthorized -> dialogEvents.emit(TopViewEffect.ShowDialog(TopViewEvent.StartEvent))
            is TopError.SoldarioSubscriptionError -> dialogEvents.emit(TopViewEffect.ShowDialog(TopViewEvent.SoldarioSubscriptionErrorDialog(error.errorCode)))
            is TopError.SendDriverRateError -> {
                // The dialog's message resource is derived from the attached throwable, not fixed
                // per error kind.
                val resId = ErrorResIds.resIdOf(error.throwable)
                dialogEvents.emit(TopViewEffect.ShowDialog(TopViewEvent.ErrorDialog(resId)))
            }
            is TopError.Dismissed -> dialogEvents.emit(TopViewEffect.ShowDialog(TopViewEvent.ChangeNormalCurrentOrderTypeFailed))
            is TopError.Closed -> dialogEvents.emit(TopViewEffect.ShowDialog(TopViewEvent.LoadEvent))
            is TopError.Cancelled -> dialogEvents.emit(TopViewEffect.ShowDialog(TopViewEvent.OpenEvent))
            is TopError.LaunchError -> {
                // The launch exception is first mapped to an OrderSettingLaunchError, and only
                // that result's resId reaches the dialog.
                val settingError = OrderSettingLaunchError.fromCause(error.exception)
                dialogEvents.emit(TopViewEffect.ShowDialog(TopViewEvent.ErrorDialog(settingError.resId)))
            }
            is TopError.BusinessAuthTokenRequiredError ->
                dialogEvents.emit(
                    TopViewEffect.ShowDialog(
                        TopViewEvent.BusinessAuthTokenRequiredDialog(error.parameterName),
                    )
                )
            is TopError.BusinessAuthTokenFormatIncompatibleError ->
                dialogEvents.emit(
                    TopViewEffect.ShowDialog(TopViewEvent.BusinessAuthTokenFormatIncompatibleDialog(error.parameterName))
                )
            is TopError.ScheduledOrderAgreedError ->
                dialogEvents.emit(
                    TopViewEffect.ShowDialog(
                        TopViewEvent.ScheduledOrderAgreedErrorDialog(ErrorResIds.resIdOf(error.throwable)),
                    )
                )
        }
    }

    /**
     * Clears the order repository's cache first and then the user session. Both calls suspend, so
     * the second runs only after the first returns.
     */
    suspend fun prepareData() {
        useCase.clearCache()
        userRepository.clearSession2()
    }

    /**
     * Goes to crashReporter. The news-check failure in startMenuAnimation goes to ErrorLogger
     * instead.
     */
    fun reportError(e: Throwable) {
        crashReporter.report(e)
    }

    fun favoriteSettingClick() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickFavoriteSetting.INSTANCE)
        }
    }

    fun onAirPortFlatRateNotFoundDialogPhoneNumberClick(phoneNumber: String) {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickAirPortFlatRateNotFoundDialogPhoneNumber(phoneNumber))
        }
    }

    fun onAppInfoNewsClick() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickAppInfoNews.INSTANCE)
        }
    }

    fun onAppVersionClick() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickAppVersion.INSTANCE)
        }
    }

    /**
     * Runs synchronously, without a coroutine, and stores the order number as its string form.
     */
    fun onOrderSelected(orderNo: OrderNo) {
        userRepository.saveCancelAlertOrderNo(orderNo.toString())
    }

    fun onChangeReservationClick() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickChangeReservation.INSTANCE)
        }
    }

    fun onClickCabMobileReserveAreaErrorDialogPositive() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickCabMobileReserveAreaErrorDialogPositive.INSTANCE)
        }
    }

    fun onClickCouponDispatchErrorDialogFragmentRetry() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickCouponDispatchErrorDialogFragmentRetry.INSTANCE)
        }
    }

    fun onClickCreditCardAuthErrorPositive() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickCreditCardAuthErrorPositive.INSTANCE)
        }
    }

    fun onClickCreditCardExpiredErrorDialogNeutral() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickCreditCardExpiredErrorDialogNeutral.INSTANCE)
        }
    }

    fun onClickNotExistsInAreaForCreditCardDialogNegative() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickNotExistsInAreaForCreditCardDialogNegative.INSTANCE)
        }
    }

    fun onClickNotExistsInAreaForCreditCardDialogNeutral() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickNotExistsInAreaForCreditCardDialogNeutral.INSTANCE)
        }
    }

    fun onClickPredeterminedRouteNotAvailableDialogNegative() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickPredeterminedRouteNotAvailableDialogNegative.INSTANCE)
        }
    }

    fun onClickPredeterminedRouteNotAvailableDialogPositive() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickPredeterminedRouteNotAvailableDialogPositive.INSTANCE)
        }
    }

    /**
     * The Choice passed in is carried inside the event, so the handler receives the state the
     * dialog was closed with.
     */
    fun onClickReserveOrderCreationGeneralErrorClose(reserveState: Choice) {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickReserveOrderCreationGeneralErrorClose(reserveState))
        }
    }

    fun onClickReserveSlotFailureDialogNegativeClose() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickReserveSlotFailureDialogNegativeClose.INSTANCE)
        }
    }

    fun onClickRetryCreateReserveOrderWithoutCoupon() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickRetryCreateReserveOrderWithoutCoupon.INSTANCE)
        }
    }

    fun onClickScheduledOrderAgreedErrorPositive() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickScheduledOrderAgreedErrorPositive.INSTANCE)
        }
    }

    fun onCouponReferralClick() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickCouponReferral.INSTANCE)
        }
    }

    /**
     * The banner's navigation target travels with the click, so the handler does not need to read
     * it back from uiState.
     */
    fun onMenuBannerClick(banner: TopNavigationEvent) {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickBanner(banner))
        }
    }

    fun onMenuTabClick() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickMenuTab.INSTANCE)
        }
    }

    fun onMessageDialogMessageReplayClick() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickMessageDialogMessageReplay.INSTANCE)
        }
    }

    fun onNormalTabClick() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickNormalTab.INSTANCE)
        }
    }

    /**
     * Order number and order type travel together in the event. The payment variant below has the
     * same shape.
     */
    fun onOperatorCancelCloseClick(orderNo: OrderNo, orderType: OrderType) {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickOperatorCancelClose(orderNo, orderType))
        }
    }

    fun onOperatorCancelPaymentClick(orderNo: OrderNo, orderType: OrderType) {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickOperatorCancelPayment(orderNo, orderType))
        }
    }

    fun onOrderHistoryClick() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickOrderHistory.INSTANCE)
        }
    }

    /**
     * If no last location is known, nothing is saved. Otherwise its latitude and longitude are
     * copied into a new LatLng and stored.
     */
    fun moveCameraToCurrentLocation() {
        userRepository.getLastLocation()?.let {
            userRepository.saveLastLatLng(LatLng(it.latitude, it.longitude))
        }
    }

    fun onPaymentSettingClick() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickPaymentSetting.INSTANCE)
        }
    }

    fun onBraneMexClick() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickBraneMex.INSTANCE)
        }
    }

    fun onPointTabClick() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickPointTab.INSTANCE)
        }
    }

    fun onProfileClick() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickProfile.INSTANCE)
        }
    }

    /**
     * Showing a received message passes that message to useCase.submitPayment; nothing is emitted
     * to the flows.
     */
    fun onReceivedMessageShown(message: Message) {
        viewModelScope.launch {
            useCase.submitPayment(message)
        }
    }

    fun onReservationEulaClick() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickReservationEula.INSTANCE)
        }
    }

    fun onReservationTabClick() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickReservationTab.INSTANCE)
        }
    }

    fun onReserveErrorNotificationClick() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickReserveErrorNotification.INSTANCE)
        }
    }

    /**
     * The closed receipt's index is passed on as the tab to select.
     */
    fun onRideReceiptClosed(index: Int) {
        viewModelScope.launch {
            useCase.selectTab(index)
        }
    }

    fun onSearchCancelClick(orderNo: OrderNo) {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickSearchCancel(orderNo))
        }
    }

    fun onServiceClick() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickService.INSTANCE)
        }
    }

    fun onUserCanceled() {
        viewModelScope.launch {
            useCase.loadNotices()
        }
    }

    fun onUserGuideClick() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickUserGuide.INSTANCE)
        }
    }

    fun onVtsSpotClick() {
        viewModelScope.launch {
            navigationEvents.emit(TopViewClickEvent.ClickVtsSpot.INSTANCE)
        }
    }

    /**
     * The checkbox value is forwarded to useCase.setNotificationsEnabled.
     */
    fun setInValidRegisterFavoriteDialog(isChecked: Boolean) {
        viewModelScope.launch {
            useCase.setNotificationsEnabled(isChecked)
        }
    }

    /**
     * The analytics event is recorded only after resetState returns. If resetState throws, no
     * event is recorded.
     */
    fun setScheduledOrderAgreed() {
        viewModelScope.launch {
            useCase.resetState()
            karteEventRecorder.record(AnalyticsEvent.ReservationAgreement.INSTANCE)
        }
    }

    /**
     * Emits a fixed NextEvent dialog. It needs no input, unlike the two handle…Dialog methods that
     * pass through a caller's event.
     */
    fun showFavoriteSuggestCompleteDialog() {
        viewModelScope.launch {
            dialogEvents.emit(TopViewEffect.ShowDialog(TopViewEvent.NextEvent))
        }
    }

    /**
     * The caller's event is wrapped in a ShowDialog and emitted unchanged.
     * handleReserveOrderFragmentDialog does exactly the same.
     */
    fun handleNormalOrderFragmentDialog(event: TopViewEvent) {
        viewModelScope.launch {
            dialogEvents.emit(TopViewEffect.ShowDialog(event))
        }
    }

    /**
     * A failed news check is caught and logged, so the distance update still runs. A failure in
     * updateTotalDistance is not caught here and propagates to the caller.
     */
    suspend fun startMenuAnimation() {
        try {
            // await suspends until the Rx source finishes, so the distance update never starts
            // before the news check ends.
            newsRepository.checkNewArrivals().await()
        } catch (e: Throwable) {
            ErrorLogger.report(e)
        }
        totalDistanceRepository.updateTotalDistance()
    }

    /**
     * The loading flag goes out as a Loading effect on the same flow as dialogs, so the two keep
     * their order relative to each other.
     */
    fun handleProgress(loading: Boolean) {
        viewModelScope.launch {
            dialogEvents.emit(TopViewEffect.Loading(loading))
        }
    }

    fun updateOrderStatus() {
        viewModelScope.launch {
            useCase.loadDetails()
        }
    }

    fun handleReserveOrderFragmentDialog(event: TopViewEvent) {
        viewModelScope.launch {
            dialogEvents.emit(TopViewEffect.ShowDialog(event))
        }
    }

    /**
     * Builds the bottom navigation and drawer menu from the domain model, then replaces the screen
     * state. Drawer fields not set below keep their previous values, because the copy starts from
     * the current drawer menu.
     */
    fun updateUiModel(model: TopDomainModel) {
        // The when covers both OrderType values, so each order type maps to exactly one tab id.
        // For example, RESERVATION selects R.id.nav_reservation.
        val selectedTabId = when (model.currentOrderType) {
            OrderType.NORMAL -> R.id.nav_normal
            OrderType.RESERVATION -> R.id.nav_reservation
        }
        // The search flag goes into the bottom navigation state with the selected tab.
        val bottomNavState = BottomNavState(selectedTabId, model.isSearching)
        // The current drawer menu is read here, before the update block below, and the copy is
        // based on that value.
        val state = uiState.value.drawerMenu
        val drawerMenu = state.copy(
            userName = model.userName,
            totalDistance = model.totalDistance,
            premiumUserIconVisibility = visibilityOrGone(model.isPremiumUser),
            newsIcon = ImageSource.Res(if (model.hasNews) R.drawable.ic_news_unread else R.drawable.ic_news),
            userProfileNotificationIconVisibility = visibilityOrGone(model.hasUserProfileNotification),
            serviceText = when {
                // A subscription failure takes priority over premium status. A premium user with a
                // failure gets the failure text, and the color below follows the same order.
                model.hasUserSubscriptionStatusFailure -> context.getString(R.string.service_subscription_failure)
                model.isPremiumUser -> context.getString(R.string.service_premium)
                else -> context.getString(R.string.service_standard)
            },
            serviceTextColor = TextColor.ColorResource(
                when {
                    model.hasUserSubscriptionStatusFailure -> R.color.service_subscription_failure
                    model.isPremiumUser -> R.color.service_premium
                    else -> R.color.service_standard
                }
            ),
            pointsText = when (val pointsState = model.braneMexStatus) {
                is TopState.Idle -> NotRegisteredPointText.INSTANCE
                is PointsState -> PointValueText(pointsState.points)
                else -> EmptyPointText.INSTANCE
            },
            bannerVisibility = visibilityOrGone(model.bannerState != TopItem.Empty.Instance),
            banner = model.bannerState.run {
                // Every TopItem kind maps to one navigation target. Empty gives TopNavigationNone,
                // which matches bannerVisibility being gone in that same case.
                when (this) {
                    is TopItem.Empty -> TopNavigationNone.INSTANCE
                    is TopItem.OtherBrowsable -> OtherWeb(name, imageUrl, uri)
                    is TopItem.SoldarioBrowsable -> InnerWeb(name, imageUrl, webTitle, browsableUri)
                }
            }
        )

        // The new pieces are bundled into a TopViewActivityModelUpdateUiModel, which is then
        // invoked with the current state as this. Its result becomes the new state, and collectors
        // of uiState are notified.
        mutableUiState.update {
            TopViewActivityModelUpdateUiModel(
                domainModel = model,
                bottomNavState = bottomNavState,
                drawerMenu = drawerMenu
            )(this)
        }
    }

    /**
     * The banner's name is passed to useCase.saveNote when it is marked read.
     */
    fun markReadBanner(bannerName: String) {
        viewModelScope.launch {
            useCase.saveNote(bannerName)
        }
    }

    /**
     * Disabling passes false to trackAccountReminder, and enableAnalytics below passes true. Both
     * calls are synchronous.
     */
    fun disableAnalytics() {
        analyticsEventEmitter.trackAccountReminder(false)
    }

    fun enableAnalytics() {
        analyticsEventEmitter.trackAccountReminder(true)
    }
}
