/*
 * Converts stored ride-receipt entities to models and back for four operations: lookup by order
 * number, a stream of the stored receipt, deletion and insertion. Every operation except the
 * stream first writes a log line.
 */
package jp.soldario.userapp.data.db.repository

import logging.ErrorLogger
import app.dao.QueryDao
import app.datasource.RideReceiptDbRepository
import app.entity.RideReceiptEntity
import jp.soldario.userapp.domain.model.OrderNo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import receipt2.RideReceiptModel

class RideReceiptDbRepositoryImpl(
    val dao: QueryDao,
) : RideReceiptDbRepository {
    override suspend fun findByOrderNo(no: OrderNo): RideReceiptModel? {
        ErrorLogger.log("Room RideReceipt get: $no")
        // Looks up the row by the order number's string form. A missing row gives null instead of
        // a model.
        return dao.findByKey(no.toString())
            ?.let { RideReceiptModel.fromEntity(it) }
    }

    override fun observeOrder(): Flow<RideReceiptModel?> {
        // Each emission is mapped to a model, and a null emission stays null.
        return dao.observeAll().map { it?.let { RideReceiptModel.fromEntity(it) } }
    }

    override suspend fun clearOrder() {
        ErrorLogger.log("Room RideReceipt delete")
        dao.deleteAll()
    }

    override suspend fun saveOrderStatus(model: RideReceiptModel) {
        ErrorLogger.log("Room RideReceipt insert:$model")
        dao.insert(RideReceiptEntity.fromOrderModel(model))
    }
}
