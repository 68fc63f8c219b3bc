/*
 * Shows payment methods in a vertical RecyclerView with three row kinds: credit cards, CAB cards
 * and an add-card row. MenuCreditCardsView installs an adapter made by the injected
 * AdapterFactory. Callers fill it through setItems and receive taps through the Listener passed to
 * setListener. getItemViewType and onCreateViewHolder share one view-type number per row kind, and
 * the binders cast holder and item on that basis. The listener must be set before the add-card row
 * is first created, since that row's view model is built from it.
 */
package jp.soldario.userapp.view.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cancelfee.PaymentMethodListItem
import jp.soldario.userapp.domain.model.CABMemberId
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import kf.LayoutResources
import app.binding.util.BindingViewHolder
import yg.AddCardItemBinding
import yg.CabCardItemBinding
import app.databinding.CreditCardItemBinding
import yl.BaseRecyclerView
import yo.CardViewModel
import javax.inject.Inject

class MenuCreditCardsView(ctx: Context, attrs: AttributeSet?): BaseRecyclerView(ctx, attrs) {
    @Inject
    internal lateinit var adapterFactory: MenuCreditCardsAdapter.AdapterFactory

    class MenuCreditCardsAdapter(private val context: Context, private val viewModelFactory: CardViewModel.Factory): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        companion object

        interface Listener {
            fun onCabCardSelected(memberId: CABMemberId)
            fun onCreditCardSelected(memberId: ZenmeDexMemberId)
            fun onAddCardClick()
            fun onEditClick()
            fun onRetry()
            fun onCabAddClick()
            fun onCardIndexSelected(index: Int)
        }
        interface AdapterFactory {
            fun create(context: Context): MenuCreditCardsAdapter
        }

        private val items = mutableListOf<PaymentMethodListItem>()

        /**
         * Read only when an add-card row is bound, so a change shows only after the next rebind,
         * such as a setItems call.
         */
        var showFooter: Boolean = false
        private var listener: Listener? = null

        fun setListener(listener: Listener) {
            this.listener = listener
        }

        /**
         * Copies the list, so later changes to the caller's list do not reach the adapter until
         * setItems is called again; every row is then rebound.
         */
        fun setItems(items: List<PaymentMethodListItem>) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        private fun bindCreditCard(holder: CreditCardViewHolder, index: Int) {
            // The cast holds because getItemViewType gave 0 for this position, which made
            // onCreateViewHolder build a CreditCardViewHolder; bindCabCard relies on type 1 the
            // same way.
            val item = items[index] as PaymentMethodListItem.CreditCard
            val binding = holder.binding as CreditCardItemBinding
            binding.item = item
            binding.cardView.setOnClickListener {
                // item was captured at bind time, so the member id reported is the one of the card
                // shown in this row.
                listener?.onCreditCardSelected(item.memberId)
            }
        }

        private fun bindCabCard(holder: CabCardViewHolder, index: Int) {
            val item = items[index] as PaymentMethodListItem.CABCard
            val binding = holder.binding as CabCardItemBinding
            binding.item = item
            binding.cardView.setOnClickListener {
                listener?.onCabCardSelected(item.memberId)
            }
        }

        private fun bindAddCard(holder: AddCardViewHolder) {
            val binding = holder.binding as AddCardItemBinding
            binding.showFooter = showFooter
            binding.cardView.setOnClickListener {
                listener?.onAddCardClick()
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * 0 for CreditCard, 1 for CABCard, 2 for AddCard; any other item type throws.
         * onCreateViewHolder must keep the same numbers.
         */
        override fun getItemViewType(index: Int): Int {
            val item = items[index]
            if (item is PaymentMethodListItem.CreditCard) {
                return 0
            } else if (item is PaymentMethodListItem.CABCard) {
                return 1
            } else if (item is PaymentMethodListItem.AddCard) {
                return 2
            }
            throw NoWhenBranchMatchedException()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            if (holder is CreditCardViewHolder) {
                bindCreditCard(holder, i)
            } else if (holder is CabCardViewHolder) {
                bindCabCard(holder, i)
            } else if (holder is AddCardViewHolder) {
                bindAddCard(holder)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> {
                    CreditCardViewHolder(parent)
                }
                1 -> {
                    CabCardViewHolder(parent)
                }
                2 -> {
                    AddCardViewHolder(parent).also {
                        val binding = it.binding as AddCardItemBinding
                        // The lifecycle owner is looked up from the parent's view tree so the
                        // binding can observe lifecycle-aware data from the view model.
                        binding.lifecycleOwner = ViewTreeLifecycleOwner.get(parent)
                        // The view model receives the listener set at this moment, and a later
                        // setListener call does not reach it; checkNotNull throws
                        // IllegalStateException if no listener has been set yet.
                        binding.viewModel = viewModelFactory.create(checkNotNull(listener))
                    }
                }
                else -> throw IllegalArgumentException("Unexpected view-type ($viewType) is given.")
            }
        }
    }

    class CreditCardViewHolder(parent: ViewGroup): BindingViewHolder(parent, LayoutResources.CREDIT_CARD)
    class CabCardViewHolder(parent: ViewGroup): BindingViewHolder(parent, LayoutResources.CAB_CARD)
    class AddCardViewHolder(parent: ViewGroup): BindingViewHolder(parent, LayoutResources.ADD_CARD)

    /**
     * Built on first read from adapterFactory, so adapterFactory must be assigned before then; the
     * same adapter is kept afterward.
     */
    val customAdapter: MenuCreditCardsAdapter by lazy { adapterFactory.create(context) }

    init {
        adapter = customAdapter
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
    }
}
