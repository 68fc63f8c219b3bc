package app.payment.ui2

import app.account.group.AccountGroup
import app.payment.ui.PaymentAccountListItem
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import payment.model.PremiumPaymentMethodListDomainModel

data class PremiumPaymentMethodState(
    val paymentMethodType: PaymentMethodVisibility = PaymentMethodVisibility.NoAccountPaymentMethodType,
    val paymentAccountListItems: List<PaymentAccountListItem> = emptyList(),
    val paymentMethodListItems: List<PaymentItem> = emptyList()
) {

    /**
     * Each visibility type fixes its own minCount and maxCount.
     */
    interface PaymentMethodVisibility {

        val minCount: Int
        val maxCount: Int

        object BillingPaymentMethodType : PaymentMethodVisibility {
            override val minCount: Int = 0
            override val maxCount: Int = 8
        }

        object CashOrCardPaymentMethodType : PaymentMethodVisibility {
            override val minCount: Int = 0
            override val maxCount: Int = 0
        }

        object NoAccountPaymentMethodType : PaymentMethodVisibility {
            override val minCount: Int = 8
            override val maxCount: Int = 0
        }

        companion object PaymentMethodTypeResolver {

            // Without any business account the type is fixed; otherwise it follows the selected payment method.
            fun resolve(model: PremiumPaymentMethodListDomainModel) =
                when (val businessAccount = model.accountList.filterIsInstance<AccountGroup.Business>()) {
                    // This compares by list equality, so it matches whenever no account is an
                    // AccountGroup.Business.
                    emptyList<AccountGroup.Business>() -> NoAccountPaymentMethodType
                    else -> when (model.selectedPaymentMethodUniqueKey) {
                        is PaymentMethodUniqueKey.CABCard,
                        is PaymentMethodUniqueKey.CreditCard,
                        PaymentMethodUniqueKey.Cash -> CashOrCardPaymentMethodType
                        is PaymentMethodUniqueKey.Billing -> BillingPaymentMethodType
                        // Throws IllegalStateException if business accounts exist but no payment
                        // method is selected.
                        PaymentMethodUniqueKey.None -> error("Must not be reached here.")
                    }
                }
        }
    }
}
