/*
 * Bundles exchange history items with a loading flag and an optional error.
 */
package app.point.ui

import app.branemex.ui.PointExchangeHistoryItem as PointExchangeHistoryUiModel
import jp.soldario.userapp.util.extentions.visibilityOrGone

data class PointExchangeHistoriesUiModel(
    val items: List<PointExchangeHistoryUiModel> = emptyList(),
    val isLoading: Boolean = false,
    val error: Throwable? = null
) {
    /**
     * Computed once at construction, so copy() with a new isLoading recomputes it.
     */
    val loadingValue: Int = visibilityOrGone(isLoading)
}
