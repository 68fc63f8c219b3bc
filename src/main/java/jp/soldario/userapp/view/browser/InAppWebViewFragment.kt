/*
 * Shows one page in a WebView using the URI and title that newInstance stores as arguments.
 * onViewCreated sets the action bar title, wires a composite WebViewClient and loads the page. A
 * main-frame error opens an OK-only dialog whose result arrives through the child fragment manager
 * under a private request key and closes the host activity. The toolbar's home button also closes
 * the activity. External link clicks are reported to the view model.
 */
package jp.soldario.userapp.view.browser

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import viewbinding.viewBinding
import jp.soldario.userapp.R
import app.databinding.WebViewFragmentBinding as InAppWebViewFragmentBinding
import jp.soldario.userapp.domain.model.SoldarioInAppBrowsableUri
import jp.soldario.userapp.view.dialog.AlertDialogFragment
import jp.soldario.userapp.viewmodel.browser.InAppWebViewViewModel
import app.di.base.HiltFragmentBase as InAppWebViewFragmentBase

internal class InAppWebViewFragment : InAppWebViewFragmentBase(
    R.layout.in_app_web_view_fragment
) {
    private val viewModel by viewModels<InAppWebViewViewModel>()
    private val binding by viewBinding<InAppWebViewFragmentBinding>()

    /**
     * A missing argument fails on first access, which happens in onViewCreated when loadUrl runs.
     */
    private val browsableUri: SoldarioInAppBrowsableUri by lazy {
        requireArguments().getParcelable(ARGS_URL)
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private val pageTitle: String? by lazy { requireArguments().getString(ARGS_TITLE) }

    private fun closeScreen() {
        requireActivity().finish()
    }

    private fun showWebViewErrorDialog() {
        // State保存済みならダイアログを表示できない
        if (childFragmentManager.isStateSaved) {
            return
        }

        AlertDialogFragment.createWithPositive(
            messageResourceId = R.string.dialog_message_browser_page_load_error,
            positiveButtonCaptionResourceId = R.string.ok,
            titleResourceId = R.string.dialog_title_unable_to_load_page,
            requestKey = REQUEST_KEY_WEB_VIEW_ERROR_DIALOG
        ).show(childFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed so that onOptionsItemSelected receives the home item from the host's action bar.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow ends the whole screen rather than navigating back inside the WebView.
            android.R.id.home -> {
                closeScreen()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is registered on the same child manager the dialog is shown on, so the
        // request key matches, and it is tied to the view lifecycle so it is removed together with
        // the view.
        childFragmentManager.setFragmentResultListener(
            REQUEST_KEY_WEB_VIEW_ERROR_DIALOG,
            viewLifecycleOwner,
            ::onErrorDialogResult
        )

        // Activityによらず、titleBarはこのフラグメント内でセットする
        (requireActivity() as AppCompatActivity).supportActionBar?.title = pageTitle

        with(binding.webView) {
            settings.javaScriptEnabled = true
            // Pages are fetched fresh on each load instead of being served from the WebView cache.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE

            val mainFrameErrorResponder = MainFrameErrorResponder(
                view = binding.root,
                onErrorDetected = ::showWebViewErrorDialog
            )
            val linkClickResponder = LinkClickResponder { uri ->
                viewModel.trackExternalLinkClick(url = uri)
            }
            // Both responders share one client because a WebView holds only a single
            // WebViewClient.
            webViewClient = CompositeWebViewClient(
                responders = listOf(
                    mainFrameErrorResponder,
                    linkClickResponder
                )
            )
            loadUrl(browsableUri.toString())
        }
    }

    private fun onErrorDialogResult(requestKey: String, result: Bundle) {
        // Any result for this key closes the screen; the bundle contents, such as which button was
        // pressed, are not read.
        if (requestKey == REQUEST_KEY_WEB_VIEW_ERROR_DIALOG) {
            closeScreen()
        }
    }

    companion object {
        // Fragment args
        private const val ARGS_URL = "ARGS_URL"
        private const val ARGS_TITLE = "ARGS_TITLE"

        private const val REQUEST_KEY_WEB_VIEW_ERROR_DIALOG =
            "jp.soldario.userapp.view.browser.request.REQUEST_KEY_WEB_VIEW_ERROR_DIALOG"

        fun newInstance(browsableUri: SoldarioInAppBrowsableUri, title: String?): Fragment {
            return InAppWebViewFragment()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable(ARGS_URL, browsableUri)
                        putString(ARGS_TITLE, title)
                    }
                }
        }
    }
}
