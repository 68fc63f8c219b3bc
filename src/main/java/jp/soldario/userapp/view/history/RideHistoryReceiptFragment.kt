/*
 * Shows a ride history receipt and turns the view model's one-shot events into UI actions: FAQ
 * links, dialogs, a phone dialer, the help screen, receipt issuing and cancellation-fee payment.
 * Events are collected from onCreate whenever the fragment is at least STARTED. Review ratings
 * come back from a child dialog as a fragment result and are passed on to sendReview. While
 * RESUMED, a menu provider pushes a header to the activity-scoped view model, and that header's
 * delete action leads back into the event loop. If the fee screen reports an inconsistency, a
 * refresh result is posted under the key given to newInstance and the fragment navigates back.
 */
package jp.soldario.userapp.view.history

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import app.hilt.history.HiltRideHistoryReceiptFragment
import com.wada811.databinding.dataBinding
import app.binding.util.DialogPresenter
import app.binding.util.DialogShower
import app.binding.adapter.openUrl
import app.binding.adapter.requestReview
import app.binding.adapter.setDeleteButtonEnabled
import app.binding.adapter.setTransitionAnim
import jp.soldario.userapp.R
import app.databinding.RideHistoryReceiptBinding2 as RideHistoryReceiptFragmentBinding
import jp.soldario.userapp.domain.model.ui.HistoryOrderData
import jp.soldario.userapp.model.datastore.local.config.OSType
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.view.help.HelpActivity
import jp.soldario.userapp.view.history.dialog.RideHistoryRatingReviewDialogFragment
import jp.soldario.userapp.view.history.view_model.UsageHistoriesActivityViewModel
import jp.soldario.userapp.view.top.pay_cancellation_fee.PayCancellationFeeActivity
import jp.soldario.userapp.viewmodel.history.RideHistoryReceiptViewModel
import jp.soldario.userapp.viewmodel.history.RideHistoryReceiptViewModel.Event
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RideHistoryReceiptFragment : HiltRideHistoryReceiptFragment(R.layout.ride_history_receipt_fragment), DialogShower {
    /**
     * Progress dialog presenter: showDialog opens it and close dismisses it, including when the
     * order is removed.
     */
    private val helper = DialogPresenter()
    private val binding: RideHistoryReceiptFragmentBinding by dataBinding()
    private val viewModel: RideHistoryReceiptViewModel by viewModels()
    private val usageHistoriesViewModel: UsageHistoriesActivityViewModel by activityViewModels()
    /**
     * Read lazily from the arguments set by newInstance on first use, and empty when that argument
     * is absent; requireArguments throws if the fragment has no arguments at all.
     */
    private val keyForResultNeedRefresh by lazy {
        requireArguments().getString(ARGS_KEY_FOR_RESULT_NEED_REFRESH,"")
    }

    /**
     * Registered when the fragment is constructed, which the Activity Result API needs to happen
     * before STARTED. Only a RESULT_OK whose data has KEY_IS_INCONSISTENT set to true starts the
     * refresh path.
     */
    private val payCancellationFeeActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val isInconsistent = it?.data?.getBooleanExtra("KEY_IS_INCONSISTENT", false) ?: false
            if (isInconsistent)  {
                // After a 200 ms delay, sets a result on the activity's fragment manager that maps
                // the key to true, then goes back. The result is set before the back press so the
                // listener registered under that key receives it.
                lifecycleScope.launch {
                    delay(200)
                    requireActivity().supportFragmentManager.setFragmentResult(keyForResultNeedRefresh, bundleOf(keyForResultNeedRefresh to true))
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }


    /**
     * Ignores results for other request keys. Only a rating above zero is sent, so a zero rating
     * sends nothing.
     */
    private fun handleReviewResult(requestKey: String, result: Bundle) {
        if (requestKey == FRAGMENT_REQUEST_KEY_REVIEW) {
            val reviewRating = RideHistoryRatingReviewDialogFragment.getReview(result)
            if (reviewRating > 0) {
                // お客様からの評価、コメントを送る
                viewModel.sendReview(reviewRating)
            }
        }
    }

    /**
     * Delegates to the presenter; also used by the ShowProgress event to show the progress dialog.
     */
    override fun showDialog(activity: Activity) {
        helper.showDialog(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // repeatOnLifecycle cancels the collector when the fragment drops below STARTED and starts
        // a new one each time it returns to STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.event
                    .onEach { event ->
                        when (event) {
                            RideHistoryReceiptViewModel.Event.ClickAboutLostButton -> {
                                openUrl(getString(R.string.about_lost_faq_link))
                            }
                            RideHistoryReceiptViewModel.Event.ClickDelete -> {
                                // 削除ダイアログ表示
                                if (requireActivity().supportFragmentManager.findFragmentByTag(RIDE_HISTORY_RECEIPT_DIALOG_TAG_DELETE_CONFIRM_DIALOG) == null) {
                                    // Built only when no dialog with this tag is on the activity's
                                    // fragment manager, so repeated delete taps never stack
                                    // confirm dialogs. The positive button uses the delete_text
                                    // color and calls removeOrder; its completion comes back as
                                    // OrderRemoved.
                                    val dialog = SimpleDialogFragment.newBuilder(requireActivity())
                                        .setTitleRes(R.string.delete_history_dialog_title)
                                        .setMessageRes(R.string.delete_history_dialog_message)
                                        .setNegativeButton(R.string.cancel)
                                        .setPositiveButton(R.string.delete, color = resources.getColor(R.color.delete_text, requireContext().theme)) {
                                            // 削除実行
                                            viewModel.removeOrder()
                                        }
                                        .build()
                                    dialog.showDialog(requireActivity().supportFragmentManager, RIDE_HISTORY_RECEIPT_DIALOG_TAG_DELETE_CONFIRM_DIALOG)
                                }
                            }
                            Event.ClickCancelFeeInfo -> openUrl(getString(R.string.cancel_fee_faq_link))
                            Event.ClickFareInfo ->  openUrl(getString(R.string.taxi_fare_faq_link))
                            Event.ClickSendReceipt -> {
                                // Replaces the history container in the parent manager with an
                                // IssueReceiptFragment for the current order number, on the back
                                // stack so that Back returns to this receipt.
                                parentFragmentManager.beginTransaction().apply {
                                    setTransitionAnim(TransitionAnim.PUSH)
                                    replace(R.id.history_fragment_container, IssueReceiptFragment.newInstanceByOrderNo(viewModel.orderData.order.orderNo))
                                    addToBackStack(null)
                                    commit()
                                }
                            }
                            Event.ClickSystemFeeInfo ->  openUrl(getString(R.string.reserve_order_service_fee_help))
                            // Dismisses any progress dialog before leaving, so it does not stay on
                            // screen after the back press.
                            Event.OrderRemoved -> {
                                close()
                                requireActivity().onBackPressedDispatcher.onBackPressed()
                            }
                            is Event.ShowCallTelephoneDialog -> {
                                activity?.let { activity ->
                                    val message = getString(R.string.MSG_MAKE_CALL_NUMBER, event.phoneNumber)
                                    val positiveText = getString(R.string.TEXT_MESSAGE_CALL)
                                    val negativeText = getString(R.string.TEXT_MESSAGE_CANCEL)
                                    // The title is empty. ACTION_DIAL opens the dialer with the
                                    // tel: number filled in and does not place the call; the
                                    // second button just closes the dialog.
                                    activity.showCustomDialog("", message, positiveText =  positiveText, button2Text =  negativeText, onPositive = {
                                        // 電話アプリ起動のインテントを作成
                                        val intent = Intent(Intent.ACTION_DIAL).apply {
                                            data = Uri.parse("tel:${event.phoneNumber}")
                                        }
                                        startActivity(intent)
                                    }, onButton2Click = {})
                                }
                            }
                            is Event.ShowHelp -> {
                                HelpActivity.start(requireContext(), event.order, event.totalFareText)
                            }
                            is Event.ShowProgress -> {
                                // The same event both shows and hides progress, depending on
                                // isShow.
                                if (event.isShow) {
                                    showDialog(requireActivity())
                                } else {
                                    close()
                                }
                            }
                            is Event.ShowReview -> {
                                // Shown on childFragmentManager with FRAGMENT_REQUEST_KEY_REVIEW,
                                // which matches the listener set in onViewCreated, so the chosen
                                // rating reaches handleReviewResult.
                                RideHistoryRatingReviewDialogFragment.newInstance(event.rating, FRAGMENT_REQUEST_KEY_REVIEW).show(childFragmentManager, null)
                            }
                            is Event.ShowErrorDialog -> {
                                val dialog = SimpleDialogFragment.newBuilder(requireActivity())
                                    .setMessageRes(event.resId)
                                    .setPositiveButton(R.string.ok)
                                    .build()
                                dialog.showDialog(requireActivity().supportFragmentManager, RIDE_HISTORY_RECEIPT_DIALOG_TAG_ERROR)
                            }
                            Event.ReviewSent -> {
                                // Any error from requestReview goes to reportError so an error
                                // dialog can be shown at once.
                                this@RideHistoryReceiptFragment.requestReview {
                                    // エラー時、すぐにエラーダイアログ表示させる
                                    viewModel.reportError(it)
                                }
                            }
                            is Event.PayCancellationFee -> {
                                // Below API 34 the slide_in enter animation is applied through the
                                // deprecated overridePendingTransition before the launch; from API
                                // 34 on this step is skipped.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                    @Suppress("DEPRECATION")
                                    requireActivity().overridePendingTransition(R.anim.slide_in, 0)
                                }
                                // The key passed here is the same extra name that the launcher
                                // callback reads. requireNotNull throws IllegalArgumentException
                                // if the car has no cancelFee.
                                payCancellationFeeActivityLauncher.launch(PayCancellationFeeActivity.createIntentWithKey(
                                    requireContext(),
                                    "KEY_IS_INCONSISTENT",
                                    event.order.orderNo,
                                    requireNotNull(event.order.car.cancelFee),
                                    event.order.car.index

                                ))
                            }
                            is Event.ShowCancelFAQ -> {
                                // The user id, order number, OS name, OS release, the literal app
                                // string and the device model fill the link's format arguments in
                                // that order.
                                openUrl(getString(R.string.cancel_faq_link, event.userId.toString(),
                                    event.orderNo.toString(), OSType.ANDROID.osName,
                                    Build.VERSION.RELEASE, "16.2.0", Build.MODEL))
                            }
                        }
                    }
                    .launchIn(this)
            }
        }
    }

    override fun onDestroyView() {
        // Calls setDeleteButtonEnabled(true) before super tears the view down.
        setDeleteButtonEnabled(true)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered on childFragmentManager and tied to viewLifecycleOwner, so results are
        // delivered only while this view is at least STARTED and the listener is cleared with the
        // view.
        childFragmentManager.setFragmentResultListener(FRAGMENT_REQUEST_KEY_REVIEW, viewLifecycleOwner) { requestKey, result ->
            handleReviewResult(requestKey, result)
        }
        // Gives the layout's data binding the view model.
        binding.setViewModel(viewModel)

        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            // Adds no menu items; the provider is used only for its onPrepareMenu callback.
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = Unit

            // Returns true for every item, marking any selection as handled.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return true
            }

            // Pushes the receipt header, whose listener shows the delete button, to the activity
            // each time the menu is prepared. The provider is active only while RESUMED and is
            // removed with the view.
            override fun onPrepareMenu(menu: Menu) {
                // The header lambda calls onClickDelete, which leads back to the ClickDelete event
                // and its confirm dialog.
                var item = UsageHistoriesActivityViewModel.UiState.HeaderState.RideHistoryReceipt(
                    getString(R.string.ride_history_header_text_history)
                ) {
                    viewModel.onClickDelete()
                }
                usageHistoriesViewModel.updateHeaderState(item)
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Dismisses the progress dialog; called on OrderRemoved and when ShowProgress hides progress.
     */
    fun close() {
        helper.dismissDialog()
    }

    /**
     * The dialog tags let findFragmentByTag detect a dialog already on screen, and the argument
     * keys connect newInstance to the fields that read the arguments.
     */
    companion object {
        const val RIDE_HISTORY_RECEIPT_DIALOG_TAG_DELETE_CONFIRM_DIALOG = "RIDE_HISTORY_RECEIPT_DIALOG_TAG_DELETE_CONFIRM_DIALOG"
        const val RIDE_HISTORY_RECEIPT_DIALOG_TAG_ERROR = "RIDE_HISTORY_RECEIPT_DIALOG_TAG_ERROR"
        const val FRAGMENT_REQUEST_KEY_REVIEW = "FRAGMENT_REQUEST_KEY_REVIEW"
        const val ARGS_HISTORY_ORDER_DATA = "ARGS_HISTORY_ORDER_DATA"
        const val ARGS_KEY_FOR_RESULT_NEED_REFRESH = "ARGS_KEY_FOR_RESULT_NEED_REFRESH"

        /**
         * Bundles the order data and the refresh key. bundleOf throws IllegalArgumentException if
         * HistoryOrderData is not a type a Bundle can hold, and the caller must listen on the
         * activity's fragment manager under the same key to receive the refresh result.
         */
        fun newInstance(data: HistoryOrderData, keyForResultNeedRefresh: String) : Fragment {
            val fragment = RideHistoryReceiptFragment()
            fragment.arguments = bundleOf(ARGS_HISTORY_ORDER_DATA to data, ARGS_KEY_FOR_RESULT_NEED_REFRESH to keyForResultNeedRefresh)
            return fragment
        }
    }


}
