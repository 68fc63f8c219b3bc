package app.cancelfee

import app.account.group.AccountGroup
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey

/**
 * The cancel-fee payment list's state: the user's own payment methods, the payment accounts, the
 * methods the selected business account may use, and the selected account and method (none until
 * the list is initialised with a key).
 */
data class CancelFeePaymentMethodListUiState(
    val paymentMethods: List<PaymentMethod> = emptyList(),
    val businessAccounts: List<AccountGroup> = emptyList(),
    val usablePaymentMethods: List<PaymentMethod.Business> = emptyList(),
    val selectedAccountKey: PaymentAccountUniqueKey? = null,
    val selectedMethodKey: PaymentMethodUniqueKey? = null,
)
