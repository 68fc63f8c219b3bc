package jp.soldario.userapp.domain.usecase.top

import kotlinx.coroutines.CoroutineScope

private suspend fun TopViewActivityUseCaseImpl.refreshAppState(scope: CoroutineScope) {
  // Suspends until appState reports it is initialized; the scope is unused.
  appState.awaitInitialized()
}
