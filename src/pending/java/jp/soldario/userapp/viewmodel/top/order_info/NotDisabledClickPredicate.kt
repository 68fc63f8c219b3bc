/*
 * Predicate that lets through any click listener except the view model's DisabledClickListener.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import android.view.View

object NotDisabledClickPredicate : (View.OnClickListener) -> kotlin.Boolean {
    override fun invoke(it: View.OnClickListener): kotlin.Boolean = it !is ReserveOrderInfoViewModel.DisabledClickListener
}
