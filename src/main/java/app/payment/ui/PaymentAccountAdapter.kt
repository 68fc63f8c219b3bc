/*
 * Shows the payment accounts as a list with two row kinds, Private and Business, and reports taps
 * back through uiAction. getItemViewType maps each item's kind to 0 or 1, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder sends each holder to the bind method for its
 * kind. Each bind method marks the row activated from isSelected and sets a click listener that
 * sends OnItemClick with the account's key. uiAction is lateinit, so it must be assigned before
 * any row is tapped, or the click throws UninitializedPropertyAccessException.
 */
package app.payment.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSummaryBinding
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey

class PaymentAccountAdapter : ListAdapter<PaymentAccountListItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<PaymentAccountListItem>() {
        /**
         * Identity is full equality, so when only isSelected flips, DiffUtil treats the row as a
         * different item, not a changed one.
         */
        override fun areItemsTheSame(
            oldItem: PaymentAccountListItem,
            newItem: PaymentAccountListItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PaymentAccountListItem,
            newItem: PaymentAccountListItem
        ): Boolean {
            return oldItem == newItem
        }
    }
) {

    /** アダプターのイベントを受け取るハンドラ。 */
    lateinit var uiAction: (AdapterAction) -> Unit

    /** アダプターで発生するイベントコレクションを表します。 */
    sealed interface AdapterAction {
        /** クリックイベント。 */
        data class OnItemClick(
            val paymentAccountUniqueKey: PaymentAccountUniqueKey
        ) : AdapterAction
    }

    // These numbers must match the cases in onCreateViewHolder: 0 means Private and 1 means
    // Business.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is PaymentAccountListItem.Private -> 0
        is PaymentAccountListItem.Business -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            // The bind methods depend on this pairing when they cast the item at the same
            // position.
            0 -> ItemHeaderViewHolder(parent)
            1 -> SectionFooterViewHolder(parent)
            else -> throw IllegalArgumentException("Unexpected view-type ($viewType) is given.")
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other class is left unbound.
        when (holder) {
            is ItemHeaderViewHolder -> bindPrivateItem(holder, position)
            is SectionFooterViewHolder -> bindBusinessItem(holder, position)
        }
    }

    private fun bindPrivateItem(holder: ItemHeaderViewHolder, position: Int) {
        val item = getItem(position) as PaymentAccountListItem.Private
        val binding = holder.binding
        binding.root.isActivated = item.isSelected
        // Applies the binding now, during this bind pass, rather than waiting for the next frame.
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            // The Private key carries no id, so every Private row reports the same key.
            uiAction(AdapterAction.OnItemClick(PaymentAccountUniqueKey.Private))
        }
    }

    private fun bindBusinessItem(holder: SectionFooterViewHolder, position: Int) {
        val item = getItem(position) as PaymentAccountListItem.Business
        val binding = holder.binding
        binding.root.isActivated = item.isSelected
        (binding as ItemSummaryBinding).setModel(item)
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            // The key is built from the accountId of the item bound to this holder.
            val uniqueKey = PaymentAccountUniqueKey.Business(item.accountId)
            uiAction(AdapterAction.OnItemClick(uniqueKey))
        }
    }

    companion object
}
