package jp.soldario.userapp.view.browser

import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * Watches the main frame's load: when it fails (network, HTTP or SSL error), [view] is hidden so
 * the browser's own error page does not show, and [onErrorDetected] is called. Errors of
 * sub-resources are left to the default handling.
 */
class MainFrameErrorResponder(
    private val view: View,
    private val onErrorDetected: () -> Unit,
) : CompositeWebViewClient.LinkResponder {

    private fun detected(): Boolean {
        view.visibility = View.INVISIBLE
        onErrorDetected()
        return true
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError): Boolean =
        request.isForMainFrame && detected()

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse,
    ): Boolean = request.isForMainFrame && detected()

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError): Boolean {
        handler.cancel()
        return detected()
    }
}
