package jp.soldario.userapp.data.db.repository

import app.dao.ReserveAreaSectionBulkDao
import app.dao.ReserveConfigDao
import app.dao.ReserveConfigObserverDao
import app.dao.ReserveTypeDao
import app.datasource.ReserveConfigDataDbRepository
import app.entity.ReserveConfigCapabilityEntity
import app.entity.ReserveConfigEntity
import app.entity.ReserveConfigReserveTypeEntity
import logging.ErrorLogger
import app.data.ReserveConfigDataKt
import app.booking.ReserveLaunchConfig as ReserveConfig
import jp.soldario.userapp.domain.model.persist.api.soldario.LaunchConfigResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.UserLaunchConfigResponse
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ReserveConfigDataDbRepositoryImpl(
    private val reserveConfigDataDao: ReserveConfigObserverDao,
    private val reserveConfigDao: ReserveConfigDao,
    private val reserveConfigReserveTypeDao: ReserveTypeDao,
    private val reserveConfigCapabilityDao: ReserveAreaSectionBulkDao
) : ReserveConfigDataDbRepository {

    override suspend fun fetchReserveConfig(): ReserveConfig? {
        return reserveConfigDataDao.getReserveConfigOnce()?.let {
            ReserveConfigDataKt.toDomain(it)
        }
    }

    /**
     * Each Room emission is logged and then mapped, and the nullable mapping result is handed to
     * Optionals.of, so absence travels through the Flow as an Option value rather than a null
     * element.
     */
    override fun observeReserveConfig(): Flow<Option<ReserveConfig>> {
        return reserveConfigDataDao.observeReserveConfig()
            .map {
                ErrorLogger.log("Room ReserveConfigData observe:$it")
                Optionals.of(it?.let {
                    ReserveConfigDataKt.toDomain(it)
                })
            }
    }

    /**
     * Both responses feed the config row, while the reserve types and capabilities are derived
     * from launchConfig alone; the three writes happen in this order as separate DAO calls.
     */
    override suspend fun saveReserveConfig(
        launchConfig: LaunchConfigResponse,
        response: UserLaunchConfigResponse
    ) {
        reserveConfigDao.upsertReserveConfig(
            ReserveConfigEntity.fromResponses(launchConfig, response)
        )
        reserveConfigReserveTypeDao.insertReserveTypes(
            ReserveConfigReserveTypeEntity.toEntityList(launchConfig)
        )
        reserveConfigCapabilityDao.insertAll(
            ReserveConfigCapabilityEntity.fromLaunchConfig(launchConfig)
        )
    }
}
