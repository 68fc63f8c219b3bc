/*
 * Routes WebView link navigations with an http or https scheme to a Custom Tab instead of loading
 * them in the WebView. Both override hooks, the request one and the URL-string one, go through
 * handleExternalScheme and fall back to the LinkResponder default only when it returns false. Each
 * call builds the tab's colors, close icon and animations anew, using toBitmap to turn the back
 * icon into the bitmap that setCloseButtonIcon takes.
 */
package jp.soldario.userapp.view.browser

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import res.Anims
import app.resources2.Drawables

class ExternalSchemeWebClient : CompositeWebViewClient.LinkResponder {

    companion object {
        /**
         * The scheme is lowercased before this check, so HTTPS or Http also match, while mailto or
         * intent links go to the default handling.
         */
        private val SUPPORTED_SCHEMES = setOf("http", "https")
    }

    override fun shouldOverrideRequest(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean = handleExternalScheme(view.context, request.url) ||
            super.shouldOverrideRequest(view, request)

    override fun shouldOverrideUrl(
        view: WebView,
        url: String,
    ): Boolean = handleExternalScheme(view.context, Uri.parse(url)) ||
            super.shouldOverrideUrl(view, url)

    /**
     * The four callbacks below always return false, since this class acts only on link navigation.
     */
    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError,
    ): Boolean = false

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ): Boolean = false

    override fun onPageFinished(
        view: WebView,
        url: String,
    ): Boolean = false

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse,
    ): Boolean = false

    /**
     * HTTP/HTTPS のスキームを Custom Tabs で開く。
     */
    fun handleExternalScheme(context: Context, uri: Uri): Boolean {
        // A URI without a scheme gives null here, which is not in the set, so the method returns
        // false and the caller falls back to super.
        val scheme = uri.scheme?.lowercase()
        if (scheme !in SUPPORTED_SCHEMES) {
            return false
        }

        // Throws IllegalStateException if the drawable resource cannot be resolved, before any tab
        // is launched.
        val icon = checkNotNull(ContextCompat.getDrawable(context, Drawables.icon_back_black))
        val bitmap = icon.toBitmap()

        val params = CustomTabColorSchemeParams
            .Builder()
            .setToolbarColor(ContextCompat.getColor(context, android.R.color.white))
            .setNavigationBarColor(ContextCompat.getColor(context, android.R.color.black))
            .setNavigationBarDividerColor(ContextCompat.getColor(context, android.R.color.transparent))
            .build()

        CustomTabsIntent
            .Builder()
            .setDefaultColorSchemeParams(params)
            .setShowTitle(true)
            .setCloseButtonIcon(bitmap)
            .setStartAnimations(
                context,
                Anims.tab_open_enter,
                Anims.tab_open_exit,
            )
            .setExitAnimations(
                context,
                Anims.tab_close_enter,
                Anims.tab_close_exit
            )
            .build()
            .launchUrl(context, uri)
        return true
    }

    /**
     * A BitmapDrawable gives back its own bitmap, and any other drawable is drawn into a new
     * ARGB_8888 bitmap of its intrinsic size, which must be positive for createBitmap to succeed.
     */
    fun Drawable.toBitmap(): Bitmap = when (this) {
        is BitmapDrawable -> bitmap
        else -> {
            if (this is VectorDrawable) {
                // A vector is drawn within its bounds, so they are set to the intrinsic size
                // first, and a 24x24 vector then fills the whole 24x24 bitmap.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }

            Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888).also { bitmap ->
                val canvas = Canvas(bitmap)
                draw(canvas)
            }
        }
    }

}
