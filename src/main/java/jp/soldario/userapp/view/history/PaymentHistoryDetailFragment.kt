/*
 * Shows the details of one subscription payment, which is passed in the fragment arguments and
 * handed to a view model built by an injected factory. On view creation it binds that view model
 * to the layout. It also listens for issue-receipt requests and swaps in a receipt screen on the
 * parent fragment manager. A menu provider pushes a date-formatted title into the activity-scoped
 * view model and pops the back stack when the home button is pressed.
 */
package jp.soldario.userapp.view.history

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import autodispose2.androidx.lifecycle.autoDispose
import viewbinding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.hilt.history.HiltPaymentHistoryDetailFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import jp.soldario.userapp.R
import app.databinding.PaymentHistoryDetailBinding2 as PaymentHistoryDetailFragmentBinding
import jp.soldario.userapp.domain.model.SubscriptionPayment
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.view.history.view_model.UsageHistoriesActivityViewModel
import jp.soldario.userapp.viewmodel.history.PaymentHistoryDetailViewModel
import app.binding.adapter.getParcelableOrThrow
import app.binding.adapter.setTransitionAnim
import org.threeten.bp.format.DateTimeFormatter

@AndroidEntryPoint
internal class PaymentHistoryDetailFragment :
    HiltPaymentHistoryDetailFragment(R.layout.payment_history_detail_fragment) {

    internal companion object {
        /**
         * The payment is stored under the same key that the lazy payment property reads back, so
         * the two strings must stay identical.
         */
        fun newInstance(detail: SubscriptionPayment): Fragment {
            return PaymentHistoryDetailFragment().apply {
                arguments = bundleOf(
                    "ARGS_SUBSCRIPTION_PAYMENT" to detail
                )
            }
        }
    }

    private val binding: PaymentHistoryDetailFragmentBinding by viewBinding()

    @Inject
    internal lateinit var viewModelFactory: PaymentHistoryDetailViewModel.Factory

    /**
     * The anonymous factory ignores modelClass and builds from the payment, so the unchecked cast
     * holds only for this view model type; viewModels caches the result, so create runs once per
     * ViewModelStore.
     */
    private val viewModel: PaymentHistoryDetailViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.create(payment) as T
            }
        }
    }

    private val activityViewModel: UsageHistoriesActivityViewModel by activityViewModels()

    /**
     * Lazy because the arguments are only read on first use, which is when the view model is
     * created or the menu is prepared; requireArguments fails if no arguments were attached.
     */
    private val payment by lazy {
        requireArguments().getParcelableOrThrow<SubscriptionPayment>("ARGS_SUBSCRIPTION_PAYMENT")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)

        // Results are moved to the main thread before committing transactions, and the
        // subscription ends with the view lifecycle.
        viewModel.observeShowIssueReceiptActions()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The transaction replaces the contents of paymentHistoryDetailContainer, and
                // addToBackStack(null) lets back or home return to this screen.
                parentFragmentManager.commit {
                    setTransitionAnim(TransitionAnim.PUSH)
                    replace(R.id.paymentHistoryDetailContainer, IssueReceiptFragment.newInstanceByPaymentNo(it.paymentNo))
                    addToBackStack(null)
                }
            }
            .autoDispose(viewLifecycleOwner)
            .subscribe()

        (requireActivity() as MenuHost).addMenuProvider(
            object : MenuProvider {
                // No items are inflated; the provider exists only to update the header and handle
                // home.
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                }

                override fun onPrepareMenu(menu: Menu) {
                    // The string resource is used as a DateTimeFormatter pattern, so it must
                    // contain valid pattern letters.
                    val text = payment.dateTime.format(DateTimeFormatter.ofPattern(getString(R.string.payment_history_detail_title)))
                    activityViewModel.updateHeaderState(
                        UsageHistoriesActivityViewModel.UiState.HeaderState.PaymentHistoryDetail(text)
                    )
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        android.R.id.home -> {
                            parentFragmentManager.popBackStack()
                        }
                    }
                    // True is returned for every item, so any selection counts as handled, not
                    // only home.
                    return true
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }
}
