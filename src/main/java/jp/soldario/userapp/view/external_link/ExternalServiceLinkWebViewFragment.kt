/*
 * Shows an OAuth login page in a WebView and decides where each navigation goes. onViewCreated
 * sets up the error observer, then the WebView listener, then the URL filter, which starts the
 * first load with all cookies removed. A URL containing one of two OAuth parameter strings stays
 * in the WebView; any other URL is sent as an ACTION_VIEW intent limited to this app's package.
 * The openedExternally and connectionError fields are shared by these callbacks to decide when
 * loading is hidden and whether the WebView is shown after a page finishes. Errors come through
 * the activity-scoped view model's errorEvent and are shown as dialogs.
 */
package jp.soldario.userapp.view.external_link

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import externallink.ExternalServiceLinkWebViewFragmentBase
import jp.soldario.userapp.R
import app.databinding.WebViewBindingImpl as ExternalServiceLinkWebviewFragmentBinding
import jp.soldario.userapp.model.datastore.remote.api.core.APIClient
import jp.soldario.userapp.model.datastore.remote.api.core.MirairoError
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.view.custom_view.MTWebView
import jp.soldario.userapp.viewmodel.externalLink.ExternalServiceLinkViewModel
import app.binding.adapter.hideLoading
import app.binding.adapter.showLoading
import logging.ErrorLogger
import viewbinding.viewBinding

class ExternalServiceLinkWebViewFragment :
    ExternalServiceLinkWebViewFragmentBase(R.layout.external_service_link_webview_fragment) {
    /**
     * True after a URL was handed to an intent, where loading is already hidden, so onPageFinished
     * does not hide it again; loadPage and URLs kept in the WebView reset it to false.
     */
    private var openedExternally = false
    /**
     * Set by onError only when the device has no connection, and cleared by the next
     * onPageFinished.
     */
    private var connectionError = false

    /**
     * Scoped to the activity, so errorEvent and the OAuth URL are shared with other fragments of
     * the same activity.
     */
    private val viewModel by activityViewModels<ExternalServiceLinkViewModel>()
    val binding: ExternalServiceLinkWebviewFragmentBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.header.setTitle(resources.getString(R.string.service_linkage_web_view))
        binding.header.headerIconView.setOnClickListener {
            activity?.onBackPressed()
        }

        // The observer and listener are registered before initMirairoWebView, because its loadPage
        // starts the first request and that request's errors and finish callbacks must already be
        // handled.
        initViewModel()
        binding.webView.initWebView()
        binding.webView.initMirairoWebView()
    }

    /**
     * ViewModelの初期化
     */
    private fun initViewModel() {
        viewModel.errorEvent.observe(viewLifecycleOwner, object : Observer<MirairoError?> {
            override fun onChanged(error: MirairoError?) {
                error ?: return
                when (error.errorMessageId) {
                    // エラーメッセージが無い場合は何もしない
                    0 -> return
                    // This message gets a dialog with a reload choice; the reload passes false so
                    // the current cookies are kept, unlike the first load, and the second button
                    // calls navigateBack on the view model.
                    R.string.service_linkage_title -> {
                        activity?.let { activity ->
                            activity.showCustomDialog(
                                title = getString(R.string.TEXT_COMMON_ERROR),
                                message = getString(error.errorMessageId),
                                positiveText = getString(R.string.TEXT_COMMON_RELOAD),
                                onPositive = { binding.webView.loadPage(false) },
                                button2Text = getString(R.string.dialog_back),
                                onButton2Click = { viewModel.navigateBack() }
                            )
                        }
                    }
                    else -> {
                        activity?.let { activity ->
                            activity.showCustomDialog(
                                title = "",
                                message = getString(error.errorMessageId),
                                positiveText = getString(R.string.TEXT_COMMON_CLOSE),
                                onPositive = {}
                            )
                        }
                    }
                }
                // Clearing the event stops LiveData from delivering the same error again to a new
                // observer, for example when the view is recreated.
                viewModel.errorEvent.value = null
            }
        })
    }

    /**
     * ミライロIDのWebViewにOAuth用のURLをセット
     */
    fun MTWebView.initMirairoWebView() {
        setshouldOverrideUrlLoading { url ->
            viewModel.showLoading()

            // OAuth用のパラメータを含むURLはWebViewで読み込み、それ以外はアプリ内の画面に渡す
            val parameter1 = activity?.resources?.getString(R.string.mirairo_web_oauth_parameter_1) ?: ""
            val parameter2 = activity?.resources?.getString(R.string.mirairo_web_oauth_parameter_2) ?: ""
            // Returning false lets the WebView load the URL, as the comment above says.
            if (url.contains(parameter1) || url.contains(parameter2)) { // WebViewで読み込む
                openedExternally = false
                false
            } else { // アプリ内の画面をIntentで開く
                openedExternally = true
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        // Limiting the intent to this app's package means only the app's own
                        // activities can receive it; if none matches, the exception is logged and
                        // the flow goes on.
                        `package` = this@initMirairoWebView.context.packageName
                    }
                    this@initMirairoWebView.context.startActivity(intent)
                } catch (e : ActivityNotFoundException) {
                    ErrorLogger.log(e.toString())
                }

                // Loading is hidden here because the URL is not loaded in the WebView.
                viewModel.hideLoading()
                true
            }
        }

        loadPage()
    }

    /**
     * Webページのロード
     */
    fun MTWebView.loadPage(isRemoveCookies: Boolean = true) {
        viewModel.showLoading()
        openedExternally = false

        // Removing cookies makes the OAuth page start without an earlier session; the reload from
        // the error dialog skips this step.
        if (isRemoveCookies) {
            // 既存のCookieを全て削除する
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
        }
        this.loadUrl(viewModel.generateOAuthUrl())
    }

    /**
     * WebViewの初期化処理
     */
    fun MTWebView.initWebView() {
        with(this.settings) {
            domStorageEnabled = true
        }

        this.setWebViewListener(object : MTWebView.WebViewListener {
            override fun onError() {
                activity?.let {
                    // Only a lost connection is reported; other load errors produce no dialog and
                    // leave connectionError unchanged.
                    if (!APIClient.isConnect(it)) {
                        connectionError = true
                        viewModel.errorEvent.value = MirairoError.CONNECTION_ERR
                        viewModel.hideLoading()
                    }
                }
            }

            override fun onPageFinished() {
                // The flag set in onError hides the WebView once for the failed page, then
                // resets so the next successful load shows it again.
                if (connectionError) {
                    connectionError = false
                    this@initWebView.visibility = View.GONE
                } else {
                    this@initWebView.visibility = View.VISIBLE
                }

                // アプリ内の画面を開いた場合はローディングを解除済み
                if (!openedExternally) viewModel.hideLoading()
            }
        })
    }
}
