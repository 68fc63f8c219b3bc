package jp.soldario.userapp.data.db.repository

import app.dao.ReserveDao
import app.datasource.AppliedQrPaymentMethodDbRepository
import app.entity.AppliedQrPaymentMethodEntity
import jp.soldario.userapp.domain.model.PaymentMethod
import logging.ErrorLogger

/**
 * Stores the QR payment method through ReserveDao, converting between entity and domain
 * PaymentMethod.
 */
class AppliedQrPaymentMethodDbRepositoryImpl(
    private val dao: ReserveDao
) : AppliedQrPaymentMethodDbRepository {
    override suspend fun get(): PaymentMethod? {
        val entity = dao.getLatestPayment()
        ErrorLogger.logger.log("Room AppliedQrPaymentMethodEntity get:$entity")
        // No stored row yields null instead of a default method.
        return entity?.let { PaymentMethod.factory.fromQr(it) }
    }

    override suspend fun deleteAll() {
        dao.deleteAllPayments()
    }

    /**
     * Only inserts; call deleteAll first to replace what is stored.
     */
    override suspend fun insert(method: PaymentMethod) {
        val entity = AppliedQrPaymentMethodEntity.factory.create(method)
        ErrorLogger.logger.log("Room AppliedQrPaymentMethodEntity insert:$entity")
        dao.insertPayment(entity)
    }
}
