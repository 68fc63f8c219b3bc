/*
 * Drives the pre-order screen by turning the repository's booking-status and car-status streams
 * into screen models, and by passing user actions on to the repository, the agreement stores and
 * analytics. A local MutableStateFlow named domainState overrides the state derived from booking
 * status whenever it is non-null. Actions set it to null to hand control back to the repository's
 * status, or set a fixed state such as Waiting, Confirming or an error. Ride share is gated by
 * three locally stored agreement flags: changeDispatchMode only reads them, and
 * agreeRideShareTerms sends any missing ones to the API before storing them.
 */
package jp.soldario.userapp.domain.usecase.top.normal_order.before_order

import android.net.Uri
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import api2.NotificationSettingApi
import api2.PaymentSettingApi
import api2.ReservationSettingApi
import app.booking.data.DispatchEvent as BookingStatus
import app.datasource.LocationSettingSource
import app.datasource.MailSettingSource
import app.datasource.PushSettingSource
import app.dispatch2.NormalDispatchOrder
import app.dispatch2.NormalDispatchSettings
import app.event.InAppMessageController
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.UseWrappingCarValue
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.WrappingCarContentId
import jp.soldario.userapp.domain.model.car.CarTypeFilter
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import state.NormalOrderState
import state.RequestingState
import app.domain.normalorder.NormalBeforeOrderDataSource
import app.domain.normalorder.NormalBeforeOrderDomainModel

/**
 * 事前注文フラグメントからのユースケース
 */
class NormalBeforeOrderFragmentUseCaseImpl(
    private val appState: AppState,
    private val analyticsEventProvider: AnalyticsTracker2,
    private val normalOrderRepository: NormalOrderRepository2,
    private val karteInAppMessaging: InAppMessageController,
    private val isPredeterminedAgreedDbRepository: LocationSettingSource,
    private val isPredeterminedAgreedApiRepository: NotificationSettingApi,
    private val isRideShareAgreedDbRepository: MailSettingSource,
    private val rideShareAgreementApiRepository: ReservationSettingApi,
    private val isAutoFareAgreedDbRepository: PushSettingSource,
    private val isAutoFareAgreedApiRepository: PaymentSettingApi,
) : NormalBeforeOrderDataSource {

    /**
     * 画面向けドメインデータの準備
     */
    private val domainState: MutableStateFlow<BeforeOrderState?> = MutableStateFlow(null)
    /**
     * combine waits for both sources, so onStart emits Idle first and the screen gets a value
     * before the repository emits. A non-null domainState always wins; for example, Confirming set
     * locally with repository status Waiting yields Confirming, and once domainState is null again
     * the same status yields Waiting.
     */
    private val domainStateObserver: Flow<BeforeOrderState> =
        combine(
            normalOrderRepository.observeBookingStatus().onStart { emit(BookingStatus.Idle.INSTANCE) },
            domainState
        ) { bookingStatus, beforeOrderState ->

            beforeOrderState ?: when (bookingStatus) {
                is BookingStatus.Idle -> BeforeOrderState.Submitting.INSTANCE
                is BookingStatus.Waiting -> BeforeOrderState.Waiting.INSTANCE
                is BookingStatus.DispatchFailure.Processing -> BeforeOrderState.BeforeOrderOutcome.Processing.INSTANCE
                is BookingStatus.DispatchFailure.Completed -> BeforeOrderState.BeforeOrderOutcome.Completed.INSTANCE
                is BookingStatus.DispatchFailure.CouponUnavailable -> BeforeOrderState.BeforeOrderOutcome.CouponUnavailable(
                    bookingStatus.type
                )

                is BookingStatus.DispatchFailure.OrderDispatchFailed -> BeforeOrderState.BeforeOrderOutcome.OrderDispatchFailed(
                    bookingStatus.errorCode
                )

                is BookingStatus.DispatchFailure.PaymentAuthorizeFailed -> BeforeOrderState.BeforeOrderOutcome.PaymentAuthorizeFailed(
                    bookingStatus.error
                )

                is BookingStatus.DispatchFailure.PaymentNotAvailable -> BeforeOrderState.BeforeOrderOutcome.PaymentNotAvailable(
                    bookingStatus.result
                )

                is BookingStatus.DispatchFailure.Finished -> BeforeOrderState.BeforeOrderOutcome.Finished.INSTANCE
                is BookingStatus.DispatchFailure.CreateRouteFailed -> BeforeOrderState.BeforeOrderOutcome.CreateRouteFailed(
                    bookingStatus.errorCode
                )

                is BookingStatus.DispatchFailure.GetMeterFareRouteFailed -> BeforeOrderState.BeforeOrderOutcome.GetMeterFareRouteFailed(
                    bookingStatus.error
                )

                is BookingStatus.DispatchFailure.PredeterminedRouteNotAvailable -> BeforeOrderState.BeforeOrderOutcome.PredeterminedRouteNotAvailable(
                    bookingStatus.errorCode
                )

                is BookingStatus.DispatchFailure.Locked -> BeforeOrderState.BeforeOrderOutcome.Locked(
                    bookingStatus.lockedOrderDispatch,
                    bookingStatus.userId
                )

                is BookingStatus.DispatchFailure.Dismissed -> BeforeOrderState.BeforeOrderOutcome.Dismissed.INSTANCE
            }
        }

    /**
     * Car status
     */
    private val orderInfoFlow: Flow<NormalBeforeOrderDomainModel> =
        normalOrderRepository.observeCarStatus().transform { carStatus ->
            if (carStatus == null) {
                // A null car status emits nothing, so collectors keep the last model they
                // received.
                return@transform
            }
            // Both Requesting and FetchLimitedCars map to the Analytics effect, and any order
            // state not listed here becomes Toast.
            val effect: BeforeOrderEffect = when (carStatus.orderState) {
                is NormalOrderState.Navigate -> BeforeOrderEffect.Navigate.INSTANCE
                is NormalOrderState.Haptic -> BeforeOrderEffect.Haptic.INSTANCE
                is NormalOrderState.Request.Requesting,
                is NormalOrderState.FetchLimitedCars,
                -> BeforeOrderEffect.Analytics.INSTANCE

                is NormalOrderState.Log -> BeforeOrderEffect.Log.INSTANCE
                is NormalOrderState.Finish -> BeforeOrderEffect.Finish.INSTANCE
                is NormalOrderState.ShowDialog -> BeforeOrderEffect.ShowDialog.INSTANCE
                else -> BeforeOrderEffect.Toast.INSTANCE
            }
            // The requesting state is only read from a Requesting order state; every other state
            // reports Idle.
            val requestingState = (carStatus.orderState as? NormalOrderState.Request.Requesting)?.requestingState ?: RequestingState.Idle.INSTANCE
            val dispatchOrder: NormalDispatchOrder = carStatus.dispatchOrder
            val normalDispatchSettings: NormalDispatchSettings = dispatchOrder.normalDispatchSettings
            // The second argument is always false here, and a missing departure or destination
            // place becomes NoPlace.
            emit(
                NormalBeforeOrderDomainModel(
                    carStatus.dispatchMode,
                    false,
                    carStatus.canApplyPremiumSearch,
                    effect,
                    requestingState,
                    dispatchOrder.departurePlace ?: NoPlace,
                    dispatchOrder.destinationPlace ?: NoPlace,
                    normalDispatchSettings.dispatchSettingsTaxi,
                    normalDispatchSettings.dispatchSettingsWithRideShare,
                    normalDispatchSettings.dispatchSettingsCollaboration,
                    carStatus.isWrappingCarExist,
                    carStatus.emptyCars,
                    dispatchOrder.isGeocodeError,
                    dispatchOrder.isServiceArea,
                    dispatchOrder.miveRiaList,
                    dispatchOrder.currentMiveRia,
                )
            )
        }

    /**
     * Returns the transform chain unshared, so each collector starts its own collection of the
     * repository's car status.
     */
    override fun observeNormalOrderState(): Flow<NormalBeforeOrderDomainModel> {
        return orderInfoFlow
    }

    /**
     * Records the wrapping-car intro view with the USE value before any state changes.
     */
    override suspend fun selectWrappingCar(id: WrappingCarContentId) {
        analyticsEventProvider.track(
            AnalyticsData(
                AnalyticsEventType.WRAPPING_CAR_INTRO_VIEW,
                mapOf(
                    EventParamsKey.VALUE to UseWrappingCarValue.USE.value,
                    EventParamsKey.ID to id,
                ),
            )
        )
        // Clears the local override so the booking status produced after the selection reaches the
        // screen.
        domainState.value = null
        normalOrderRepository.selectWrappingCar(id)
    }

    /**
     * Returns the combined BeforeOrderState stream built above, not a place.
     */
    override fun observeDeparturePlace(): Flow<BeforeOrderState> {
        return domainStateObserver
    }

    /**
     * Requests dispatch settings by saving the FetchDispatchSettings order state in the
     * repository.
     */
    override suspend fun fetchDispatchSettings() {
        normalOrderRepository.saveNormalOrder(NormalOrderState.FetchDispatchSettings.INSTANCE)
    }

    /**
     * Makes no repository call; it only drops the local override so the booking status shows
     * again.
     */
    override suspend fun fetchNearbyCars() {
        domainState.value = null
    }

    /**
     * A missing dispatch order, or one without a destination, gives NoPlace.
     */
    override suspend fun getDestinationPlace(): DestinationPlace {
        return normalOrderRepository.fetchNormalDispatchOrder()?.destinationPlace ?: NoPlace
    }

    override suspend fun fetchLimitedCars() {
        // Initiate limited car fetch operation
        normalOrderRepository.saveNormalOrder(NormalOrderState.FetchLimitedCars.INSTANCE)
    }

    override suspend fun fetchGeocode() {
        // Initiate geocode fetch operation
        normalOrderRepository.fetchGeocode()
    }

    /**
     * Delegates to the repository, which reports the outcome through the observed car status as
     * isServiceArea.
     */
    override suspend fun checkServiceArea() {
        normalOrderRepository.checkServiceArea()
    }

    /**
     * Same effect as fetchNearbyCars: only the local override is cleared.
     */
    override suspend fun loadSearchState() {
        domainState.value = null
    }

    override suspend fun changeDispatchMode(mode: AppMode.NormalDispatchMode) {
        // Ride share is applied only when all three agreements are already stored locally
        val targetMode = when (mode) {
            // The flags are read in the order auto fare, ride share, predetermined, and the first
            // one not stored stops the check, so later flags are not read.
            AppMode.NormalDispatchMode.RideShare -> {
                if (isAutoFareAgreedDbRepository.fetchSetting().not()) {
                    null
                } else if (isRideShareAgreedDbRepository.fetchSetting().not()) {
                    null
                } else if (isPredeterminedAgreedDbRepository.fetchSetting().not()) {
                    null
                } else {
                    mode
                }
            }

            else -> mode
        }
        // A blocked mode is never sent to the repository. For example, RideShare with the
        // auto-fare flag missing sets BeforeOrderInitial and keeps the current dispatch mode.
        if (targetMode == null) {
            domainState.value = BeforeOrderState.BeforeOrderInitial.INSTANCE
        } else {
            // Every mode other than RideShare, and RideShare with all three flags stored, is
            // passed on unchanged.
            normalOrderRepository.setDispatchMode(targetMode)
        }

        // Runs whatever the outcome above, because only RideShare can be blocked. With limited
        // cars listed but none chosen, the screen asks for confirmation. The safe call makes a
        // null order count as empty, so currentMiveRia is read only when the order exists.
        if (mode == AppMode.NormalDispatchMode.Limited) {
            val dispatchOrder = normalOrderRepository.fetchNormalDispatchOrder()
            if (!dispatchOrder?.miveRiaList.isNullOrEmpty() && dispatchOrder.currentMiveRia == null) {
                domainState.value = BeforeOrderState.Confirming.INSTANCE
            }
        }
    }

    override suspend fun switchAllTaxis() {
        // Replaces only the taxi car-type codes with the String codes of EmptyCarTypeFilter; the
        // ride-share and collaboration settings are copied unchanged.
        normalOrderRepository.updateNormalDispatchSettings { it -> it.copy(dispatchSettingsTaxi = it.dispatchSettingsTaxi.copy(carTypeCodes = CarTypeFilter.EmptyCarTypeFilter.INSTANCE.carTypeCodes.filterIsInstance<String>())) }
    }

    override suspend fun clearPlaces() {
        // Only dismisses the in-app message; the stored places are not touched here.
        karteInAppMessaging.dismiss()
    }

    /**
     * Mirrors selectWrappingCar but records the CLOSE value and dismisses the intro instead of
     * selecting the car.
     */
    override suspend fun cancelWrappingCar(id: WrappingCarContentId) {
        analyticsEventProvider.track(
            AnalyticsData(
                AnalyticsEventType.WRAPPING_CAR_INTRO_VIEW,
                mapOf(
                    EventParamsKey.VALUE to UseWrappingCarValue.CLOSE.value,
                    EventParamsKey.ID to id,
                ),
            )
        )
        domainState.value = null
        normalOrderRepository.dismissWrappingCarIntro()
    }

    /**
     * A missing dispatch order, or one without a departure place, gives NoPlace.
     */
    override suspend fun getDeparturePlace(): DeparturePlace {
        return normalOrderRepository.fetchNormalDispatchOrder()?.departurePlace ?: NoPlace
    }

    /**
     * Only records the scanned URI as a string in analytics; no navigation or order change happens
     * here.
     */
    override suspend fun scanQrCode(uri: Uri) {
        analyticsEventProvider.track(
            AnalyticsData(
                AnalyticsEventType.CLICK_WEB_VIEW_EXTERNAL_LINK,
                mapOf(EventParamsKey.VALUE to uri.toString())
            )
        )
    }

    /**
     * Delegates to the repository; the result reaches the screen as isWrappingCarExist in the car
     * status.
     */
    override suspend fun checkWrappingCarExist() {
        normalOrderRepository.checkWrappingCarExist()
    }

    /**
     * Shows Waiting while the agreements are sent; the state is replaced when the block below
     * finishes.
     */
    override suspend fun agreeRideShareTerms(): Boolean {
        domainState.value = BeforeOrderState.Waiting.INSTANCE
        // Steps run in order and the first exception skips the rest. For example, if the
        // ride-share API call fails, auto fare is already stored as true, so a retry skips that
        // API call and sends ride share again.
        val result: Throwable? = runCatching {
            // Each agreement is sent to the API only if not yet stored locally, then stored locally
            if (isAutoFareAgreedDbRepository.fetchSetting().not()) {
                isAutoFareAgreedApiRepository.setPaymentEnabled(true)
            }
            isAutoFareAgreedDbRepository.saveSetting(true)
            if (isRideShareAgreedDbRepository.fetchSetting().not()) {
                rideShareAgreementApiRepository.setReservationEnabled(true)
            }
            isRideShareAgreedDbRepository.saveSetting(true)

            if (isPredeterminedAgreedDbRepository.fetchSetting().not()) {
                isPredeterminedAgreedApiRepository.setNotificationEnabled(true)
            }
            isPredeterminedAgreedDbRepository.saveSetting(true)
        }.exceptionOrNull()
        // On success this sets null, which removes Waiting and returns control to the booking
        // status; on failure the error is kept for the screen.
        domainState.value = result?.let { BeforeOrderState.BeforeOrderOutcome.RideShareAgreementError(it) }
        // True only when all three agreements are stored without an exception.
        return result == null
    }

    /**
     * Records a tap on the wrapping-car icon with an empty value string; no state changes.
     */
    override suspend fun updateWrappingCar(id: WrappingCarContentId) {
        analyticsEventProvider.track(
            AnalyticsData(
                AnalyticsEventType.CLICK_WRAPPING_CAR_ICON,
                mapOf(
                    EventParamsKey.VALUE to "",
                    EventParamsKey.ID to id,
                ),
            )
        )
    }

    /**
     * Moves the normal order back to BEFORE in app state, then asks the repository to refresh the
     * order, then records the cancel.
     */
    override suspend fun stopCancelable() {
        appState.updateOrderState(OrderType.NORMAL, OrderState.BEFORE)
        normalOrderRepository.saveNormalOrder(NormalOrderState.Refresh.INSTANCE)
        trackSearchCancel()
    }

    /**
     * The slide completed: the search for a car starts, after the company check.
     */
    override suspend fun requestDispatch() {
        // Delegates entirely to the repository; progress arrives through the booking-status
        // stream.
        normalOrderRepository.startCancelableWithCheckCompany()
    }

    /**
     * The search-progress view started: the repository reloads the request's status.
     */
    override suspend fun refreshState() {
        normalOrderRepository.requestReload()
    }

    /**
     * Delegates to the repository; the local override is left as it is.
     */
    override suspend fun resetSearch() {
        normalOrderRepository.resetBeforeOrder()
    }

    /**
     * Public and also called from stopCancelable, so each cancel there records one SEARCH_CANCEL
     * event with an empty value.
     */
    fun trackSearchCancel() {
        analyticsEventProvider.track(
            AnalyticsData(
                AnalyticsEventType.SEARCH_CANCEL,
                mapOf(EventParamsKey.VALUE to ""),
            )
        )
    }
}
