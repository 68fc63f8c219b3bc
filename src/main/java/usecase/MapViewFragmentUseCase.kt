/*
 * Declares what the top map reads and writes: flows of the order, favourite places and drive-car
 * states, and suspending lookups and saves for places, landmarks, the dispatch mode and car
 * metadata. Two findSuggestedPlaces overloads search by coordinate or by landmark.
 */
package usecase

import app.booking.DriveCarData
import app.drivedata.DriveCarState
import com.google.android.gms.maps.model.LatLng
import drivecar.DriveCarMetadata
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.LandmarkId
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.SuggestedPlaceId
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import places.SuggestedPlaces

/**
 * The top map's use case: the order, favourite and suggested places, the cars on the map and the
 * normal order's dispatch mode.
 */
interface MapViewFragmentUseCase {

    fun observeOrders(): Flow<Option<OrderModel>>

    fun observeFavoritePlaces(): Flow<List<FavoritePlace>>

    /**
     * Its result is typed Any?, so callers cast what it returns.
     */
    suspend fun findFavoritePlacesNear(latitude: Double, longitude: Double, distance: Int): Any?

    fun observeNormalOrder(): Flow<Option<DriveCarState>>

    suspend fun findSuggestedPlaces(latLng: LatLng): SuggestedPlaces

    /**
     * Records a suggested place against its landmark, pairing the two ids.
     */
    suspend fun savePreviouslyUsedPlace(landmarkId: LandmarkId, suggestedPlaceId: SuggestedPlaceId)

    fun observeReserveDriveData(): Flow<Option<DriveCarState>>

    suspend fun findSuggestedPlaces(landmarkId: LandmarkId): SuggestedPlaces

    suspend fun suggest(latLng: LatLng): SuggestedPlaces

    suspend fun savePreviouslyUsedLandmark(landmarkId: LandmarkId)

    suspend fun getNormalDispatchMode(): AppMode.NormalDispatchMode

    /**
     * Turns drive-car records into metadata, in a Collection whose order the signature does not
     * promise.
     */
    suspend fun convertDriveCarMetadata(driveCars: List<DriveCarData>): Collection<DriveCarMetadata>

    /**
     * Unlike the Option-wrapped drive-car flows, this one signals absence with null.
     */
    fun observeDriveData(): Flow<DriveCarState?>
}
