package jp.soldario.userapp.data.repository

import area.AreaInfoApi
import auth.AuthSession
import app.booking.DriveCarData
import jp.soldario.userapp.domain.model.persist.WrappingCarContents
import booking.findCarType
import cart.CartStore
import com.google.android.gms.maps.model.LatLng
import datasource.CarRepository
import datasource.CarRepository2
import datasource.CompanyRepository
import datasource.DefaultSharedPreferences
import datasource.FareRepository
import app.dispatch2.NormalDispatchOrder
import app.drivedata.DriveCarState
import event.OrderEvent
import geo.distanceTo
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.place.isSet
import jp.soldario.userapp.domain.usecase.top.normal_order.before_order.BeforeOrderAction
import jp.soldario.userapp.model.repository.drive.SearchRadius
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.state.SearchState
import jp.soldario.userapp.state.SearchType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import location.LocationProvider
import logging.ErrorLogger
import map.MapRepository
import state.NormalOrderState
import analytics.AnalyticsData
import analytics.AnalyticsTracker2

class NormalOrderRepositoryImpl(
    private val scope: CoroutineScope,
    private val appState: AppState,
    private val analyticsTracker: AnalyticsTracker2,
    private val cartStore: CartStore,
    private val dispatchRepository: NormalDispatchRepository,
    private val orderRepository: OrderRepository,
    private val beforeOrderStore: BeforeOrderStore,
    private val carRepository: CarRepository,
    private val locationProvider: LocationProvider,
    private val fareRepository: FareRepository,
    private val warningService: WarningService,
    private val mapRepository: MapRepository,
    private val carStateStore: CarStateStore,
    private val carRepository2: CarRepository2,
    private val couponRepository: CouponRepository,
    private val companyRepository: CompanyRepository,
    private val defaultSharedPreferences: DefaultSharedPreferences,
    private val authSession: AuthSession,
    private val searchRadius: SearchRadius,
    private val cardPaymentStore: CardPaymentStore,
    private val areaInfoApi: AreaInfoApi
) : NormalOrderRepository2 {
    private val dispatchModeFlow = MutableStateFlow<NormalDispatchMode?>(null)

    private val beforeOrderEventFlow = MutableSharedFlow<OrderEvent.Normal>()
}
