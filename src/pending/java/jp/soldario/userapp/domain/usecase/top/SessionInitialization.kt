/*
 * Calls initializeSession as a session setup step; the scope goes unused.
 */
package jp.soldario.userapp.domain.usecase.top

import kotlinx.coroutines.CoroutineScope

/** セッション初期化 */
private suspend fun TopViewActivityUseCaseImpl.initializeSessionStep(scope: CoroutineScope) {
  initializeSession()
}
