/*
 * Shows web pages in a WebView that drops its cache, runs JavaScript and hands link navigation to
 * other handlers. The first URL the client reports is kept in currentUrl. Later navigations to a
 * different URL go to the override listener if one was set. Otherwise they go out as an
 * ACTION_VIEW intent limited to this app's package. Page-finished and error events are forwarded
 * to a single WebViewListener, so set it before loading or early events are lost.
 */
package jp.soldario.userapp.view.custom_view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

class MTWebView : WebView {

    private var urlLoadingListener: ((url: String) -> Boolean)? = null
    private var webViewListener: WebViewListener? = null
    /**
     * Holds the first URL the client reports after init. It is written only while empty, so later
     * URLs never replace it, and openInExternalApp will not send this URL out of the WebView.
     */
    private var currentUrl = ""

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Runs during construction, so the caches, clients and settings are in place before any
     * inflater or caller can load a URL.
     */
    init {
        init()
    }

    /**
     * 初期化
     */
    fun init() {
        clearCache(true)
        // Emptying the first-URL record lets a repeated init treat the next navigation as a new
        // first page.
        currentUrl = ""
        webChromeClient = createChromeClient()
        webViewClient = createWebViewClient()
        settings.loadWithOverviewMode = true
        // JavaScriptを実行させたい
        settings.javaScriptEnabled = true
        //セキュリティ対策
        settings.allowUniversalAccessFromFileURLs = false

        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // window.openでURLの遷移を可能にする
        settings.setSupportMultipleWindows(true)
    }

    fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageStarted(
                view: WebView,
                url: String,
                favicon: Bitmap?
            ) {
            }

            /**
             * Fires for every finished page, failed ones included. With no listener set, the event
             * is dropped.
             */
            override fun onPageFinished(view: WebView, url: String) {
                webViewListener?.onPageFinished()
            }

            /**
             * This overload, the legacy one below and the HTTP error callback all map to the same
             * onError, so the listener cannot tell a network failure from an HTTP status error.
             */
            override fun onReceivedError(
                view: WebView,
                req: WebResourceRequest,
                err: WebResourceError
            ) {
                webViewListener?.onError()
            }

            override fun onReceivedError(
                view: WebView?, errorCode: Int,
                description: String?, failingUrl: String?
            ) {
                webViewListener?.onError()
            }

            override fun onReceivedHttpError(
                view: WebView,
                req: WebResourceRequest,
                err: WebResourceResponse
            ) {
                webViewListener?.onError()
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView,
                handler: HttpAuthHandler,
                host: String,
                realm: String
            ) {
            }

            override fun doUpdateVisitedHistory(
                view: WebView,
                url: String
                , isReload: Boolean
            ) {
                // Records the first visited URL when no earlier navigation callback has done so.
                if (currentUrl.length == 0) currentUrl = url
                openInExternalApp()

            }

            /**
             * Returning true cancels the load in this WebView, and false lets it go on. With a
             * listener set, its answer decides. Otherwise openInExternalApp returns true only when
             * it started an activity. Example: the first request stores its URL, openInExternalApp
             * then sees the same string and returns false, so that page loads here.
             */
            override fun shouldOverrideUrlLoading(view: WebView, req: WebResourceRequest): Boolean {
                if (currentUrl.length == 0) currentUrl = req.url.toString()
                val listener = urlLoadingListener
                return if (listener != null) listener(req.url.toString()) else openInExternalApp(req.url.toString())
            }

            /**
             * String form of the callback, used by older WebView versions. It follows the same
             * steps as the request-based overload above.
             */
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                if (currentUrl.length == 0) currentUrl = url
                val listener = urlLoadingListener
                return if (listener != null) listener(url) else openInExternalApp(url)
            }
        }
    }

    fun createChromeClient(): WebChromeClient {
        return ChromeClient()
    }

    /**
     * An empty URL, or one equal to currentUrl, returns false without doing anything. setPackage
     * limits resolution to this app's own activities. A URL none of them accepts throws
     * ActivityNotFoundException, which is caught and yields false, so the WebView loads that URL
     * itself.
     */
    fun openInExternalApp(urlStr: String = ""): Boolean {
        var ret = false
        if (urlStr.length > 0 && currentUrl != urlStr) {
            try {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(urlStr)).setPackage(context.packageName);
                context.startActivity(intent)
                ret = true
            } catch (e: ActivityNotFoundException) {

            }
        }
        return ret
    }

    class ChromeClient : WebChromeClient() {

    }

    /**
     * Replaces any earlier listener. Once set, the listener's return value decides every later
     * navigation instead of openInExternalApp.
     */
    fun setshouldOverrideUrlLoading(listener: (url: String) -> Boolean) {
        this.urlLoadingListener = listener
    }

    fun setWebViewListener(listener: WebViewListener?) {
        this.webViewListener = listener
    }

    interface WebViewListener {
        fun onPageFinished()
        fun onError()
    }

}
