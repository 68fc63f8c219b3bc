package jp.soldario.userapp.data.repository

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import api2.PickupRequestApi
import app.booking.WrappingCarContents2
import app.datasource.CarStore
import app.datasource.CompanyConfigSource
import app.event.KarteEventRecorder
import app.model.marker.Marker2
import app.model.marker.MarkerAlternate
import app.model.marker.MarkerCommon
import app.model.marker.MarkerExtra
import app.model.status.MarkerState
import app.model.marker.Option
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.AppConfigModel
import jp.soldario.userapp.domain.model.FeatureRestrictions
import jp.soldario.userapp.domain.model.RestrictableFeature
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.service.PlaceCorrectorDomainService
import jp.soldario.userapp.model.repository.drive.SearchRadius
import jp.soldario.userapp.state.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.threeten.bp.ZonedDateTime

class NormalOrderRepositoryImpl(
    private val scope: CoroutineScope,
    private val appConfigRepository: AppSettingsRepository,
    private val appState: AppState,
    private val analyticsTracker: AnalyticsTracker2,
    private val cartStore: KarteEventRecorder,

    private val dispatchRepository: NormalOrderRepository,
    private val orderRepository: OrderHistoryRepository,
    private val couponService: NormalEmptyCarSearchRepository,
    private val mapRepository: PlaceCorrectorDomainService,
    private val companyDbRepository: CompanyConfigSource,
    private val couponRepository: CouponRepository,
    private val carStore: CarStore,
    private val searchRadius: SearchRadius,
    private val cardPaymentStore: DispatchModeRepository,
    private val areaInfoApi: PickupRequestApi,
) : NormalOrderRepository2 {
    private val orderState: StateFlow<MarkerState> = orderStateFlow.asStateFlow()
}
