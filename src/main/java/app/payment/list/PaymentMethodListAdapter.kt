/*
 * Shows payment methods as a list with three kinds of row. getItemViewType maps an item to a
 * number, onCreateViewHolder turns that number into a holder, and onBindViewHolder picks a bind
 * method by holder type, which casts the item back. Tapping a row sends uiAction an OnItemClick
 * keyed by that row's data.
 */
package app.payment.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.payment.ui.SectionHeaderViewHolder
import app.ui.payment.AddCardViewHolder
import app.ui.payment.CreditCardItemViewHolder
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import app.databinding.CarouselItemBinding
import app.databinding.ImageCardBinding
import app.payment3.PaymentListItem as QrPaymentMethodListItem

class PaymentMethodListAdapter : ListAdapter<QrPaymentMethodListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<QrPaymentMethodListItem>() {
    /**
     * Equality also decides identity, so an item whose data changes counts as removed and
     * inserted, not updated.
     */
    override fun areItemsTheSame(oldItem: QrPaymentMethodListItem, newItem: QrPaymentMethodListItem): Boolean =
            oldItem == newItem

    override fun areContentsTheSame(oldItem: QrPaymentMethodListItem, newItem: QrPaymentMethodListItem): Boolean =
            oldItem == newItem
}) {
    sealed interface ListAction {
        data class OnItemClick(val paymentMethodUniqueKey: PaymentMethodUniqueKey) : ListAction
    }

    // Set by the owner; a click before it is assigned throws because the property is lateinit.
    lateinit var uiAction: (ListAction) -> Unit

    // These numbers must match the branches of onCreateViewHolder, since each bind method casts
    // the item to the type chosen here.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is QrPaymentMethodListItem.CreditCardItem -> 0
            is QrPaymentMethodListItem.CabCardItem -> 1
            is QrPaymentMethodListItem.BillingItem -> 2
        }
    }

    // An unknown view type throws instead of returning a blank holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                0 -> AddCardViewHolder(parent)
                1 -> CreditCardItemViewHolder(parent)
                2 -> SectionHeaderViewHolder(parent)
                else -> throw IllegalArgumentException("Unexpected view-type ($viewType) is given.")
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddCardViewHolder -> bindCreditCard(holder, position)
            is CreditCardItemViewHolder -> bindCabCard(holder, position)
            is SectionHeaderViewHolder -> bindBilling(holder, position)
        }
    }

    private fun bindCabCard(holder: CreditCardItemViewHolder, position: Int) {
        val item = getItem(position) as QrPaymentMethodListItem.CabCardItem
        val binding = holder.binding as CarouselItemBinding
        binding.root.isActivated = item.isSelected
        // The copy hides the coupon caution only for this row and leaves the list item unchanged.
        binding.setViewModel(item.data.copy(couponCautionVisibility = View.GONE))
        // Applies the binding now so a recycled row does not briefly show the previous item.
        binding.executePendingBindings()
        // The listener captures this bound item; rebinding the row replaces it with one for the
        // new item.
        binding.root.setOnClickListener {
            val cardKey = PaymentMethodUniqueKey.CABCard(item.data.cabMemberId)
            uiAction(ListAction.OnItemClick(cardKey))
        }
    }

    private fun bindCreditCard(holder: AddCardViewHolder, position: Int) {
        val item = getItem(position) as QrPaymentMethodListItem.CreditCardItem
        val binding = holder.binding as ImageCardBinding
        binding.root.isActivated = item.isSelected
        binding.setItem(item.data)
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            val cardKey = PaymentMethodUniqueKey.CreditCard(item.data.zenmeDexMemberId)
            uiAction(ListAction.OnItemClick(cardKey))
        }
    }

    private fun bindBilling(holder: SectionHeaderViewHolder, position: Int) {
        val item = getItem(position) as QrPaymentMethodListItem.BillingItem
        val binding = holder.binding
        // Selection is shown through the activated state; no item data is bound to this row.
        binding.root.isActivated = item.isSelected
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            val key = PaymentMethodUniqueKey.Billing(item.data.paymentId)
            uiAction(ListAction.OnItemClick(key))
        }
    }
}
