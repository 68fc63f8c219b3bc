/*
 * Holds the premium payment method screen state: a visibility type plus account and payment list
 * items. By default there is no account type and both lists are empty. Each visibility object
 * fixes the group and footer visibility as View constants. resolve picks one from a domain model:
 * it first checks for business account groups, then looks at the selected payment method key.
 */
package app.payment.ui2

import android.view.View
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
     * Each visibility type fixes the visibility of the account group and of the footer.
     */
    interface PaymentMethodVisibility {

        val groupVisibility: Int
        val footerVisibility: Int

        object BillingPaymentMethodType : PaymentMethodVisibility {
            override val groupVisibility: Int = View.VISIBLE
            override val footerVisibility: Int = View.GONE
        }

        object CashOrCardPaymentMethodType : PaymentMethodVisibility {
            override val groupVisibility: Int = View.VISIBLE
            override val footerVisibility: Int = View.VISIBLE
        }

        object NoAccountPaymentMethodType : PaymentMethodVisibility {
            override val groupVisibility: Int = View.GONE
            override val footerVisibility: Int = View.VISIBLE
        }

        companion object PaymentMethodTypeResolver {

            // Without any business account the type is fixed; otherwise it follows the selected payment method.
            fun resolve(model: PremiumPaymentMethodListDomainModel) =
                when (val businessAccount = model.accountList.filterIsInstance<AccountGroup.Business>()) {
                    // Comparing with an empty list matches whenever the filtered list has no
                    // elements, because list equality compares contents; for example, a model
                    // holding only non-business groups resolves here.
                    emptyList<AccountGroup.Business>() -> NoAccountPaymentMethodType
                    else -> when (model.selectedPaymentMethodUniqueKey) {
                        is PaymentMethodUniqueKey.CABCard,
                        is PaymentMethodUniqueKey.CreditCard,
                        PaymentMethodUniqueKey.Cash -> CashOrCardPaymentMethodType
                        is PaymentMethodUniqueKey.Billing -> BillingPaymentMethodType
                        // When business accounts exist and the selected key is None, resolve
                        // throws IllegalStateException instead of returning a type.
                        PaymentMethodUniqueKey.None -> error("Must not be reached here.")
                    }
                }
        }
    }
}
