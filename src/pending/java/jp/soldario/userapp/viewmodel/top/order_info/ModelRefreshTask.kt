/*
 * An RxJava Action that calls refresh on the view model when run, but only if isPossible was true
 * when the task was built.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Action as a_2
import refresher.refresh

internal class ModelRefreshTask(
    private val isPossible: Boolean,
    private val viewModel: OrderInfoSetupTopPremiumFragmentViewModel
) : a_2 {
    override fun run() {
        if (isPossible) {
            refresh(viewModel)
        }
    }
}
