/*
 * Removes all WebView cookies without waiting for completion, then returns the shared
 * CookieManager.
 */
package jp.soldario.userapp.domain.usecase.top

import android.webkit.CookieManager

suspend fun clearCookies(): CookieManager {
    val cookieManager = CookieManager.getInstance()
    cookieManager.removeAllCookies(null)
    return cookieManager
}
