/*
 * Persists a maximum transit-minutes value through ViewStateDao2 and streams it back wrapped in an
 * Option. fetchPage builds the entity with VtsFilterEntity.create and inserts it, and
 * observeRecords maps each emission.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.ViewStateDao2
import app.datasource.RecordSource
import app.entity.VtsFilterEntity
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging.ErrorLogger

class VtsFilterDbRepositoryImpl(private val dao: ViewStateDao2) : RecordSource {

    override suspend fun fetchPage(maxTransitMinutes: Int) {
        ErrorLogger.log("Room VtsFilter insert:$maxTransitMinutes")
        val entity = VtsFilterEntity.create(maxTransitMinutes)
        dao.insert(entity)
    }

    override fun observeRecords(): Flow<Option<Int>> {
        return dao.observe()
            .map {
                ErrorLogger.log("Room FcmToken observe:$it")
                // When no row exists, the entity is null and null is passed to Optionals.of.
                Optionals.of(it?.maxTransitMinutes)
            }
    }

}
