/*
 * Exposes one suspendable call that sends the premium view analytics event.
 */
package subscription;

import kotlin.coroutines.Continuation;

public interface SubscriptionCancelSource {
    Object sendAnalyticsEventPremiumView(Continuation continuation);
}
