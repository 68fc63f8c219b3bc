/*
 * Gathers the normal-order repository's collaborators through its constructor and exposes order
 * state as flows. A private MutableStateFlow holds the service-area state, starting from
 * ServiceAreaState.initial(), and is published read-only through asStateFlow. The normal-order
 * flow comes from the fare repository, and the empty-car state is read from dispatchModeState. A
 * private function object rebuilds dispatch settings for a new order from a payment-method and
 * settings snapshot taken when it is created.
 */
package jp.soldario.userapp.data.repository

import analytics.AnalyticsEventProvider
import api.GetAreaInfoApiRepository
import app.booking.data.DefaultDispatchSettings
import app.datasource.LaunchStateRepository
import app.datasource.LegalServiceAreaDbRepository
import app.datasource.SoldarioLaunchStateDbRepository
import app.datasource.UseCompanySettingDbRepository
import app.event.KarteEventRecorder
import app.remote.api.OrderApi
import app.storage.OrderStore
import app.storage.UserStore
import datasource.BeforeOrderUseCase
import datasource.CarRepository
import datasource.CarRepository2
import datasource.CarStore
import datasource.CompanyRepository
import datasource.DefaultSharedPreferences
import datasource.DispatchOptionStore
import datasource.FareRepository
import dispatch.SearchingDispatchEvent
import domainservice.UserTrackingDomainService
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.service.PlaceCorrectorDomainService
import jp.soldario.userapp.domain.service.ServiceAreaDomainService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import order.SearchingOrderRepository
import place.PlaceRepository
import placestore.DestinationPlaceStore
import placestore.PlaceHistoryStore
import record.OrderedAtRepository
import servicearea.ServiceAreaState

/**
 * Every dependency is a private constructor property, so it is fixed for the object's lifetime and
 * reachable only from inside the class.
 */
class NormalOrderRepositoryImpl(
    private val analyticsEventProvider: AnalyticsEventProvider,
    private val karteEventRecorder: KarteEventRecorder,
    private val paymentRepository: PaymentMethodRepository,
    private val placeRepository: PlaceRepository,
    private val legalServiceAreaDbRepository: LegalServiceAreaDbRepository,
    private val soldarioLaunchStateDbRepository: SoldarioLaunchStateDbRepository,
    private val searchingOrderRepository: SearchingOrderRepository,
    private val userTrackingDomainService: UserTrackingDomainService,
    private val getAreaInfoApiRepository: GetAreaInfoApiRepository,
    private val useCompanySettingDbRepository: UseCompanySettingDbRepository,
    private val dispatchOptionStore: DispatchOptionStore,
    private val emptyCarRepository: EmptyCarRepository,
    private val destinationPlaceStore: DestinationPlaceStore,
    private val beforeOrderUseCase: BeforeOrderUseCase,
    private val appModeRepository: AppModeRepository,
    private val carStore: CarStore,
    private val fareRepository: FareRepository,
    private val carLocationRepository: CarLocationRepository,
    private val orderApi: OrderApi,
    private val userStore: UserStore,
    private val placeHistoryStore: PlaceHistoryStore,
    private val dispatchRepository: NormalOrderRepository,
    private val mapRepository: PlaceCorrectorDomainService,
    private val carRepository: CarRepository,
    private val warningService: WarningService,
    private val carStateStore: CarStateStore,
    private val carRepository2: CarRepository2,
    private val companyRepository: CompanyRepository,
    private val defaultSharedPreferences: DefaultSharedPreferences,
    private val customerRepository: CustomerRepository,
    private val rideHistoryRepository: RideHistoryRepository,
    private val debugData: OrderStore,
    private val parkingUseCase: ServiceAreaDomainService,
    private val launchStateRepository: LaunchStateRepository,
    private val orderedAtRepository: OrderedAtRepository,
) {
    // Only this mutable flow can change the service-area state; as a StateFlow it drops a new
    // value equal to the current one, so setting the same state twice notifies collectors once.
    private val _serviceAreaState = MutableStateFlow(ServiceAreaState.initial())
    // A read-only view of the same flow, sharing its current value rather than copying it.
    private val serviceAreaState = _serviceAreaState.asStateFlow()
    // As StateFlows, these always hold a current value, so a new collector gets the latest order
    // model or searching event at once.
    private val orderDataFlow: StateFlow<OrderModel>
    private val searchingEvent: StateFlow<SearchingDispatchEvent>

    /**
     * Rebuilds the settings passed in, using values captured at reset time. It keeps the dispatch
     * mode and orderVia from that snapshot. It sets the fixed fare to 0, clears the company, and
     * blanks the ordered name, tel and email.
     */
    private data class ResetBeforeOrderBlock(
        val paymentMethod: PaymentMethod,
        val dispatchSettings: DefaultDispatchSettings,
        val publicPaymentInternationalOrder: PaymentMethod,
    ) : (DefaultDispatchSettings) -> DefaultDispatchSettings {
        // Every field of the incoming settings not named in copy stays as passed in; the snapshot
        // taken at construction supplies only dispatchMode and orderVia, while the payment methods
        // come from the block's own properties.
        override fun invoke(settings: DefaultDispatchSettings): DefaultDispatchSettings {
            return settings.copy(
                paymentMethod = paymentMethod,
                dispatchMode = dispatchSettings.dispatchMode,
                orderVia = dispatchSettings.orderVia,
                fixedFare = 0U,
                company = null,
                orderedName = "",
                orderedTel = "",
                orderedEmail = "",
                publicPaymentInternationalOrder = publicPaymentInternationalOrder
            )
        }
    }

    // A getter with no backing field, so every read returns whatever dispatchModeState is at that
    // moment.
    val emptyCarState: Flow<EmptyCarState>
        get() = dispatchModeState

    // Each read calls observeNormalOrder() again instead of keeping one flow.
    val normalOrderFlow: Flow<NormalOrder> get() = fareRepository.observeNormalOrder()
}
