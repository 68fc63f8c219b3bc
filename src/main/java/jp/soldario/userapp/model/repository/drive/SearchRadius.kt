/*
 * Chooses a search radius from the settings returned by savePrivacySettings, with an optional
 * override per service area. Both public methods delegate to radius, and the current-location
 * variant passes null, so it never queries the area database.
 */
package jp.soldario.userapp.model.repository.drive

import app.datasource.LegalServiceAreaDbRepository
import jp.soldario.userapp.data.repository.AppSettingsRepository
import jp.soldario.userapp.domain.model.place.NamedPlace

class SearchRadius (
    private val legalServiceAreaDbRepository: LegalServiceAreaDbRepository,
    private val appConfigRepository: AppSettingsRepository,
) {
    suspend fun radiusForPlace(place: NamedPlace): Int {
        return radius(place)
    }

    suspend fun radiusForCurrentLocation(): Int {
        return radius(place = null)
    }

    private suspend fun radius(place: NamedPlace?): Int {
        val featureFlag = appConfigRepository.savePrivacySettings()
        // Falls back to INITIAL_SEARCH_RADIUS when the settings object or its searchRange is null.
        val currentSearchRadius = featureFlag?.searchRange ?: INITIAL_SEARCH_RADIUS

        val targetServiceAreaList = featureFlag?.targetServiceAreaList
        if (targetServiceAreaList.isNullOrEmpty()) return currentSearchRadius

        val label = place?.label ?: return currentSearchRadius
        val locationName = place.displayNames.ja
        // Example: settings searchRange 3000 and a target entry named X with 5000; a place found
        // in area X gets 5000, while area Y, an unmatched entry or a null entry radius gives 3000.
        return legalServiceAreaDbRepository.findServiceArea(
            label.toString(),
            locationName
        )?.let { area -> targetServiceAreaList.firstOrNull { it.name  == area.name } }?.searchRange
            ?: currentSearchRadius
    }

    companion object {
        /**
         * 設定から探索範囲を取得できない場合の探索範囲
         */
        private const val INITIAL_SEARCH_RADIUS = 2000
    }
}
