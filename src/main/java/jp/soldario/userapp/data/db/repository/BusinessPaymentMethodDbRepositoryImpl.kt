/*
 * Adapts payment-method rows from the account DAO into PaymentMethod.Business domain values,
 * logging each read or write through ErrorLogger before converting. Every read path shares
 * PaymentMethod.toBusinessMethod for the entity-to-model step, so a change there affects all of
 * them. Suspend methods query once, while the observe methods re-convert on every list the DAO
 * flow emits.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.BusinessAccountDao
import app.datasource.BusinessPaymentMethodDbRepository
import app.entity.BusinessPaymentMethodEntity
import jp.soldario.userapp.data.db.InMemoryAppDatabase
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.business.BusinessAccountId
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.asOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging.ErrorLogger

class BusinessPaymentMethodDbRepositoryImpl(
    private val db: InMemoryAppDatabase,
    private val dao: BusinessAccountDao
) : BusinessPaymentMethodDbRepository {

    override suspend fun deleteByAccountId(id: BusinessAccountId) {
        ErrorLogger.logger.log("Room BusinessPaymentMethodEntity deleteByAccountId:" + id)
        dao.deleteByAccountId(id)
    }

    /**
     * The row is looked up by name, built by appending the id's string form to "billing_". The
     * result is null when no row matches, or when the converted value is not a Billing variant.
     */
    override suspend fun fetchPaymentDetail(id: BusinessPaymentId): PaymentMethod.Business.Billing? =
        dao.findByName("billing_$id")
            .also { ErrorLogger.logger.log("Room BusinessPaymentMethodEntity getBillingByPaymentId:" + it) }
            ?.let {
                val b = PaymentMethod.toBusinessMethod(it)
                b as? PaymentMethod.Business.Billing
            }

    override fun observeBusinessPayments(): Flow<List<PaymentMethod.Business>> =
        dao.observeAll().map {
            ErrorLogger.logger.log("Room BusinessPaymentMethodEntity observe:" + it)
            it.map { b ->

                PaymentMethod.toBusinessMethod(b)
            }
        }


    /**
     * run returns whatever insertAll returns, so that becomes this override's result.
     */
    override suspend fun insert(entities: List<BusinessPaymentMethodEntity>) =
        run {
            ErrorLogger.logger.log("Room BusinessPaymentMethodEntity insert entities:" + entities)
            dao.insertAll(entities)
        }

    override suspend fun refreshBusinessPayments(): List<PaymentMethod.Business> =
        dao.getAll()
            .also { ErrorLogger.logger.log("Room BusinessPaymentMethodEntity getALl:" + it) }
            .map {
                PaymentMethod.toBusinessMethod(it)
            }

    override fun observeDefaultByAccountId(accountId: BusinessAccountId): Flow<Option<PaymentMethod.Business>> =
        dao.observeById(accountId).map {
            ErrorLogger.logger.log("Room BusinessPaymentMethodEntity observeDefault:" + it)
            it.firstOrNull()?.let {
                PaymentMethod.toBusinessMethod(it).asOption()
            } ?: Option.None
        }

    /**
     * Rows come from getBillings, but filterIsInstance still silently drops any converted value
     * that is not a Billing.
     */
    override suspend fun getBillings(): List<PaymentMethod.Business.Billing> =
        dao.getBillings()
            .also { ErrorLogger.logger.log("Room BusinessPaymentMethodEntity getBillings:" + it) }
            .map {
                PaymentMethod.toBusinessMethod(it)
            }.filterIsInstance<PaymentMethod.Business.Billing>()

    override suspend fun getByAccountId(id: BusinessAccountId): List<PaymentMethod.Business> =
        dao.getByAccountId(id)
            .also { ErrorLogger.logger.log("Room BusinessPaymentMethodEntity getByAccountId:" + it) }
            .map {
                PaymentMethod.toBusinessMethod(it)
            }

    override suspend fun getDefaultByAccountId(id: BusinessAccountId): PaymentMethod.Business? =
        dao.getDefaultByAccountId(id).firstOrNull()
            .also { ErrorLogger.logger.log("Room BusinessPaymentMethodEntity getDefaultByAccountId:" + it) }
            ?.let {
                PaymentMethod.toBusinessMethod(it)
            }


    /**
     * This loads every row and scans them in order, so the first match wins. Rows with a null
     * billing never match, and the result is null when no row matches.
     */
    override suspend fun findAccountIdByPaymentId(paymentId: BusinessPaymentId): BusinessAccountId? =
        dao.getAll()
            .firstOrNull { it.billing?.paymentId == paymentId }
            ?.accountId
}
