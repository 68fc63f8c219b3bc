package jp.soldario.userapp.data.repository

import app.remote.api.OrderApi
import auth.AuthSession
import app.booking.CompanyId
import datasource.BeforeOrderUseCase
import datasource.CarStore
import datasource.CompanyDbRepository
import datasource.DispatchOptionStore
import app.datasource.DispatchSettingsRepository
import app.storage.UserStore
import app.format.DateTimeText
import app.dispatch2.NormalDispatchSettings
import app.event.AnalyticsEvent
import event.CartStore
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.OrderMethodValue
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.DeparturePlaceType
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection
import jp.soldario.userapp.model.datastore.local.config.RouteData
import jp.soldario.userapp.model.repository.drive.SearchRadius
import jp.soldario.userapp.model.repository.route.RouteRepository
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository
import jp.soldario.userapp.state.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.booking.data.DispatchEvent
import app.core.PerformanceTimer
import store.DeparturePlaceStore
import placestore.DestinationPlaceStore
import placestore.PlaceHistoryStore
import analytics.AnalyticsData
import analytics.AnalyticsTracker

class NormalOrderRepositoryImpl(
    private val scope: CoroutineScope,
    private val appState: AppState,
    private val analyticsTracker: AnalyticsTracker,
    private val cartStore: CartStore,
    private val placeRepository: PlaceRepository,
    private val orderRepository: OrderRepository,
    private val dispatchSettingsRepository: DispatchSettingsRepository,
    private val dispatchOptionStore: DispatchOptionStore,
    private val emptyCarRepository: EmptyCarRepository,
    private val destinationPlaceStore: DestinationPlaceStore,
    private val companyDbRepository: CompanyDbRepository,
    private val routeRepository: RouteRepository,
    private val beforeOrderUseCase: BeforeOrderUseCase,
    private val appModeRepository: AppModeRepository,
    private val carStore: CarStore,
    private val authSession: AuthSession,
    private val wrappingCarRepository: WrappingCarRepository,
    private val departurePlaceStore: DeparturePlaceStore,
    private val searchRadius: SearchRadius,
    private val fareRepository: FareRepository,
    private val carLocationRepository: CarLocationRepository,
    private val orderApi: OrderApi,
    private val userStore: UserStore,
    private val placeHistoryStore: PlaceHistoryStore
) : NormalOrderRepository {

    // 配車設定の読み込みから保存までを排他する
    private val settingsMutex = Mutex()

    private val isSearchingState = MutableStateFlow(false)
    private val isSearching = isSearchingState.asStateFlow()

    /**
     * SharingStarted.Eagerly with the current appMode as the initial value lets value be read
     * synchronously (as applyDispatchFareType does) before any collector subscribes.
     */
    private val dispatchModeState: StateFlow<AppMode.NormalDispatchMode> = appState.appMode
        .map { appMode ->
            appMode.normalDispatchMode
        }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = appState.appMode.value.normalDispatchMode
        )

    private val emptyCarLoadingState = MutableStateFlow(EmptyCarLoadingState.Idle)

    private val dispatchEventFlow = MutableSharedFlow<DispatchEvent>()

    companion object {}

    enum class EmptyCarLoadingState {
        Idle,
        PreLoading,
        PreExecuting,
        Executing;

        fun isIdle(): Boolean = this == Idle

        fun isPreLoading(): Boolean = this == PreLoading
    }

    override val dispatchModeFlow: Flow<AppMode.NormalDispatchMode>
        get() = dispatchModeState

    override val isSearchingFlow: StateFlow<Boolean>
        get() = isSearching

    override suspend fun updateNormalDispatchSettings(transform: (NormalDispatchSettings) -> NormalDispatchSettings) {
        // The whole read-transform-save runs under settingsMutex, so two concurrent callers cannot
        // both read the same settings and have one save overwrite the other's change.
        settingsMutex.withLock {
            // The transform receives freshly fetched settings, never a cached copy, so it always
            // applies on top of the latest saved state.
            val settings = transform(dispatchSettingsRepository.fetchNormalDispatchSettings())
            // 支払い方法が未設定なら現金を設定する
            val updatedSettings = settings.copy(
                taxi = settings.taxi.copy(
                    paymentMethod = settings.taxi.paymentMethod ?: PaymentMethod.Private.Cash(true)
                ),
                rideShare = settings.rideShare.copy(
                    paymentMethod = settings.rideShare.paymentMethod ?: PaymentMethod.Private.Cash(true)
                )
            )
            // Both taxi and ride-share payment methods are non-null after this step: any null left
            // by the transform is replaced with cash before saving.
            dispatchSettingsRepository.saveNormalDispatchSettings(updatedSettings)
        }
    }

    fun isRetryableErrorCode(code: BaseSystemErrorCode): Boolean = when(code){
        // Only the codes G00070 through G00077 count as retryable; every other code returns false.
        BaseSystemErrorCode.G00070,
        BaseSystemErrorCode.G00071,
        BaseSystemErrorCode.G00072,
        BaseSystemErrorCode.G00073,
        BaseSystemErrorCode.G00074,
        BaseSystemErrorCode.G00075,
        BaseSystemErrorCode.G00076,
        BaseSystemErrorCode.G00077 -> true
        else -> false
    }

    /**
     * 検索に成功したときの処理を行う
     */
    private suspend fun onSearchSuccess() {
        // The latest order is fetched first so that fetchCurrentOrder below sees the order
        // produced by this search.
        authSession.fetchLatestOrder()
        val searchTime = PerformanceTimer.getTotalElapsedTime()
        val currentOrder = orderRepository.fetchCurrentOrder()
        // Nothing is recorded or tracked unless both an elapsed search time and a current order
        // exist; an empty time or a null order ends the method silently.
        if (searchTime.isEmpty() || currentOrder == null) return

        // The departure place type is reset to OTHERS only after a successful search with an order
        // present.
        departurePlaceStore.setDeparturePlaceType(DeparturePlaceType.OTHERS)
        cartStore.record(AnalyticsEvent.SearchSuccess(currentOrder.orderNo))

        // 配車開始時刻までの残り時間と、その時の配車開始時刻
        val diffMinute = 0
        // With diffMinute fixed at 0, the reported arrival date equals the order date itself.
        val arrivalDate = currentOrder.orderDate.plusMinutes(diffMinute.toLong())

        val data = mutableMapOf(
            EventParamsKey.VALUE to "",
            EventParamsKey.ORDER_NO to currentOrder.orderNo,
            EventParamsKey.ORDER_METHOD to OrderMethodValue.NORMAL.value,
            EventParamsKey.ARRIVAL_REQUIRED_TIME_BEFORE_DISPATCH to diffMinute,
            EventParamsKey.ARRIVAL_DATE_BEFORE_DISPATCH to DateTimeText.FACTORY.fromZonedDateTime(arrivalDate),
            EventParamsKey.SEARCH_TIME to searchTime
        )

        val departurePlaceLabel = departurePlaceStore.currentPlace.label
        // The pickup-place key is added only when the departure label is non-empty, so events
        // without a label omit it instead of sending an empty string.
        if (departurePlaceLabel.isNotEmpty()) {
            data[EventParamsKey.PICKUP_PLACE_SET_BY] = departurePlaceLabel
        }

        analyticsTracker.track(AnalyticsData(AnalyticsEventType.SEARCH_SUCCESS, data))
    }

    override suspend fun requestReload() {
        // emit suspends until every current subscriber has received the event, since the shared
        // flow has no buffer; with no subscribers the Reload is dropped.
        dispatchEventFlow.emit(DispatchEvent.Reload)
    }

    suspend fun applyDispatchFareType(){
        // Taxi and Limited modes use the Normal fare type; RideShare uses Auto selection. The when
        // is exhaustive over the three modes.
        val targetFareType = when(dispatchModeState.value){
            is AppMode.NormalDispatchMode.Taxi,
            is AppMode.NormalDispatchMode.Limited -> FareType.Normal
            is AppMode.NormalDispatchMode.RideShare -> FareTypeSelection.Auto
        }
        // Route data is reset to its null object carrying only the chosen fare type, discarding
        // any previous route.
        routeRepository.saveRouteData(RouteData.nullObject().copy(fareType = targetFareType))
        routeRepository.updateFareTypeSelection(targetFareType)
        updateDispatchSettingsToMeterFare()
    }

    /**
     * 企業スキーマの呼び出し番号を保存する
     */
    private suspend fun saveCompanySchemeOrderNo(orderNo: String) {
        // An empty order number saves nothing, leaving any previously saved scheme untouched.
        if (orderNo.isEmpty()) return

        // 配車可能な企業コードを取得
        val acceptedCompanyCodes = beforeOrderUseCase.fetchCompanyCodes()
        // With no accepted company codes nothing is saved either.
        if (acceptedCompanyCodes.isEmpty()) return

        // 企業IDから対応する企業コードを取得する（配車可能な企業のみにする）
        val availableCompanyCodes = companyDbRepository.fetchCompanyList()
            .filter { company -> CompanyId.of(company.companyId) in acceptedCompanyCodes }
            .map { it.companyCode }

        // 「注文番号:企業コード,企業コード」の形式で保存する
        val companyScheme = "$orderNo" + ":" + availableCompanyCodes.joinToString(",")

        carStore.saveCompanyScheme(companyScheme)
    }

    override fun updateEmptyCarLoadingState(state: EmptyCarLoadingState) {
        // The state is replaced outright; the previous value is not consulted.
        emptyCarLoadingState.update { state }
    }

    fun cancelSearch(orderNo: OrderNo){
        analyticsTracker.track(AnalyticsData(
            AnalyticsEventType.CANCEL_SEARCHING,
            mapOf(EventParamsKey.ORDER_NO to orderNo.toString())
        ))
    }

}
