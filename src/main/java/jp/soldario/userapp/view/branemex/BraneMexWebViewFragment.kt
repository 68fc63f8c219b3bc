/*
 * Hosts a WebView whose navigation handling depends on the navigation argument's web view type,
 * and drives it from a view model's UI state and events. onViewCreated first sets up the WebView
 * with no cache and JavaScript on. It then starts collecting UI state and UI events, both tied to
 * the view lifecycle, and registers a fragment result listener. Each state shows or hides the
 * progress background, may open an error dialog, and loads its URL only when that URL differs from
 * the last one loaded. A fragment result under the store-review key asks the view model for a
 * store review, and a StoreReviewRequest event calls requestReview, which reports failures to
 * viewModel.handleError.
 */
package jp.soldario.userapp.view.branemex

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.navArgs
import bindingadapter.WebViewBindingAdapter
import app.binding.adapter.requestReview
import viewbinding.viewBinding
import java.io.IOException
import jp.soldario.userapp.R
import app.databinding.WebViewLayoutBinding as BraneMexWebViewFragmentBinding
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.view.browser.CompositeWebViewClient
import jp.soldario.userapp.view.browser.LinkClickResponder
import jp.soldario.userapp.view.browser.MainFrameErrorResponder
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.viewmodel.branemex.BraneMexWebViewEvent
import jp.soldario.userapp.viewmodel.branemex.BraneMexWebViewType
import jp.soldario.userapp.viewmodel.branemex.BraneMexWebViewUiModel.UrlSource
import jp.soldario.userapp.viewmodel.branemex.BraneMexWebViewViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.branemex.ui.BraneMexWebViewFragmentArgs as BraneMexWebViewArgs
import app.branemex.ui.BraneMexWebViewFragmentBase

class BraneMexWebViewFragment : BraneMexWebViewFragmentBase(R.layout.point_program_web_view_fragment) {

    private val binding: BraneMexWebViewFragmentBinding by viewBinding()

    private val viewModel: BraneMexWebViewViewModel by viewModels()
    private val args: BraneMexWebViewArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.let { webView ->
            webView.webViewClient = buildWebViewClient(webViewType = args.webViewType)
            // Each load bypasses the WebView cache, so content is fetched again rather than served
            // from a stored copy.
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.settings.javaScriptEnabled = true
        }

        collectUiModel()
        collectUiEvent()
        listenFragmentResult()
    }

    /**
     * AfterExchange gets a plain WebViewClient, so it has no responder for main-frame errors or
     * link taps. HowToEarn and ExchangeHistoryDetail get both responders in one
     * CompositeWebViewClient: main-frame errors show the offline message, and tapped URLs go to
     * viewModel.openUrl.
     */
    private fun buildWebViewClient(webViewType: BraneMexWebViewType) =
        when (webViewType) {
            is BraneMexWebViewType.AfterExchange,
            -> WebViewClient()

            is BraneMexWebViewType.HowToEarn,
            is BraneMexWebViewType.ExchangeHistoryDetail,
            -> CompositeWebViewClient(
                listOf(
                    MainFrameErrorResponder(
                        view = binding.root,
                        onErrorDetected = {
                            showErrorDialog(messageId = R.string.offline_error_message)
                        },
                    ),
                    LinkClickResponder(
                        onUrlTapped = viewModel::openUrl,
                    ),
                )
            )
        }

    /**
     * flowWithLifecycle collects only while the view is at least started, and the view lifecycle
     * scope cancels collection when the view is destroyed.
     */
    private fun collectUiEvent() = viewModel.getEvents()
        .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
        .onEach { event ->
            when (event) {
                BraneMexWebViewEvent.StoreReviewRequest -> {
                    requestReview(
                        onError = viewModel::handleError,
                    )
                }
            }
        }
        .launchIn(scope = viewLifecycleOwner.lifecycleScope)

    /**
     * The first onEach runs for every state, including states without a URL. Only the URL part is
     * then filtered: null URLs are dropped and distinctUntilChanged skips repeats. For example,
     * states carrying the same UrlSource with progress shown and then hidden load the page once.
     */
    private fun collectUiModel() = viewModel.uiState
        .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
        .onEach { uiModel ->
            binding.backgroundView.visibility = uiModel.progressVisibility
            // The state keeps its error, so the dialog is shown only when none with its tag is
            // already there.
            uiModel.error?.takeIf {
                requireActivity().supportFragmentManager.findFragmentByTag("TAG_POINT_PROGRAM_WEB_VIEW_ERROR_DIALOG") == null
            }?.let { error ->
                showErrorDialog(errorMessageId(error))
            }
        }.mapNotNull { uiModel -> uiModel.url }
        .distinctUntilChanged()
        .onEach { urlType -> binding.webView.loadWebContent(urlType) }
        .launchIn(scope = viewLifecycleOwner.lifecycleScope)

    /**
     * A resource URL is resolved through the fragment's getString, while a multilingual URI is
     * passed to the binding adapter's setUri.
     */
    private fun WebView.loadWebContent(urlType: UrlSource) {
        when (urlType) {
            is UrlSource.ResIdUrl -> loadUrl(getString(urlType.resId))
            is UrlSource.MultiLingualUrl -> WebViewBindingAdapter.setUri(this, urlType.uri)
        }
    }

    /**
     * An API exception supplies its error code's category as the message resource. An IOException
     * maps to the offline message, and anything else, including null, maps to the system error
     * message.
     */
    private fun errorMessageId(error: Throwable?) = when (error) {
        is BaseSystemApiException -> error.errorCode.category
        is IOException -> R.string.offline_error_message
        else -> R.string.system_error_message
    }

    /**
     * Pressing OK dispatches a back press, so dismissing the error also leaves this screen. The
     * tag must match the one checked in collectUiModel.
     */
    private fun showErrorDialog(@StringRes messageId: Int) =
        SimpleDialogFragment.newBuilder(activity = requireActivity())
            .setMessageRes(messageRes = messageId)
            .setPositiveButton(captionRes = R.string.ok) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            .build()
            .show(
                requireActivity().supportFragmentManager,
                "TAG_POINT_PROGRAM_WEB_VIEW_ERROR_DIALOG"
            )

    private fun listenFragmentResult() {
        setFragmentResultListener(requestKey = SHOW_STORE_REVIEW_AFTER_EXCHANGE_REQUEST_KEY) { _, _ ->
            lifecycleScope.launch {
                // The result can arrive while the view is stopped, so withStarted delays the view
                // model call until the view lifecycle reaches STARTED.
                viewLifecycleOwner.lifecycle.withStarted { viewModel.requestStoreReviewAfterExchange() }
            }
        }
    }

    companion object {
        private const val SHOW_STORE_REVIEW_AFTER_EXCHANGE_REQUEST_KEY =
            "SHOW_STORE_REVIEW_AFTER_EXCHANGE_REQUEST_KEY"
    }
}
