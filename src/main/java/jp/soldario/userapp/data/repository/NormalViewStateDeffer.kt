/*
 * Suspends while asking the given app state for its normal view state.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.state.AppState

internal suspend fun normalViewStateDeffer(appState: AppState) = appState.getNormalViewState()
