/*
 * Lets several LinkResponder parts share one WebView's client. Each WebViewClient callback asks
 * the responders in list order, and any and none stop at the first true, so later responders are
 * not asked. For URL loading, the result of that search is the answer given to the WebView. For
 * page-finished and error callbacks, a responder's true also stops WebViewClient's own handling.
 */
package jp.soldario.userapp.view.browser

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A WebViewClient that hands each callback to its responders in order; the first responder that
 * answers true handles it, and when none does the default handling runs.
 */
class CompositeWebViewClient(
    private val responders: List<LinkResponder>,
) : WebViewClient() {

    constructor(vararg responders: LinkResponder) : this(responders.toList())

    /**
     * One part of a composite client. Each callback answers whether it handled the event.
     */
    interface LinkResponder {
        // Every callback defaults to false, so a responder overrides only the events it cares
        // about and passes the rest on.
        fun shouldOverrideRequest(view: WebView, request: WebResourceRequest): Boolean = false

        fun shouldOverrideUrl(view: WebView, url: String): Boolean = false

        fun onPageFinished(view: WebView, url: String): Boolean = false

        fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError): Boolean = false

        fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse,
        ): Boolean = false

        fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError): Boolean = false
    }

    /**
     * With an empty list, or no responder answering true, the result is false and the WebView
     * loads the URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        responders.any { it.shouldOverrideRequest(view, request) }

    /**
     * The older String overload is routed to shouldOverrideUrl, not shouldOverrideRequest, so a
     * responder that only overrides the request form, like LinkClickResponder, is not asked here.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        responders.any { it.shouldOverrideUrl(view, url) }

    override fun onPageFinished(view: WebView, url: String) {
        if (responders.none { it.onPageFinished(view, url) }) super.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (responders.none { it.onReceivedError(view, request, error) }) super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        if (responders.none { it.onReceivedHttpError(view, request, errorResponse) }) {
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    /**
     * A responder that returns true must settle the SslErrorHandler itself, as
     * MainFrameErrorResponder does with cancel; otherwise the default handling, which cancels the
     * load, runs.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        if (responders.none { it.onReceivedSslError(view, handler, error) }) super.onReceivedSslError(view, handler, error)
    }
}
