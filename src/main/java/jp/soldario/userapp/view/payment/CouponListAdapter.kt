/*
 * Shows a list of coupons in a RecyclerView where the user can select them. Each list the LiveData
 * emits is copied into the adapter's own list, and the whole view is redrawn. Each row's binding
 * gets one CouponViewModel when the row is created, and that view model is refilled from the row's
 * coupon on every bind. Clicking an enabled row toggles the coupon's id in the SelectionTracker,
 * and the row's activated state follows that selection. The tracker is only read on first use, so
 * it need not exist yet when the adapter is constructed.
 */
package jp.soldario.userapp.view.payment

import androidx.recyclerview.selection.SelectionTracker
import app.binding.util.BindingViewHolder
import app.databinding.PriceSummaryBinding
import app.di2.ColorIds
import app.di2.ResourceIds4
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.domain.model.ui.CouponListItem
import jp.soldario.userapp.domain.model.ui.Icon2
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.domain.model.ui.TextColor
import summary.SummaryItem

class CouponListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    lazySelectionTracker: Lazy<SelectionTracker<CouponHistoryId>>,
    itemsLiveData: LiveData<List<CouponListItem>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Resolved on the first bind or click rather than in the constructor, so the tracker can be
     * built after this adapter.
     */
    private val selectionTracker by lazy { lazySelectionTracker.value }

    private val items = mutableListOf<CouponListItem>()

    init {
        // Observation is tied to lifecycleOwner, so it stops when the owner is destroyed, and
        // setItems also receives the current value once the owner becomes active.
        itemsLiveData.observe(lifecycleOwner, this::setItems)
    }

    class CouponViewHolder(parent: ViewGroup) :
        BindingViewHolder(parent, ResourceIds4.couponListItem) {
        /**
         * The cast fails with ClassCastException if the layout's binding is not a
         * PriceSummaryBinding.
         */
        val couponBinding get() = binding as PriceSummaryBinding
    }

    /**
     * Holds one row's display values as LiveData so the bound layout can observe them; one
     * instance lives per view holder and is overwritten on each bind.
     */
    class CouponViewModel : SummaryItem {
        override fun getTitle() = title
        override fun getTitleColor() = titleColor
        override fun getPrice() = price
        override fun getPriceColor() = priceColor
        override fun getExpirationDate() = expirationDate
        override fun getExpirationDateColor() = expirationDateColor
        override fun getBackground() = background

        private val title = MutableLiveData<Text>()
        private val titleColor = MutableLiveData<TextColor>()
        private val price = MutableLiveData<Text>()
        private val priceColor = MutableLiveData<TextColor>()
        private val expirationDate = MutableLiveData<Text>()
        private val expirationDateColor = MutableLiveData<TextColor>()
        private val background = MutableLiveData<Icon2>()

        fun bind(coupon: CouponListItem) {
            title.value = coupon.title
            titleColor.value =
                if (coupon.disabled) TextColor.ColorResource(ColorIds.couponDisabled)
                else TextColor.ColorStateResource(ColorIds.couponTitle)
            price.value = coupon.price
            priceColor.value =
                if (coupon.disabled) TextColor.ColorResource(ColorIds.couponDisabled)
                else TextColor.ColorStateResource(ColorIds.couponPrice)

            expirationDate.value = coupon.expirationDate
            // Disabled is checked first, so a coupon that is both disabled and near expiry gets
            // couponDisabled, not couponNearExpire.
            expirationDateColor.value =
                if (coupon.disabled) TextColor.ColorResource(ColorIds.couponDisabled)
                else if (coupon.isNearExpire) TextColor.ColorResource(ColorIds.couponNearExpire)
                else TextColor.ColorStateResource(ColorIds.couponExpirationDate)

            background.value = coupon.background
        }
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound with
     * no item animations; an empty list leaves the view empty.
     */
    private fun setItems(items: List<CouponListItem>) {
        this.items.clear()
        this.items.addAll(items)
        this.notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until getItemCount().
     */
    fun itemAt(position: Int): CouponListItem {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // There is a single view type, and onCreateViewHolder only accepts this 1.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CouponViewHolder -> bindCoupon(holder, position)
            else -> {
            }
        }
    }

    fun bindCoupon(holder: CouponViewHolder, position: Int) {
        val item = items[position]
        // Reuses the view model attached in onCreateViewHolder instead of creating one per bind.
        val viewModel = holder.couponBinding.item as CouponViewModel
        viewModel.bind(item)

        // Each touch first asks the parent not to intercept, but for every listed action the
        // request is reverted within the same event, so only actions outside that list keep the
        // parent from intercepting.
        holder.itemView.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_POINTER_DOWN,
                MotionEvent.ACTION_POINTER_UP ->
                    view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Do not consume touch here
            false
        }
        holder.itemView.setOnClickListener { view ->
            if (item.disabled) {
                return@setOnClickListener
            }
            // Tapping a selected coupon deselects it; whether selecting one clears others depends
            // on how the tracker was built.
            if (selectionTracker.isSelected(item.id)) {
                selectionTracker.deselect(item.id)
            } else {
                selectionTracker.select(item.id)
            }
        }
        // A disabled row is never shown as activated, even if its id is still selected in the
        // tracker.
        holder.itemView.isActivated =
            if (item.disabled) false else selectionTracker.isSelected(item.id)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Each holder gets its own CouponViewModel once, and bindCoupon later casts
            // binding.item back to it.
            1 -> CouponViewHolder(parent).apply {
                couponBinding.setItem(CouponViewModel())
            }
            else -> throw IllegalArgumentException("Unexpected view-type ($viewType) is given.")
        }
    }
}
