/*
 * Turns an upstream flow of subscription statuses into a flow of payment-failed flags. Each
 * collection wraps its collector in a fresh notification collector, so every collector triggers
 * the failure-sign and error-state side effects.
 */
package jp.soldario.userapp.domain.usecase.top

import app.booking.UserSubscriptionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PremiumNotificationFlow(
    private val upstream: Flow<UserSubscriptionStatus>,
    private val impl: TopViewActivityUseCaseImpl,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            PremiumNotificationCollector(
                collector = collector,
                impl = impl,
            )
        )
    }
}
