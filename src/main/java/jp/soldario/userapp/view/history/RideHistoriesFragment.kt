/*
 * Shows the ride history list, binds it to its view model and reacts to that model's navigation
 * and error actions. In onCreate it listens on the activity's fragment manager for a result under
 * a fixed key, and the same key is handed to the receipt fragment it opens, so a result flagged
 * true reloads the first page. onViewCreated sets the adapter and the paging scroll listener,
 * mirrors the refreshing state onto the swipe layout, and handles actions on the main thread until
 * the view lifecycle ends. Loading errors are turned into message text by resolveErrorMessage.
 */
package jp.soldario.userapp.view.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import app.databinding.RideHistoryListBinding as RideHistoriesFragmentBinding
import app.hilt.history.HiltRideHistoriesFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.view.dialog.AlertDialogFragment
import jp.soldario.userapp.viewmodel.history.RideHistoriesViewModel
import res.LayoutIds
import app.di2.ResourceIds
import res.ViewIds
import retrofit2.HttpException
import app.binding.adapter.setTransitionAnim
import androidx.viewbinding.ViewBindings
import java.io.IOException
import viewbinding.viewBinding
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode

class RideHistoriesFragment : HiltRideHistoriesFragment(LayoutIds.rideHistoriesFragment) {
    companion object {
        fun createInstance(): Fragment = RideHistoriesFragment()

        /**
         * The same string serves both as the fragment result request key and as the key of the
         * boolean inside the result bundle.
         */
        private const val BUNDLE_KEY_REFRESH_LISTENER = "KEY_NEED_REFRESH"
    }

    private val viewModel by viewModels<RideHistoriesViewModel>()

    private val binding: RideHistoriesFragmentBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name = BUNDLE_KEY_REFRESH_LISTENER
        // The listener is tied to this fragment's lifecycle but registered on the activity's
        // fragment manager, the same manager the receipt fragment is added to below.
        requireActivity().supportFragmentManager.setFragmentResultListener(name, this) { _, bundle ->
            if (bundle.getBoolean(BUNDLE_KEY_REFRESH_LISTENER)) {
                // A bundle without the flag reads as false, so only an explicit true triggers a
                // reload.
                viewModel.loadFirstPage()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.historyList.adapter = viewModel.createAdapter()
        binding.historyList.addOnScrollListener(RideHistoriesScrollListener(viewModel))
        // distinctUntilChanged keeps repeated equal values from re-setting the spinner.
        viewModel.refreshing().distinctUntilChanged().observe(viewLifecycleOwner) { isLoading ->
            binding.refreshLayout.isRefreshing = isLoading
        }
        // The subscription is disposed with the view lifecycle, so each recreated view subscribes
        // again without leaking the old binding.
        viewModel.actions
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { action: RideHistoriesViewModel.TransitionAction ->
                when(action) {
                    is RideHistoriesViewModel.TransitionAction.ShowDetail -> {
                        val transaction = requireActivity().supportFragmentManager.beginTransaction()
                        transaction.setTransitionAnim(TransitionAnim.PUSH)
                        val fragment = RideHistoryReceiptFragment.newInstance(
                            action.data,
                            BUNDLE_KEY_REFRESH_LISTENER
                        )
                        // The receipt is added over this list rather than replacing it, and the
                        // back stack entry lets Back remove it again.
                        transaction.add(ViewIds.fragmentContainer, fragment)
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
                    is RideHistoriesViewModel.TransitionAction.ShowExpenseError -> {
                        AlertDialogFragment.createWithMessageText(
                            ResourceIds.errorDialogTitle,
                            getString(action.error.errorMessageId),
                            ResourceIds.buttonOk
                        ).show(childFragmentManager, null)
                    }
                    is RideHistoriesViewModel.TransitionAction.ShowLoadingError -> {
                        AlertDialogFragment.createWithMessageText(
                            ResourceIds.errorDialogTitle,
                            resolveErrorMessage(action.error),
                            ResourceIds.buttonOk
                        ).show(childFragmentManager, null)
                    }
                }
            }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe()
        binding.setViewModel(viewModel)
    }

    private fun resolveErrorMessage(e: Throwable): CharSequence {
        return when (e) {
            is BaseSystemApiException -> {
                // The server's own error code is mapped through APIErrorCode to a message
                // resource.
                getString(APIErrorCode.of(e.errorCode).errorMessageId)
            }
            is HttpException -> {
                val code = e.code()
                // 401 also lies in 400 until 500, so this check must come first: 401 gives the
                // unauthorized text, 404 the client text, 503 the server text, and 302 falls
                // through to the generic request-failed text.
                if (code == 401) {
                    getString(ResourceIds.errorUnauthorized)
                }
                else if (code in 400 until 500) {
                    getString(ResourceIds.errorClient)
                }
                else if (code in 500 until 600) {
                    getString(ResourceIds.errorServer)
                }
                else {
                    getString(ResourceIds.errorRequestFailed)
                }
            }
            is IOException -> {
                // Network failures and every other throwable share the generic request-failed
                // text.
                getString(ResourceIds.errorRequestFailed)
            }
            else -> {
                getString(ResourceIds.errorRequestFailed)
            }
        }
    }

    // Requests the next page once the list can no longer scroll down.
    class RideHistoriesScrollListener(
        private val viewModel: RideHistoriesViewModel,
    ) : RecyclerView.OnScrollListener() {
        companion object

        /**
         * checkNotNull throws if the LiveData holds no value yet, so hasNext, loading and
         * refreshing must be set before the first scroll event.
         */
        private fun hasNext(): Boolean = checkNotNull(viewModel.hasNext().value)

        private fun isLoading(): Boolean = checkNotNull(viewModel.loading().value)

        private fun isRefreshing(): Boolean = checkNotNull(viewModel.refreshing().value)

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // canScrollVertically(1) is false once the bottom is reached; the loading and
            // refreshing checks stop a second page request while one is still running.
            if (hasNext() && !isLoading() && !isRefreshing() && !recyclerView.canScrollVertically(1)) {
                viewModel.nextPage()
            }
        }
    }
}
