/*
 * Finds the payment-method row under a touch point for RecyclerView selection. It derives the key
 * through CreditCardKeyProvider.keyOf, so keys made from touches equal the keys the provider gives
 * for positions.
 */
package app.ui.payment

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.view.payment.CreditCardAdapter

/**
 * The payment-method row under a touch, keyed as CreditCardKeyProvider keys it.
 */
class CreditCardDetailsLookup(private val recyclerView: RecyclerView) :
    ItemDetailsLookup<PaymentMethodUniqueKey>() {

    override fun getItemDetails(e: MotionEvent): ItemDetails<PaymentMethodUniqueKey>? {
        val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        val position = recyclerView.getChildAdapterPosition(child)
        // A row that is being removed has no adapter position, so the touch selects nothing.
        if (position == RecyclerView.NO_POSITION) return null
        // The attached adapter must be a CreditCardAdapter; with any other adapter this cast
        // throws.
        val key = CreditCardKeyProvider.keyOf((recyclerView.adapter as CreditCardAdapter).paymentCardAt(position))
        return object : ItemDetails<PaymentMethodUniqueKey>() {
            override fun getPosition(): Int = position
            override fun getSelectionKey(): PaymentMethodUniqueKey = key
        }
    }
}
