/*
 * Fetches order histories from the use case's order repository and, when the result is non-null,
 * calls fetchMessageList with its orderNo in the scope given at construction; the Unit argument is
 * ignored.
 */
package jp.soldario.userapp.domain.usecase.message

import jp.soldario.userapp.data.repository.OrderHistoryRepository
import kotlinx.coroutines.CoroutineScope

internal class InitializeOrderMessageFetcher(
    private val impl: MessageActivityUseCaseImpl,
    private val scope: CoroutineScope
) : Fetcher<Unit> {
    override suspend fun invoke(ignore: Unit) {
        // Messages are only fetched when an order is present
        impl.orderRepository.fetchOrderHistories()?.also { orderModel ->
            impl.fetchMessageList(scope, orderModel.orderNo)
        }
    }
}
