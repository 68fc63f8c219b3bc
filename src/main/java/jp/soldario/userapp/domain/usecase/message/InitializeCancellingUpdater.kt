/*
 * Whatever order and receipt pair it receives, nulls included, it only hands
 * InitializeCancellingMapper, which always yields Cancelling, to the use case's
 * effectStore.update.
 */
package jp.soldario.userapp.domain.usecase.message

import jp.soldario.userapp.domain.model.OrderModel
import receipt2.RideReceiptModel

internal class InitializeCancellingUpdater(private val impl: MessageActivityUseCaseImpl) : Updater<Pair<OrderModel?, RideReceiptModel?>> {
    override suspend fun invoke(pair: Pair<OrderModel?, RideReceiptModel?>) {
        impl.effectStore.update(InitializeCancellingMapper)
    }
}
