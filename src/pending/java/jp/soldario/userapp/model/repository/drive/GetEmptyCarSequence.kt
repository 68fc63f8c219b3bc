/*
 * Keeps the drive repository's empty-car search in step with the current service mode and normal
 * order state. fetchEmptyCar combines those two streams, and for each new pair transformLatest
 * picks a query source: a wrapping-car cache, the wagon config for the selected wagon type, or
 * none. Any null query falls back to one built from the normal order state with the caller's
 * position and range. Each EmptyCarQuery is sent through updateEmptyCars and awaited before the
 * next is handled, and the first failure is reported and ends collection.
 */
package jp.soldario.userapp.model.repository.drive

import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import app.datasource.AppConfigRepository
import crash.CrashReporter
import emptycar.EmptyCarQuery
import entity.AppConfig
import entity.ServiceMode
import entity.WrappingCar
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import jp.soldario.userapp.domain.model.CompanyCode
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.await
import order.NormalOrderDomainService
import state.NormalOrderState
import jp.soldario.userapp.state.AppState
import timber.log.Timber
import wagon.WagonTypeSelectionDbRepository
import wagontype.WagonType
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository

class GetEmptyCarSequence(
    private val appState: AppState,
    private val appConfigRepository: AppConfigRepository,
    private val wrappingCarRepository: WrappingCarRepository,
    private val driveRepository: DriveRepository,
    private val crashReporter: CrashReporter,
    private val normalOrderDomainService: NormalOrderDomainService,
    private val wagonTypeSelectionDbRepository: WagonTypeSelectionDbRepository,
) {
    @Keep
    class GetEmptyCarFailedException(cause: Throwable) : Exception(cause)

    /**
     * Suspends while the combined streams keep emitting; upstream failures are caught and only
     * reported, so they do not reach the caller.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun fetchEmptyCar(
        latLng: LatLng,
        range: Int,
    ) {
        /**
         * Emits once both sources have produced a value, then again whenever either changes,
         * always pairing the latest of each.
         */
        combine(
            appState.observeServiceMode(),
            normalOrderDomainService.observeNormalOrderState().asFlow(),
        ) { service, ordinaryBookingOptions -> service to ordinaryBookingOptions }
            .transformLatest { (service, ordinaryBookingOptions) ->
                val cachedEmptyCar = when (service) {
                    // A failed cache result maps to null, which later falls back to the normal
                    // order query; LATEST keeps only the newest value when the collector lags.
                    ServiceMode.WRAPPING_CAR -> wrappingCarRepository.observeWrappingCar()
                        .toFlowable(BackpressureStrategy.LATEST)
                        .asFlow()
                        .map { result -> result.getOrNull()?.let { buildFromCache(it, latLng) } }

                    // Failed selections are dropped, so this branch emits nothing until a
                    // successful selection arrives.
                    ServiceMode.WAGON_MODE -> wagonTypeSelectionDbRepository.observeWagonTypeSelection()
                        .filter { it.isSuccess }
                        .map { result ->
                            val wagonType = result.value
                            // A missing wagon config yields null, which also falls back to the
                            // normal order query.
                            appConfigRepository.getWagonConfig()
                                ?.let { buildFromCompanyCodes(it, latLng, wagonType) }
                        }

                    else -> flowOf(null)
                }

                // Without a cached condition, the normal order condition is used
                emitAll(
                    cachedEmptyCar.map { it ?: buildFromResponse(ordinaryBookingOptions, latLng, range) },
                )
            }
            .onEach { emptyCar ->
                createUpdateCompletable(driveRepository = driveRepository, emptyCar = emptyCar).await()
            }
            .catch { throwable ->
                Timber.d(throwable)
                // By this point the flow has stopped, so no further updates happen until
                // fetchEmptyCar is called again.
                crashReporter.report(GetEmptyCarFailedException(throwable))
            }
            .collect()
    }

    /**
     * Adapts the callback-based updateEmptyCars into a Completable that completes when the
     * callback fires, subscribed on the IO scheduler.
     */
    private fun createUpdateCompletable(
        driveRepository: DriveRepository,
        emptyCar: EmptyCarQuery,
    ) = Completable
        .create { emitter ->
            try {
                driveRepository.updateEmptyCars(
                    emptyCar.centerPosition,
                    emptyCar.distance,
                    emptyCar.googleMapZoomLevel,
                    emptyCar.companyCodes,
                    emptyCar.carTypes,
                ) {
                    // The callback may arrive after the subscriber has gone, so a disposed emitter
                    // is not signalled.
                    when (emitter.isDisposed) {
                        false -> emitter.onComplete()
                        true -> Unit
                    }
                }
            } catch (e: Throwable) {
                // A synchronous throw from updateEmptyCars becomes onError, which the await in
                // fetchEmptyCar rethrows into the flow's catch.
                when (emitter.isDisposed) {
                    false -> emitter.onError(e)
                    true -> Unit
                }
            }
        }
        .subscribeOn(Schedulers.io())

    /**
     * Zoom is fixed at 15, while company codes and car types come from the normal order state.
     */
    private fun buildFromResponse(
        response: NormalOrderState,
        latLng: LatLng,
        range: Int
    ) = EmptyCarQuery(
        centerPosition = latLng,
        distance = range,
        googleMapZoomLevel = 15,
        companyCodes = response.serviceCondition.companySelection.companies.map { it.code },
        carTypes = response.carTypes,
    )

    /**
     * Only the position comes from the caller; zoom, distance, companies and car types all come
     * from the cache.
     */
    private fun buildFromCache(
        cache: WrappingCar,
        latLng: LatLng
    ) = EmptyCarQuery(
        centerPosition = latLng,
        googleMapZoomLevel = cache.googleMapZoomLevel,
        distance = cache.distance,
        companyCodes = cache.companyCodes,
        carTypes = cache.vehicles.map { it.carType },
    )

    /**
     * Distance is fixed at 50 * 1000 = 50000 regardless of the caller's range, and car types
     * depend on the selected wagon type.
     */
    private fun buildFromCompanyCodes(
        codes: AppConfig.WagonConfig,
        latLng: LatLng,
        service: WagonType,
    ) = EmptyCarQuery(
        centerPosition = latLng,
        distance = 50 * 1000,
        googleMapZoomLevel = 15,
        carTypes = codes.carTypesFor(service),
        companyCodes = codes.companyCodes.map { CompanyCode(it) },
    )

    companion object
}
