/*
 * Turns the chosen payment method, or none, into the display values for a payment row: icon,
 * label, label colour and two expense-service badge visibilities. create branches on the method's
 * subtype, and unsupported wallet-style subtypes fall back to empty(). The visibility fields hold
 * android.view.View constants.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order.view_pager

import android.view.View
import androidx.annotation.ColorRes
import app.core.StringResources
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.util.extentions.visibilityOrGone
import jp.soldario.userapp.R
import app.binding.adapter.TextUtils2 as TextUtils

data class PaymentItem(
    val icon: ImageSource,
    val name: String,
    @ColorRes val nameColorResId: Int,
    val concurIconVisibility: Int,
    val moneyForwardIconVisibility: Int,
) {

    override fun toString(): String =
        "Payment(icon=$icon, name=$name, nameColorResId=$nameColorResId, concurIconVisibility=$concurIconVisibility" +
            ", moneyForwardIconVisibility=$moneyForwardIconVisibility)"

    companion object {
        fun create(resources: StringResources, method: PaymentMethod?): PaymentItem {
            // This when expression has no else branch, so it compiles only while its cases cover
            // every PaymentMethod subtype plus null; a new subtype needs a branch here.
            return when (method) {
                is PaymentMethod.Private.CreditCard -> {
                    // A blank name (empty or whitespace only) falls back to the masked number
                    // formatted by maskCardNumber; any other name is shown unchanged.
                    val name = if (method.cardName.isBlank()) {
                        TextUtils.maskCardNumber(method.maskedCardNumber)
                    } else {
                        method.cardName
                    }
                    // Only this branch can show the Concur and Money Forward badges, each set by
                    // visibilityOrGone from the card's own linkage flag; every other branch hides
                    // both.
                    PaymentItem(
                        method.brand.toIcon(),
                        name,
                        R.color.gray05,
                        visibilityOrGone(method.expenseServiceLinkage.isConcurLinked),
                        visibilityOrGone(method.expenseServiceLinkage.isMoneyForwardLinked)
                    )
                }
                is PaymentMethod.Private.CABCard -> {
                    val name = if (method.cardName.isBlank()) {
                        TextUtils.maskCardNumber(method.maskedCardNumber)
                    } else {
                        method.cardName
                    }
                    // The name follows the same rule as credit cards, but the icon comes from
                    // brand.toDisplay() rather than toIcon(), and both badges stay hidden.
                    PaymentItem(
                        method.brand.toDisplay(),
                        name,
                        R.color.gray05,
                        View.GONE,
                        View.GONE
                    )
                }
                is PaymentMethod.Private.Cash -> {
                    PaymentItem(
                        ImageSource.Res(R.drawable.ic_i5),
                        resources.getString(R.string.payment_method_group_name_cash),
                        R.color.gray05,
                        View.GONE,
                        View.GONE
                    )
                }
                is PaymentMethod.Business.Billing -> {
                    PaymentItem(
                        ImageSource.Res(R.drawable.ic_i53),
                        method.groupName,
                        R.color.gray05,
                        View.GONE,
                        View.GONE
                    )
                }
                is PaymentMethod.Private.ApplePay,
                is PaymentMethod.Private.Qr,
                is PaymentMethod.Private.RingoPass -> empty()
                // No payment method chosen yet
                null -> {
                    // This is the only case that uses a label colour other than gray05.
                    PaymentItem(
                        ImageSource.Res(R.drawable.ic_payment_unset),
                        resources.getString(R.string.payment_method_unset),
                        R.color.payment_unset_text,
                        View.GONE,
                        View.GONE
                    )
                }
            }
        }

        /**
         * Has no image and an empty label; create also returns it for the ApplePay, Qr and
         * RingoPass methods.
         */
        fun empty(): PaymentItem = PaymentItem(
            ImageSource.NoImage,
            "",
            R.color.gray05,
            View.GONE,
            View.GONE,
        )
    }
}
