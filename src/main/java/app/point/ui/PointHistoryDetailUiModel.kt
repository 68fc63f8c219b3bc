/*
 * Bundles detail items with a loading flag and an optional error.
 */
package app.point.ui

import jp.soldario.userapp.util.extentions.visibilityOrGone

data class PointHistoryDetailUiModel(
    val items: List<app.branemex.ui.PointHistoryItem2> = emptyList(),
    val isLoading: Boolean = false,
    val error: Throwable? = null
) {
    /**
     * Derived from isLoading when each instance is built.
     */
    val loadingValue = visibilityOrGone(isLoading)
}
