package jp.soldario.userapp.data.repository

import api2.OrderStatusApi
import datasource.CompanyDataSource
import app.datasource.LegalServiceAreaDbRepository
import jp.soldario.userapp.data.repository.NormalEmptyCarSearchRepository
import app.search.PlaceSelection
import app.datasource.SoldarioLaunchStateDbRepository
import app.datasource.UseCompanySettingDbRepository
import jp.soldario.userapp.data.repository.NormalOrderRepository
import event.BeforeOrderEvent
import fare.FareRepository
import jp.soldario.userapp.data.repository.OrderHistoryRepository
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode.Limited
import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode.RideShare
import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode.Taxi
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.isCabCardExpiredBy
import jp.soldario.userapp.domain.model.isCreditCardExpiredBy
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode.*
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.domain.usecase.top.normal_order.before_order.BeforeOrderAction
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.model.repository.route.RouteRepository
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.state.SearchState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import state.NormalOrderState
import retrofit2.HttpException
import app.datasource.CompanyConfigSource
import jp.soldario.userapp.domain.service.ServiceAreaDomainService
import app.storage.OrderStore

internal class NormalOrderRepositoryImpl @Inject constructor(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val analyticsTracker: AppState,
    private val dispatchRepository: NormalOrderRepository,
    private val orderRepository: OrderHistoryRepository,
    private val rideHistoryRepository: RideHistoryRepository,
    private val beforeOrderStore: PaymentMethodRepository,
    private val carRepository: DispatchSettingsRepository,
    private val locationProvider: PlaceSelection,
    private val fareRepository: FareRepository,
    private val couponService: NormalEmptyCarSearchRepository,
    private val mapRepository: PlaceCorrectorDomainService,
    private val companyDbRepository: CompanyConfigSource,
    private val companyData: CompanyDataSource,
    private val routeRepository: RouteRepository,
    private val myDataSource: LegalServiceAreaDbRepository,
    private val couponRepository: CouponRepository,
    private val companyRepository: SoldarioLaunchStateDbRepository,
    private val debugData: OrderStore,
    private val cancelSearchingOrderApiRepository: OrderStatusApi,
    private val dispatchModeRepository: WrappingCarRepository2,
    private val companySetting: UseCompanySettingDbRepository,
    private val parkingUseCase: ServiceAreaDomainService,
) : NormalOrderRepository2 {
    private val dispatchState = MutableStateFlow<NormalOrderState>(NormalOrderState.Idle)
}
