/*
 * Holds one VtsDomainModel in a state flow and moves its domainState through Loading, Idle,
 * SpotDetail, SpotDetailError and Closed. loadSpots and refresh both end in searchNearby, which
 * reads the filter, calls the list API and writes Idle with the error and premium flag.
 * loadSpotDetail fills the detail in the same way.
 */
package jp.soldario.userapp.domain.usecase.vts

import android.location.Location
import app.datasource.RecordSource
import app.datasource.UserDbRepository
import app.remote.api.RouteSearchApi
import app.remote.api.VtsApi
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.VtsId
import jp.soldario.userapp.domain.model.vts.FilterRange
import jp.soldario.userapp.domain.service.LocationDomainService
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * The spot screen's use case: the spots near a point within the stored transit-time filter, and one spot's detail,
 * from the soldario VTS API. An Idle state without a fault carries VtsError.Unknown, the case the view model shows
 * as a hidden label.
 */
class VtsUseCaseImpl(
    private val spotListApi: RouteSearchApi,
    private val spotDetailApi: VtsApi,
    private val locationDomainService: LocationDomainService,
    private val userDbRepository: UserDbRepository,
    private val vtsFilterDbRepository: RecordSource,
) : VtsUseCase {

    /**
     * Every method writes a whole new copy; getViewState hands out the same flow read-only as a
     * SharedFlow.
     */
    private val state = MutableStateFlow(VtsDomainModel())

    override fun getViewState(): SharedFlow<VtsDomainModel> = state

    override fun close() {
        state.value = state.value.copy(domainState = VtsViewState.Closed.INSTANCE)
    }

    override suspend fun loadSpots() {
        // Loading is set before the location wait; refresh skips this step and goes straight to
        // searchNearby.
        state.value = state.value.copy(domainState = VtsViewState.Loading.INSTANCE)
        val location = resume()
        // With no last location, the old spot list stays and the target point is not moved.
        if (location == null) {
            state.value = state.value.copy(
                domainState = VtsViewState.Idle(VtsError.LocationError.LocationUnavailable.INSTANCE, isPremium(), state.value.spotList)
            )
            return
        }
        searchNearby(LatLng(location.latitude, location.longitude))
    }

    override suspend fun checkPremium() {
        state.value = state.value.copy(domainState = VtsViewState.Idle(VtsError.Unknown.INSTANCE, isPremium(), state.value.spotList))
    }

    override suspend fun searchNearby(point: LatLng) {
        // Only a stored Some gives the limit; None or any other record falls back to the default
        // range's maxTransitMinutes.
        val maxTransitMinutes = (vtsFilterDbRepository.observeRecords().first() as? Option.Some<Int>)?.value
            ?: FilterRange.defaultRange().maxTransitMinutes
        // Any exception keeps the previous list, so a timeout yields (Timeout, old spots), while
        // targetSpotLocation still moves to point below.
        val (error, spots) = try {
            VtsError.Unknown.INSTANCE to spotListApi.getVtsSpotList(point.latitude, point.longitude, maxTransitMinutes, null, null)
                .vtsSpotList.map { VtsSpotModel.fromResponse(it) }
        } catch (e: Exception) {
            toVtsError(e) to state.value.spotList
        }
        state.value = state.value.copy(
            targetSpotLocation = point,
            spotList = spots,
            domainState = VtsViewState.Idle(error, isPremium(), spots)
        )
    }

    override suspend fun onEvent(event: VtsUseCase.VtsEvent) {
        // Any event other than Close and ClearSpotDetail re-emits Idle with a fresh premium flag;
        // clearing the detail leaves domainState as it is.
        when (event) {
            is VtsUseCase.VtsEvent.Close -> close()
            is VtsUseCase.VtsEvent.ClearSpotDetail -> state.value = state.value.copy(spotDetailModel = null)
            else -> checkPremium()
        }
    }

    override suspend fun refresh() {
        // The detail is dropped before the search, which reuses the last target point rather than
        // a new location.
        state.value = state.value.copy(spotDetailModel = null)
        searchNearby(state.value.targetSpotLocation)
    }

    override suspend fun loadSpotDetail(id: VtsId) {
        state.value = state.value.copy(domainState = VtsViewState.Loading.INSTANCE)
        // Without a current location, the detail is requested from the last searched point.
        val from = resume()?.let { LatLng(it.latitude, it.longitude) } ?: state.value.targetSpotLocation
        try {
            val detail = VtsSpotDetailModel.fromResponse(spotDetailApi.vtsSpotDetail(id, from.latitude, from.longitude))
            state.value = state.value.copy(spotDetailModel = detail, domainState = VtsViewState.SpotDetail(detail))
        } catch (e: Exception) {
            // SocketTimeoutException is an IOException, so a timeout lands on Offline here, unlike
            // searchNearby's Timeout.
            val kind = when (e) {
                is IOException -> SpotDetailErrorKind.Offline.INSTANCE
                is HttpException -> SpotDetailErrorKind.ServerFailure.INSTANCE
                else -> SpotDetailErrorKind.Unknown.INSTANCE
            }
            state.value = state.value.copy(spotDetailModel = null, domainState = VtsViewState.SpotDetailError(kind))
        }
    }

    override suspend fun resume(): Location? = locationDomainService.awaitLastLocation()

    /**
     * Any failure reading the user counts as not premium.
     */
    private suspend fun isPremium(): Boolean = runCatching { userDbRepository.get().isPremium }.getOrDefault(false)

    private fun toVtsError(e: Exception): VtsError = when {
        // The timeout check must stay before IOException, its supertype, or timeouts would report
        // NoConnection; HTTP codes other than 401 become Unknown.
        e is SocketTimeoutException -> VtsError.ServerError.Timeout.INSTANCE
        e is IOException -> VtsError.ServerError.NoConnection.INSTANCE
        e is HttpException && e.code() == 401 -> VtsError.ServerError.Unauthorized.INSTANCE
        else -> VtsError.Unknown.INSTANCE
    }
}
