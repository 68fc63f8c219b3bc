package app.cancelfee

import app.account.group.AccountGroup
import app.payment.ui.PaymentAccountListItem
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey

data class CancelFeePaymentMethodListFragmentUiModel(
    val paymentMethodType: PaymentMethodType = PaymentMethodType.None,
    val paymentAccountListItems: List<PaymentAccountListItem> = emptyList(),
    val paymentMethodListItems: List<PaymentMethodListItem> = emptyList()
) {

    /**
     * View visibilities (0 visible, 8 gone) of the list's content group and of its add-payment-method
     * footer.
     */
    interface PaymentMethodType {
        val contentVisibility: Int
        val addPaymentMethodVisibility: Int

        object None : PaymentMethodType {
            override val contentVisibility: Int = 8
            override val addPaymentMethodVisibility: Int = 0
        }

        object Billing : PaymentMethodType {
            override val contentVisibility: Int = 0
            override val addPaymentMethodVisibility: Int = 8
        }

        object CreditCard : PaymentMethodType {
            override val contentVisibility: Int = 0
            override val addPaymentMethodVisibility: Int = 0
        }

        /**
         * キャンセル料の決済方法選択肢を決定します。
         */
        companion object PaymentMethodResolver {

            fun resolve(model: CancelFeePaymentMethodListUiState): PaymentMethodType {
                val paymentAccounts = model.businessAccounts
                // Without any Business account there is no choice to offer, so None is returned
                // before selectedMethodKey is read.
                if (paymentAccounts.none { it is AccountGroup.Business }) return None

                // None and Cash throw IllegalStateException; callers must ensure selectedMethodKey never yields
                // them once a Business account exists.
                return when (model.selectedMethodKey) {
                    is PaymentMethodUniqueKey.None,
                    is PaymentMethodUniqueKey.Cash -> error("Must not be reached here.")
                    is PaymentMethodUniqueKey.Billing -> Billing
                    // A missing selection falls back to the CreditCard layout.
                    null,
                    is PaymentMethodUniqueKey.CreditCard,
                    is PaymentMethodUniqueKey.CABCard -> CreditCard
                }
            }
        }
    }
}
