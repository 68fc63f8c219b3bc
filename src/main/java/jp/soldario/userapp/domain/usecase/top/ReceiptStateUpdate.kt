/*
 * Forwards a ride receipt to effectStore as a RideReceiptAction, ignoring the pair's second
 * element.
 */
package jp.soldario.userapp.domain.usecase.top

import kotlinx.coroutines.CoroutineScope
import kotlin.Pair
import receipt2.RideReceiptModel

internal suspend fun TopViewActivityUseCaseImpl.updateReceiptState(
  item: Pair<RideReceiptModel, *>
) = with(item) {
  effectStore.update(RideReceiptAction(first))
}

/**
 * Returns a function that pairs whatever scope it gets with this fixed receipt.
 */
private fun receiptWrapper(model: RideReceiptModel): (CoroutineScope) -> Pair<CoroutineScope, RideReceiptModel> =
  { it to model }
