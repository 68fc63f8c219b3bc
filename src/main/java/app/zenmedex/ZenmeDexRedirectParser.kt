/*
 * Builds an auto-submitting HTML form for a POST redirect and reads a member id back from a
 * redirect URL. joinValues HTML-escapes its three inputs before filling a fixed template.
 * resolveMemberId accepts only URLs matching the ResourceIds.Pb resource and reporting success.
 */
package app.zenmedex

import android.net.Uri
import android.text.TextUtils
import app.core.StringResources
import app.di2.ResourceIds
import jp.soldario.userapp.domain.model.ZenmeDexMemberId

class ZenmeDexRedirectParser(private val resources: StringResources): MemberIdResolver {
    // HTML page whose form posts the given values as soon as it loads
    override fun joinValues(postUrl: String, merchantId: String, parametersOf4memadd: String): String =
        """
                <!DOCTYPE html PUBLIC "-//W3C//DTD HTML 4.01 Transitional//EN" "http://www.w3.org/TR/html4/loose.dtd">
                <html lang="en">
                  <head>
                    <meta charset="UTF-8">
                    <title>Title</title>
                  </head>
                  <body onload="document.forms['redirectForm'].submit()">
                    <form action="{postURL}" method="post" id="redirectForm">
                      <input type="hidden" name="MerchantId" value="{merchantId}">
                      <input type="hidden" name="EncryptValue" value="{parametersOf4memadd}">
                    </form>
                  </body>
                </html>
                """.replace("{postURL}", TextUtils.htmlEncode(postUrl)).replace("{merchantId}", TextUtils.htmlEncode(merchantId)).replace("{parametersOf4memadd}", TextUtils.htmlEncode(parametersOf4memadd))

    /**
     * A matching URL whose success parameter is not exactly "true" gives null; success "true"
     * without zenmeDexKaiinId makes checkNotNull throw IllegalStateException.
     */
    override fun resolveMemberId(url: Uri): ZenmeDexMemberId? = if (url.matchesRedirectUrl()) {
        url.takeIf { it.getQueryParameter("success") == "true" }
            ?.let { ZenmeDexMemberId(checkNotNull(it.getQueryParameter("zenmeDexKaiinId"))) }
    } else {
        null
    }

    /**
     * Compares only scheme, host and path, so query and fragment may differ; the resource string
     * is parsed again on every call.
     */
    fun Uri.matchesRedirectUrl(): Boolean = Uri.parse(resources.getString(ResourceIds.Pb)).let {
        scheme == it.scheme && host == it.host && path == it.path
    }
}
