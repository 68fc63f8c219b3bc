/*
 * Reads, observes and writes one useCompanySetting flag through ReserveOrderStore, and maps a
 * missing entity to false in both the one-shot get and the observed Flow.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.ReserveOrderStore
import app.datasource.UseCompanySettingDbRepository
import app.entity.UseCompanySettingEntity
import logging.ErrorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UseCompanySettingDbRepositoryImpl(
    private val dao: ReserveOrderStore
) : UseCompanySettingDbRepository {

    override suspend fun get(): Boolean {
        val entity = dao.getReserveOrder()
        ErrorLogger.log("Room UseCompanySetting get: $entity")
        return entity?.useCompanySetting ?: false
    }

    /**
     * Each emission from observeReserveOrder is logged and then mapped, so a null row still emits
     * false.
     */
    override fun observe(): Flow<Boolean> = dao.observeReserveOrder().map {
        ErrorLogger.log("Room UseCompanySetting observe:$it")
        it?.useCompanySetting ?: false
    }

    override suspend fun insert(value: Boolean) {
        ErrorLogger.log("Room UseCompanySetting insert :$value")
        // saveReserveOrder receives a fresh entity that is built from this flag alone.
        val entity = UseCompanySettingEntity(useCompanySetting = value)
        dao.saveReserveOrder(entity)
    }
}
