/*
 * Stores and reads the launch state through the DAO, converting between the domain model and its
 * entity with fromEntity and SoldarioLaunchStateEntity.create. Clearing inserts a LauncherState
 * entity rather than removing the stored state.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.SoldarioLaunchStateDao
import app.datasource.SoldarioLaunchStateDbRepository
import app.launch.SoldarioLaunchState as LaunchStateModel
import jp.soldario.userapp.data.db.entity.SoldarioLaunchStateEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SoldarioLaunchStateDbRepositoryImpl(
    private val dao: SoldarioLaunchStateDao
) : SoldarioLaunchStateDbRepository {
    override suspend fun get(): LaunchStateModel? {
        return dao.findSoldarioLaunchState()?.let { LaunchStateModel.fromEntity(it) }
    }

    /**
     * A missing row is emitted as NotStartedState, so observers always receive a value, whereas
     * get() returns null in that case.
     */
    override fun observe(): Flow<LaunchStateModel> {
        return dao.observeSoldarioLaunchState().map {
            it?.let {
                LaunchStateModel.fromEntity(it)
            } ?: LaunchStateModel.NotStartedState
        }
    }

    override suspend fun save(state: LaunchStateModel) {
        dao.insertSoldarioLaunchState(SoldarioLaunchStateEntity.create(state))
    }

    override suspend fun clear() {
        dao.insertSoldarioLaunchState(
            SoldarioLaunchStateEntity.create(LaunchStateModel.LauncherState),
        )
    }
}
