package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.PaymentMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Runs four storage steps for the payment selection at the same time on the caller's scope and
 * waits for all of them.
 */
class ExecutePaymentTaskBlock(
    private val method: PaymentMethod?,
    private val impl: LaunchTaskRepositoryImpl,
    private val secondMethod: PaymentMethod?
) {
    /**
     * Returns the four results in launch order; if any step fails, awaitAll rethrows that failure.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        listOf(
            scope.async {
                dbAsyncList1(
                    method,
                    impl
                )
            },
            scope.async {
                dbAsyncList2(
                    method,
                    secondMethod,
                    impl
                )
            },
            scope.async {
                dbAsyncList3(
                    method,
                    impl
                )
            },
            scope.async {
                // Without a payment method nothing is stored and the result is null.
                method?.let {
                    impl.appliedCancelFeePaymentMethodDbRepository.save(it)
                }
            }
        ).awaitAll()
}
