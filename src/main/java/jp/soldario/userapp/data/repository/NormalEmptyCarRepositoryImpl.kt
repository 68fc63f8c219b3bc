/*
 * Runs a search for nearby empty cars and stores the result as an EmptyCar drive state in the
 * local drive-data repository. searchEmptyCars cancels any earlier search, then launches a
 * coroutine in the caller's scope. That coroutine builds search parameters from the dispatch mode,
 * calls the nearby-driver API and saves the mapped cars. The job field is the only shared state:
 * it holds the latest launched search, which clearEmptyCarSearch cancels. The callback is told
 * Executing at the start and Idle at the end.
 */
package jp.soldario.userapp.data.repository

import androidx.annotation.Keep
import api2.NearbyDriverApi
import app.booking.DriveCarData
import app.booking.WrappingCarContents2
import crash.CrashReporter
import datasource.NormalDriveDataDbRepository
import app.dispatch2.NormalDispatchSettings
import app.drivedata.DriveCarState
import logging.ErrorLogger
import search.DispatchSearchParams
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.CancellationException
import jp.soldario.userapp.data.api.base_system.response.EmptyCarResponse
import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NormalEmptyCarRepositoryImpl(
    private val crashReporter: CrashReporter,
    private val getEmptyCarsApiRepository: NearbyDriverApi,
    private val normalDriveDataDbRepository: NormalDriveDataDbRepository,
) : NormalEmptyCarSearchRepository {

    companion object

    @Keep
    class GetEmptyCarFailedException(cause: Throwable) : Exception(cause)

    /**
     * Inputs for one search; wrappingCarContents is read only in Limited mode.
     */
    data class NormalEmptyCarBeforeData(
        val latLng: LatLng,
        val searchRadius: Int,
        val normalDispatchMode: NormalDispatchMode,
        val normalDispatchSettings: NormalDispatchSettings,
        val wrappingCarContents: WrappingCarContents2?,
    )

    /**
     * Latest search launched by searchEmptyCars; replaced on each search and set to null when
     * cleared.
     */
    private var job: Job? = null

    override fun clearEmptyCarSearch() {
        job?.cancel()
        job = null
    }

    /**
     * Writes an EmptyCar state built from its default arguments, without calling the API.
     */
    override suspend fun fetchEmptyCarSearch() {
        normalDriveDataDbRepository.insert(DriveCarState.EmptyCar())
    }

    override suspend fun searchEmptyCars(
        scope: CoroutineScope,
        beforeData: NormalEmptyCarBeforeData,
        onStateChanged: (EmptyCarLoadingState) -> Unit,
    ) {
        // Cancels a search still running from an earlier call before the new one starts; a
        // cancelled search skips the empty-list save in the catch below.
        clearEmptyCarSearch()

        val j = scope.launch {
            try {
                onStateChanged(EmptyCarLoadingState.Executing)

                // Taxi and RideShare take the caller's radius and a fixed limit of 15 cars.
                // Limited takes radius and limit from wrappingCarContents and yields null when
                // that is null.
                val nearbyDriverParams: DispatchSearchParams? = when (beforeData.normalDispatchMode) {
                    is NormalDispatchMode.Taxi -> beforeData.normalDispatchSettings.dispatchSettingsTaxi.run {
                        DispatchSearchParams(
                            latLng = beforeData.latLng,
                            searchRadius = beforeData.searchRadius,
                            maxCars = 15,
                            companyCodes = companyCodes,
                            carTypeNames = carTypeCodes,
                        )
                    }
                    is NormalDispatchMode.RideShare -> beforeData.normalDispatchSettings.dispatchSettingsWithRideShare.run {
                        DispatchSearchParams(
                            latLng = beforeData.latLng,
                            searchRadius = beforeData.searchRadius,
                            maxCars = 15,
                            companyCodes = companyCodes,
                            carTypeNames = carTypeCodes,
                        )
                    }
                    is NormalDispatchMode.Limited -> beforeData.wrappingCarContents?.run {
                        DispatchSearchParams(
                            latLng = beforeData.latLng,
                            searchRadius = searchRadius,
                            maxCars = searchMaxCars,
                            companyCodes = companyCodes.map { it.toString() },
                            carTypeNames = carTypes.map { it.name.toString() },
                        )
                    }
                }

                // A null result skips the API call, so nothing is saved and the stored cars stay
                // as they were.
                if (nearbyDriverParams != null) {
                    val response = getEmptyCarsApiRepository.fetchNearbyDrivers(
                        latLng = beforeData.latLng,
                        searchRadius = nearbyDriverParams.searchRadius,
                        maxCars = nearbyDriverParams.maxCars,
                        companyCodes = nearbyDriverParams.companyCodes,
                        carTypeNames = nearbyDriverParams.carTypeNames,
                    )

                    saveEmptyCarList(
                        list = response.cars
                    )
                }

            } catch (e: Exception) {
                ErrorLogger.log(e)
                // Cancellation is only logged, leaving stored cars untouched. Any other failure is
                // reported and replaces the stored list with an empty one.
                if (e !is CancellationException) {
                    crashReporter.report(
                        GetEmptyCarFailedException(e)
                    )
                    saveEmptyCarList(emptyList())
                }
            } finally {
                // Runs after success, failure or cancellation, so Idle always follows Executing.
                onStateChanged(EmptyCarLoadingState.Idle)
            }
        }
        job = j
        j.start()
    }

    // MARK: - 空車保存

    private suspend fun saveEmptyCarList(list: List<EmptyCarResponse>) {
        // Each API entry becomes one DriveCarData, and the whole list is written as a single
        // EmptyCar state.
        val cars = list.map {
            DriveCarData.fromEmptyCarResponse(it)
        }
        normalDriveDataDbRepository.insert(
            DriveCarState.EmptyCar(
                driveCarDataList = cars,
            )
        )
    }
}
