/*
 * Keeps the payment method applied to cancellation fees in ConfigDao and logs each read, emission
 * and write through ErrorLogger. Reads and the observed flow convert a stored entity with
 * PaymentMethod.toMethodFromStored and yield null when nothing is stored. Saving builds an entity
 * with AppliedCancelFeePaymentMethodEntity.create and upserts it, and clear deletes all rows.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.ConfigDao
import app.datasource.AppliedCancelFeePaymentMethodDbRepository
import app.entity.AppliedCancelFeePaymentMethodEntity
import jp.soldario.userapp.domain.model.PaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging.ErrorLogger

class AppliedCancelFeePaymentMethodDbRepositoryImpl(private val dao: ConfigDao) :
    AppliedCancelFeePaymentMethodDbRepository {

    override suspend fun refreshPaymentMethod(): PaymentMethod? {
        // The value is logged before the null check, so an empty store logs "get:null" and returns
        // null.
        return dao.getConfig().also {
            ErrorLogger.log("Room AppliedCancelFeePaymentMethod get:$it")
        }?.let { PaymentMethod.toMethodFromStored(it) }
    }

    override fun observePaymentMethod(): Flow<PaymentMethod?> {
        return dao.observeConfig().map {
            ErrorLogger.log("Room AppliedCancelFeePaymentMethod observe:$it")
            it?.let { entity -> PaymentMethod.toMethodFromStored(entity) }
        }
    }

    override suspend fun clearPaymentMethod() {
        dao.deleteAll()
    }

    override suspend fun savePaymentMethod(method: PaymentMethod) {
        // The entity is logged before it is written, so the log shows exactly what was upserted.
        AppliedCancelFeePaymentMethodEntity.create(method).also {
            ErrorLogger.log("Room AppliedCancelFeePaymentMethod insert:$it")
        }.let {
            dao.upsertConfig(it)
        }
    }
}
