package jp.soldario.userapp.data.repository

import app.booking.Company
import app.booking.data.BeforeOrderEvent
import app.datasource.CarStore
import app.datasource.LaunchStateDbRepository
import app.datasource.UseCompanySettingDbRepository
import app.event.KarteEventRecorder
import app.order.NormalOrderState2
import app.place.DeparturePlaceRepository
import jp.soldario.userapp.domain.service.PlaceCorrectorDomainService
import app.search.PlaceSelection
import app.storage.OrderStore
import analytics.AnalyticsTracker2
import api2.OrderStatusApi
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.TaxiServiceId
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection
import jp.soldario.userapp.model.repository.drive.SearchRadius
import jp.soldario.userapp.model.repository.route.RouteRepository
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository
import jp.soldario.userapp.state.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.await
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

internal class NormalOrderRepositoryImpl(
    private val scope: CoroutineScope,
    private val appState: AppState,
    private val analyticsTracker: AnalyticsTracker2,
    private val cartStore: KarteEventRecorder,
    private val dispatchRepository: NormalOrderRepository,
    private val orderRepository: OrderHistoryRepository,
    private val beforeOrderStore: PaymentMethodRepository,
    private val locationProvider: PlaceSelection,
    private val couponService: NormalEmptyCarSearchRepository,
    private val mapRepository: PlaceCorrectorDomainService,
    private val carStateStore: DispatchModeSwitchRepository,
    private val routeRepository: RouteRepository,
    private val companyRepository: LaunchStateDbRepository,
    private val carStore: CarStore,
    private val authSession: OrderStore,
    private val cancelSearchingOrderApiRepository: OrderStatusApi,
    private val wrappingCarRepository: WrappingCarRepository,
    private val departurePlaceStore: DeparturePlaceRepository,
    private val searchRadius: SearchRadius,
    private val dispatchScope: UseCompanySettingDbRepository,
) : NormalOrderRepository2 {
    override val orderStateFlow: Flow<NormalOrderState2>

    /**
     * Only Idle and PreLoading have shorthand checks; PreExecuting and Executing are read by
     * comparing the value directly.
     */
    private enum class EmptyCarLoadingState {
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
}
