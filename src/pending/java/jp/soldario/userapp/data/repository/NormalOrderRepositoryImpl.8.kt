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

    override fun getBeforeOrderEventFlow(): Flow<BeforeOrderProcessState> = beforeOrderEvents
}
