/*
 * Feeds a three-page pager of dispatch modes (ride-share, taxi and collaboration) from a
 * ListAdapter whose page position also serves as the view type. Each position maps to an enum
 * constant, and that constant picks the binding to inflate in onCreateViewHolder. onBindViewHolder
 * instead picks the holder by the item's subclass and casts to match, so the submitted list must
 * hold its items in the same order. Each holder fills its car, payment and fare rows and turns
 * taps on them into ClickEvent values tagged with the page's NormalDispatchMode. All of these
 * events go to the single dispatchClick callback given to the constructor.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order.view_pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.util.setDebouncedClickListener
import app.databinding.IncludedContentBinding
import app.databinding.SingleItemBinding2
import app.databinding.ToolbarIncludeBinding
import jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode
import jp.soldario.userapp.domain.model.ui.ImageBinding

class NormalDispatchModePagerAdapter(
    private val dispatchClick: (ClickEvent) -> Unit,
) :
    ListAdapter<NormalDispatchModeItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<NormalDispatchModeItem>() {
            /**
             * Items count as the same page when their ids match, so DiffUtil updates that page in
             * place rather than removing it and inserting a new one.
             */
            override fun areItemsTheSame(oldItem: NormalDispatchModeItem, newItem: NormalDispatchModeItem): Boolean {
                return oldItem.id == newItem.id
            }

            /**
             * Compares the items with equals; when this returns false, the page is rebound through
             * onBindViewHolder.
             */
            override fun areContentsTheSame(oldItem: NormalDispatchModeItem, newItem: NormalDispatchModeItem): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    // Each event carries the mode of the page it came from, so the one callback can tell the three
    // pages apart even though their layouts share view names.
    sealed interface ClickEvent {
        data class CarClick(val dispatchMode: NormalDispatchMode) : ClickEvent
        data class PaymentClick(val dispatchMode: NormalDispatchMode) : ClickEvent
        data class FareClick(val dispatchMode: NormalDispatchMode) : ClickEvent
    }

    // The view type is the enum ordinal for the position, which equals the position itself:
    // position 1 gives TAXI with ordinal 1, and onCreateViewHolder maps 1 back to TAXI.
    override fun getItemViewType(position: Int): Int = NormalDispatchModeType.fromPosition(position).ordinal

    // Declaration order fixes the page order: ride-share first, taxi second, collaboration third.
    enum class NormalDispatchModeType {
        TAXI_RS,
        TAXI,
        COLLABORATION;

        companion object {
            /**
             * Indexes the values array directly, so any position outside 0 to 2 throws
             * ArrayIndexOutOfBoundsException; it is also used to turn a view type back into a
             * constant.
             */
            fun fromPosition(position: Int) = values()[position]
        }
    }

    // The count is the number of enum constants, three, not the size of the submitted list, so
    // getItem is called for positions 0 to 2 and the list needs at least three items.
    override fun getItemCount(): Int = NormalDispatchModeType.values().size

    // Each view type inflates a different binding without attaching it to parent, since
    // RecyclerView attaches the holder's root itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (NormalDispatchModeType.fromPosition(viewType)) {
            NormalDispatchModeType.TAXI_RS -> TaxiRsViewHolder(
                IncludedContentBinding.inflate(
                    layoutInflater, parent, false
                )
            )

            NormalDispatchModeType.TAXI -> TaxiViewHolder(
                SingleItemBinding2.inflate(
                    layoutInflater, parent, false
                )
            )

            NormalDispatchModeType.COLLABORATION -> CollaborationViewHolder(
                ToolbarIncludeBinding.inflate(
                    layoutInflater, parent, false
                )
            )
        }
    }

    // Chooses the holder by the item's subclass; the cast throws ClassCastException if the item at
    // a position is not the one its view type expects, for example a taxi item at position 0.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {

            is NormalDispatchModeItem.NormalDispatchModeTaxiItem -> {
                (holder as TaxiViewHolder).bind(item) { dispatchClick(it) }
            }

            is NormalDispatchModeItem.NormalDispatchModeRideShareItem -> {
                (holder as TaxiRsViewHolder).bind(item) { dispatchClick(it) }
            }

            is NormalDispatchModeItem.NormalDispatchModeLimitedItem -> {
                (holder as CollaborationViewHolder).bind(item) { dispatchClick(it) }
            }
        }
    }

    // Binds the taxi page, whose three listeners all report NormalDispatchMode.Taxi.
    inner class TaxiViewHolder(val binding: SingleItemBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: NormalDispatchModeItem.NormalDispatchModeTaxiItem,
            clickEvent: (ClickEvent) -> Unit,
        ) {
            binding.singleItemHolder.run {
                mIconStart.setImageResource(item.car.iconResId)
                mTitle.setText(item.car.nameResId)
                // Listeners are installed on every bind because a recycled holder keeps whatever
                // its previous bind left on the views.
                mLayoutTop.setDebouncedClickListener(
                    action = {
                        clickEvent(ClickEvent.CarClick(NormalDispatchMode.Taxi))
                    },
                )

                ImageBinding.loadImage(binding.singleItemHolder.mIconFourth, item.payment.icon)
                mTextSecond.setText(item.payment.name)
                // The colour is a resource id resolved through the view's context, and getColor
                // throws if the id is not a colour resource.
                mTextSecond.setTextColor(itemView.context.getColor(item.payment.nameColorResId))
                // The payment model supplies the visibility values for the two extra icons
                // directly.
                mIconEnd.setVisibility(item.payment.concurIconVisibility)
                mIconThird.setVisibility(item.payment.moneyForwardIconVisibility)
                mLayoutBottom.setDebouncedClickListener(
                    action = {
                        clickEvent(ClickEvent.PaymentClick(NormalDispatchMode.Taxi))
                    },
                )

                mIconFirst.setImageResource(item.fare.iconRes)
                mTextFirst.setText(item.fare.labelRes)
                mLayoutMiddle.setDebouncedClickListener(
                    action = {
                        clickEvent(ClickEvent.FareClick(NormalDispatchMode.Taxi))
                    },
                )
                // Clickability is assigned after all listeners are installed, so item.clickable is
                // the value the three rows end with.
                mLayoutTop.isClickable = item.clickable
                mLayoutBottom.isClickable = item.clickable
                mLayoutMiddle.isClickable = item.clickable
            }

            // Flushes pending data binding changes now rather than at the next frame, so the page
            // shows the new item immediately.
            binding.executePendingBindings()
        }
    }

    // Fills the same view roles as TaxiViewHolder on a different binding, and every event it emits
    // reports NormalDispatchMode.RideShare.
    inner class TaxiRsViewHolder(val binding: IncludedContentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: NormalDispatchModeItem.NormalDispatchModeRideShareItem,
            clickEvent: (ClickEvent) -> Unit,
        ) {
            binding.includedContent.run {
                mIconStart.setImageResource(item.car.iconResId)
                mTitle.setText(item.car.nameResId)
                mLayoutTop.setDebouncedClickListener(
                    action = {
                        clickEvent(ClickEvent.CarClick(NormalDispatchMode.RideShare))
                    },
                )

                ImageBinding.loadImage(binding.includedContent.mIconFourth, item.payment.icon)
                mTextSecond.setText(item.payment.name)
                mTextSecond.setTextColor(itemView.context.getColor(item.payment.nameColorResId))
                mIconEnd.setVisibility(item.payment.concurIconVisibility)
                mIconThird.setVisibility(item.payment.moneyForwardIconVisibility)
                mLayoutBottom.setDebouncedClickListener(
                    action = {
                        clickEvent(ClickEvent.PaymentClick(NormalDispatchMode.RideShare))
                    },
                )

                mIconFirst.setImageResource(item.fare.iconRes)
                mTextFirst.setText(item.fare.labelRes)
                mLayoutMiddle.setDebouncedClickListener(
                    action = {
                        clickEvent(ClickEvent.FareClick(NormalDispatchMode.RideShare))
                    },
                )
                mLayoutTop.isClickable = item.clickable
                mLayoutBottom.isClickable = item.clickable
                mLayoutMiddle.isClickable = item.clickable
            }

            binding.executePendingBindings()
        }
    }

    // Binds the collaboration page, whose top row depends on which kind of PagerItem the car is,
    // while the payment and fare rows are filled as on the other pages.
    inner class CollaborationViewHolder(val binding: ToolbarIncludeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: NormalDispatchModeItem.NormalDispatchModeLimitedItem,
            clickEvent: (ClickEvent) -> Unit,
        ) {
            val car = item.car
            // Every branch sets the visibility of mIconStart, mIconSecond and mTitle, so a
            // recycled holder never keeps the top-row state of an earlier car kind.
            when (car) {
                is PagerItem.Placeholder -> {
                    binding.mToolbarInclude.run {
                        mIconStart.visibility = View.GONE
                        mIconSecond.visibility = View.GONE
                        mTitle.visibility = View.GONE
                        // With a placeholder car the top row shows no icon or title, yet a tap on
                        // it still reports CarClick for the Limited mode.
                        binding.mToolbarInclude.mLayoutTop.setDebouncedClickListener(
                            action = {
                                clickEvent(ClickEvent.CarClick(NormalDispatchMode.Limited))
                            },
                        )
                    }
                }

                is PagerItem.Selected -> {
                    binding.mToolbarInclude.run {
                        mIconStart.visibility = View.GONE
                        mIconSecond.visibility = View.VISIBLE
                        binding.mToolbarInclude.mTitle.visibility = View.GONE

                        // The selected car's image goes into mIconSecond, the only top-row view
                        // made visible in this state.
                        ImageBinding.loadImage(mIconSecond, car.image)

                        binding.mToolbarInclude.mLayoutTop.setDebouncedClickListener(
                            action = {
                                clickEvent(ClickEvent.CarClick(NormalDispatchMode.Limited))
                            },
                        )

                    }
                }

                is PagerItem.FixedItem -> {
                    // A fixed car shows its resource icon and a label coloured from car.colorRes,
                    // and its empty action still replaces any listener left by an earlier bind of
                    // this holder.
                    binding.mToolbarInclude.run {
                        mIconStart.visibility = View.VISIBLE
                        mIconSecond.visibility = View.GONE
                        mTitle.visibility = View.VISIBLE

                        mIconStart.setImageResource(car.iconRes)
                        mTitle.setText(car.labelRes)
                        mTitle.setTextColor(itemView.context.getColor(car.colorRes))
                        // A fixed car type does not react to taps
                        binding.mToolbarInclude.mLayoutTop.setDebouncedClickListener(
                            action = {

                            },
                        )
                    }
                }

            }

            // The payment and fare rows are filled the same way for all three car kinds, after the
            // top row is settled.
            binding.mToolbarInclude.run {
                ImageBinding.loadImage(mIconFourth, item.payment.icon)
                mTextSecond.setText(item.payment.name)
                mTextSecond.setTextColor(itemView.context.getColor(item.payment.nameColorResId))
                mIconEnd.setVisibility(item.payment.concurIconVisibility)
                mIconThird.setVisibility(item.payment.moneyForwardIconVisibility)
                mLayoutBottom.setDebouncedClickListener(
                    action = {
                        clickEvent(ClickEvent.PaymentClick(NormalDispatchMode.Limited))
                    },
                )

                mIconFirst.setImageResource(item.fare.iconRes)
                mTextFirst.setText(item.fare.labelRes)
                mLayoutMiddle.setDebouncedClickListener(
                    action = {
                        clickEvent(ClickEvent.FareClick(NormalDispatchMode.Limited))
                    },
                )
                // Applied after the branch above and all listeners, so item.clickable decides the
                // final clickable state of the three rows, including the fixed car's top row.
                mLayoutTop.isClickable = item.clickable
                mLayoutBottom.isClickable = item.clickable
                mLayoutMiddle.isClickable = item.clickable
            }

            binding.executePendingBindings()
        }
    }
}
