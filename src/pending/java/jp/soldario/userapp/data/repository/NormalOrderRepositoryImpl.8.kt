package jp.soldario.userapp.data.repository

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import api2.OrderStatusApi
import cartype.CarMarker
import cartype.RequestCarType
import datasource.BeforeOrderUseCase
import datasource.CarStore
import app.datasource.CompanyConfigSource
import app.datasource.DispatchSettingsRepository
import datasource.FareRepository
import app.datasource.LaunchStateDbRepository
import app.datasource.LegalServiceAreaDbRepository
import datetime.rangeTo
import app.dispatch2.AvailableCarTypes
import app.dispatch2.NormalDispatchSettings
import app.dispatch2.SelectableCarTypes
import app.event.KarteEventRecorder
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.AuthBillingErrorScreenValue
import jp.soldario.userapp.analytics.firebase.AuthBillingErrorValue
import jp.soldario.userapp.analytics.firebase.AuthCABCardErrorScreenValue
import jp.soldario.userapp.analytics.firebase.AuthCABCardErrorValue
import jp.soldario.userapp.analytics.firebase.AuthCreditCardErrorScreenValue
import jp.soldario.userapp.analytics.firebase.AuthCreditCardErrorValue
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.CarModel
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.model.config.ConfigDateTimeString
import jp.soldario.userapp.domain.model.wrappingcar.WrappingCarContent
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection
import jp.soldario.userapp.model.repository.drive.SearchRadius
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import order.OrderProcessEvent
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import jp.soldario.userapp.domain.service.PlaceCorrectorDomainService
import process.BeforeOrderProcessInput
import process.BeforeOrderProcessState
import region.RegionCode
import app.search.PlaceSelection
import app.storage.OrderStore
import java.time.format.DateTimeParseException
import kotlin.coroutines.cancellation.CancellationException

internal class NormalOrderRepositoryImpl(
    private val scope: CoroutineScope,
    private val appConfigRepository: AppSettingsRepository,
    private val appState: AppState,
    private val analyticsTracker: AnalyticsTracker2,
    private val cartStore: KarteEventRecorder,
    private val dispatchRepository: NormalDispatchRepository,
    private val orderRepository: OrderRepository,
    private val beforeOrderStore: PaymentMethodRepository,
    private val carRepository: DispatchSettingsRepository,
    private val locationProvider: PlaceSelection,
    private val fareRepository: FareRepository,
    private val couponService: NormalEmptyCarSearchRepository,
    private val mapRepository: PlaceCorrectorDomainService,
    private val carStateStore: DispatchModeSwitchRepository,
    private val companyDbRepository: CompanyConfigSource,
    private val carRepository2: LegalServiceAreaDbRepository,
    private val beforeOrderUseCase: BeforeOrderUseCase,
    private val couponRepository: CouponRepository,
    private val companyRepository: LaunchStateDbRepository,
    private val carStore: CarStore,
    private val authSession: OrderStore,
    private val cancelSearchingOrderApiRepository: OrderStatusApi,
    private val wrappingCarRepository: WrappingCarRepository,
    private val searchRadius: SearchRadius,
    private val cardPaymentStore: DispatchModeRepository,
) : NormalOrderRepository {
    private var dispatchJob2: Job? = null
    private var orderDispatchJob: Job? = null
    private val mutex: Mutex = Mutex()
    private val orderProcessEventFlow: MutableStateFlow<OrderProcessEvent>
    private val orderDataFlow: StateFlow<OrderModel>
    private val dispatchModeFlow: StateFlow<AppMode.NormalDispatchMode>
    private val emptyCarLoadingState: StateFlow<EmptyCarLoadingState>
    private val beforeOrderEventFlow = MutableSharedFlow<BeforeOrderProcessState>()
    private val beforeOrderEvents: Flow<BeforeOrderProcessState> = beforeOrderEventFlow.asSharedFlow()

    /**
     * Progress of the empty-car search, ending in Executing.
     */
    enum class EmptyCarLoadingState {
        Idle,
        PreLoading,
        PreExecuting,
        Executing,
        ;

        val isIdle: Boolean
            get() = this == Idle

        val isPreLoading: Boolean
            get() = this == PreLoading
    }

    /**
     * Checks that the payment method for the current dispatch mode can be authorized before an
     * order. A cancelled attempt is only recorded as a timeout. Any other failure stops the
     * dispatch job in dispatchJob2 and is reported as a payment authorization failure.
     */
    private suspend fun checkPaymentMethodAuthorized() {
        val settings = loadDispatchSettings()
        val paymentMethod = when (getDispatchMode()) {
            is AppMode.NormalDispatchMode.RideShare -> settings.dispatchModeSettings.rideShare
            is AppMode.NormalDispatchMode.Taxi -> settings.dispatchModeSettings.taxi
            is AppMode.NormalDispatchMode.Limited -> settings.dispatchModeSettings.limited
        }.paymentMethod
        // Only card and business billing payments need authorization. Cash, QR, Apple Pay,
        // RingoPass and a missing payment method return at once with nothing tracked.
        when (paymentMethod) {
            is PaymentMethod.Private.Cash,
            is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.RingoPass,
            null,
            -> return

            is PaymentMethod.Private.CreditCard,
            is PaymentMethod.Private.CABCard,
            is PaymentMethod.Business.Billing,
            -> Unit
        }
        // Authorization is skipped when no region can be derived from the pick-up address, since
        // it needs a region code. A null address still yields the text "null" through toString(),
        // which is then left to RegionCode.from to reject.
        val regionCode = RegionCode.from(settings.pickUpPlace?.displayNames?.address.toString())?.value
            ?: return
        // Any failure from authorize is caught here, including cancellation, so the cancellation
        // is not rethrown to the caller. When authorize succeeds, exceptionOrNull() is null and
        // the method returns with nothing tracked or emitted.
        val error = runCatching {
            beforeOrderStore.authorize(paymentMethod, false, regionCode)
        }.exceptionOrNull() ?: return

        // A cancelled authorization is reported as a timeout.
        if (error is CancellationException) {
            // The branches that throw cannot be reached, because those payment methods already
            // returned before authorize was called. They are kept so the when stays exhaustive.
            when (paymentMethod) {
                is PaymentMethod.Private.CreditCard -> analyticsTracker.track(
                    AnalyticsData(
                        AnalyticsEventType.AUTHORIZE_CARD_ERROR,
                        mapOf(
                            EventParamsKey.VALUE to AuthCreditCardErrorValue.TIMEOUT,
                            EventParamsKey.SCREEN to AuthCreditCardErrorScreenValue.MAP,
                        ),
                    ),
                )

                is PaymentMethod.Private.CABCard -> analyticsTracker.track(
                    AnalyticsData(
                        AnalyticsEventType.AUTHORIZE_CAB_CARD_ERROR,
                        mapOf(
                            EventParamsKey.VALUE to AuthCABCardErrorValue.TIMEOUT,
                            EventParamsKey.SCREEN to AuthCABCardErrorScreenValue.MAP,
                        ),
                    ),
                )

                is PaymentMethod.Business.Billing -> analyticsTracker.track(
                    AnalyticsData(
                        AnalyticsEventType.AUTHORIZE_BILLING_ERROR,
                        mapOf(
                            EventParamsKey.VALUE to AuthBillingErrorValue.TIMEOUT,
                            EventParamsKey.SCREEN to AuthBillingErrorScreenValue.MAP,
                        ),
                    ),
                )

                is PaymentMethod.Private.ApplePay,
                is PaymentMethod.Private.Cash,
                is PaymentMethod.Private.Qr,
                is PaymentMethod.Private.RingoPass,
                -> throw IllegalStateException("Must not be reached here.")

                // A null payment method has already returned above, so this branch does nothing.
                null -> Unit
            }
            return
        }

        // A real authorization error stops the job in dispatchJob2 before reporting, so that
        // dispatch does not go on with a payment that was refused. A cancellation returns above
        // without reaching this line.
        dispatchJob2?.cancel()
        when (paymentMethod) {
            is PaymentMethod.Private.CreditCard -> analyticsTracker.track(
                AnalyticsData(
                    AnalyticsEventType.AUTHORIZE_CARD_ERROR,
                    mapOf(
                        EventParamsKey.VALUE to AuthCreditCardErrorValue.ERROR,
                        EventParamsKey.SCREEN to AuthCreditCardErrorScreenValue.MAP,
                    ),
                ),
            )

            is PaymentMethod.Private.CABCard -> analyticsTracker.track(
                AnalyticsData(
                    AnalyticsEventType.AUTHORIZE_CAB_CARD_ERROR,
                    mapOf(
                        EventParamsKey.VALUE to AuthCABCardErrorValue.ERROR,
                        EventParamsKey.SCREEN to AuthCABCardErrorScreenValue.MAP,
                    ),
                ),
            )

            is PaymentMethod.Business.Billing -> analyticsTracker.track(
                AnalyticsData(
                    AnalyticsEventType.AUTHORIZE_BILLING_ERROR,
                    mapOf(
                        EventParamsKey.VALUE to AuthBillingErrorValue.ERROR,
                        EventParamsKey.SCREEN to AuthBillingErrorScreenValue.MAP,
                    ),
                ),
            )

            is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.Cash,
            is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.RingoPass,
            -> throw IllegalStateException("Must not be reached here.")

            null -> Unit
        }
        // The order process event is sent before the before-order error. The error path also sets
        // the normal order state back to BEFORE.
        orderProcessEventFlow.emit(OrderProcessEvent.PaymentAuthorization.Failed)
        emitBeforeOrderProcessStateError(BeforeOrderProcessState.Error.PaymentAuthorizationFailed(error))
    }

    override fun cancelEmptyCarSearch() {
        couponService.cancel()
    }

    /**
     * REQUESTING_SUBSTITUTE status is checked before car type, so a special car that is requesting
     * a substitute shows as RequestingSubstitute.
     */
    private fun toCarMarker(model: CarModel): CarMarker =
        if (model.status == CarStatus.REQUESTING_SUBSTITUTE) {
            CarMarker.RequestingSubstitute
        } else if (model.carTypeCode == CarTypeCode.special()) {
            CarMarker.Special(model)
        } else {
            CarMarker.Normal(model)
        }

    override fun getBeforeOrderEventFlow(): Flow<BeforeOrderProcessState> = beforeOrderEvents

    /**
     * Returns null unless the content is version 2 and the current time falls within its start and
     * end times.
     */
    private fun createWrappingCarSetting(
        content: WrappingCarContent,
        area: String,
    ): NormalDispatchSettings.WrappingCarSetting? {
        var setting: NormalDispatchSettings.WrappingCarSetting? = null
        // Only content with version 2 is handled; any other version yields no setting.
        if (content.version in 2 until 3) {
            // The fixed +09:00 offset is used only for the fallback epoch time. Parsed times keep
            // whatever zone the parser gives them.
            val zoneId = ZoneId.of("+09:00")
            // An unparseable start falls back to the epoch, so the window is treated as open from
            // the start.
            val start = try {
                ConfigDateTimeString(content.startDateTime).toZonedDateTime()
            } catch (e: DateTimeParseException) {
                ZonedDateTime.ofInstant(Instant.EPOCH, zoneId)
            }
            // An unparseable end also falls back to the epoch, so the window closes at once and no
            // setting is made unless now is before it, which it never is. For example, an end of
            // "bad" with any valid start gives no setting.
            val end = try {
                ConfigDateTimeString(content.endDateTime).toZonedDateTime()
            } catch (e: DateTimeParseException) {
                ZonedDateTime.ofInstant(Instant.EPOCH, zoneId)
            }
            val now = ZonedDateTime.now()
            // An empty target-area list counts as every area. Being outside the target area still
            // produces a setting, flagged as not in the area, while the time window is open.
            val isTargetArea = content.targetAreas.isEmpty() || content.targetAreas.contains(area)
            // Both ends of the window are inclusive.
            if (now in start..end) {
                setting = NormalDispatchSettings.WrappingCarSetting(content, isTargetArea)
            }
        }
        return setting
    }

    override fun getEmptyCarLoadingState(): EmptyCarLoadingState = emptyCarLoadingState.value

    private suspend fun convertRequestCarType(
        order: OrderModel,
        input: BeforeOrderProcessInput,
    ): RequestCarType {
        // A missing search condition is treated as no requested car types.
        val carTypeCodes = order.searchCondition?.carTypeCodes ?: emptyList()
        val contentId = wrappingCarRepository.findContentId(carTypeCodes)
        val wrappingCarContent = if (contentId != null) {
            // A content id with no matching configured content falls through to the other car
            // types.
            appConfigRepository.getWrappingCarContents().firstOrNull { it.contentId == contentId }
        } else {
            null
        }
        // Priority order: a wrapping-car content match first, then a QR car (which is never given
        // options), then special, available and selectable codes, and finally normal. A list
        // holding both the special code and an available code yields Special.
        return if (wrappingCarContent != null) {
            RequestCarType.WrappingCar(wrappingCarContent)
        } else if (order.car.status == CarStatus.QR_CAR) {
            RequestCarType.Normal(false)
        } else {
            val hasOptions = input.options.items.isNotEmpty()
            if (carTypeCodes.contains(CarTypeCode.special())) {
                RequestCarType.Special
            } else if (carTypeCodes.any { it in AvailableCarTypes.codes }) {
                RequestCarType.Available
            } else if (carTypeCodes.any { it in SelectableCarTypes.codes }) {
                RequestCarType.Selectable(hasOptions)
            } else {
                RequestCarType.Normal(hasOptions)
            }
        }
    }

    override fun getDispatchMode(): AppMode.NormalDispatchMode = dispatchModeFlow.value

    /**
     * Emits to subscribers first and then resets the normal order state. The emit suspends until
     * every current collector has taken the value, because the shared flow has no buffer.
     */
    private suspend fun emitBeforeOrderProcessStateError(error: BeforeOrderProcessState.Error) {
        beforeOrderEventFlow.emit(error)
        appState.setOrderState(OrderType.NORMAL, OrderState.BEFORE)
    }

    /**
     * Only the settings of the dispatch mode current at call time are changed. The other modes
     * keep their fare type selection.
     */
    override suspend fun updateFareType(selection: FareTypeSelection) {
        when (dispatchModeFlow.value) {
            AppMode.NormalDispatchMode.RideShare -> updateDispatchSettings { settings ->
                settings.copy(
                    dispatchModeSettings = settings.dispatchModeSettings.copy(
                        rideShare = settings.dispatchModeSettings.rideShare.copy(fareTypeSelection = selection),
                    ),
                )
            }

            AppMode.NormalDispatchMode.Taxi -> updateDispatchSettings { settings ->
                settings.copy(
                    dispatchModeSettings = settings.dispatchModeSettings.copy(
                        taxi = settings.dispatchModeSettings.taxi.copy(fareTypeSelection = selection),
                    ),
                )
            }

            AppMode.NormalDispatchMode.Limited -> updateDispatchSettings { settings ->
                settings.copy(
                    dispatchModeSettings = settings.dispatchModeSettings.copy(
                        limited = settings.dispatchModeSettings.limited.copy(fareTypeSelection = selection),
                    ),
                )
            }
        }
    }

    companion object
}
