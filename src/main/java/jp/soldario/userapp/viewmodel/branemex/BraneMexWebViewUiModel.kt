/*
 * Holds the state for a web view screen: where its address comes from, a loading flag and an
 * optional error.
 */
package jp.soldario.userapp.viewmodel.branemex

import app.booking.MultilingualUri
import jp.soldario.userapp.util.extentions.visibilityOrGone

data class BraneMexWebViewUiModel(
    val url: UrlSource? = null,
    val isLoading: Boolean = false,
    val error: Throwable? = null,
) {

    /**
     * This constructor and the next wrap their argument in the matching UrlSource, leaving the
     * other fields at their defaults.
     */
    constructor(resId: Int) : this(UrlSource.ResIdUrl(resId))

    constructor(uri: MultilingualUri) : this(UrlSource.MultiLingualUrl(uri))

    /**
     * Sealed, so a when over url can cover both sources with no else branch.
     */
    sealed interface UrlSource {
        data class MultiLingualUrl(val uri: MultilingualUri) : UrlSource
        data class ResIdUrl(val resId: Int) : UrlSource
    }

    val progressVisibility = visibilityOrGone(isLoading)
}
