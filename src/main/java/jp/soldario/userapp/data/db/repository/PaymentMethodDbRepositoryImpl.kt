/*
 * Keeps the app's payment methods in a Room database and hands them out as domain PaymentMethod
 * values built by PaymentMethod.toMethodFromRingo or the card types' fromEntity. Each row is found
 * by a key: cards use the "cab_card_" or "credit_card_" prefix plus an id, and Apple Pay and cash
 * use the fixed keys "apple_pay" and "cash". Reads are either one-shot suspend calls or Flows from
 * the DAO, and each logs the raw rows before mapping them. Writes look after the default flag:
 * saving a default clears the flag on every stored row, and saving or removing a card when no
 * default is left adds a cash row marked default.
 */
package jp.soldario.userapp.data.db.repository

import logging.ErrorLogger
import kotlinx.coroutines.flow.Flow
import app.dao.PaymentMethodDao
import app.datasource.PaymentMethodRepository
import app.entity.CashEntity
import app.entity.PaymentMethodEntity
import androidx.room.withTransaction
import jp.soldario.userapp.data.api.base_system.response.DefaultPaymentResponse
import jp.soldario.userapp.data.api.base_system.response.GetCreditCardResponse
import jp.soldario.userapp.data.db.InMemoryAppDatabase
import jp.soldario.userapp.data.api.expense.response.GetExpenseServiceResponse
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.flow.map

/**
 * The db is used only to open transactions; all queries and writes go through dao.
 */
class PaymentMethodDbRepositoryImpl(
    private val db: InMemoryAppDatabase,
    private val dao: PaymentMethodDao
) : PaymentMethodRepository {

    /**
     * The log runs before the null check, so a null from getAll is logged and then becomes an
     * empty list.
     */
    override suspend fun get(): List<PaymentMethod> {
        return dao.getAll().also {
            ErrorLogger.log("Room PaymentMethod get:${it}")
        }?.map { PaymentMethod.toMethodFromRingo(it) } ?: listOf()
    }

    override fun observePaymentMethods(): Flow<List<PaymentMethod>> {
        return dao.observeAll().map {
            ErrorLogger.log("Room PaymentMethod observe:${it}")
            it?.map { PaymentMethod.toMethodFromRingo(it) } ?: listOf()
        }
    }

    /**
     * Only the first row that the DAO returns as default is used; a null or empty result emits
     * Option.None.
     */
    override fun observeDefaultPayment(): Flow<Option<PaymentMethod>> {
        return dao.observeDefault().map {
            ErrorLogger.log("Room PaymentMethod observeDefault:${it}")
            it?.firstOrNull()?.let { Optionals.of(PaymentMethod.toMethodFromRingo(it)) } ?: Option.None
        }
    }

    /**
     * Rows under the prefix whose cabCard is null are skipped, while getCABCards throws on the
     * same data.
     */
    override fun observeCABCard(): Flow<List<PaymentMethod.Private.CABCard>> {
        return dao.observeByKeyPrefix("cab_card_").map {
            ErrorLogger.log("Room PaymentMethod CABCard:${it}")
            it?.mapNotNull { entity ->
                entity.cabCard?.let {
                    PaymentMethod.Private.CABCard.fromEntity(it, entity.isDefault)
                }
            } ?: listOf()
        }
    }

    override fun observeCreditCard(): Flow<List<PaymentMethod.Private.CreditCard>> {
        return dao.observeByKeyPrefix("credit_card_").map {
            ErrorLogger.log("Room PaymentMethod observeCreditCard:${it}")
            it?.mapNotNull { entity ->
                entity.creditCard?.let {
                    PaymentMethod.Private.CreditCard.fromEntity(it, entity.isDefault)
                }
            } ?: listOf()
        }
    }

    /**
     * The value logged is the single chosen row, not the whole list from getDefault.
     */
    override suspend fun fetchDefaultPayment(): PaymentMethod? {
        return dao.getDefault()?.firstOrNull().also {
            ErrorLogger.log("Room PaymentMethod getDefault:${it}")
        }?.let { PaymentMethod.toMethodFromRingo(it) }
    }

    /**
     * For example, id "42" looks up the key "cab_card_42"; the cast throws ClassCastException if
     * the mapped value is some other PaymentMethod type.
     */
    override suspend fun findCABCard(id: String): PaymentMethod.Private.CABCard? {
        return dao.findByKey("cab_card_$id").also {
            ErrorLogger.log("Room PaymentMethod findCABCard:${it}")
        }?.let { PaymentMethod.toMethodFromRingo(it) as PaymentMethod.Private.CABCard }
    }

    override suspend fun findCreditCard(id: String): PaymentMethod.Private.CreditCard? {
        return dao.findByKey("credit_card_$id").also {
            ErrorLogger.log("Room PaymentMethod findCreditCard:${it}")
        }?.let { PaymentMethod.toMethodFromRingo(it) as PaymentMethod.Private.CreditCard }
    }

    override suspend fun findApplePay(): PaymentMethod.Private.ApplePay? {
        return dao.findByKey("apple_pay").also {
            ErrorLogger.log("Room PaymentMethod findApplePay:${it}")
        }?.let { PaymentMethod.toMethodFromRingo(it) as PaymentMethod.Private.ApplePay }
    }

    override suspend fun getCABCards(): List<PaymentMethod.Private.CABCard> {
        return dao.findByKeyPrefix("cab_card_")?.also {
            ErrorLogger.log("Room PaymentMethod findCABCards:${it}")
        }?.map {
            // checkNotNull throws IllegalStateException if any "cab_card_" row has no cabCard.
            PaymentMethod.Private.CABCard.fromEntity(checkNotNull(it.cabCard), it.isDefault)
        } ?:listOf()
    }

    override suspend fun getCreditCards(): List<PaymentMethod.Private.CreditCard> {
        return dao.findByKeyPrefix("credit_card_")?.also {
            ErrorLogger.log("Room PaymentMethod findCreditCards:${it}")
        }?.map {
            PaymentMethod.Private.CreditCard.fromEntity(checkNotNull(it.creditCard), it.isDefault)
        }?: listOf()
    }

    /**
     * The default lookup and the inserts run in one transaction, so the default check and the
     * writes that depend on it are applied together.
     */
    override suspend fun savePaymentMethod(method: PaymentMethod) {
        db.withTransaction {
            ErrorLogger.log("Room updatePayment:${method.toString()}")
            // The flags are cleared before the new row is inserted; in the other order getAll
            // would also return the new row and clear its flag.
            if (method.isDefault) {
                dao.getAll()?.map { it.copy(isDefault = false) }?.toList()
                    ?.let { dao.insertAll(it) }
                dao.insert(PaymentMethodEntity.fromPaymentMethod(method))
            } else if (dao.getDefault()?.firstOrNull() != null) {
                dao.insert(PaymentMethodEntity.fromPaymentMethod(method))
            } else {
                // When nothing is default, cash is written as the default together with the new
                // method, so one default row exists afterwards.
                dao.insertAll(listOf(
                    PaymentMethodEntity.fromPaymentMethod(method),
                    PaymentMethodEntity.fromPaymentMethod(PaymentMethod.Private.Cash(true))
                ))
            }
        }
    }

    /**
     * Only rows already stored under "credit_card_" are rewritten with the expenses; rows with a
     * null creditCard stay null, and no new rows are added.
     */
    override suspend fun saveCards(expenses: List<GetExpenseServiceResponse>) {
        ErrorLogger.log("Room PaymentMethod update expenses:${expenses}")
        dao.findByKeyPrefix("credit_card_")?.map {
            it.copy(creditCard = it.creditCard?.withExpenses(expenses))
        }?.let { dao.insertAll(it) }
    }

    override suspend fun removePaymentMethod(method: PaymentMethod) {
        // Only credit and CAB cards are removed; any other type is a no-op.
        when (method) {
            is PaymentMethod.Private.CreditCard -> {
                // The key uses zenmeDexMemberId, matching the "credit_card_" prefix read by the
                // observe and find methods.
                dao.deleteByKey("credit_card_${method.zenmeDexMemberId}")
                // The check runs after the delete, so removing the card that was the default
                // leaves no default here.
                val default = dao.getDefault()?.firstOrNull().also {
                    ErrorLogger.log("Room PaymentMethod deletePaymentMethod Default CreditCard:${it}")
                }
                // Fall back to cash as the default when no default remains
                if (default == null) {
                    val cash = PaymentMethodEntity(
                        paymentMethodKey = "cash",
                        isDefault = true,
                        cash = CashEntity()
                    )
                    dao.insert(cash)
                }
            }
            is PaymentMethod.Private.CABCard -> {
                // The CAB key is built from memberId and matches the "cab_card_" keys used by
                // findCABCard.
                dao.deleteByKey("cab_card_${method.memberId}")
                val default = dao.getDefault()?.firstOrNull().also {
                    ErrorLogger.log("Room PaymentMethod deletePaymentMethod Default CabCard:${it}")
                }
                if (default == null) {
                    val cash = PaymentMethodEntity(
                        paymentMethodKey = "cash",
                        isDefault = true,
                        cash = CashEntity()
                    )
                    dao.insert(cash)
                }
            }
            else -> {}
        }
    }

    /**
     * All rows built from the card response, the default setting and the expenses are written in a
     * single insertAll; how the default is assigned is decided in
     * PaymentMethodEntity.fromCreditCardResponse.
     */
    override suspend fun saveCardState(
        response: GetCreditCardResponse,
        defaultPayment: DefaultPaymentResponse,
        privateReserveExpenses: List<GetExpenseServiceResponse>
    ) {
        ErrorLogger.log("Room PaymentMethod insert response:${response}, ${defaultPayment}, ${privateReserveExpenses}")
        dao.insertAll(PaymentMethodEntity.fromCreditCardResponse(
            response, defaultPayment, privateReserveExpenses
        ))
    }
}
