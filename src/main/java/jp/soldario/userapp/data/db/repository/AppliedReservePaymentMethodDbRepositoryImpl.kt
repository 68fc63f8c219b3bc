/*
 * Keeps the applied reserve payment method through SubscriptionDao2, offering both a one-shot read
 * and a Flow that emits whenever observeLatestPayment emits. Both read paths convert with
 * PaymentMethod.toMethodFromListItem and turn a missing entity into null, so callers get the same
 * shape either way.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.SubscriptionDao2
import app.datasource.AppliedReservePaymentMethodDbRepository
import app.entity.AppliedReservePaymentMethodEntity
import jp.soldario.userapp.domain.model.PaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging.ErrorLogger

class AppliedReservePaymentMethodDbRepositoryImpl(
    private val dao: SubscriptionDao2
) : AppliedReservePaymentMethodDbRepository {
    override suspend fun fetchPaymentMethods(): PaymentMethod? {
        val entity = dao.getLatestPayment()
        ErrorLogger.logger.log("Room AppliedReservePaymentMethodEntity get:$entity")
        // Only the single entity returned by getLatestPayment is converted; a null result maps
        // straight to null.
        return entity?.let { PaymentMethod.toMethodFromListItem(it) }
    }

    override fun observePaymentMethodSync(): Flow<PaymentMethod?> {
        return dao.observeLatestPayment()
            .map {
                ErrorLogger.logger.log("Room AppliedReservePaymentMethodEntity observe:$it")
                return@map it?.let { PaymentMethod.toMethodFromListItem(it) }
            }
    }

    override suspend fun clearSyncedMethods() {
        dao.deleteAllPayments()
    }

    /**
     * Only inserts; call clearSyncedMethods first to replace what is stored.
     */
    override suspend fun syncPaymentMethod(method: PaymentMethod) {
        // The entity is built and logged before the insert, so the log records what was written
        // even if the insert fails.
        val entity = AppliedReservePaymentMethodEntity.fromPaymentMethod(method)
        ErrorLogger.logger.log("Room AppliedReservePaymentMethodEntity insert:$entity")
        dao.insertPayment(entity)
    }
}
