/*
 * Delegates to the use case's isNotFoundFaqRequired for the order and returns its result
 * unchanged.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.OrderModel

suspend fun faqRequiredCheckCoroutine(impl: TopViewActivityUseCaseImpl, model: OrderModel) = impl.isNotFoundFaqRequired(model)
