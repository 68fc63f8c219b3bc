package jp.soldario.userapp.data.db.repository

import dao.AppliedPaymentMethodDao
import app.datasource.AppliedPaymentMethodDbRepository
import app.entity.AppliedPaymentMethodEntity
import jp.soldario.userapp.domain.model.PaymentMethod
import logging.Telescope

/**
 * 適用されている支払い方法
 */
class AppliedPaymentMethodDbRepositoryImpl(private val dao: AppliedPaymentMethodDao) :
    AppliedPaymentMethodDbRepository {

    override suspend fun clearPaymentMethodStore(): PaymentMethod? {
        // The raw row is logged, null included, before it maps to a PaymentMethod.
        return dao.getAppliedPaymentMethod().also {
            Telescope.log("Room AppliedPaymentMethodEntity get:$it")
        }?.let { PaymentMethod.fromAppliedPaymentMethod(it) }
    }

    override suspend fun storePaymentMethod(method: PaymentMethod) {
        // The method is converted to its row form and logged before the insert.
        AppliedPaymentMethodEntity.fromPaymentMethod(method).also {
            Telescope.log("Room AppliedPaymentMethodEntity insert:$it")
        }.let { dao.insert(it) }
    }
}
