/*
 * Exposes the current order as UI data and, while the caller waits, refreshes the saved route
 * whenever an open order's destination changes. orderFlow maps each order emitted by
 * observeOrderData to NormalOnOrderUiData. updateRouteData watches the same stream as
 * previous/current pairs and reacts only to destination edits. For each one it updates the fare
 * type selection, loads the order's predetermined route or builds one through createRoute, and
 * saves the result. Any route error is logged and replaced by RouteData.nullObject(), so a failure
 * never stops the collection.
 */
package jp.soldario.userapp.domain.usecase.top.normal_order.on_order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.exceptions.CompositeException
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.model.datastore.local.config.RouteData
import jp.soldario.userapp.model.repository.route.RouteRepository
import jp.soldario.userapp.util.extentions.changes
import logging.ErrorLogger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx3.await
import jp.soldario.userapp.domain.usecase.top.normal_order.on_order.NormalOnOrderFragmentUseCase
import app.ordering.domain.NormalOnOrderDomainModel as NormalOnOrderUiData

class NormalOnOrderFragmentUseCaseImpl(
    private val normalOrderRepository: NormalOrderRepository2,
    private val routeRepository: RouteRepository,
) : NormalOnOrderFragmentUseCase {

    /**
     * Arguments are passed by position, so their order must match the NormalOnOrderUiData
     * constructor.
     */
    override val orderFlow: Flow<NormalOnOrderUiData> = normalOrderRepository.observeOrderData()
        .map { orderData ->
            NormalOnOrderUiData(
                orderData.hasNewMessage,
                orderData.canSetDestination,
                orderData.departurePlace,
                orderData.destinationPlace,
                orderData.conclusiveFareType,
                orderData.paymentMethod,
                orderData.requestCarType,
                orderData.actualCar,
                orderData.waiting,
                orderData.passengerName,
            )
        }

    /**
     * 目的地が変更されたルートを更新します。
     */
    override suspend fun updateRouteData() {
        // coroutineScope suspends until the collection launched into it finishes or is cancelled,
        // so this method does not return while order updates are still being watched.
        coroutineScope {
            normalOrderRepository.observeOrderData().changes()
                .filter {
                    // A pair with either side absent is dropped, so only a change between two
                    // present orders can trigger a route update.
                    if (!it.previousValue.isSome() || !it.currentValue.isSome()) {
                        return@filter false
                    }
                    val (previous, current) = it.previousValue.unwrap() to it.currentValue.unwrap()
                    // A different orderNo is treated as a new order rather than an edit and is
                    // ignored. A change that leaves destinationPlace equal, such as a new message
                    // flag, is ignored as well.
                    previous.orderNo == current.orderNo && previous.destinationPlace != current.destinationPlace
                }
                .map { it.currentValue.unwrap() }
                .onEach { order ->
                    routeRepository.updateFareTypeSelection(order.fareType)
                    (order.routeId?.let { routeId ->
                        routeRepository.getPredeterminedRoutePath(routeId)
                    } ?: createRoute(
                        origin = order.departurePlace.coordinate,
                        destination = order.destinationPlace.coordinate,
                    ))
                        .onErrorResumeNext { error ->
                            ErrorLogger.logException(error)
                            // Saving a null object instead of rethrowing keeps the onEach chain
                            // alive, so later destination changes are still processed.
                            Single.just(RouteData.nullObject())
                        }
                        .await()
                        .let {
                            // This runs after await, so saveRouteData stores either the fetched or
                            // created route or the null object.
                            routeRepository.saveRouteData(it)
                        }
                }.launchIn(this)
        }
    }

    /**
     * ルートを生成します。
     */
    private fun createRoute(
        origin: LatLng,
        destination: LatLng,
    ): Single<RouteData> {
        // Only failures wrapped in a CompositeException are considered for recovery; every other
        // error is passed on unchanged.
        return routeRepository.createPredeterminedRoutes(origin, destination).onErrorResumeNext {
            when (it) {
                is CompositeException -> {
                    // Takes the first BaseSystemApiException among the wrapped errors. If there is
                    // none, the original composite error propagates.
                    val apiErrorData = it.exceptions.firstNotNullOfOrNull { exception ->
                        exception as? BaseSystemApiException
                    } ?: return@onErrorResumeNext Single.error(it)
                    return@onErrorResumeNext when (apiErrorData.errorCode) {
                        // These eight codes fall back to getNormalRoute with false as its third
                        // argument. Any other code rethrows, and updateRouteData then turns that
                        // error into a null route.
                        BaseSystemErrorCode.G00070, BaseSystemErrorCode.G00071, BaseSystemErrorCode.G00072,
                        BaseSystemErrorCode.G00073, BaseSystemErrorCode.G00074, BaseSystemErrorCode.G00075,
                        BaseSystemErrorCode.G00076, BaseSystemErrorCode.G00077 -> {
                            ErrorLogger.logMessage("Failed to get predetermined route:${apiErrorData.errorCode}.")
                            routeRepository.getNormalRoute(origin, destination, false)
                        }

                        else -> Single.error(it)
                    }
                }

                else -> Single.error(it)
            }
        }
    }

}
