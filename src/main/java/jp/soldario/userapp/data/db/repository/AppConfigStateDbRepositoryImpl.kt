/*
 * Reads, observes and saves the app configuration state through AppConfigStateDao, converting
 * between AppConfigStateEntity and the AppConfigState domain type. Both get and observe pass rows
 * through toState, so a single read and each flow emission map the same way. Save goes the other
 * way through AppConfigStateEntity.fromAppConfigState.
 */
package jp.soldario.userapp.data.db.repository

import app.booking.SystemMaintenanceModel
import app.dao.AppConfigStateDao
import datasource.AppConfigStateDbRepository
import app.launch.AppConfigState
import jp.soldario.userapp.data.db.entity.AppConfigStateEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppConfigStateDbRepositoryImpl(val dao: AppConfigStateDao) : AppConfigStateDbRepository {

    override suspend fun get(): AppConfigState {
        return dao.getAppConfigState().let(::toState)
    }

    override fun observe(): Flow<AppConfigState> {
        return dao.observeAppConfigState().map(::toState)
    }

    override suspend fun save(state: AppConfigState) {
        dao.insert(AppConfigStateEntity.fromAppConfigState(state))
    }

    /**
     * A missing row (null) maps to NotStarted, the same result as a stored NOT_STARTED, so an
     * empty table reads as not started.
     */
    private fun toState(entity: AppConfigStateEntity?): AppConfigState {
        if (entity == null) return AppConfigState.NotStarted
        return when (entity.appConfigState) {
            AppConfigStateEntity.State.NOT_STARTED -> AppConfigState.NotStarted
            AppConfigStateEntity.State.ERROR -> AppConfigState.Error
            AppConfigStateEntity.State.EULA_UPDATE -> AppConfigState.EulaUpdate
            AppConfigStateEntity.State.PP_UPDATE -> AppConfigState.PpUpdate
            AppConfigStateEntity.State.FORCE_UPDATE -> AppConfigState.ForceUpdate
            AppConfigStateEntity.State.SYSTEM_MAINTENANCE -> {
                // Only SYSTEM_MAINTENANCE uses the stored systemMaintenance details. checkNotNull
                // throws IllegalStateException when they are absent, so saving this state must
                // also store them.
                val systemMaintenance = checkNotNull(entity.systemMaintenance).let(SystemMaintenanceModel::fromStateEntity)
                AppConfigState.SystemMaintenance(systemMaintenance)
            }
            AppConfigStateEntity.State.COMPLETED -> AppConfigState.Completed
        }
    }
}
