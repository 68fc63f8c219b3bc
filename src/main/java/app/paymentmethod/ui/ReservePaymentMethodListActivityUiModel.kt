/*
 * Carries the same kind of data as the fragment model: payment-account items, business-method
 * items and a PaymentMethodType. It has its own nested copies of the type hierarchy and resolver,
 * so values from one model cannot be assigned to the other. resolve counts business accounts first
 * and only then looks at which account is applied; the chosen type's three visibility values drive
 * the screen's views.
 */
package app.paymentmethod.ui

import app.payment.ui.BusinessPaymentMethodListItem
import app.payment.ui.PaymentAccountListItem
import android.view.View
import app.account.group.AccountGroup
import jp.soldario.userapp.domain.usecase.payment.PaymentMethodListDomainModel.PaymentAccountModel

data class ReservePaymentMethodListActivityUiModel(
    val paymentAccountListItems: List<PaymentAccountListItem> = emptyList(),
    val businessPaymentMethodListItems: List<BusinessPaymentMethodListItem> = emptyList(),
    val paymentMethodType: PaymentMethodType = PaymentMethodType.EmptyPaymentMethodType
) {

    sealed interface PaymentMethodType {

        val firstVisibility: Int

        val secondVisibility: Int

        val thirdVisibility: Int

        object CardPaymentMethodType : PaymentMethodType {
            override val firstVisibility: Int
                get() = View.VISIBLE
            override val secondVisibility: Int
                get() = View.GONE
            override val thirdVisibility: Int
                get() = View.VISIBLE
        }

        object OtherPaymentMethodType : PaymentMethodType {
            override val firstVisibility: Int
                get() = View.GONE
            override val secondVisibility: Int
                get() = View.VISIBLE
            override val thirdVisibility: Int
                get() = View.VISIBLE
        }

        object EmptyPaymentMethodType : PaymentMethodType {
            override val firstVisibility: Int
                get() = View.GONE
            override val secondVisibility: Int
                get() = View.VISIBLE
            override val thirdVisibility: Int
                get() = View.GONE
        }

        companion object PaymentMethodTypeResolver {

            fun resolve(
                accounts: List<PaymentAccountModel>
            ): PaymentMethodType {
                // Any positive count takes the first branch; how far the count goes beyond one
                // changes nothing.
                val businessPaymentAccountsResult = accounts.count { it.paymentAccount is AccountGroup.Business }
                // Example: [Business not applied, Business applied] picks Card (first VISIBLE,
                // second GONE, third VISIBLE); [Business applied, Private applied] also picks Card
                // because only the first applied account is read.
                val paymentMethodType = if (businessPaymentAccountsResult > 0) {
                    // Once a business account exists, exactly the first applied account decides
                    // the type. No applied account counts as the private one.
                    when (accounts.firstOrNull { it.isApplied }?.paymentAccount) {
                        is AccountGroup.Business -> CardPaymentMethodType
                        is AccountGroup.Private, null -> OtherPaymentMethodType
                    }
                } else {
                    // No business account, including an empty list, always yields Empty whatever
                    // is applied.
                    EmptyPaymentMethodType
                }
                return paymentMethodType
            }
        }
    }
}
