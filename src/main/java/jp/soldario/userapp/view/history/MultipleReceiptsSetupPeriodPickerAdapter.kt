/*
 * Shows a list of period slots, each as one text row whose enabled state follows its slot.
 * ListAdapter diffs each submitted list with the callback below, every row is created from one
 * layout into one holder type, and binding copies the slot's text and enabled flag onto that row's
 * TextView.
 */
package jp.soldario.userapp.view.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.soldario.userapp.R
import jp.soldario.userapp.view.history.ui_model.MultipleReceiptsPeriodSlotUiModel
import app.map.state.applyText

class MultipleReceiptsSetupPeriodPickerAdapter : ListAdapter<MultipleReceiptsPeriodSlotUiModel, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<MultipleReceiptsPeriodSlotUiModel>() {
        /**
         * Identity uses full equality, so a slot with any changed field counts as a new item and
         * its row is removed and reinserted rather than rebound in place.
         */
        override fun areItemsTheSame(
            oldItem: MultipleReceiptsPeriodSlotUiModel,
            newItem: MultipleReceiptsPeriodSlotUiModel
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: MultipleReceiptsPeriodSlotUiModel,
            newItem: MultipleReceiptsPeriodSlotUiModel
        ): Boolean = oldItem == newItem
    }
) {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The lookup runs on first access to text, and the found view is kept for the holder's
         * whole life.
         */
        private val textLazy: Lazy<TextView> = lazy {
            itemView.findViewById(R.id.text)
        }
        val text: TextView get() = textLazy.value
    }

    // Passing parent without attaching lets the row take its layout params from the RecyclerView,
    // which attaches the row itself.
    fun inflate(parent: ViewGroup, @LayoutRes res: Int): View =
        LayoutInflater.from(parent.context).inflate(res, parent, false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(inflate(parent, R.layout.multiple_receipts_setup_period_picker_item))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only returns this ViewHolder type.
        val viewHolder = holder as ViewHolder
        viewHolder.text.applyText(item.text)
        // Set on every bind because holders are reused, so a recycled row would otherwise keep the
        // previous slot's enabled state.
        viewHolder.text.isEnabled = item.isEnabled()
    }
}
