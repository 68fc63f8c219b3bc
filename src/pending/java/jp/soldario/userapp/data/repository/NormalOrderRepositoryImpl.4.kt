package jp.soldario.userapp.data.repository

import booking.BeforeOrderEvent
import datasource.CarRepository
import datasource.FareRepository
import jp.soldario.userapp.data.repository.NormalOrderRepository
import jp.soldario.userapp.domain.service.PlaceCorrectorDomainService
import jp.soldario.userapp.domain.service.ServiceAreaDomainService
import jp.soldario.userapp.data.repository.NormalEmptyCarSearchRepository
import jp.soldario.userapp.data.repository.OrderHistoryRepository
import io.reactivex.rxjava3.exceptions.CompositeException
import java.io.IOException
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.WrappingCarContentId
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.domain.model.place.isUnset
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.repository.route.RouteRepository
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.rx3.await
import logging.ErrorLogger
import app.search.PlaceSelection

class NormalOrderRepositoryImpl constructor(
    private val scope: CoroutineScope,
    private val appState: AppState,
    private val dispatchRepository: NormalOrderRepository,
    private val orderRepository: OrderHistoryRepository,
    private val beforeOrderStore: PaymentMethodRepository,
    private val analyticsTracker: AnalyticsTracker2,
    private val cancelSearchingOrderApiRepository: OrderStatusApi,
    private val locationProvider: PlaceSelection,
    private val fareRepository: FareRepository,
    private val cartStore: KarteEventRecorder,
    private val mapRepository: PlaceCorrectorDomainService,
    private val routeRepository: RouteRepository,
    private val couponRepository: CouponRepository,
    private val carStore: CarRepository,
    private val couponService: NormalEmptyCarSearchRepository,
    private val dispatchModeRepository: WrappingCarRepository2,
    private val locationStore: ServiceAreaDomainService,
) : NormalOrderRepository2 {

    companion object

    /**
     * No replay: events emitted while no collector is active are lost, and emit suspends until
     * subscribers receive it.
     */
    private val beforeOrderEventFlow = MutableSharedFlow<BeforeOrderEvent>()

    private suspend fun updateRoute(
        departure: DeparturePlace,
        destination: DestinationPlace?,
        keepFareType: Boolean,
    ) {

        // Without both ends set, no route can be requested, so the dispatch fare type is applied
        // and no Requested event is emitted.
        if (departure is NoPlace || departure.isUnset() || destination == null || destination is NoPlace || destination.isUnset()) {
            applyDispatchFareType()
            return
        }

        val departureLatLng = departure.coordinate
        val destinationLatLng = destination.coordinate

        // Requested is emitted before the route call, so every path after this point must end in
        // Updated or a Failure event for collectors to leave the pending state.
        beforeOrderEventFlow.emit(BeforeOrderEvent.Requested)

        runCatching {
            routeRepository.createPredeterminedRoutes(
                routeFrom = departureLatLng,
                routeTo = destinationLatLng
            ).await()
        }.onSuccess {
            routeRepository.saveRouteData(it)
            beforeOrderEventFlow.emit(BeforeOrderEvent.Updated)
        }.onFailure { throwable ->

            when (throwable) {
                is CompositeException -> {
                    // 複数エラーの場合はAPIエラーを優先してハンドリングする

                    val apiError =
                        throwable.exceptions.filterIsInstance<BaseSystemApiException>().firstOrNull()
                    // A BaseSystemApiException anywhere in the composite wins over an IOException;
                    // each branch only looks at the first match of its type.
                    val ioError = throwable.exceptions.filterIsInstance<IOException>().firstOrNull()

                    when {
                        apiError != null -> {
                            val preDeterminedRouteCreateErrorCode = apiError.errorCode
                            // Service-area availability is read at failure time, not at request
                            // time, so it decides which error family is reported.
                            val isAvailable = locationStore.getServiceAreaState(OrderType.NORMAL).value.isAvailable()

                            if (isAvailable) {
                                if (isRetryableErrorCode(preDeterminedRouteCreateErrorCode)) {
                                    // 確定運賃を維持しない設定で確定運賃が選択されている場合はエラーを通知し、
                                    // それ以外は従量ルートを取得する
                                    if (!keepFareType && routeRepository.getPreferredFareTypeSelection() == FareType.Predetermined) {
                                        // Even though it is classed as retryable, G00077 is
                                        // surfaced as a business error here, while other retryable
                                        // codes become RetryableError.
                                        if (preDeterminedRouteCreateErrorCode == BaseSystemErrorCode.G00077) {
                                            beforeOrderEventFlow.emit(
                                                BeforeOrderEvent.Failure.BusinessError(
                                                    preDeterminedRouteCreateErrorCode
                                                )
                                            )
                                        } else {
                                            beforeOrderEventFlow.emit(
                                                BeforeOrderEvent.Failure.RetryableError(
                                                    preDeterminedRouteCreateErrorCode
                                                )
                                            )
                                        }
                                        // No meter-fare fallback is attempted when the user's
                                        // predetermined choice must not be silently replaced.
                                        return
                                    }
                                    // Retryable failure with no conflicting fare preference falls
                                    // back to a meter-fare route; the place is not reset in this
                                    // case because of the return.
                                    getMeterFareRoute(departureLatLng, destinationLatLng)
                                    return
                                } else {
                                    // リトライ不可能なエラーの場合はmeterも固定も例外とする
                                    beforeOrderEventFlow.emit(
                                        BeforeOrderEvent.Failure.BusinessError(
                                            preDeterminedRouteCreateErrorCode
                                        )
                                    )
                                }

                            } else {
                                // G00033以外はG00032として通知する
                                val errorResult = fun(): BaseSystemErrorCode {
                                    // Example: an unavailable area with G00033 reports G00033; any
                                    // other code, such as G00077, reports G00032.
                                    return when (preDeterminedRouteCreateErrorCode) {
                                        BaseSystemErrorCode.G00033 -> BaseSystemErrorCode.G00033
                                        else -> BaseSystemErrorCode.G00032
                                    }
                                }
                                beforeOrderEventFlow.emit(
                                    BeforeOrderEvent.Failure.BusinessError(
                                        errorResult.invoke()
                                    )
                                )
                            }
                            // Reached after any non-retryable API error or an unavailable service
                            // area, so the normal-order place is cleared to NoPlace in both cases.
                            locationProvider.resetPlace(
                                orderType = OrderType.NORMAL,
                                place = NoPlace
                            )
                        }
                        // IO errors and unknown errors leave the selected places as they are.
                        ioError != null -> {
                            beforeOrderEventFlow.emit(BeforeOrderEvent.Failure.IoError)
                        }
                        else -> {
                            beforeOrderEventFlow.emit(BeforeOrderEvent.Failure.UnknownError)
                        }
                    }
                }
                is IOException -> {
                    beforeOrderEventFlow.emit(BeforeOrderEvent.Failure.IoError)
                }
                else -> {
                    beforeOrderEventFlow.emit(BeforeOrderEvent.Failure.UnknownError)
                }
            }
        }
    }

    private suspend fun withAppliedCoupon(
        paymentMethod: PaymentMethod
    ): PaymentMethod {
        // clearCoupons is called for every payment method, including those that take no coupon, so
        // coupons are cleared either way.
        val appliedCoupon = couponRepository.clearCoupons()

        return when (paymentMethod) {
            is PaymentMethod.Private.CreditCard -> {
                // Only credit card and business billing carry the coupon returned by clearCoupons.
                paymentMethod.copy(appliedCoupon = appliedCoupon)
            }
            // クーポンを適用しない支払方法はそのまま返す
            is PaymentMethod.Private.CABCard,
            is PaymentMethod.Private.Cash,
            is PaymentMethod.Private.Qr,
            is PaymentMethod.Private.ApplePay, is PaymentMethod.Private.RingoPass,
            -> paymentMethod
            is PaymentMethod.Business.Billing -> {
                paymentMethod.copy(appliedCoupon = appliedCoupon)
            }
        }
    }

    override suspend fun applyMiveRia(wrappingCarContentId: WrappingCarContentId) {
        beforeOrderEventFlow.emit(BeforeOrderEvent.Requested)

        runCatching {
            // If the fetch throws, setDispatchMode is skipped and the mode stays as it was.
            dispatchModeRepository.fetchWrappingCarContent(wrappingCarContentId)
            setDispatchMode(AppMode.NormalDispatchMode.Limited)
        }.onSuccess {
            beforeOrderEventFlow.emit(BeforeOrderEvent.Updated)
        }.onFailure {
            // Any failure, including from setDispatchMode, is logged and reported as ErrorLogged
            // rather than classified.
            ErrorLogger.instance.d(it)
            beforeOrderEventFlow.emit(BeforeOrderEvent.Failure.ErrorLogged)
        }

    }

    override val normalOrderFlow: Flow<NormalOrder> get() = fareRepository.observeNormalOrder()
}
