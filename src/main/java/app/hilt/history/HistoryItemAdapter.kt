/*
 * Each bind sets a new SelectionModel on the row's ModelTextBinding, built over a MutableLiveData
 * that starts with that row's item. refresh sets the same item again, and onClick passes it to the
 * constructor callback. The diff callback matches rows by payment number and compares contents by
 * equals.
 */
package app.hilt.history

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ModelTextBinding
import app.ui.viewmodel.SelectionModel
import jp.soldario.userapp.domain.model.ui.history.SubscriptionPaymentHistoryItem

/**
 * The payment-history list: each row's binding reads its item through a SelectionModel, whose
 * click hands the item to onClickItem.
 */
class HistoryItemAdapter(
    private val onClickItem: (SubscriptionPaymentHistoryItem) -> Unit
) : ListAdapter<SubscriptionPaymentHistoryItem, PaymentHistoryViewHolder>(ItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentHistoryViewHolder =
        PaymentHistoryViewHolder(parent)

    override fun onBindViewHolder(holder: PaymentHistoryViewHolder, position: Int) {
        val item = getItem(position)
        // A new LiveData on each bind means a recycled holder never keeps the previous row's item.
        val data = MutableLiveData(item)
        (holder.binding as ModelTextBinding).setUiModel(object : SelectionModel {
            override fun getLiveData(): LiveData<*> = data

            override fun refresh() {
                // Setting the unchanged item makes the LiveData's observers run again; as with any
                // setValue, this must run on the main thread.
                data.value = item
            }

            override fun onClick() {
                onClickItem(item)
            }
        })
    }

    private object ItemDiffCallback : DiffUtil.ItemCallback<SubscriptionPaymentHistoryItem>() {
        override fun areItemsTheSame(
            oldItem: SubscriptionPaymentHistoryItem,
            newItem: SubscriptionPaymentHistoryItem
        ): Boolean = oldItem.payment.paymentNo == newItem.payment.paymentNo

        override fun areContentsTheSame(
            oldItem: SubscriptionPaymentHistoryItem,
            newItem: SubscriptionPaymentHistoryItem
        ): Boolean = oldItem == newItem
    }
}
