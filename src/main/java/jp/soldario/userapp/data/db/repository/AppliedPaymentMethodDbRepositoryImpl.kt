/*
 * Reads and stores the currently applied payment method through AreaSectionDao, logging each
 * access through ErrorLogger.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.AreaSectionDao
import app.datasource.AppliedPaymentMethodDbRepository
import app.entity.AppliedPaymentMethodEntity
import jp.soldario.userapp.domain.model.PaymentMethod
import logging.ErrorLogger

/**
 * 適用されている支払い方法
 */
class AppliedPaymentMethodDbRepositoryImpl(private val dao: AreaSectionDao) :
    AppliedPaymentMethodDbRepository {

    /**
     * Fetches the applied-payment entity, logs it, and converts it with
     * PaymentMethod.toMethodFromDetail; returns null when none is stored.
     */
    override suspend fun clearPaymentMethodStore(): PaymentMethod? {
        return dao.getAppliedPayment().also {
            ErrorLogger.log("Room AppliedPaymentMethodEntity get:$it")
        }?.let { PaymentMethod.toMethodFromDetail(it) }
    }

    override suspend fun storePaymentMethod(method: PaymentMethod) {
        // Converts with fromPaymentMethod, logs the entity, then upserts it.
        AppliedPaymentMethodEntity.fromPaymentMethod(method).also {
            ErrorLogger.log("Room AppliedPaymentMethodEntity insert:$it")
        }.let { dao.upsertAppliedPayment(it) }
    }
}
