/*
 * Keeps the applied QR payment method through ReserveDao, mapping between PaymentMethod and
 * AppliedQrPaymentMethodEntity in both directions and logging each entity read or inserted via
 * ErrorLogger.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.ReserveDao
import app.datasource.AppliedQrPaymentMethodDbRepository
import app.entity.AppliedQrPaymentMethodEntity
import jp.soldario.userapp.domain.model.PaymentMethod
import logging.ErrorLogger

class AppliedQrPaymentMethodDbRepositoryImpl(
    private val dao: ReserveDao
) : AppliedQrPaymentMethodDbRepository {
    override suspend fun loadPaymentMethods(): PaymentMethod? {
        val entity = dao.getAppliedQrPaymentMethod()
        ErrorLogger.logger.log("Room AppliedQrPaymentMethodEntity get:$entity")
        // Returns at most one PaymentMethod: null when the DAO has no entity, otherwise the result
        // of toMethodFromOption.
        return entity?.let { PaymentMethod.toMethodFromOption(it) }
    }

    override suspend fun clearPaymentMethods() {
        dao.deleteAppliedQrPaymentMethod()
    }

    /**
     * Only inserts; call clearPaymentMethods first to replace what is stored.
     */
    override suspend fun addPaymentMethod(method: PaymentMethod) {
        // Conversion happens before logging, so the log shows the exact entity handed to the DAO.
        val entity = AppliedQrPaymentMethodEntity.fromPaymentMethod(method)
        ErrorLogger.logger.log("Room AppliedQrPaymentMethodEntity insert:$entity")
        dao.insertAppliedQrPaymentMethod(entity)
    }
}
