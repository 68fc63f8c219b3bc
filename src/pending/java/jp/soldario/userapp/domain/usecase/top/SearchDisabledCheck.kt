/*
 * Suspending CoroutineScope-extension check that binds an order model and returns the use case's
 * isSearchDisabled result for it.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel
import kotlinx.coroutines.CoroutineScope

internal class SearchDisabledCheck(
    private val impl: TopViewActivityUseCaseImpl,
    private val model: OrderModel
) {
    suspend operator fun CoroutineScope.invoke(): Boolean {
        return impl.isSearchDisabled(model)
    }
}
