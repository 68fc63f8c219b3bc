package jp.soldario.userapp.data.db.repository

import dao.AppliedCancelFeePaymentMethodDao
import app.datasource.AppliedCancelFeePaymentMethodDbRepository
import app.entity.AppliedCancelFeePaymentMethodEntity
import jp.soldario.userapp.domain.model.PaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging.Telescope

/**
 * Room-backed store for the payment method applied to cancel fees; every read and write is logged.
 */
class AppliedCancelFeePaymentMethodDbRepositoryImpl(private val dao: AppliedCancelFeePaymentMethodDao) :
    AppliedCancelFeePaymentMethodDbRepository {

    override suspend fun get(): PaymentMethod? {
        // The raw row is logged before mapping, so a null read still appears in the log.
        return dao.getAppliedCancelFeePaymentMethod().also {
            Telescope.log("Room AppliedCancelFeePaymentMethod get:$it")
        }?.let { PaymentMethod.fromAppliedCancelFeePaymentMethod(it) }
    }

    override fun observe(): Flow<PaymentMethod?> {
        return dao.observeAppliedCancelFeePaymentMethod().map {
            Telescope.log("Room AppliedCancelFeePaymentMethod observe:$it")
            // Each emission maps independently; a cleared table emits null instead of ending the
            // flow.
            it?.let { entity -> PaymentMethod.fromAppliedCancelFeePaymentMethod(entity) }
        }
    }

    override suspend fun clear() {
        dao.clear()
    }

    override suspend fun insert(method: PaymentMethod) {
        // The converted entity is logged before the insert, so the log shows exactly what was
        // written.
        AppliedCancelFeePaymentMethodEntity.fromPaymentMethod(method).also {
            Telescope.log("Room AppliedCancelFeePaymentMethod insert:$it")
        }.let {
            dao.insert(it)
        }
    }
}
