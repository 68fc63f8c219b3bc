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

    private val beforeOrderEventFlow = MutableSharedFlow<BeforeOrderEvent>()

    override suspend fun cancelSearchingOrder() {
        // Reset is emitted before any work, so listeners clear their state even when the cancel
        // later fails and a Failure event follows.
        beforeOrderEventFlow.emit(BeforeOrderEvent.Reset)
        runCatching {
            // Only an incomplete, unchecked history counts as cancellable; a null or non-matching
            // history throws here and ends as UnknownError through the else branch.
            val latestOrder = beforeOrderStore.fetchOrderHistories()
                ?.takeIf { it.orderStatus == OrderStatus.INCOMPLETE && !it.isOrderChecked }
                ?: error("Order to be deleted not found")
            cancelSearch(latestOrder.orderNo)
            cancelSearchingOrderApiRepository.fetchOrderStatus(latestOrder.orderNo)
            // Runs only after both remote calls succeed; if either throws, the stored history is
            // kept and no OrderDeleted is sent.
            beforeOrderStore.deleteOrderHistories()
            analyticsTracker.setOrderState(OrderType.NORMAL, OrderState.BEFORE)
            analyticsTracker.setSearchState(SearchState.NONE)
            beforeOrderEventFlow.emit(BeforeOrderEvent.OrderDeleted)
            // Idle is set last, so the state never reads Idle while the cancel is still in flight
            // or after it failed.
            dispatchState.update { NormalOrderState.Idle }
        }.fold(
            onSuccess = {},
            onFailure = { cause ->
                val event = when (cause) {
                    is BaseSystemApiException -> BeforeOrderEvent.Failure.SystemError
                    is UnknownHostException, is SocketTimeoutException -> BeforeOrderEvent.Failure.NetworkError
                    is HttpException -> BeforeOrderEvent.Failure.SystemError
                    is SoldarioApiException -> when (cause.error) {
                        // This when has no else, so a new SoldarioErrorCode value stops the build
                        // until it is placed in one of these groups.
                        E00054,
                        E00055,
                        E00056,
                        E00057,
                        E00058,
                        E00060,
                        E00061,
                        E00062,
                        E00063 -> BeforeOrderEvent.Failure.SystemError
                        // E00001 is the only code mapped to UnknownError; every other listed code,
                        // and UNKNOWN, maps to SystemError.
                        E00001 -> BeforeOrderEvent.Failure.UnknownError
                        E00002,
                        E00003,
                        E00009,
                        E00011,
                        E00012,
                        E00013,
                        E00014,
                        E00015,
                        E00016,
                        E00017,
                        E00018,
                        E00019,
                        E00020,
                        E00021,
                        E00022,
                        E00023,
                        E00024,
                        E00025,
                        E00026,
                        E00027,
                        E00028,
                        E00029,
                        E00030,
                        E00031,
                        E00032,
                        E00033,
                        E00034,
                        E00035,
                        E00036,
                        E00037,
                        E00038,
                        E00039,
                        E00040,
                        E00041,
                        E00044,
                        E00045,
                        E00046,
                        E00047,
                        E00048,
                        UNKNOWN -> BeforeOrderEvent.Failure.SystemError
                    }
                    else -> BeforeOrderEvent.Failure.UnknownError
                }
                beforeOrderEventFlow.emit(event)
            }
        )
    }

    /**
     * The checks run in a fixed order and the first failing one decides the answer: expired card,
     * then predetermined fare, then departure place and service area, then payment type.
     */
    private suspend fun checkPaymentAvailableCompany(): BeforeOrderAction {
        val mode = getDispatchMode()
        val current = getCurrentState()
        val paymentMethod = when (mode) {
            is RideShare -> current.normalDispatchSettings.rideShare.paymentMethod
            is Taxi -> current.normalDispatchSettings.taxi.paymentMethod
            is Limited -> current.normalDispatchSettings.limited.paymentMethod
        }
        // Only credit and CAB cards can expire; every other method, and no method at all, passes
        // this step.
        val isExpiredPaymentCard = when (paymentMethod) {
            is PaymentMethod.Private.CreditCard -> paymentMethod.isCreditCardExpiredBy()
            is PaymentMethod.Private.CABCard -> paymentMethod.isCabCardExpiredBy()
            is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.RingoPass,
            is PaymentMethod.Private.Cash,
            is PaymentMethod.Business.Billing,
            null -> false
        }
        if (isExpiredPaymentCard) {
            return BeforeOrderAction.Answer.Retry
        }
        // The company-fare check applies only in Taxi mode with the company setting on; every
        // other case counts as available.
        val isCompanySetting = mode is Taxi && companySetting.isCompanySettingEnabled()
        val isPredeterminedAvailable = when {
            isCompanySetting -> {
                routeRepository.getRouteData().let { routeData ->
                    // Companies that are selected and offer a predetermined fare
                    val predeterminedCompanies = companyData.topCompanies().filter {
                        it.isSelected && it.hasPredeterminedFare
                    }
                    // The check fails only when the selected route uses a predetermined fare and
                    // no selected top company offers one.
                    !(routeData.selectedRoute.fareType.isPredetermined()
                            && predeterminedCompanies.isEmpty())
                }
            }
            else -> true
        }
        if (!isPredeterminedAvailable) {
            return BeforeOrderAction.Answer.Confirm
        }
        val place = current.departurePlace
        // A missing place, NoPlace, or an empty label or display name gives Load instead of an
        // area lookup.
        if (place == null || place is NoPlace || place.label.isEmpty() || place.displayNames.isEmpty()) {
            return BeforeOrderAction.Answer.Load
        }
        // The label and display name together form the key for the service area lookup, and the
        // label is passed on to checkCompany.
        val area = place.label.toString() to place.displayNames.value.toString()
        // No matching service area also gives Load, the same as an unusable place.
        val serviceArea = myDataSource.findServiceArea(area.first, area.second) ?: return BeforeOrderAction.Answer.Load
        val companies = companyData.topCompanies()
        // Only card and billing payments need the per-company check; the other private methods
        // start straight away.
        when (paymentMethod) {
            is PaymentMethod.Private.CreditCard,
            is PaymentMethod.Private.CABCard,
            is PaymentMethod.Business.Billing -> return checkCompany(companies, area.first, serviceArea, paymentMethod)
            is PaymentMethod.Private.ApplePay,
            is PaymentMethod.Private.Cash,
            is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.RingoPass -> return BeforeOrderAction.Start
            // A null payment method passes the expiry step but gives Back here, after the place
            // and area checks.
            null -> return BeforeOrderAction.Answer.Back
        }
    }
}
