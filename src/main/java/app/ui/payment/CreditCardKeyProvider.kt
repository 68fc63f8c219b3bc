/*
 * Converts list positions to payment-method keys and back for the selection library. Both
 * directions go through keyOf, the one mapping that CreditCardDetailsLookup also uses, so a card
 * always gets the same key.
 */
package app.ui.payment

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView
import app.map.state.PaymentCard
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.view.payment.CreditCardAdapter

/**
 * Keys the payment-method list's rows as CreditCardAdapter selects them: a card by its member id,
 * cash by the one fixed key.
 */
class CreditCardKeyProvider(private val recyclerView: RecyclerView) :
    ItemKeyProvider<PaymentMethodUniqueKey>(SCOPE_MAPPED) {

    /**
     * Read again on every access, so a replaced adapter is picked up. It must be a
     * CreditCardAdapter or the cast throws.
     */
    private val adapter get() = recyclerView.adapter as CreditCardAdapter

    override fun getKey(position: Int): PaymentMethodUniqueKey =
        keyOf(adapter.paymentCardAt(position))

    /**
     * Compares each row's key in order and returns the first match; for example, a Cash key finds
     * the first NoCard row.
     */
    override fun getPosition(key: PaymentMethodUniqueKey): Int =
        (0 until adapter.itemCount).firstOrNull { keyOf(adapter.paymentCardAt(it)) == key }
            ?: RecyclerView.NO_POSITION

    companion object {
        /**
         * The when has no else branch, so adding a PaymentCard subtype stops compilation until
         * that subtype gets a key here.
         */
        fun keyOf(item: PaymentCard): PaymentMethodUniqueKey = when (item) {
            is PaymentCard.CreditCard -> PaymentMethodUniqueKey.CreditCard(item.zenmeDexMemberId)
            is PaymentCard.CabCard -> PaymentMethodUniqueKey.CABCard(item.cabMemberId)
            is PaymentCard.NoCard -> PaymentMethodUniqueKey.Cash
        }
    }
}
