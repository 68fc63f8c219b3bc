/*
 * Stores the chosen car type through the DAO and streams it back, so callers write with
 * saveCarType and read the current value with observeCarTypes.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.CarTypePreferenceDao
import app.datasource.CarTypeRepository
import app.entity.CarTypePreferenceEntity
import jp.soldario.userapp.domain.model.persist.CarType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CarTypePreferenceDbRepositoryImpl(
    private val dao: CarTypePreferenceDao,
) : CarTypeRepository {
    override suspend fun saveCarType(type: CarType) {
        dao.insert(CarTypePreferenceEntity(carType = type))
    }

    /**
     * A null emission from the DAO becomes CarType.default(), so collectors never receive null.
     */
    override fun observeCarTypes(): Flow<CarType> =
        dao.observe().map { it?.carType ?: CarType.default() }
}
