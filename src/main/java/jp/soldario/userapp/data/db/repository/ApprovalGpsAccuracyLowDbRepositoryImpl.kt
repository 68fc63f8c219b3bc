/*
 * Persists a single yes/no flag, approvedVts, through ApprovalGpsAccuracyLowDao, exposing it as a
 * Flow and changing it with a read-modify-write. When nothing is stored, reads report false and
 * updates start from a default ApprovalGpsAccuracyLowEntity.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.ApprovalGpsAccuracyLowDao
import app.datasource.ApprovalGpsAccuracyLowDbRepository
import app.entity.ApprovalGpsAccuracyLowEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging.ErrorLogger

class ApprovalGpsAccuracyLowDbRepositoryImpl(
    private val dao: ApprovalGpsAccuracyLowDao
) : ApprovalGpsAccuracyLowDbRepository {
    override fun observeApprovedVts(): Flow<Boolean> {
        return dao.observeApprovalGpsAccuracyLow().map {
            ErrorLogger.logger.log("Room ApprovalGpsAccuracyLow observeApprovedVts:$it")
            // A null emission reads as false, so subscribers never receive null.
            it?.approvedVts ?: false
        }
    }

    override suspend fun setApprovedVts(approvedVts: Boolean) {
        ErrorLogger.logger.log("Room ApprovalGpsAccuracyLow setApprovedVts:$approvedVts")
        // Copying the loaded entity keeps its other fields as they were; only approvedVts changes
        // before saving.
        val entity = get().copy(approvedVts = approvedVts)
        dao.saveApprovalGpsAccuracyLow(entity)
    }

    private suspend fun get(): ApprovalGpsAccuracyLowEntity {
        return dao.loadApprovalGpsAccuracyLow()
            ?: ApprovalGpsAccuracyLowEntity()
    }
}
