/*
 * Shows PaymentCardItem rows in a RecyclerView and picks a layout for each item subtype. Each
 * row's item is bound through data binding, and a click on the row becomes a
 * ClickPaymentMethodItem that carries that card's PaymentMethodUniqueKey. The owner must assign
 * uiAction before any bound row is clicked, because reading an unassigned lateinit property
 * throws.
 */
package app.payment.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.util.BindingViewHolder
import app.databinding.CreditCardBinding
import app.databinding.ImageTitleBinding2
import app.di2.ResourceIds4
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey

/**
 * The credit card list menu's rows: credit cards and CAB cards, each opening its detail on click.
 */
class ItemAdapter : ListAdapter<PaymentCardItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<PaymentCardItem>() {
        /**
         * Both checks use equals, so DiffUtil treats a changed item as a removal plus an insertion
         * rather than an update in place.
         */
        override fun areItemsTheSame(oldItem: PaymentCardItem, newItem: PaymentCardItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: PaymentCardItem, newItem: PaymentCardItem): Boolean =
            oldItem == newItem
    }
) {

    lateinit var uiAction: (UiAction) -> Unit

    sealed interface UiAction {
        data class ClickPaymentMethodItem(
            val paymentMethodUniqueKey: PaymentMethodUniqueKey
        ) : UiAction
    }

    // The layout resource id doubles as the view type, and onCreateViewHolder hands it to
    // BindingViewHolder as the layout to inflate.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is PaymentCardItem.CreditCardItem -> ResourceIds4.recycler_menu_credit_card
        is PaymentCardItem.CabCardItem -> ResourceIds4.recycler_menu_cab_card
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : BindingViewHolder(parent, viewType) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds for every holder, since onCreateViewHolder creates only BindingViewHolder
        // instances.
        val binding = (holder as BindingViewHolder).binding
        val key = when (val item = getItem(position)) {
            is PaymentCardItem.CreditCardItem -> {
                (binding as CreditCardBinding).setItem(item)
                PaymentMethodUniqueKey.CreditCard(item.zenmeDexMemberId)
            }
            is PaymentCardItem.CabCardItem -> {
                (binding as ImageTitleBinding2).setItem(item)
                PaymentMethodUniqueKey.CABCard(item.cabMemberId)
            }
        }
        binding.executePendingBindings()
        // The listener captures the key computed in this bind, so a recycled row reports the card
        // it shows now.
        binding.root.setOnClickListener {
            uiAction(UiAction.ClickPaymentMethodItem(key))
        }
    }
}
