package app.domain.normalorder

import android.net.Uri
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.WrappingCarContentId
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.usecase.top.normal_order.before_order.BeforeOrderState
import kotlinx.coroutines.flow.Flow

/**
 * Every call except the two observe methods is a suspend function. (Kotlin form, so that its
 * Kotlin callers see the calls as suspend functions.)
 */
interface NormalBeforeOrderDataSource {

    suspend fun stopCancelable()

    suspend fun cancelRequest() = stopCancelable()

    suspend fun cancelWrappingCar(wrappingCarContentId: WrappingCarContentId)

    suspend fun changeDispatchMode(normalDispatchMode: AppMode.NormalDispatchMode)

    suspend fun checkServiceArea()

    suspend fun checkWrappingCarExist()

    suspend fun clearPlaces()

    /**
     * The observe methods return flows right away rather than suspending, so collecting them is
     * left to the caller.
     */
    fun observeDeparturePlace(): Flow<BeforeOrderState>

    fun observeNormalOrderState(): Flow<NormalBeforeOrderDomainModel>

    /**
     * Returns whether every ride-share agreement step completed.
     */
    suspend fun agreeRideShareTerms(): Boolean

    suspend fun fetchCurrentMiveRia(): Boolean = agreeRideShareTerms()

    suspend fun fetchDispatchSettings()

    suspend fun fetchGeocode()

    suspend fun fetchLimitedCars()

    suspend fun fetchNearbyCars()

    suspend fun getDeparturePlace(): DeparturePlace

    suspend fun getDestinationPlace(): DestinationPlace

    suspend fun loadSearchState()

    suspend fun refreshState()

    /**
     * Requests the dispatch; its outcome arrives through the observed states, not as a result.
     */
    suspend fun requestDispatch()

    suspend fun resetSearch()

    suspend fun scanQrCode(uri: Uri)

    suspend fun selectWrappingCar(wrappingCarContentId: WrappingCarContentId)

    suspend fun switchAllTaxis()

    suspend fun updateWrappingCar(wrappingCarContentId: WrappingCarContentId)
}
