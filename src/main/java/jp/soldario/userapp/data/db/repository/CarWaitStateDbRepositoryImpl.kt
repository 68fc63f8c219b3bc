/*
 * Stores the car wait state through the DAO and exposes it as a flow, logging each write and each
 * emitted value through ErrorLogger.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.CarWaitStateDao
import app.entity.CarWaitStateEntity
import app.datasource.CarWaitRepository
import logging.ErrorLogger
import jp.soldario.userapp.state.CarWaitState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CarWaitStateDbRepositoryImpl(
    private val dao: CarWaitStateDao,
) : CarWaitRepository {
    override suspend fun saveCarWaitState(state: CarWaitState) {
        // The log call comes before the insert, so the entry is written even if the insert throws.
        ErrorLogger.instance.log("Room CarWaitState insert:$state")
        dao.insertCarWaitState(CarWaitStateEntity(carWaitState = state))
    }

    override fun observeCarWaitState(): Flow<CarWaitState> =
        dao.observeCarWaitState().map {
            // A null row maps to CarWaitState.NONE, so observers always get a non-null state.
            val state = it?.carWaitState ?: CarWaitState.NONE
            ErrorLogger.instance.log("Room CarWaitState observe:$state")
            state
        }
}
