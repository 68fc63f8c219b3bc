package app.datasource

import com.google.android.gms.maps.model.LatLng

import jp.soldario.userapp.domain.model.persist.api.soldario.config.SuggestPlacesResponse
import jp.soldario.userapp.domain.model.place.SuggestedPlace

/**
 * Lookups of the stored suggested places by id, landmark or coordinate, plus saving suggestion responses.
 */
interface SuggestPlaceDbRepository {
    suspend fun exists(id: String): Boolean

    suspend fun findByLandmarkId(landmarkId: String): List<SuggestedPlace>

    suspend fun findById(id: String): SuggestedPlace?

    suspend fun findByLocation(location: LatLng): List<SuggestedPlace>

    suspend fun saveSuggestions(response: SuggestPlacesResponse)
}
