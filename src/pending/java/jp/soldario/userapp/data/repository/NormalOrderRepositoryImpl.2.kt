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
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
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
    private val userStore: UserStore<RefreshToken>,
    private val placeHistoryStore: PlaceHistoryStore
) : NormalOrderRepository {
    private val emptyCarLoadingState = MutableStateFlow(EmptyCarLoadingState.Idle)
}
