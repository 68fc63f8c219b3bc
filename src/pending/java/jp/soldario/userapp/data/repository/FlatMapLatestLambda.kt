/*
 * Picks a payment-method flow by account group and forwards all its values to the collector,
 * suspending until that flow completes.
 */
package jp.soldario.userapp.data.repository

import app.account.group.AccountGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestLambda(
    private val repository: NewPaymentRepositoryImpl
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        accountGroup: AccountGroup
    ) {
        // Private uses the default payment flow; Business uses the flow keyed by its accountId.
        val flow = when (accountGroup) {
            is AccountGroup.Private -> repository.paymentMethodDbRepository.defaultPaymentFlow()
            is AccountGroup.Business -> repository.businessPaymentMethodDbRepository.paymentMethodFlow(
                accountGroup.accountId
            )
        }
        collector.emitAll(flow)
    }
}
