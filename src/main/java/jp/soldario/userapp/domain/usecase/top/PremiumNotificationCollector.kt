/*
 * Wraps a downstream boolean collector and inspects each subscription status before forwarding
 * whether payment failed. It derives an error code on failure and resets the stored failure sign
 * once payment is no longer failing. It also puts a subscription error state in the shared effect
 * store while the failure dialog is marked as not yet shown. The use case instance supplies both
 * stores.
 */
package jp.soldario.userapp.domain.usecase.top

import app.booking.UserSubscriptionStatus
import jp.soldario.userapp.domain.model.persist.AutoPaymentFailureSign
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import kotlinx.coroutines.flow.FlowCollector

internal class PremiumNotificationCollector(
    private val collector: FlowCollector<Boolean>,
    private val impl: TopViewActivityUseCaseImpl,
) : FlowCollector<UserSubscriptionStatus> {
    override suspend fun emit(value: UserSubscriptionStatus) {
        // A null code means payment is not failing, and a failed payment with no latest payment
        // record or no code falls back to UNKNOWN.
        val errorCode: BaseSystemErrorCode? =
            when {
                value.isPaymentFailed() == true -> {
                    val payment = value.latestSubscriptionPayment
                    if (payment != null) {
                        payment.errorCode ?: BaseSystemErrorCode.UNKNOWN
                    } else {
                        BaseSystemErrorCode.UNKNOWN
                    }
                }
                else -> null
            }

        val sign: AutoPaymentFailureSign =
            impl.failureSignStore.get()
        // The stored sign is reset once the payment is no longer failing
        val newSign: AutoPaymentFailureSign =
            if (errorCode != null) sign else AutoPaymentFailureSign.default

        impl.failureSignStore.put(newSign)

        val shouldNotify = errorCode != null && newSign.isDialogAlreadyDisplayed.not()
        if (shouldNotify) {
            impl.effectStore.update { state ->
                TopState2.Error(
                    TopError.SoldarioSubscriptionError(errorCode!!)
                )
            }
        }

        // The flag is emitted after the store updates, so downstream receives it only once any
        // error state is set.
        collector.emit(value.isPaymentFailed() == true)
    }
}
