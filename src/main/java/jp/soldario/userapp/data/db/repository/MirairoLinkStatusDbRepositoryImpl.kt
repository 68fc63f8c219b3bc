/*
 * Persists the Mirairo link status through the cache DAO and exposes it both as a one-shot read
 * and as an observable flow. Both default to BEFORE_LINK when the DAO yields no entity, and both
 * log the value they return.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.CacheDao
import datasource.MirairoLinkStatusDbRepository
import app.entity.MirairoLinkStatusEntity
import jp.soldario.userapp.domain.model.MirairoLinkStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging.ErrorLogger

class MirairoLinkStatusDbRepositoryImpl(
    private val dao: CacheDao
) : MirairoLinkStatusDbRepository {
    override suspend fun fetchLinkStatus(): MirairoLinkStatus {
        return (dao.load()?.mirairoLinkStatus ?: MirairoLinkStatus.BEFORE_LINK).let {
            ErrorLogger.log("Room MirairoLinkStatus get:$it")
            it
        }
    }

    override fun observe(): Flow<MirairoLinkStatus> {
        // Applies fetchLinkStatus's mapping to each emission, so an empty cache emits BEFORE_LINK
        // instead of null.
        return dao.observe().map {
            (it?.mirairoLinkStatus ?: MirairoLinkStatus.BEFORE_LINK).let {
                ErrorLogger.log("Room MirairoLinkStatus observe:$it")
                it
            }
        }
    }

    override suspend fun saveLinkStatus(status: MirairoLinkStatus) {
        ErrorLogger.log("Room MirairoLinkStatus insert:$status")
        dao.insert(MirairoLinkStatusEntity(mirairoLinkStatus = status))
    }
}
