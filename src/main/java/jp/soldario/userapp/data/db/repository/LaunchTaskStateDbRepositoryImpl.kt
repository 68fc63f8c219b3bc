/*
 * Reads, observes and writes the launch-task state through the DAO, and substitutes NOT_STARTED
 * whenever the DAO yields no entity, so callers never receive null.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.LaunchTaskStateDao
import datasource.LaunchTaskStateDbRepository
import app.entity.LaunchTaskStateEntity
import jp.soldario.userapp.data.repository.state.LaunchTaskState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging.ErrorLogger

class LaunchTaskStateDbRepositoryImpl(
    private val dao: LaunchTaskStateDao
) : LaunchTaskStateDbRepository {
    override suspend fun get(): LaunchTaskState {
        return dao.getState()?.launchTaskState ?: LaunchTaskState.NOT_STARTED
    }

    override fun observe(): Flow<LaunchTaskState> {
        // Each emission from the DAO flow is logged and then mapped the same way as get(), so an
        // empty table emits NOT_STARTED rather than null.
        return dao.observeState().map { entity ->
            ErrorLogger.log("Room LaunchTaskState observe:${entity}")
            entity?.launchTaskState ?: LaunchTaskState.NOT_STARTED
        }
    }

    override suspend fun insert(state: LaunchTaskState) {
        dao.insert(LaunchTaskStateEntity(launchTaskState = state))
    }
}
