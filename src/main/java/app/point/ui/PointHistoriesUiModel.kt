/*
 * Bundles point history items with a loading flag and an optional error.
 */
package app.point.ui

import app.branemex.ui.PointHistoryItem
import jp.soldario.userapp.util.extentions.visibilityOrGone

data class PointHistoriesUiModel(val items: List<PointHistoryItem> = emptyList(),
                                 val isLoading: Boolean = false,
                                 val error: Throwable? = null
) {
    /**
     * Evaluated once from isLoading at construction, and copy() re-derives it.
     */
    val loadingValue = visibilityOrGone(isLoading)
}
