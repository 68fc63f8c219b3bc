/*
 * Binds the prize exchange screen to PointExchangePrizeViewModel. A WebView shows the view model's
 * image page, and the spinner adapter gets the count labels. Three dialogs are shown or dismissed
 * by tag from ui model state. Navigation events become fragment results for the parent to handle.
 * Both collectors run in the view lifecycle scope, so onViewCreated wires the binding, adapter and
 * WebView before starting them.
 */
package jp.soldario.userapp.view.branemex

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import viewbinding.viewBinding
import bindingadapter.WebViewBindingAdapter
import jp.soldario.userapp.R
import app.databinding.PointExchangePrizeBinding2 as PointExchangePrizeFragmentBinding
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.view.browser.CompositeWebViewClient
import jp.soldario.userapp.view.browser.LinkClickResponder
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.viewmodel.branemex.PointExchangePrizeUiEvent
import jp.soldario.userapp.viewmodel.branemex.PointExchangePrizeUiModel.PointExchangeError
import jp.soldario.userapp.viewmodel.branemex.PointExchangePrizeViewModel
import java.io.IOException
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.branemex.ui.DropDownAdapter
import app.branemex.ui.PointExchangePrizeFragmentBase

internal class PointExchangePrizeFragment : PointExchangePrizeFragmentBase(R.layout.point_exchange_prize_fragment) {

    private val binding: PointExchangePrizeFragmentBinding by viewBinding()

    private val viewModel by viewModels<PointExchangePrizeViewModel>()

    /**
     * Built lazily because requireContext() fails before the fragment is attached; the first
     * access is in onViewCreated.
     */
    private val adapter by lazy { DropDownAdapter(requireContext()) }

    /**
     * Maps a failure to a string resource id for setMessageRes, so an API exception's
     * errorCode.category is used directly as a resource id. An IOException gets the system error
     * text, and anything else gets the unknown error text.
     */
    private fun errorMessageId(e: Throwable): Int {
        return when (e) {
            is BaseSystemApiException -> e.errorCode.category
            is IOException -> R.string.error_dialog_message_system_error_message1
            else -> R.string.error_dialog_message_unknown_error
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the layout's data binding expressions access to the view model.
        binding.viewModel = viewModel
        binding.exchangeCountSpinner.adapter = adapter

        binding.webView.apply {
            // A link click inside the page is handed to onSearchQueryChange as a string.
            webViewClient = CompositeWebViewClient(
                LinkClickResponder {
                    viewModel.onSearchQueryChange(it.toString())
                }
            )
            // Skips the HTTP cache so every load fetches fresh content, and allows JavaScript in
            // the page.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.javaScriptEnabled = true
            // Reads the image URI only once, from the ui model's value when the view is created; a
            // later change to image is not reapplied here.
            WebViewBindingAdapter.setUri(this, viewModel.uiModel.value.image)
        }

        // Both collectors need viewLifecycleOwner, so they can only start once the view exists.
        collectUiModel()
        collectUiEvent()
    }

    /**
     * Every emission updates all three dialogs, showing each one whose condition holds and
     * dismissing the others, so the ui model alone decides what is visible. After that,
     * distinctUntilChangedBy passes on only emissions whose countLabels changed; an emission that
     * only flips isConfirming does not reset the spinner items.
     */
    private fun collectUiModel() = viewModel.uiModel
        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .onEach { uiModel ->
            with(uiModel) {
                // Confirmation dialog: Yes starts the exchange, No cancels confirming.
                switchDialog(
                    userInput.isConfirming,
                    TAG_POINT_PROGRAM_EXCHANGE_PRIZE_DIALOG,
                    R.string.loading_message,
                    { R.string.exchanging_message },
                    R.string.dialog_button_yes to viewModel::onClickConfirmExchange,
                    R.string.dialog_button_no to viewModel::cancelConfirm
                )
                // General error dialog: OK runs the back press dispatcher and leaves the screen.
                // The !! in the message lambda holds because switchDialog calls message() only
                // when error != null.
                switchDialog(
                    error != null,
                    TAG_POINT_PROGRAM_EXCHANGE_PRIZE_ERROR_DIALOG,
                    R.string.error_dialog_title,
                    { errorMessageId(error!!.throwable) },
                    R.string.dialog_button_ok to requireActivity().onBackPressedDispatcher::onBackPressed
                )
                switchDialog(
                    exchangeError != null,
                    TAG_POINT_PROGRAM_EXCHANGE_PRIZE_ERROR_DIALOG2,
                    R.string.point_program_exchange_failed_dialog_title,
                    {
                        // Each exchange error state has its own message; Others falls back to
                        // errorMessageId. OK calls reset.
                        when (val e = exchangeError!!) {
                            is PointExchangeError.NoErrorState ->
                                R.string.point_program_exchange_failed_dialog_message_state_no_error

                            is PointExchangeError.ClosedState ->
                                R.string.point_program_exchange_failed_dialog_message_state_closed

                            is PointExchangeError.FailedState ->
                                R.string.point_program_exchange_failed_dialog_message_state_failed

                            is PointExchangeError.Others ->
                                errorMessageId(e.throwable)
                        }
                    },
                    R.string.dialog_button_ok to viewModel::reset,
                )
            }
        }
        .distinctUntilChangedBy { it.countLabels }
        .onEach { adapter.setItems(it.countLabels) }
        .launchIn(viewLifecycleOwner.lifecycleScope)

    private fun collectUiEvent() = viewModel.navigation
        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .onEach { uiEvent ->
            when (uiEvent) {
                is PointExchangePrizeUiEvent.Directions -> {
                    // Only the after-exchange direction also asks the parent to show a store
                    // review and to reload the point program, and both results are set before the
                    // directions result.
                    if (uiEvent.directions is BraneMexDirections.PointExchangePrize.ToAfterExchange) {
                        setFragmentResult(REQUEST_KEY_SHOW_STORE_REVIEW_AFTER_EXCHANGE, bundleOf())
                        setFragmentResult(REQUEST_KEY_RELOAD_POINT_PROGRAM, bundleOf())
                    }
                    setFragmentResult(
                        REQUEST_KEY_POINT_PROGRAM_DIRECTIONS,
                        bundleOf(BUNDLE_KEY_POINT_PROGRAM_DIRECTIONS to uiEvent.directions)
                    )
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

    /**
     * Looks the tag up in the activity's fragment manager and dismisses it only if it is a
     * SimpleDialogFragment; a missing tag does nothing.
     */
    private fun SimpleDialogFragment.Companion.dismissDialog(tag: String) {
        (requireActivity().supportFragmentManager.findFragmentByTag(tag) as? SimpleDialogFragment)?.dismiss()
    }

    /**
     * The message is a lambda so it is resolved only when the dialog is shown; the negative button
     * is added only when one is given.
     */
    private fun switchDialog(
        isShowing: Boolean,
        tag: String,
        @StringRes title: Int,
        message: () -> Int,
        positiveButton: Pair<Int, () -> Unit>,
        negativeButton: Pair<Int, () -> Unit>? = null
    ) {
        if (isShowing) {
            val fragment = SimpleDialogFragment.newBuilder(requireActivity())
                .setTitleRes(title)
                .setMessageRes(message())
                .setPositiveButton(positiveButton.first) {
                    positiveButton.second()
                }.apply {
                    if (negativeButton != null) {
                        this.setNegativeButton(negativeButton.first) {
                            negativeButton.second()
                        }
                    }
                }
                .build()
            // Shows on the same activity fragment manager that dismissDialog searches, so one tag
            // pairs showing with dismissing.
            fragment.showDialog(requireActivity().supportFragmentManager, tag)
        } else {
            SimpleDialogFragment.dismissDialog(tag)
        }
    }

    /**
     * Three tags keep the dialogs apart, and the request keys name the fragment results the parent
     * listens for.
     */
    companion object {
        private const val TAG_POINT_PROGRAM_EXCHANGE_PRIZE_DIALOG = "TAG_POINT_PROGRAM_EXCHANGE_PRIZE_DIALOG"
        private const val TAG_POINT_PROGRAM_EXCHANGE_PRIZE_ERROR_DIALOG = "TAG_POINT_PROGRAM_EXCHANGE_PRIZE_ERROR_DIALOG"
        private const val TAG_POINT_PROGRAM_EXCHANGE_PRIZE_ERROR_DIALOG2 = "TAG_POINT_PROGRAM_EXCHANGE_PRIZE_ERROR_DIALOG2"
        private const val REQUEST_KEY_SHOW_STORE_REVIEW_AFTER_EXCHANGE = "SHOW_STORE_REVIEW_AFTER_EXCHANGE_REQUEST_KEY"
        private const val REQUEST_KEY_RELOAD_POINT_PROGRAM = "REQUEST_KEY_RELOAD_POINT_PROGRAM"
        private const val REQUEST_KEY_POINT_PROGRAM_DIRECTIONS = "REQUEST_KEY_POINT_PROGRAM_DIRECTIONS"
        private const val BUNDLE_KEY_POINT_PROGRAM_DIRECTIONS = "BUNDLE_KEY_POINT_PROGRAM_DIRECTIONS"
    }
}
