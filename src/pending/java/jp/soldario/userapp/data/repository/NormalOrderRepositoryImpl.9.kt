package jp.soldario.userapp.data.repository

import analytics.AnalyticsTracker
import app.event.KarteEventRecorder
import api2.PickupRequestApi
import booking.BookingEvent
import coroutine.ApplicationScope
import coupon.CouponService
import datasource.CarStore
import datasource.FareRepository
import app.datasource.LaunchStateRepository
import jp.soldario.userapp.domain.service.PlaceCorrectorDomainService
import dispatch.SearchingDispatchEvent
import jp.soldario.userapp.data.repository.OrderHistoryRepository
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.domain.model.CouponErrorType
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import jp.soldario.userapp.model.repository.route.RouteRepository
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.SearchState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import logging.ErrorLogger
import app.dispatch2.NormalDispatchOrder
import order.OrderedAt
import org.threeten.bp.ZonedDateTime
import record.OrderedAtRepository
import retrofit2.HttpException
import storage.AuthSession

class NormalOrderRepositoryImpl(
        private val scope: ApplicationScope,
        private val appState: AppState,
        private val areaInfoApi: PickupRequestApi,
        private val orderRepository: OrderHistoryRepository,
        private val userRepository: UserRepository,
        private val orderStore: OrderStore,
        private val fareRepository: FareRepository,
        private val couponService: CouponService,
        private val mapRepository: PlaceCorrectorDomainService,
        private val carStateStore: DispatchModeSwitchRepository,
        private val analyticsTracker: AnalyticsTracker,
        private val dispatchRepository: OrderDispatchRepository,
        private val routeRepository: RouteRepository,
        private val couponRepository: CouponRepository,
        private val carStore: CarStore,
        private val launchStateRepository: LaunchStateRepository,
        private val orderedAtRepository: OrderedAtRepository,
        private val wrappingCarRepository: WrappingCarRepository,
        private val karteEventRecorder: KarteEventRecorder,
        private val emptyCarSearchRepository: NormalEmptyCarSearchRepository,
        private val authSession: AuthSession
) : NormalOrderRepository {
        private val dispatchState: MutableStateFlow<*>

        private val beforeOrderEventFlow: MutableSharedFlow<BookingEvent>
}
