/*
 * Holds the state for a list screen (loaded items, a loading flag and an optional error), with
 * empty() giving a blank starting value.
 */
package jp.soldario.userapp.viewmodel.branemex

import app.branemex.ui.BraneMexItem as BraneMexTopListItemUiModel
import jp.soldario.userapp.util.extentions.visibilityOrGone

data class BraneMexTopUiModel(
    val items: List<BraneMexTopListItemUiModel>,
    val isLoading: Boolean,
    val error: Throwable?,
) {

    companion object {
        fun empty() = BraneMexTopUiModel(
            items = emptyList(),
            isLoading = false,
            error = null,
        )
    }

    /**
     * Computed once when the object is built and kept out of equals, so it changes only through a
     * new copy.
     */
    val progressVisibility = visibilityOrGone(isLoading)
}
