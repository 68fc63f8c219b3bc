package jp.soldario.userapp.data.db.repository

import app.dao.CarTypePreferenceDao
import app.datasource.AppliedCouponNoneEntity
import app.entity.CarTypePreference2
import jp.soldario.userapp.domain.model.persist.CarType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CarTypePreferenceDbRepositoryImpl(
    private val dao: CarTypePreferenceDao,
) : AppliedCouponNoneEntity {
    override suspend fun save(type: CarType) {
        // Each save writes a new entity built only from the given type.
        dao.insert(CarTypePreference2(carType = type))
    }

    override fun observe(): Flow<CarType> =
        dao.observe().map { it?.carType ?: CarType.default() }
}
