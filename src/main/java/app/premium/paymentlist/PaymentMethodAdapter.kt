/*
 * Shows payment methods of three kinds (credit card, CAB card and billing) in a RecyclerView and
 * reports taps through uiAction. getItemViewType maps each PaymentItem subtype to a view-type
 * constant, and onCreateViewHolder turns that constant into a holder class. onBindViewHolder then
 * dispatches on the holder class to the matching bind method, which casts both the item and the
 * holder's binding. Selection shows as the root view's activated state, and a tap emits
 * OnItemClick with a key built from the item's id.
 */
package app.premium.paymentlist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CarouselItemBinding
import app.databinding.IconTextBinding3
import app.databinding.ImageCardBinding
import app.payment.ui.SectionHeaderViewHolder
import app.payment.ui2.PaymentItem
import app.ui.payment.AddCardViewHolder
import app.ui.payment.CreditCardItemViewHolder
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey

/**
 * Both callbacks compare with equals, so an item whose selected flag flips counts as a different
 * item, and DiffUtil reports a remove and an insert rather than a change.
 */
class PaymentMethodAdapter : ListAdapter<PaymentItem, RecyclerView.ViewHolder>(object :
    DiffUtil.ItemCallback<PaymentItem>() {
    override fun areItemsTheSame(oldItem: PaymentItem, newItem: PaymentItem): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: PaymentItem, newItem: PaymentItem): Boolean = oldItem == newItem
}) {
    // ====================================================================================================================
    // UI Actions
    // ====================================================================================================================
    sealed interface UiAction {
        /**
         * The key subtype (CreditCard, CABCard or Billing) tells which kind of method was tapped.
         */
        data class OnItemClick(val paymentMethodUniqueKey: PaymentMethodUniqueKey) : UiAction
    }

    // It is read only inside click listeners, so binding works without it, but a tap before
    // assignment throws UninitializedPropertyAccessException.
    lateinit var uiAction: (UiAction) -> Unit

    companion object {
        /**
         * getItemViewType and onCreateViewHolder must agree on these values; CreditCardItem uses
         * 0, which creates an AddCardViewHolder.
         */
        const val VIEW_TYPE_ADD_ITEM_VIEW_HOLDER = 0
        const val VIEW_TYPE_CAB_CARD_ITEM_VIEW_HOLDER = 1
        const val VIEW_TYPE_BILLING_ITEM_VIEW_HOLDER = 2
    }

    fun bindCreditCardItem(holder: AddCardViewHolder, position: Int) {
        val creditCardItem = getItem(position) as PaymentItem.CreditCardItem
        val binding = holder.binding as ImageCardBinding
        binding.root.isActivated = creditCardItem.selected
        binding.setItem(creditCardItem.data)

        binding.executePendingBindings()
        binding.root.setOnClickListener {
            uiAction.invoke(UiAction.OnItemClick(
                PaymentMethodUniqueKey.CreditCard(creditCardItem.data.zenmeDexMemberId)
            ))
        }
    }

    fun bindCabCardItem(holder: CreditCardItemViewHolder, position: Int) {
        val cabCardItem = getItem(position) as PaymentItem.CabCardItem
        val binding = holder.binding as CarouselItemBinding
        binding.root.isActivated = cabCardItem.selected
        // Hands the binding a copy with the coupon caution hidden, so the item held in the list
        // keeps its own value.
        binding.setViewModel(cabCardItem.data.copy(couponCautionVisibility = View.GONE))

        binding.executePendingBindings()
        binding.root.setOnClickListener {
            uiAction.invoke(UiAction.OnItemClick(
                PaymentMethodUniqueKey.CABCard(cabCardItem.data.cabMemberId)
            ))
        }
    }

    private fun bindBillingItem(holder: SectionHeaderViewHolder, position: Int) {
        val billingItem = getItem(position) as PaymentItem.BillingItem
        val binding = holder.binding as IconTextBinding3
        // Only the activated state is bound here; the billing data is used just for the click key.
        binding.root.isActivated = billingItem.selected

        binding.executePendingBindings()
        binding.root.setOnClickListener {
            uiAction.invoke(UiAction.OnItemClick(
                PaymentMethodUniqueKey.Billing(billingItem.data.paymentId)
            ))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so a new PaymentItem subtype fails to compile here until
        // it gets a view type.
        return when (getItem(position)) {
            is PaymentItem.CreditCardItem -> VIEW_TYPE_ADD_ITEM_VIEW_HOLDER
            is PaymentItem.CabCardItem -> VIEW_TYPE_CAB_CARD_ITEM_VIEW_HOLDER
            is PaymentItem.BillingItem -> VIEW_TYPE_BILLING_ITEM_VIEW_HOLDER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddCardViewHolder -> bindCreditCardItem(holder, position)
            is CreditCardItemViewHolder -> bindCabCardItem(holder, position)
            is SectionHeaderViewHolder -> bindBillingItem(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_ADD_ITEM_VIEW_HOLDER -> AddCardViewHolder(parent)
        VIEW_TYPE_CAB_CARD_ITEM_VIEW_HOLDER -> CreditCardItemViewHolder(parent)
        VIEW_TYPE_BILLING_ITEM_VIEW_HOLDER -> SectionHeaderViewHolder(parent)
        else -> throw IllegalArgumentException("Unexpected view-type ($viewType) is given.")
    }
}
