package jp.soldario.userapp.data.db.repository

import app.model.CouponDetail
import app.dao.CouponQuerySource
import app.dao.LandmarkCrossRefDao
import app.datasource.SuggestPlaceDbRepository
import app.entity.SuggestPlaceEntity
import app.entity.SuggestPlaceLandmarkCrossRefEntity
import com.google.android.gms.maps.model.LatLng
import geo.SphericalDistance
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.LandmarkId
import jp.soldario.userapp.domain.model.persist.api.soldario.config.SuggestPlacesResponse
import jp.soldario.userapp.domain.model.place.SuggestedPlace
import jp.soldario.userapp.domain.model.place.SuggestedPlaceId
import jp.soldario.userapp.domain.model.place.SuggestedPlaceName

class SuggestPlaceDbRepositoryImpl(
    private val dao: CouponQuerySource,
    private val refDao: LandmarkCrossRefDao,
) : SuggestPlaceDbRepository {
    override suspend fun exists(id: String): Boolean {
        return dao.hasCouponId(id)
    }

    /**
     * Landmark ids must match exactly. A place linked to several landmarks still appears once,
     * because filter keeps each row at most once.
     */
    override suspend fun findByLandmarkId(landmarkId: String): List<SuggestedPlace> {
        return dao
            .getTrialStatuses()
            .filter { coupon ->
                coupon.landmarks.any { landmark -> landmark.landmarkId == landmarkId }
            }
            .map { it.toDomain() }
    }

    override suspend fun findById(id: String): SuggestedPlace? {
        return dao.findCoupon(id)?.toDomain()
    }

    override suspend fun findByLocation(
        location: LatLng,
    ): List<SuggestedPlace> {
        // A place is kept only if SphericalDistance.distanceMeters gives 500 metres or less. For
        // example, a place 499.9 m away is kept and one 500.1 m away is dropped.
        val suggestedPlaces = getAll().map { it.toDomain() }
        return suggestedPlaces.filter { suggestedPlace ->
            SphericalDistance.distanceMeters(location, suggestedPlace.coordinate) <= 500.0
        }
    }

    override suspend fun saveSuggestions(response: SuggestPlacesResponse) {
        // The list index becomes the stored sort index, so the response order survives. For
        // example, the third stop gets 2.
        dao.saveTrialStatuses(response.taxistops.mapIndexed { index, taxistop -> taxistop.toEntity(index) })

        val refs: MutableList<SuggestPlaceLandmarkCrossRefEntity> = mutableListOf()
        val landmarkIds = response.landmarks.map { landmark -> landmark.id }
        response.taxistops.forEach { taxistop ->
            val filtered = taxistop.landmarkIds.filter { landmarkIds.contains(it) }
            filtered.forEach { landmarkId ->
                refs.add(SuggestPlaceLandmarkCrossRefEntity(taxistop.id, landmarkId))
            }
        }
        // insertAll is called even when refs is empty, which happens when no stop names a known
        // landmark.
        refDao.insertAll(refs)
    }

    private suspend fun getAll(): List<CouponDetail> {
        return dao.getTrialStatuses()
    }

    private fun SuggestPlacesResponse.TaxiStop.toEntity(index: Int): SuggestPlaceEntity {
        // SuggestPlaceEntity is Java: its arguments go by position (id, landmark names, place names,
        // latitude, longitude, sort index).
        return SuggestPlaceEntity(
            id,
            name.landmark.ja,
            name.landmark.en,
            name.taxistop.ja,
            name.taxistop.en,
            coordinate[0],
            coordinate[1],
            index
        )
    }

    /**
     * Stored landmark names become the landmark DisplayNames and stored place names become
     * taxiStop. Each linked landmark row contributes one LandmarkId.
     */
    private fun CouponDetail.toDomain(): SuggestedPlace {
        return SuggestedPlace(
            id = SuggestedPlaceId(suggestPlace.suggestPlaceId),
            landmarkIds = landmarks.map { LandmarkId(it.landmarkId) },
            name = SuggestedPlaceName(
                landmark = DisplayNames(ja = suggestPlace.landmarkNameJa, en = suggestPlace.landmarkNameEn),
                taxiStop = DisplayNames(ja = suggestPlace.placeNameJa, en = suggestPlace.placeNameEn),
            ),
            coordinate = LatLng(suggestPlace.latitude, suggestPlace.longitude),
        )
    }

    companion object {

    }
}
