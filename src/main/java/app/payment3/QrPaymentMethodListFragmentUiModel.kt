/*
 * Holds the UI state for a QR payment method list: the resolved method type plus the account and
 * method list items. Each type fixes the footer and empty-group visibility, and resolve derives
 * the type from a payment key state.
 */
package app.payment3

import android.view.View
import app.account.group.AccountGroup
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import app.payment.ui.PaymentAccountListItem
import payment.PaymentKeyState as PaymentModel

data class QrPaymentMethodListFragmentUiModel(
    val paymentMethodType: PaymentMethodType = PaymentMethodType.Default,
    val paymentAccountListItems: List<PaymentAccountListItem> = emptyList(),
    val paymentMethodListItems: List<PaymentListItem> = emptyList()
) {

  /**
   * Default alone hides the empty group, and Billing alone hides the footer.
   */
  sealed interface PaymentMethodType {

    val footerVisibility: Int

    val emptyGroupVisibility: Int

    object Default : PaymentMethodType {
      override val footerVisibility = View.VISIBLE
      override val emptyGroupVisibility = View.GONE
    }

    object Billing : PaymentMethodType {
      override val footerVisibility = View.GONE
      override val emptyGroupVisibility = View.VISIBLE
    }

    object Card : PaymentMethodType {
      override val footerVisibility = View.VISIBLE
      override val emptyGroupVisibility = View.VISIBLE
    }

    companion object PaymentMethodTypeResolver {
      // Without any business account group the default type is used; otherwise the selected key decides.
      fun resolve(model: PaymentModel): PaymentMethodType {
        // One business group in paymentAccounts is enough, and an empty list yields Default.
        val hasBusinessAccount = model.paymentAccounts.count { it is AccountGroup.Business } > 0
        if (!hasBusinessAccount) {
          return Default
        }
        // Cash and both card keys map to Card.
        return when (model.selectedPaymentMethodKey) {
          is PaymentMethodUniqueKey.Billing -> Billing
          is PaymentMethodUniqueKey.CABCard,
          PaymentMethodUniqueKey.Cash,
          is PaymentMethodUniqueKey.CreditCard -> Card
          // A business account with no selected key throws IllegalStateException here.
          PaymentMethodUniqueKey.None -> error("Must not be reached here.")
        }
      }
    }
  }
}
