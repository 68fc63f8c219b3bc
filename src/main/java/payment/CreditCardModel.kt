package payment

import jp.soldario.userapp.domain.model.PaymentMethod
import stateupdate.DomainModel

/**
 * The private payment methods of the credit card list menu.
 */
data class CreditCardModel(
    val payments: List<PaymentMethod.Private> = emptyList()
) : DomainModel {
    fun withPayments(payments: List<PaymentMethod.Private>): CreditCardModel = copy(payments = payments)
}
