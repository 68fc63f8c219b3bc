/*
 * Splits a status-and-flag pair and applies both to the UI state through WithStateLambda.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.state.OrderStatus2

internal suspend fun TopViewActivityUseCaseImpl.stateAndFlagUpdate(pair: Pair<OrderStatus2, Boolean>) {
  val (state, flag) = pair
  uiStateHolder.update(WithStateLambda(state, flag))
}
