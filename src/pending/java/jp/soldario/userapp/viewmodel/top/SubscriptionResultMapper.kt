/*
 * Converts a Subscription into an OrderResult that holds its error code, or into an empty result
 * when no error is flagged.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Function
import jh.Subscription
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Optionals

object SubscriptionResultMapper: Function<Subscription, OrderResult> {
    override fun apply(subscription: Subscription): OrderResult {
        // A null hasError counts as no error, and a flagged error without a code becomes UNKNOWN.
        return if (subscription.hasError == true) {
            val code = subscription.error?.code ?: BaseSystemErrorCode.UNKNOWN;
            Optionals.of(code)
        } else {
            Optionals.empty()
        }
    }
}
