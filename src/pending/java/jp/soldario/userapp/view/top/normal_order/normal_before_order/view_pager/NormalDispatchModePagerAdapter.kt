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

internal class NormalDispatchModePagerAdapter(
    private val dispatchClick: (ClickEvent) -> Unit,
) :
    ListAdapter<NormalDispatchModeItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<NormalDispatchModeItem>() {
            /**
             * Items count as the same page when their ids match; full equality then decides
             * whether a rebind is needed.
             */
            override fun areItemsTheSame(oldItem: NormalDispatchModeItem, newItem: NormalDispatchModeItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: NormalDispatchModeItem, newItem: NormalDispatchModeItem): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    // Each event carries the mode of the page that was tapped, so one callback can serve all three
    // pages.
    sealed interface ClickEvent {
        data class CarClick(val dispatchMode: NormalDispatchMode) : ClickEvent
        data class PaymentClick(val dispatchMode: NormalDispatchMode) : ClickEvent
        data class FareClick(val dispatchMode: NormalDispatchMode) : ClickEvent
    }

    // The view type is the position's enum ordinal, so page 0 is always TAXI_RS, 1 TAXI and 2
    // COLLABORATION whatever the submitted list holds; onBindViewHolder casts the holder by item
    // class, so the list must put a ride-share item at 0, a taxi item at 1 and a limited item at 2
    // or the cast throws ClassCastException.
    override fun getItemViewType(position: Int): Int = NormalDispatchModeType.fromPosition(position).ordinal

    enum class NormalDispatchModeType {
        TAXI_RS,
        TAXI,
        COLLABORATION;

        companion object {
            /**
             * Throws ArrayIndexOutOfBoundsException for any position outside 0 until the number of
             * constants.
             */
            fun fromPosition(position: Int) = values()[position]
        }
    }

    // The count is fixed at the enum size (3), not the submitted list size; a list shorter than
    // three makes getItem throw IndexOutOfBoundsException on bind, and extra items are never
    // shown.
    override fun getItemCount(): Int = NormalDispatchModeType.values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view type is an ordinal, so looking it up through fromPosition maps it back to the
        // same enum constant.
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

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each branch casts the holder to the type its position was inflated with; the item order
        // in the list must match NormalDispatchModeType.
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

    inner class TaxiViewHolder(val binding: SingleItemBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: NormalDispatchModeItem.NormalDispatchModeTaxiItem,
            clickEvent: (ClickEvent) -> Unit,
        ) {
            binding.dispatchPanel.run {
                carIcon.setImageResource(item.car.iconResId)
                carName.setText(item.car.nameResId)
                dispatchPanelCarType.setDebouncedClickListener(
                    onClick = {
                        clickEvent(ClickEvent.CarClick(NormalDispatchMode.Taxi))
                    },
                )

                ImageBinding.loadImage(binding.dispatchPanel.paymentIcon, item.payment.icon)
                paymentName.setText(item.payment.name)
                // getColor takes a color resource id and throws Resources.NotFoundException if the
                // id does not exist.
                paymentName.setTextColor(itemView.context.getColor(item.payment.nameColorResId))
                concurIcon.setVisibility(item.payment.concurIconVisibility)
                moneyForwardIcon.setVisibility(item.payment.moneyForwardIconVisibility)
                dispatchPanelPayment.setDebouncedClickListener(
                    onClick = {
                        clickEvent(ClickEvent.PaymentClick(NormalDispatchMode.Taxi))
                    },
                )

                fareIcon.setImageResource(item.fare.iconRes)
                fareName.setText(item.fare.labelRes)
                dispatchPanelFareType.setDebouncedClickListener(
                    onClick = {
                        clickEvent(ClickEvent.FareClick(NormalDispatchMode.Taxi))
                    },
                )
                // Set after the listeners because setting a click listener makes a view clickable
                // again; reversing the order would leave disabled panels tappable.
                dispatchPanelCarType.isClickable = item.clickable
                dispatchPanelPayment.isClickable = item.clickable
                dispatchPanelFareType.isClickable = item.clickable
            }

            // Flushes pending data binding changes now, so the page shows the new values before
            // the next frame rather than a frame late.
            binding.executePendingBindings()
        }
    }

    inner class TaxiRsViewHolder(val binding: IncludedContentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: NormalDispatchModeItem.NormalDispatchModeRideShareItem,
            clickEvent: (ClickEvent) -> Unit,
        ) {
            binding.dispatchPanel.run {
                carIcon.setImageResource(item.car.iconResId)
                carName.setText(item.car.nameResId)
                dispatchPanelCarType.setDebouncedClickListener(
                    onClick = {
                        clickEvent(ClickEvent.CarClick(NormalDispatchMode.RideShare))
                    },
                )

                ImageBinding.loadImage(binding.dispatchPanel.paymentIcon, item.payment.icon)
                paymentName.setText(item.payment.name)
                paymentName.setTextColor(itemView.context.getColor(item.payment.nameColorResId))
                concurIcon.setVisibility(item.payment.concurIconVisibility)
                moneyForwardIcon.setVisibility(item.payment.moneyForwardIconVisibility)
                dispatchPanelPayment.setDebouncedClickListener(
                    onClick = {
                        clickEvent(ClickEvent.PaymentClick(NormalDispatchMode.RideShare))
                    },
                )

                fareIcon.setImageResource(item.fare.iconRes)
                fareName.setText(item.fare.labelRes)
                dispatchPanelFareType.setDebouncedClickListener(
                    onClick = {
                        clickEvent(ClickEvent.FareClick(NormalDispatchMode.RideShare))
                    },
                )
                // Must follow the setDebouncedClickListener calls above, which re-enable clicking
                // on the views.
                dispatchPanelCarType.isClickable = item.clickable
                dispatchPanelPayment.isClickable = item.clickable
                dispatchPanelFareType.isClickable = item.clickable
            }

            binding.executePendingBindings()
        }
    }

    inner class CollaborationViewHolder(val binding: ToolbarIncludeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: NormalDispatchModeItem.NormalDispatchModeLimitedItem,
            clickEvent: (ClickEvent) -> Unit,
        ) {
            // Each branch sets all three car views' visibility, because a recycled holder may
            // still show the views left by a different car state.
            val car = item.car
            when (car) {
                is PagerItem.Placeholder -> {
                    binding.dispatchPanel.run {
                        // With no car chosen, the whole car area is hidden while the panel still
                        // opens the car picker.
                        carIcon.visibility = View.GONE
                        miveRiaIcon.visibility = View.GONE
                        carName.visibility = View.GONE
                        binding.dispatchPanel.dispatchPanelCarType.setDebouncedClickListener(
                            onClick = {
                                clickEvent(ClickEvent.CarClick(NormalDispatchMode.Limited))
                            },
                        )
                    }
                }

                is PagerItem.Selected -> {
                    // A selected car is shown only by its loaded image, with the stock icon and
                    // name hidden.
                    binding.dispatchPanel.run {
                        carIcon.visibility = View.GONE
                        miveRiaIcon.visibility = View.VISIBLE
                        binding.dispatchPanel.carName.visibility = View.GONE

                        ImageBinding.loadImage(miveRiaIcon, car.image)

                        binding.dispatchPanel.dispatchPanelCarType.setDebouncedClickListener(
                            onClick = {
                                clickEvent(ClickEvent.CarClick(NormalDispatchMode.Limited))
                            },
                        )

                    }
                }

                is PagerItem.FixedItem -> {
                    binding.dispatchPanel.run {
                        carIcon.visibility = View.VISIBLE
                        miveRiaIcon.visibility = View.GONE
                        carName.visibility = View.VISIBLE

                        carIcon.setImageResource(car.iconRes)
                        carName.setText(car.labelRes)
                        carName.setTextColor(itemView.context.getColor(car.colorRes))
                        // A fixed car type does not react to taps
                        binding.dispatchPanel.dispatchPanelCarType.setDebouncedClickListener(
                            onClick = {

                            },
                        )
                    }
                }

            }

            binding.dispatchPanel.run {
                // Payment and fare binding is shared by all three car states and runs after them.
                ImageBinding.loadImage(paymentIcon, item.payment.icon)
                paymentName.setText(item.payment.name)
                paymentName.setTextColor(itemView.context.getColor(item.payment.nameColorResId))
                concurIcon.setVisibility(item.payment.concurIconVisibility)
                moneyForwardIcon.setVisibility(item.payment.moneyForwardIconVisibility)
                dispatchPanelPayment.setDebouncedClickListener(
                    onClick = {
                        clickEvent(ClickEvent.PaymentClick(NormalDispatchMode.Limited))
                    },
                )

                fareIcon.setImageResource(item.fare.iconRes)
                fareName.setText(item.fare.labelRes)
                dispatchPanelFareType.setDebouncedClickListener(
                    onClick = {
                        clickEvent(ClickEvent.FareClick(NormalDispatchMode.Limited))
                    },
                )
                // Runs after every car branch, so the car panel's clickability follows
                // item.clickable even for a FixedItem whose listener does nothing.
                dispatchPanelCarType.isClickable = item.clickable
                dispatchPanelPayment.isClickable = item.clickable
                dispatchPanelFareType.isClickable = item.clickable
            }

            binding.executePendingBindings()
        }
    }
}
