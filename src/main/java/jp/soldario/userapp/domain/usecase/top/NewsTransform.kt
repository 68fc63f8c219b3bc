/*
 * Replaces any state with News carrying the launch anchor; the launch state must be a NewsState,
 * or the cast throws.
 */
package jp.soldario.userapp.domain.usecase.top

import app.launch.SoldarioLaunchState as LaunchState

class NewsTransform(private val state: LaunchState) {
    fun transform(it: TopState2): TopState2 {
        val newState = state as LaunchState.NewsState
        return TopState2.News(newState.anchor)
    }
}
