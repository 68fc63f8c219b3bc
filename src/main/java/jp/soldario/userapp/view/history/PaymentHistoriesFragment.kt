/*
 * Shows the payment history list, asks for more pages when it is scrolled to the end, and opens a
 * detail screen on request from the view model. A scroll listener emits a signal whenever the list
 * cannot scroll further down, and each signal becomes a viewModel.nextPage() call. Detail actions
 * are handled on the main thread by swapping the detail fragment into the parent's container on
 * the back stack. Both subscriptions end when the view is destroyed.
 */
package jp.soldario.userapp.view.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose.autoDisposable
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from
import app.hilt.history.HiltPaymentHistoriesFragment
import viewbinding.viewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import jp.soldario.userapp.R
import app.databinding.PaymentHistoriesBinding2 as PaymentHistoriesFragmentBinding
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.viewmodel.history.PaymentHistoriesViewModel
import app.binding.adapter.setTransitionAnim

class PaymentHistoriesFragment : HiltPaymentHistoriesFragment(R.layout.payment_histories_fragment) {
    private val binding: PaymentHistoriesFragmentBinding by viewBinding()
    private val viewModel: PaymentHistoriesViewModel by viewModels()

    companion object {
        fun newInstance(): Fragment =
            PaymentHistoriesFragment()
    }

    private class PaginationScrollListener : RecyclerView.OnScrollListener() {
        val requestNextPageLoadingProcessor = PublishProcessor.create<Unit>()
        /**
         * hide() hands out only the reading side, so subscribers cannot push signals into the
         * processor.
         */
        val requestNextPageLoadingFlowable: Flowable<Unit>
            get() = requestNextPageLoadingProcessor.hide()

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The list reached its bottom, so ask for the next page
            if (!recyclerView.canScrollVertically(1)) {
                requestNextPageLoadingProcessor.onNext(Unit)
            }
        }
    }

    /**
     * Created once per fragment, so after the view is recreated the same processor feeds the new
     * subscription.
     */
    private val scrollListener = PaginationScrollListener()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.historyList.addOnScrollListener(scrollListener)

        scrollListener
            .requestNextPageLoadingFlowable
            .doOnNext { viewModel.nextPage() }
            .to(autoDisposable(from(viewLifecycleOwner)))
            .subscribe()

        viewModel
            .observeShowDetailActions()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { action ->
                requireParentFragment().parentFragmentManager.commit {
                    setTransitionAnim(TransitionAnim.PUSH)
                    replace(
                        R.id.fragment_container,
                        PaymentHistoryDetailFragment.newInstance(action.payment)
                    )
                    // Back then pops the detail and restores the history list.
                    addToBackStack(null)
                }
            }
            .to(autoDisposable(from(viewLifecycleOwner)))
            .subscribe()
    }
}
