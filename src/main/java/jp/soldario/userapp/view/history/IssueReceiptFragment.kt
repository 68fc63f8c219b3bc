/*
 * Lets the user request a receipt for one order or one payment and reports the outcome in dialogs.
 * The fragment is built by one of two factory methods that store either an order number or a
 * payment number in its arguments. Those values are read lazily and passed to the injected factory
 * that creates IssueReceiptViewModel. When the view is created, the fragment binds the view model
 * to the layout, limits the two text fields, and follows the view model's result and progress
 * streams on the main thread. Both result dialogs use the same request key, and the listener
 * registered in onCreate answers them with a back press, so closing either dialog leaves the
 * screen. The activity menu is used to clear the shared header and to go back on the home button.
 */
package jp.soldario.userapp.view.history

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import autodispose2.autoDispose
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import dagger.hilt.android.AndroidEntryPoint
import app.hilt.history.HiltIssueReceiptFragment
import viewbinding.viewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.IOException
import javax.inject.Inject
import jp.soldario.userapp.R
import app.databinding.IssueReceiptBinding2 as IssueReceiptFragmentBinding
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.PaymentNo
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import jp.soldario.userapp.util.extentions.setEmojiAndLengthFilter
import jp.soldario.userapp.view.dialog.AlertDialogFragment
import jp.soldario.userapp.view.history.view_model.UsageHistoriesActivityViewModel
import jp.soldario.userapp.viewmodel.history.IssueReceiptViewModel
import app.binding.util.DialogPresenter
import app.binding.util.DialogShower
import retrofit2.HttpException

/**
 * 領収書を発行するフラグメント
 *
 */
@AndroidEntryPoint
class IssueReceiptFragment : HiltIssueReceiptFragment(R.layout.issue_receipt_fragment), DialogShower {

    /**
     * Shows the loading dialog held by dialogPresenter; hideLoading dismisses it, and the progress
     * stream calls one or the other.
     */
    override fun showDialog(activity: Activity) {
        dialogPresenter.showDialog(activity)
    }

    companion object {

        /**
         * Only the order key is set, so paymentNo reads as null for an instance made here;
         * newInstanceByPaymentNo is the mirror case, and the view model gets one non-null number
         * either way.
         */
        fun newInstanceByOrderNo(orderNo: OrderNo): Fragment {
            return IssueReceiptFragment().apply {
                arguments = bundleOf("ARGS_ORDER_NUMBER" to orderNo)
            }
        }

        /**
         * Stores only the payment key, so orderNo reads as null for an instance made here.
         */
        fun newInstanceByPaymentNo(paymentNo: PaymentNo): Fragment {
            return IssueReceiptFragment().apply {
                arguments = bundleOf("ARGS_PAYMENT_NUMBER" to paymentNo)
            }
        }
    }

    private val dialogPresenter = DialogPresenter()
    /**
     * Lazy, so the arguments are read only on first use; requireArguments throws
     * IllegalStateException if the fragment was built without either factory, and getParcelable
     * yields null for the absent key.
     */
    private val orderNo: OrderNo? by lazy {
        requireArguments().getParcelable<OrderNo>("ARGS_ORDER_NUMBER")
    }
    private val paymentNo: PaymentNo? by lazy {
        requireArguments().getParcelable<PaymentNo>("ARGS_PAYMENT_NUMBER")
    }
    private val binding: IssueReceiptFragmentBinding by viewBinding()

    @Inject
    lateinit var viewModelFactory: IssueReceiptViewModel.Factory
    /**
     * The view model is created on first access, which happens in onViewCreated, and is scoped to
     * this fragment, so the factory runs once per fragment instance rather than once per view.
     * Asking for any other class fails the require with IllegalArgumentException.
     */
    private val viewModel: IssueReceiptViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                require(modelClass == IssueReceiptViewModel::class.java)
                return viewModelFactory.create(orderNo, paymentNo) as T
            }
        }
    }
    /**
     * Shared with the host activity; this screen uses it only to reset the header.
     */
    private val usageHistoriesViewModel: UsageHistoriesActivityViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with this fragment as the owner because the dialogs are shown in
        // childFragmentManager; a result set while the fragment is not started is held until it
        // starts again.
        childFragmentManager.setFragmentResultListener(
            "FRAGMENT_REQUEST_KEY_ALERT_DIALOG",
            this,
            alertDialogResultListener,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the view model to the layout before the fields and streams are set up.
        binding.setViewModel(viewModel)

        // Caps inputText at 30 characters and memoText at 255, together with the extension's emoji
        // filtering.
        binding.inputText.setEmojiAndLengthFilter(maxLength = 30)
        binding.memoText.setEmojiAndLengthFilter(maxLength = 255)

        // 送信結果
        viewModel.dialogActionStream
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { action ->
                when (action) {
                    is IssueReceiptViewModel.SendResult.Sent -> {
                        // Success dialog; its positive button sends a result under the shared
                        // request key, which the listener turns into a back press, so the screen
                        // closes after a successful send.
                        AlertDialogFragment.createWithPositive(
                            titleResourceId = R.string.issue_receipt_success_dialog_title,
                            messageResourceId = R.string.issue_receipt_success_dialog_message,
                            positiveButtonCaptionResourceId = R.string.issue_receipt_success_dialog_positive_button,
                            requestKey = "FRAGMENT_REQUEST_KEY_ALERT_DIALOG",
                        ).also {
                            it.show(childFragmentManager, null)
                        }
                    }
                    is IssueReceiptViewModel.SendResult.Failed -> {
                        // The failure dialog uses the same key and the same button caption, so
                        // dismissing an error also leaves the screen instead of staying here. Its
                        // message comes from getMessageResId, applied to the error carried by the
                        // action.
                        AlertDialogFragment.createWithPositive(
                            titleResourceId = R.string.issue_receipt_fail_dialog_title,
                            messageResourceId = getMessageResId(action.error),
                            positiveButtonCaptionResourceId = R.string.issue_receipt_success_dialog_positive_button,
                            requestKey = "FRAGMENT_REQUEST_KEY_ALERT_DIALOG",
                        ).also {
                            it.show(childFragmentManager, null)
                        }
                    }
                }
            }
            .autoDispose(
                AndroidLifecycleScopeProvider.from(viewLifecycleOwner)
            )
            .subscribe()

        // A true value shows the loading dialog and a false value dismisses it; values are
        // switched to the main thread first because both touch views.
        viewModel.progressStream
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { show ->
                if (show) {
                    showDialog(requireActivity())
                } else {
                    hideLoading()
                }
            }
            .autoDispose(
                AndroidLifecycleScopeProvider.from(this)
            )
            .subscribe()

        (requireActivity() as MenuHost).addMenuProvider(
            object : MenuProvider {
                // Adds no items; the provider exists only to handle the home button and to reset
                // the header.
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                }

                // Returns true for every item, so this provider reports any selection as handled,
                // though only the home button pops the back stack.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    if (menuItem.itemId == android.R.id.home) {
                        parentFragmentManager.popBackStack()
                    }
                    return true
                }

                // Runs each time the menu is prepared while the view is resumed, setting the
                // activity header to its empty state for this screen. The provider is removed when
                // the view lifecycle is destroyed.
                override fun onPrepareMenu(menu: Menu) {
                    usageHistoriesViewModel.updateHeaderState(
                        UsageHistoriesActivityViewModel.UiState.HeaderState.EmptyHeaderState
                    )
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    /**
     * Public because the progress stream calls it, as can other code.
     */
    fun hideLoading() {
        dialogPresenter.dismissDialog()
    }

    /**
     * Maps a send error to one of three messages: common, system or network. Branch order matters.
     * JsonEncodingException is an IOException in Moshi, so listing it first gives the system
     * message instead of the network one. Any other throwable falls to the common message.
     */
    @StringRes
    private fun getMessageResId(throwable: Throwable): Int {
        return when (throwable) {
            is SoldarioApiException -> {
                // Codes E00001 to E00003 are treated as common errors.
                when (throwable.error) {
                    // The SoldarioApiException branch has no else, so the when must stay exhaustive
                    // over SoldarioErrorCode; adding a code to that enum without listing it here
                    // stops compilation.
                    SoldarioErrorCode.E00001,
                    SoldarioErrorCode.E00002,
                    SoldarioErrorCode.E00003,
                    -> R.string.error_dialog_description_common
                    // Every remaining listed code, UNKNOWN included, shows the system message.
                    SoldarioErrorCode.E00009,
                    SoldarioErrorCode.E00011,
                    SoldarioErrorCode.E00012,
                    SoldarioErrorCode.E00013,
                    SoldarioErrorCode.E00014,
                    SoldarioErrorCode.E00015,
                    SoldarioErrorCode.E00016,
                    SoldarioErrorCode.E00017,
                    SoldarioErrorCode.E00018,
                    SoldarioErrorCode.E00019,
                    SoldarioErrorCode.E00020,
                    SoldarioErrorCode.E00021,
                    SoldarioErrorCode.E00022,
                    SoldarioErrorCode.E00023,
                    SoldarioErrorCode.E00024,
                    SoldarioErrorCode.E00025,
                    SoldarioErrorCode.E00026,
                    SoldarioErrorCode.E00027,
                    SoldarioErrorCode.E00028,
                    SoldarioErrorCode.E00029,
                    SoldarioErrorCode.E00030,
                    SoldarioErrorCode.E00031,
                    SoldarioErrorCode.E00032,
                    SoldarioErrorCode.E00033,
                    SoldarioErrorCode.E00034,
                    SoldarioErrorCode.E00035,
                    SoldarioErrorCode.E00036,
                    SoldarioErrorCode.E00037,
                    SoldarioErrorCode.E00038,
                    SoldarioErrorCode.E00039,
                    SoldarioErrorCode.E00040,
                    SoldarioErrorCode.E00041,
                    SoldarioErrorCode.E00044,
                    SoldarioErrorCode.E00045,
                    SoldarioErrorCode.E00046,
                    SoldarioErrorCode.E00047,
                    SoldarioErrorCode.E00048,
                    SoldarioErrorCode.E00054,
                    SoldarioErrorCode.E00055,
                    SoldarioErrorCode.E00056,
                    SoldarioErrorCode.E00057,
                    SoldarioErrorCode.E00058,
                    SoldarioErrorCode.E00060,
                    SoldarioErrorCode.E00061,
                    SoldarioErrorCode.E00062,
                    SoldarioErrorCode.E00063,
                    SoldarioErrorCode.UNKNOWN,
                    -> R.string.error_dialog_description_system
                }
            }
            is HttpException -> {
                // Examples: 404 gives common, 503 gives system, and a code outside 400..599, such
                // as 302, gives network.
                when (throwable.code()) {
                    in 400..499 -> R.string.error_dialog_description_common
                    in 500..599 -> R.string.error_dialog_description_system
                    else -> R.string.error_dialog_description_network
                }
            }
            is JsonDataException,
            is JsonEncodingException,
            -> R.string.error_dialog_description_system
            is IOException -> R.string.error_dialog_description_network
            else -> R.string.error_dialog_description_common
        }
    }

    /**
     * アラートダイアログの結果を受け取るリスナー
     */
    private val alertDialogResultListener = FragmentResultListener { requestKey, _ ->
        when (requestKey) {
            "FRAGMENT_REQUEST_KEY_ALERT_DIALOG" ->
                requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
