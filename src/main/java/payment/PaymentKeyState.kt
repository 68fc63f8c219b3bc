package payment

import app.account.group.AccountGroup
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey

/**
 * What the QR payment-method list's use case holds: the payment accounts, the private methods, the
 * selected business account's methods, and which account and method are selected.
 */
data class PaymentKeyState(
    val paymentAccounts: List<AccountGroup> = emptyList(),
    val privatePaymentMethods: List<PaymentMethod> = emptyList(),
    val accountPaymentMethods: List<PaymentMethod> = emptyList(),
    val selectedPaymentAccountKey: PaymentAccountUniqueKey = PaymentAccountUniqueKey.Private,
    val selectedPaymentMethodKey: PaymentMethodUniqueKey = PaymentMethodUniqueKey.None,
)
