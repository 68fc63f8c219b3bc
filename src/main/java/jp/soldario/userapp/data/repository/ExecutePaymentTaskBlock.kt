/*
 * Runs four payment-method saves on the launch-task repository at once, each in its own coroutine
 * started in the caller's scope, then waits for all of them. Only the premium save also receives
 * secondMethod.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.PaymentMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ExecutePaymentTaskBlock(
    private val method: PaymentMethod?,
    private val impl: LaunchTaskRepositoryImpl,
    private val secondMethod: PaymentMethod?
) {
    /**
     * The result lists the four outcomes in start order; awaitAll throws as soon as any one fails,
     * so a single failed save fails the whole call.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        listOf(
            scope.async {
                impl.saveQrPaymentMethod(
                    method
                )
            },
            scope.async {
                impl.savePremiumPaymentMethod(
                    method,
                    secondMethod
                )
            },
            scope.async {
                impl.selectPaymentMethod(
                    method
                )
            },
            scope.async {
                // Without a payment method nothing is stored and the result is null.
                method?.let {
                    impl.appliedCancelFeePaymentMethodDbRepository.savePaymentMethod(it)
                }
            }
        ).awaitAll()
}
