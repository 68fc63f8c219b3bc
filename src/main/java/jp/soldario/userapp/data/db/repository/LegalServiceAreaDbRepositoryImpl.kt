/*
 * Stores legal service areas from a config response through the DAO and looks them up by
 * prefecture and address. Saving flattens the prefecture-to-area nesting into one entity per
 * service area. The lookups query by prefecture name and convert the matching entities to
 * LegalServiceAreaData.ServiceArea. The place-based lookup takes a Japanese display name and a
 * label from the place, then delegates to the string lookup.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.LegalServiceAreaDao
import app.datasource.LegalServiceAreaDbRepository
import app.entity.LegalServiceAreaEntity
import jp.soldario.userapp.data.api.soldario_config.response.LegalServiceAreaResponse
import jp.soldario.userapp.domain.model.place.NamedPlace
import jp.soldario.userapp.model.datastore.local.config.LegalServiceAreaData
import places.HasCoordinate
import places.HasLabel

class LegalServiceAreaDbRepositoryImpl(private val dao: LegalServiceAreaDao) :
    LegalServiceAreaDbRepository {

    override suspend fun saveLegalServiceArea(response: LegalServiceAreaResponse) {
        val entities = mutableListOf<LegalServiceAreaEntity>()
        // Flattens two levels of nesting. A response with two prefectures holding three and one
        // areas yields four entities, each repeating its prefecture name. An empty prefecture list
        // inserts an empty list.
        response.prefectureList.forEach { prefecture: LegalServiceAreaResponse.Prefecture ->
            prefecture.serviceAreaList.forEach { serviceArea: LegalServiceAreaResponse.ServiceArea ->
                val entity = LegalServiceAreaEntity(
                    prefecture.name,
                    serviceArea.name,
                    serviceArea.cityList
                )
                entities.add(entity)
            }
        }
        return dao.insertAll(entities)
    }

    override suspend fun findServiceArea(prefectureName: String, address: String): LegalServiceAreaData.ServiceArea? {
        val entities = dao.findByPrefectureName(prefectureName)
        // The first area whose prefecture name followed by one of its city names occurs in the address
        return entities.find { en ->
            en.cityList.firstOrNull { cityName -> address.contains(en.prefectureName + cityName) } != null
        }?.let { entity ->
            LegalServiceAreaData.serviceAreafromEntity(entity)
        }
    }

    override suspend fun findServiceArea(place: HasCoordinate): LegalServiceAreaData.ServiceArea? {
        // Both values come from optional interfaces. A place that is not a NamedPlace, or not a
        // HasLabel, leaves one of them null, and the method then returns null without querying.
        val address = if (place is NamedPlace) place.displayNames.ja else null
        val prefectureName = if (place is HasLabel) place.label.toString() else null
        return if (prefectureName != null && address != null) {
            findServiceArea(prefectureName, address)
        } else {
            null
        }
    }

    override suspend fun findServiceAreaList(prefectureName: String): List<LegalServiceAreaData.ServiceArea> {
        return dao.findByPrefectureName(prefectureName).map { LegalServiceAreaData.serviceAreafromEntity(it) }
    }
}
