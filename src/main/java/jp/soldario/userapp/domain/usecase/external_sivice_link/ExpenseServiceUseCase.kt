/*
 * Manages expense-service links for credit cards and the Mirairo user. It registers, deletes and
 * refreshes that user and streams the user's link status. It also updates or deletes a service's
 * card links, clears payment data, and streams linked accounts and credit card payment methods.
 */
package jp.soldario.userapp.domain.usecase.external_sivice_link

import jp.soldario.userapp.domain.model.ExpenseServiceAccountLink
import jp.soldario.userapp.domain.model.MirairoLinkStatus
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.expense.ExpenseServiceId
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow

interface ExpenseServiceUseCase {
    suspend fun deleteMirairoUser()

    suspend fun clearPaymentData()

    suspend fun registerMirairoUser(key: String)

    suspend fun updateExpenseLink( id: ExpenseServiceId, cards: List<PaymentMethod.Private.CreditCard>, extraCards: List<Boolean>, enabled: Boolean )

    suspend fun deleteExpenseServiceLink(id: ExpenseServiceId)

    fun observeExpenseServiceAccounts(): Flow<Option<ExpenseServiceAccountLink>>

    suspend fun updateMirairoUserStatus()

    fun observeMirairoLinkStatus(): Flow<MirairoLinkStatus>

    fun observePaymentMethods(): Flow<List<PaymentMethod.Private.CreditCard>>
}
