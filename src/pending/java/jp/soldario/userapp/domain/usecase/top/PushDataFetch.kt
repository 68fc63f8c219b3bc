/*
 * When both flags in the pair are true, reads the normal order's current state and either saves
 * the fetched current order or calls waitForSearch.
 */
package jp.soldario.userapp.domain.usecase.top

import timber.log.Timber
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope

private suspend fun TopViewActivityUseCaseImpl.fetchPushData(
  scope: CoroutineScope,
  item: Pair<Boolean, Boolean>
) = with(item) {
  if (second && first) {
    // Any failure, including one from the fetch, is logged and then dropped instead of being
    // thrown.
    runCatching {
      when (appState.state(OrderType.NORMAL).current()) {
        OrderState.BEFORE -> pushDataRepository.saveResponse(currentOrderApi.fetchCurrentOrder())
        OrderState.SEARCHING -> waitForSearch()
        else -> {
          // no-op
        }
      }
    }
      .onFailure { timber.log.Timber.e(it) }
  }
}
