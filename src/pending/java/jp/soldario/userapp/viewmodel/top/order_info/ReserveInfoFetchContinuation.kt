/*
 * Suspends to fetch fare rules through the view model's repository.
 */
package jp.soldario.userapp.viewmodel.top.order_info

class ReserveInfoFetchContinuation(
    private val model: ReserveOrderInfoViewModel,
) {
    suspend fun invokeSuspend() = model.fareRuleRepository.fetchFareRules()
}
