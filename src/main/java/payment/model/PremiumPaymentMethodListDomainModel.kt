/*
 * Immutable state of the premium payment method list: card, business payment and account lists
 * plus the selected account and method keys. By default the lists are empty and the private
 * account and cash are selected.
 */
package payment.model

import app.account.group.AccountGroup
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import stateupdate.DomainModel

data class PremiumPaymentMethodListDomainModel(
    val cardList: List<PaymentMethod> = listOf(),
    val businessPaymentList: List<PaymentMethod> = listOf(),
    val accountList: List<AccountGroup> = listOf(),
    val selectedAccountUniqueKey: PaymentAccountUniqueKey = PaymentAccountUniqueKey.Private,
    val selectedPaymentMethodUniqueKey: PaymentMethodUniqueKey = PaymentMethodUniqueKey.Cash
) : DomainModel
