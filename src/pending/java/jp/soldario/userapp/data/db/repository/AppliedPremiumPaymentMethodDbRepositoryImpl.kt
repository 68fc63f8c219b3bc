package jp.soldario.userapp.data.db.repository

import app.dao.ReserveConfigDao2
import app.datasource.AppliedPremiumPaymentMethodDbRepository
import app.entity.AppliedPremiumPaymentMethodEntity
import jp.soldario.userapp.domain.model.PaymentMethod
import logging.ErrorLogger

/**
 * Stores the premium payment method through ReserveConfigDao2; callers get a domain PaymentMethod
 * and never see the entity.
 */
class AppliedPremiumPaymentMethodDbRepositoryImpl(
    private val dao: ReserveConfigDao2
) : AppliedPremiumPaymentMethodDbRepository {
    override suspend fun get(): PaymentMethod? {
        val entity = dao.getLatestPayment()
        ErrorLogger.logger.log("Room AppliedPremiumPaymentMethodEntity get:$entity")
        // A missing row maps to null, so callers must handle "nothing stored yet".
        return entity?.let { PaymentMethod.factory.fromPremium(it) }
    }

    override suspend fun deleteAll() {
        dao.deleteAllPayments()
    }

    /**
     * Only inserts; existing rows stay unless deleteAll is called first.
     */
    override suspend fun insert(method: PaymentMethod) {
        val entity = AppliedPremiumPaymentMethodEntity.factory.create(method)
        ErrorLogger.logger.log("Room AppliedPremiumPaymentMethodEntity insert:$entity")
        dao.insertPayment(entity)
    }
}
