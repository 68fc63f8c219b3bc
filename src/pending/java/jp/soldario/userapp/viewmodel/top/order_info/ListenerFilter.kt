/*
 * Returns false for ReserveOrderInfoViewModel.DisabledClickListener instances and true for any
 * other listener; invoke and accepts give the same answer.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import android.view.View

internal object ListenerFilter : (View.OnClickListener) -> Boolean {
    fun accepts(it: View.OnClickListener): Boolean =
        it !is ReserveOrderInfoViewModel.DisabledClickListener

    override fun invoke(it: View.OnClickListener): Boolean = accepts(it)
}
