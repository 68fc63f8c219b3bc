package bindingadapter

import android.webkit.WebView
import androidx.databinding.BindingAdapter
import app.binding.adapter.ResourcesExtensions
import app.booking.MultilingualUri
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

/**
 * Loads a page given in both languages (`PremiumFragment`'s plan page): the one of the resources'
 * primary locale, English for any other language.
 */
object WebViewBindingAdapter {
    @JvmStatic
    @BindingAdapter("uri")
    fun setUri(view: WebView, uri: MultilingualUri?) {
        uri ?: return
        val code = LanguageCode.of(ResourcesExtensions.getPrimaryLocale(view.resources).language)
        view.loadUrl(uri.get(code).toString())
    }
}
