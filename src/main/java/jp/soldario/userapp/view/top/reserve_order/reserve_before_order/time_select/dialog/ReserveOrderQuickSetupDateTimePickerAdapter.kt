/*
 * Supplies a RecyclerView with departure date-time candidates, starting from a given list and
 * replacing it whenever the observed LiveData emits while the lifecycle owner is active. Each row
 * inflates a layout holding one TextView, which shows the element's text and is enabled or
 * disabled per element. getItem lets callers map a position back to its element.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import jp.soldario.userapp.domain.model.ui.ReserveOrderQuickDepartureDateTimeCandidates
import jp.soldario.userapp.R
import app.rx.EmptyActions
import app.map.state.applyText

class ReserveOrderQuickSetupDateTimePickerAdapter(
    source: LiveData<List<ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement>>,
    val lifecycleOwner: LifecycleOwner,
    initialValue: List<ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement>
) : RecyclerView.Adapter<ReserveOrderQuickSetupDateTimePickerAdapter.ViewHolder>() {

    /**
     * The whole list is replaced on each emission. Every position indexes into it, so a position
     * past its end throws in getItem and onBindViewHolder.
     */
    private var items = initialValue

    init {
        source.observe(lifecycleOwner, object : Observer<List<ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement>> {
            override fun onChanged(value: List<ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement>) {
                items = value
                // This is a full refresh with no diffing, so every visible row rebinds even when
                // only one element changed.
                notifyDataSetChanged()
            }
        })
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.text.applyText(item.text)
        holder.text.isEnabled = item.isEnabled
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        inflateItemView(parent, R.layout.reserve_order_quick_setup_date_time_picker_pager_item_layout)
    )



    private fun inflateItemView(parent: ViewGroup, layoutId: Int): View {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return inflater.inflate(layoutId, parent, false)
    }

    override fun getItemCount(): Int {
        EmptyActions.noop()
        return items.count()
    }


    fun getItem(position: Int): ReserveOrderQuickDepartureDateTimeCandidates.DateTimeElement {
        EmptyActions.noop()
        return items[position]
    }


    class ViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        /**
         * The lazy lookup runs findViewById once per holder, on first access.
         */
        val text by lazy {
            itemView.findViewById<TextView>(R.id.reserve_order_quick_setup_date_time_picker_pager_item_text_view)
        }
    }
}
