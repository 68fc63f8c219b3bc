/*
 * Lists credit cards vertically as inflated PaymentCardBinding rows, each with a switch, and
 * tracks which cards are switched on. CreditCardAdapter keeps cards and selectedStates as parallel
 * lists and rebuilds every row from them. It writes each switch change back by index, then tells
 * its listener whether all cards are now on. The selection list from the first setItems call is
 * kept as a snapshot, so matchesSavedSelection can tell whether the current states equal it.
 */
package jp.soldario.userapp.view.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.databinding.PaymentCardBinding
import jp.soldario.userapp.domain.model.PaymentMethod

class CreditCardsSelectView constructor(ctx: Context, attrs: AttributeSet?) : LinearLayout(ctx, attrs) {
    val customAdapter: CreditCardAdapter by lazy { CreditCardAdapter(context, this) }
    /**
     * Reading customAdapter here creates the adapter during construction, with this layout as the
     * container it fills.
     */
    val adapter = customAdapter

    class CreditCardAdapter constructor(private val context: Context, private val listView: ViewGroup) {
        val cards: MutableList<PaymentMethod.Private.CreditCard> = ArrayList()
        val selectedStates: MutableList<Boolean> = ArrayList()
        private var savedSelection: MutableList<Boolean>? = null
        private var listener: CreditCardChangeListener? = null

        /**
         * An empty list gives false. [true, true] gives true, and [true, false] gives false.
         */
        fun allSelected(): Boolean = !selectedStates.isEmpty() && selectedStates.all { it }

        /**
         * Compares element by element with the first snapshot. Saved [true, false] against current
         * [true, true] fails at index 1. A missing snapshot or a length difference also gives
         * false.
         */
        fun matchesSavedSelection(): Boolean =
            savedSelection?.let { savedSel ->
                if (savedSel.size == selectedStates.size) {
                    savedSel.forEachIndexed { i, b ->
                        if (b != selectedStates[i]) return false
                    }
                    true
                }
                else false
            } ?: run {
                false
            }

        /**
         * selectedList must be at least as long as itemList, because rebuildViews reads
         * selectedStates at each card's index.
         */
        fun setItems(itemList: List<PaymentMethod.Private.CreditCard>, selectedList: List<Boolean>) {
            cards.clear()
            cards.addAll(itemList)
            selectedStates.clear()
            selectedStates.addAll(selectedList)
            // Only the first call stores a snapshot; later calls leave it unchanged.
            if (savedSelection == null) savedSelection = ArrayList(selectedList)
            rebuildViews()
        }

        fun rebuildViews() {
            // Old rows are dropped and every card is inflated again, so each switch listener
            // captures the index of its current card.
            listView.removeAllViews()
            cards.forEachIndexed { i, card ->
                val binding = PaymentCardBinding.inflate(LayoutInflater.from(context), listView, false)
                with(binding) {
                    setCreditCard(card)
                    setChecked(selectedStates[i])
                    mSwitch.setOnCheckedChangeListener { _, isChecked ->
                        selectedStates[i] = isChecked
                        listener?.onChanged(allSelected())
                    }
                }
                listView.addView(binding.root)
            }
        }

        fun selectAll(selected: Boolean) {
            selectedStates.clear()
            // Builds exactly cards.size entries, so the states match the cards one for one again.
            selectedStates.addAll(Array(cards.size) { selected })
            rebuildViews()
        }

        fun setChangedListener(changedListener: CreditCardChangeListener) {
            listener = changedListener
        }

        interface CreditCardChangeListener {
            fun onChanged(checked: Boolean)
        }
    }

    init {
        orientation = LinearLayout.VERTICAL
    }
}
