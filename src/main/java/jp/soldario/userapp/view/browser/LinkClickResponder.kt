package jp.soldario.userapp.view.browser

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * Hands a link the user taps in the page to [onUrlTapped] instead of loading it in the WebView.
 * Redirects and loads the page starts by itself are left to the WebView.
 */
class LinkClickResponder(
    private val onUrlTapped: (Uri) -> Unit,
) : CompositeWebViewClient.LinkResponder {

    override fun shouldOverrideRequest(view: WebView, request: WebResourceRequest): Boolean {
        if (!request.isForMainFrame || request.isRedirect || !request.hasGesture()) {
            return false
        }
        onUrlTapped(request.url)
        return true
    }
}
