/*
 * Shows a RecyclerView list of cancel-fee payment methods of three kinds (credit card, CAB card
 * and billing) and reports taps through uiAction as OnItemClick events carrying a
 * PaymentMethodUniqueKey. getItemViewType maps each item kind to a number, onCreateViewHolder
 * turns that number into a holder class, and onBindViewHolder picks a bind method by holder class,
 * so all three mappings must stay in step. Each bind method marks the row activated when its item
 * is selected and sets the click listener.
 */
package app.cancelfee

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CarouselItemBinding
import app.databinding.IconTextBinding3
import app.databinding.ImageCardBinding
import app.payment.ui.SectionHeaderViewHolder
import app.ui.payment.AddCardViewHolder
import app.ui.payment.CreditCardItemViewHolder
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey

class CancelFeePaymentMethodListAdapter(
    private val uiAction: (UiEvent) -> Unit
) : ListAdapter<PaymentMethodListItem, RecyclerView.ViewHolder>(Differ) {

    /**
     * OnItemClick events compare equal when their keys are equal.
     */
    interface UiEvent {
        class OnItemClick(val paymentMethodUniqueKey: PaymentMethodUniqueKey) : UiEvent {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OnItemClick) return false

                if (paymentMethodUniqueKey != other.paymentMethodUniqueKey) return false

                return true
            }

            override fun hashCode(): Int {
                return paymentMethodUniqueKey.hashCode()
            }

            override fun toString(): String {
                return "OnItemClick(" +
                        "paymentMethodUniqueKey=$paymentMethodUniqueKey" +
                        ")"
            }
        }
    }

    /**
     * Both callbacks compare whole items, so an item whose selection or data changes counts as a
     * new item and is removed and inserted rather than updated in place.
     */
    object Differ : DiffUtil.ItemCallback<PaymentMethodListItem>() {
        override fun areItemsTheSame(
            oldItem: PaymentMethodListItem,
            newItem: PaymentMethodListItem
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: PaymentMethodListItem,
            newItem: PaymentMethodListItem
        ): Boolean = oldItem == newItem
    }

    /**
     * The cast relies on getItemViewType sending only CabCard items to a CreditCardItemViewHolder;
     * any other item here throws ClassCastException.
     */
    private fun bindCabCard(holder: CreditCardItemViewHolder, position: Int) {
        val item = getItem(position) as PaymentMethodListItem.CabCard
        (holder.binding as CarouselItemBinding).apply {
            root.isActivated = item.isSelected
            // The data is copied with the coupon caution set to GONE, so this list never shows
            // that caution whatever the item holds.
            setViewModel(item.data.copy(couponCautionVisibility = View.GONE))
            // Applies the binding at once so the recycled row shows this item's state before it is
            // drawn.
            executePendingBindings()
            root.setOnClickListener {
                uiAction(
                    UiEvent.OnItemClick(
                        PaymentMethodUniqueKey.CABCard(item.data.cabMemberId)
                    )
                )
            }
        }
    }

    private fun bindCreditCard(holder: AddCardViewHolder, position: Int) {
        // A CreditCard item gets type 0, which creates an AddCardViewHolder, so this is where
        // credit cards are bound.
        val item = getItem(position) as PaymentMethodListItem.CreditCard
        (holder.binding as ImageCardBinding).apply {
            root.isActivated = item.isSelected
            setItem(item.data)
            executePendingBindings()
            root.setOnClickListener {
                uiAction(
                    UiEvent.OnItemClick(
                        PaymentMethodUniqueKey.CreditCard(item.data.zenmeDexMemberId)
                    )
                )
            }
        }
    }

    private fun bindBilling(holder: SectionHeaderViewHolder, position: Int) {
        val item = getItem(position) as PaymentMethodListItem.Billing
        (holder.binding as IconTextBinding3).apply {
            // Billing rows bind no data, only the selected state and the click.
            root.isActivated = item.isSelected
            executePendingBindings()
            root.setOnClickListener {
                uiAction(
                    UiEvent.OnItemClick(
                        PaymentMethodUniqueKey.Billing(item.data.paymentId)
                    )
                )
            }
        }
    }

    /**
     * Example: a Billing item gives 2, which onCreateViewHolder turns into a
     * SectionHeaderViewHolder and onBindViewHolder routes to bindBilling.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is PaymentMethodListItem.CreditCard -> 0
        is PaymentMethodListItem.CabCard -> 1
        is PaymentMethodListItem.Billing -> 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other class is left unbound.
        when (holder) {
            is AddCardViewHolder -> bindCreditCard(holder, position)
            is CreditCardItemViewHolder -> bindCabCard(holder, position)
            is SectionHeaderViewHolder -> bindBilling(holder, position)
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any number other than 0, 1 or 2 throws IllegalArgumentException; getItemViewType returns
        // only these three.
        return when (viewType) {
            0 -> AddCardViewHolder(parent)
            1 -> CreditCardItemViewHolder(parent)
            2 -> SectionHeaderViewHolder(parent)
            else -> throw IllegalArgumentException("Unexpected view-type ($viewType) is given.")
        }
    }

    companion object
}
