/*
 * Declares the payment contract as two kinds of member: functions that return Flow expose values a
 * caller can collect as they change, while suspend functions do one read or write per call and
 * must run inside a coroutine. The lookups by id and the queries for an available or applied
 * method have nullable return types, so callers must handle a missing result. The expense-service
 * and default-payment streams wrap their values in Option rather than emitting null.
 */
package jp.soldario.userapp.data.repository

import app.booking.CabCardData as CABCardRegistration
import jp.soldario.userapp.data.api.base_system.response.GetCreditCardResponse
import jp.soldario.userapp.domain.model.ExpenseServiceAccountLink
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import jp.soldario.userapp.domain.model.expense.ExpenseServiceId
import jp.soldario.userapp.model.datastore.local.config.CreditCardData
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import creditcard.CreditCardRegistrationResult

/**
 * The payment methods as [NewPaymentRepositoryImpl] keeps them: the stored methods and cards, the
 * default and the applied method, and the calls that add, authorize, update and delete them.
 * Written from the members its implementation overrides.
 */
interface NewPaymentRepository {
    /**
     * The return type is non-null, unlike getAvailableOnlinePaymentMethod, so a caller here always
     * receives a method.
     */
    suspend fun getInitialPaymentMethod(): PaymentMethod

    fun paymentMethodsFlow(): Flow<List<PaymentMethod>>

    fun expenseServiceFlow(): Flow<Option<ExpenseServiceAccountLink>>

    suspend fun setDefaultPayment(method: PaymentMethod)

    suspend fun fetchPaymentMethods(): List<PaymentMethod>

    suspend fun getAvailableOnlinePaymentMethod(): PaymentMethod?

    suspend fun addCABCard(registration: CABCardRegistration)

    suspend fun updateExpenseService()

    /**
     * The card id is a plain String, whereas fetchBusinessPayment takes a typed BusinessPaymentId.
     */
    suspend fun fetchPaymentMethodById(id: String): PaymentMethod.Private.CABCard?

    suspend fun fetchCreditCardResponse(): GetCreditCardResponse

    fun observeCardList(): Flow<List<PaymentMethod>>

    fun defaultPaymentFlow(): Flow<Option<PaymentMethod>>

    /**
     * The outcome is returned as a CreditCardRegistrationResult value for the caller to inspect.
     */
    suspend fun registerCreditCardBy3dSecure(cardData: CreditCardData): CreditCardRegistrationResult

    suspend fun fetchCreditCard(id: String): PaymentMethod.Private.CreditCard?

    suspend fun fetchBusinessPayment(id: BusinessPaymentId): PaymentMethod.Business.Billing?

    suspend fun fetchAvailablePaymentMethods(): List<PaymentMethod>

    suspend fun updateCreditCardExpenseLink(serviceId: ExpenseServiceId, cardId: String)

    suspend fun updatePayment(method: PaymentMethod)

    suspend fun deletePaymentCard(method: PaymentMethod)

    fun creditCardsFlow(): Flow<List<PaymentMethod.Private.CreditCard>>

    fun cabCardsFlow(): Flow<List<PaymentMethod.Private.CABCard>>

    suspend fun fetchAppliedPaymentMethod(): PaymentMethod?

    suspend fun fetchCreditCards(): List<PaymentMethod.Private.CreditCard>

    suspend fun updateAppliedPaymentMethodFromCurrentOrder()

    suspend fun getPaymentCardSize(): Int

    suspend fun fetchCABCards(): List<PaymentMethod.Private.CABCard>

    suspend fun updateAppliedPaymentMethod(method: PaymentMethod)

    suspend fun isNotEmptyCards(): Boolean

    /**
     * The securityCode parameter is nullable, so callers may pass null for it.
     */
    suspend fun setPaymentMethodEnabled(method: PaymentMethod, isEnabled: Boolean, securityCode: String?)

    suspend fun fetchPaymentCardList()

    suspend fun updateCard(method: PaymentMethod)

    /**
     * The return type is nullable, so callers must handle the case where no private online method
     * is given.
     */
    suspend fun getAvailableOnlinePrivatePaymentMethod(): PaymentMethod?
}
