/*
 * Shows billing rows. Each bind casts the item to the Billing variant and the holder to
 * SectionHeaderViewHolder, marks the row activated when it is selected, and on click sends
 * OnItemClick with a Billing key to uiAction. The diff callback uses equality for both identity
 * and contents, so a changed item counts as a new row: it is removed and inserted rather than
 * updated.
 */
package app.payment.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey

/**
 * The business payment-method list (billing rows of the chosen business account), in the shape of
 * [PaymentAccountAdapter]; [TopDividerDecoration] draws above its [SectionHeaderViewHolder] rows.
 */
class BusinessPaymentMethodAdapter : ListAdapter<BusinessPaymentMethodListItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<BusinessPaymentMethodListItem>() {
        override fun areItemsTheSame(
            oldItem: BusinessPaymentMethodListItem,
            newItem: BusinessPaymentMethodListItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: BusinessPaymentMethodListItem,
            newItem: BusinessPaymentMethodListItem
        ): Boolean {
            return oldItem == newItem
        }
    }
) {

    /** アダプターのイベントを受け取るハンドラ。 */
    lateinit var uiAction: (UiAction) -> Unit

    /** アダプターで発生するイベントコレクションを表します。 */
    sealed interface UiAction {
        /** クリックイベント。 */
        data class OnItemClick(
            val paymentMethodUniqueKey: PaymentMethodUniqueKey
        ) : UiAction
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored; every row gets the same holder type.
        return SectionHeaderViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any item other than Billing throws ClassCastException here.
        val item = getItem(position) as BusinessPaymentMethodListItem.Billing
        val binding = (holder as SectionHeaderViewHolder).binding
        binding.root.isActivated = item.isSelected
        // Pending binding changes are applied now, so the row is drawn in its final state during
        // this bind.
        binding.executePendingBindings()
        // The listener is replaced on each bind, so a recycled row reports its current item's
        // paymentId.
        binding.root.setOnClickListener {
            // uiAction is lateinit; a click before it is assigned throws
            // UninitializedPropertyAccessException.
            uiAction(UiAction.OnItemClick(PaymentMethodUniqueKey.Billing(item.paymentId)))
        }
    }
}
