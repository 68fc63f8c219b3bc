/*
 * Reports each non-empty payment-method selection change to the fragment's view model, passing the
 * first key from the tracker this observer is registered on.
 */
package jp.soldario.userapp.view.payment

import androidx.recyclerview.selection.SelectionTracker
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey

internal class PaymentMethodSelectionObserver(
    private val selectionTracker: SelectionTracker<PaymentMethodUniqueKey>,
    private val fragment: NormalPaymentMethodListFragment
) : SelectionTracker.SelectionObserver<PaymentMethodUniqueKey>() {

    /**
     * Does nothing if the selection becomes empty, for example after clearSelection.
     */
    override fun onSelectionChanged() {
        // firstOrNull passes one key even if the predicate allows several.
        val selected = selectionTracker.selection.firstOrNull() ?: return
        fragment.viewModel.onPaymentMethodSelected(
            selected
        )
    }

}
