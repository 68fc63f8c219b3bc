/*
 * Delegates to the use case's isSearchDisabled for the order and returns its result unchanged.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel

suspend fun searchDisabledCheckCoroutine(impl: TopViewActivityUseCaseImpl, model: OrderModel) = impl.isSearchDisabled(model)
