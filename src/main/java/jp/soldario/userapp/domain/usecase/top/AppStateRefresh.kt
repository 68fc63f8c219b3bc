package jp.soldario.userapp.domain.usecase.top

import kotlinx.coroutines.CoroutineScope

internal suspend fun TopViewActivityUseCaseImpl.refreshAppState(scope: CoroutineScope) {
  // Runs appState's collectors for as long as the caller's coroutine lives; the scope is unused.
  appState.initialize()
}
