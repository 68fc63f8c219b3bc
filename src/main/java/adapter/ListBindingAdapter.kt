package adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.payment.ui2.PaymentItem
import app.premium.paymentlist.PaymentMethodAdapter

/**
 * The premium payment-method list's binding adapters (`PremiumPaymentMethodListBinding`): the rows and
 * the row action go to the list's [PaymentMethodAdapter]; a list with another adapter is left as it is.
 */
object ListBindingAdapter {
    @JvmStatic
    @BindingAdapter("items")
    fun setItems(view: RecyclerView, items: List<PaymentItem>?) {
        (view.adapter as? PaymentMethodAdapter)?.submitList(items)
    }

    @JvmStatic
    @BindingAdapter("uiAction")
    fun setUiActionListener(view: RecyclerView, action: ((PaymentMethodAdapter.UiAction) -> Unit)?) {
        val adapter = view.adapter as? PaymentMethodAdapter ?: return
        if (action != null) adapter.uiAction = action
    }
}
