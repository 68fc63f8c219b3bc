package app.datasource

import app.entity.PreviouslyUsedSuggestPlaceEntity

/**
 * Previously used suggested places, saved as entities and found by their landmark id.
 */
interface LaunchTaskRepository {
    suspend fun findByLandmarkId(landmarkId: String): PreviouslyUsedSuggestPlaceEntity?
    suspend fun save(task: PreviouslyUsedSuggestPlaceEntity)
}
