/*
 * Feeds a RecyclerView of reservation slots from a stream of slot lists and ties each card to a
 * selection tracker obtained on demand. Each new list replaces the held items, refreshes the whole
 * list, then either selects the lone reservable slot or clears the selection. Binding copies one
 * slot into the card's ItemViewModel, marks the card activated when its slot id is selected, and
 * makes a click select it. The subscription is tied to the lifecycle owner.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.soldario.userapp.domain.model.ReserveSlotId
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.domain.model.ui.ReserveSlotItem
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.infra.autoDisposeFlowable
import org.threeten.bp.format.DateTimeFormatter
import app.reservation.order.ReserveOrderSetupState
import app.reservation.order.ReserveSlotViewHolder
import app.di2.ResourceIds
import app.databinding.StatusCardBinding
import app.map.state.SlotList

class ReserveOrderSetupSelectSlotAdapter(
    private val lifecycleOwner: LifecycleOwner,
    slots: Flowable<SlotList>,
    private val selectionTrackerProvider: () -> SelectionTracker<ReserveSlotId>?
) : RecyclerView.Adapter<ReserveSlotViewHolder>() {

    /**
     * Starts empty, so the item count is zero until the first emission arrives.
     */
    private var slotItems = SlotList(emptyList())

    fun getItem(position: Int) = slotItems[position]

    init {
        // Emissions are handled on the main thread because adapter notifications and selection
        // tracker calls must run there; equal consecutive lists are dropped, so they neither
        // rebind everything nor reset the selection.
        slots.observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .doOnNext {
                // Stored before notifying, so getItemCount and binding read the new list.
                slotItems = it.copy()
                notifyDataSetChanged()

                // 予約枠が1つだけで予約可能なら、その予約枠を選択状態にする
                val selectionTracker = selectionTrackerProvider() ?: return@doOnNext
                // With a size of 1 the last item is also the first, so the check and the selected
                // id refer to the same slot; an empty list gives null and goes to clearSelection.
                val item = it.lastOrNull()
                if (it.size == 1 && item is ReserveSlotItem.Reservable) {
                    selectionTracker.select(it.first().slotId)
                } else {
                    selectionTracker.clearSelection()
                }
            }
            .autoDisposeFlowable(lifecycleOwner)
            .subscribe()
    }

    override fun getItemCount(): Int {
        return slotItems.size
    }

    fun bindItem(viewHolder: ReserveSlotViewHolder, position: Int) {
        // Until the provider returns a tracker, the holder is not bound at all.
        val selectionTracker = selectionTrackerProvider() ?: return
        val item = slotItems[position]
        ((viewHolder.binding as StatusCardBinding).item as ItemViewModel).bind(item)
        // The activated state mirrors the tracker, so the card can show the selected slot
        // differently.
        viewHolder.itemView.isActivated = selectionTracker.isSelected(item.slotId)

        viewHolder.itemView.setOnClickListener {
            selectionTracker.select(item.slotId)
        }
    }

    override fun onBindViewHolder(viewHolder: ReserveSlotViewHolder, position: Int) {
        bindItem(viewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReserveSlotViewHolder {
        return ReserveSlotViewHolder(parent).apply {
            // Lets the LiveData fields of the item view model update the binding.
            binding.lifecycleOwner = lifecycleOwner
            (binding as StatusCardBinding).item = ItemViewModel(parent.context)
        }
    }

    class ItemViewModel(private val context: Context) : ReserveOrderSetupState {
        /**
         * Built once, on first bind, from the pattern string resource.
         */
        private val dateTimeFormatter by lazy {
            DateTimeFormatter.ofPattern(context.getString(ResourceIds.dateTimeFormat))
        }

        override val slots = MutableLiveData<Text>()
        override val selectedSlot = MutableLiveData<Int>()
        override val errorMessage = MutableLiveData<Int>()
        override val loading = MutableLiveData<Text>()
        override val disclaimer = MutableLiveData<Text>()
        override val icon = MutableLiveData<ImageSource>()
        override val closeEvent = MutableLiveData<Text>()

        /**
         * Pushes the slot's values into the LiveData fields the card observes: the formatted
         * date-time goes into closeEvent, and the icon, fee and discount values go into the other
         * fields exactly as assigned below.
         */
        fun bind(slot: ReserveSlotItem) {
            icon.value = slot.icon
            closeEvent.value = Text.factory.fromString(slot.dateTime.format(dateTimeFormatter))
            slots.value = slot.feeLabel
            selectedSlot.value = slot.noDiscountVisibility
            errorMessage.value = slot.discountVisibility
            loading.value = slot.discountedFeeLabel
            disclaimer.value = slot.appliedServiceFee
        }
    }
}
