/*
 * Loads and saves the send-receipts record through the DAO, converting between entity and model
 * and logging each read and write.
 */
package jp.soldario.userapp.data.db.repository

import logging.ErrorLogger
import app.dao.SearchingOrderDao
import app.datasource.SendReceiptsDbRepository
import app.entity.SendReceiptsEntity
import receipt.SendReceiptsModel

class SendReceiptsDbRepositoryImpl(
    val dao: SearchingOrderDao,
) : SendReceiptsDbRepository {

    override suspend fun get(): SendReceiptsModel? {
        // The raw entity is logged before conversion, so an absent row is logged as null and the
        // method returns null.
        val entity = dao.loadSendReceipt()
        ErrorLogger.log("Room SendReceipts get:$entity")
        return entity?.let { SendReceiptsModel.fromEntity(it) }
    }

    override suspend fun insert(model: SendReceiptsModel) {
        ErrorLogger.log("Room SendReceipts insert:$model")
        val entity = SendReceiptsEntity.fromReceiptModel(model)
        dao.insertSendReceipt(entity)
    }
}
