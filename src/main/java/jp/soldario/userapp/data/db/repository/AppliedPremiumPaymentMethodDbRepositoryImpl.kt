/*
 * Stores and reads back one applied premium payment method through ReserveConfigDao2, converting
 * between PaymentMethod and AppliedPremiumPaymentMethodEntity in both directions. Each read and
 * each insert logs the entity through ErrorLogger.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.ReserveConfigDao2
import app.datasource.AppliedPremiumPaymentMethodDbRepository
import app.entity.AppliedPremiumPaymentMethodEntity
import jp.soldario.userapp.domain.model.PaymentMethod
import logging.ErrorLogger

class AppliedPremiumPaymentMethodDbRepositoryImpl(
    private val dao: ReserveConfigDao2
) : AppliedPremiumPaymentMethodDbRepository {
    override suspend fun loadPaymentMethod(): PaymentMethod? {
        val entity = dao.getAppliedPremiumPaymentMethod()
        // Logs even a null entity, so an empty read also shows up in the log.
        ErrorLogger.logger.log("Room AppliedPremiumPaymentMethodEntity get:$entity")
        // A null entity gives null without calling the converter; otherwise toMethodFromSummary
        // builds the PaymentMethod.
        return entity?.let { PaymentMethod.toMethodFromSummary(it) }
    }

    override suspend fun clearPaymentMethodCache() {
        dao.deleteAppliedPremiumPaymentMethod()
    }

    /**
     * Only inserts; existing rows stay unless clearPaymentMethodCache is called first.
     */
    override suspend fun cachePaymentMethod(method: PaymentMethod) {
        val entity = AppliedPremiumPaymentMethodEntity.fromPaymentMethod(method)
        ErrorLogger.logger.log("Room AppliedPremiumPaymentMethodEntity insert:$entity")
        dao.insertAppliedPremiumPaymentMethod(entity)
    }
}
