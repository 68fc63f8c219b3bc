/*
 * Shows the payment methods (credit cards, CAB cards and a cash entry) as selectable rows in a
 * RecyclerView. Each list from the StateFlow is copied into paymentCards, and the whole view is
 * redrawn. The view type comes from the PaymentCard subtype, and each bind casts the item back to
 * that subtype, so getItemViewType, onCreateViewHolder and onBindViewHolder must stay in step.
 * Clicking a row selects that method's PaymentMethodUniqueKey in the tracker, and the row's
 * activated state shows whether that key is selected.
 */
package jp.soldario.userapp.view.payment

import androidx.recyclerview.selection.SelectionTracker
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.payment.AddCardViewHolder
import app.ui.payment.CashPaymentViewHolder
import app.ui.payment.CreditCardItemViewHolder
import jp.soldario.userapp.domain.model.ui.ComeFromPageType
import app.databinding.CarouselItemBinding
import app.databinding.ImageCardBinding
import app.databinding.SummaryHeaderBinding
import app.map.state.PaymentCard
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.util.extentions.visibilityOrGone
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CreditCardAdapter(
    private val comeFromPageType: ComeFromPageType,
    lifecycleOwner: LifecycleOwner,
    private val lazySelectionTracker: Lazy<SelectionTracker<PaymentMethodUniqueKey>>,
    items: StateFlow<List<PaymentCard>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val selectionTracker by lazy { lazySelectionTracker.value }

    private val paymentCards = mutableListOf<PaymentCard>()

    init {
        // Collected in lifecycleScope, so updates keep arriving while the owner is alive, even
        // when stopped, and stop when it is destroyed; a StateFlow delivers its current value
        // first, so the list fills at once.
        items.onEach {
            setPaymentCards(it)
        }.launchIn(lifecycleOwner.lifecycleScope)
    }

    private fun setPaymentCards(items: List<PaymentCard>) {
        paymentCards.clear()
        paymentCards.addAll(items)
        this.notifyDataSetChanged()
    }

    fun paymentCardAt(position: Int): PaymentCard {
        return paymentCards[position]
    }

    override fun getItemCount(): Int {
        return paymentCards.size
    }

    override fun getItemViewType(position: Int): Int {
        // Mapping: CreditCard is 0, CabCard is 1 and NoCard is 2, matching onCreateViewHolder.
        return when (paymentCards[position]) {
            is PaymentCard.CreditCard -> 0
            is PaymentCard.CabCard -> 1
            is PaymentCard.NoCard -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A type-0 AddCardViewHolder binds a credit card, a type-1 CreditCardItemViewHolder binds
        // a CAB card, and a type-2 CashPaymentViewHolder binds cash.
        when (holder) {
            is AddCardViewHolder -> bindCreditCard(holder, position)
            is CreditCardItemViewHolder -> bindCabCard(holder, position)
            is CashPaymentViewHolder -> bindCash(holder, position)
        }
    }

    private fun bindCabCard(holder: CreditCardItemViewHolder, position: Int) {
        // Binds a copy whose couponCautionVisibility comes from the page type, leaving the stored
        // item unchanged; shouldShowCouponCaution runs on every CAB bind, so its exception
        // surfaces here.
        val item = paymentCards[position] as PaymentCard.CabCard
        (holder.binding as CarouselItemBinding).setViewModel(
            item.copy(
                couponCautionVisibility =
                    visibilityOrGone(shouldShowCouponCaution(comeFromPageType))
            )
        )
        val key = PaymentMethodUniqueKey.CABCard(item.cabMemberId)
        // Select rather than toggle: clicking the selected method again keeps it selected.
        holder.binding.root.setOnClickListener { view ->
            selectionTracker.select(key)
        }
        holder.itemView.isActivated = selectionTracker.isSelected(key)
    }

    private fun bindCreditCard(holder: AddCardViewHolder, position: Int) {
        val item = paymentCards[position] as PaymentCard.CreditCard
        (holder.binding as ImageCardBinding).setItem(item)
        val key = PaymentMethodUniqueKey.CreditCard(item.zenmeDexMemberId)
        holder.binding.root.setOnClickListener { view ->
            selectionTracker.select(key)
        }
        holder.itemView.isActivated = selectionTracker.isSelected(key)
    }

    fun bindCash(holder: CashPaymentViewHolder, position: Int) {
        val item = paymentCards[position] as PaymentCard.NoCard
        (holder.binding as SummaryHeaderBinding).viewModel = item
        // Cash always uses the single fixed key, so every NoCard row selects and reflects the same
        // key.
        holder.binding.root.setOnClickListener { view ->
            selectionTracker.select(PaymentMethodUniqueKey.Cash)
        }
        holder.itemView.isActivated = selectionTracker.isSelected(PaymentMethodUniqueKey.Cash)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type outside 0 to 2 throws, though getItemViewType never returns one.
        return when (viewType) {
            0 -> AddCardViewHolder(parent)
            1 -> CreditCardItemViewHolder(parent)
            2 -> CashPaymentViewHolder(parent)
            else -> throw IllegalArgumentException("Unexpected view-type ($viewType) is given.")
        }
    }

    /**
     * Returns true only for TOP_PAGE and RESERVE_CONFIRM; for example, QR_PAYMENT yields false,
     * which is passed to visibilityOrGone for the CAB card's caution.
     */
    fun shouldShowCouponCaution(type: ComeFromPageType): Boolean {
        return when (type) {
            ComeFromPageType.QR_PAYMENT,
            ComeFromPageType.MENU_PAYMENT,
            ComeFromPageType.SCHEME_CONCUR,
            ComeFromPageType.CANCEL_FEE -> false
            ComeFromPageType.TOP_PAGE,
            ComeFromPageType.RESERVE_CONFIRM -> true
            // SOLDARIO_PREMIUM is rejected here, so this adapter must not be built with that page
            // type while a CAB card is in the list.
            ComeFromPageType.SOLDARIO_PREMIUM -> throw IllegalArgumentException("Unexpected ComeFromPageType ($type) is given.")
        }
    }
}
