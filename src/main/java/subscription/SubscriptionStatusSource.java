/*
 * Offers suspendable calls that send the premium view event and refresh the subscription status.
 */
package subscription;

import kotlin.coroutines.Continuation;

public interface SubscriptionStatusSource {
    Object sendAnalyticsEventPremiumView(Continuation continuation);

    Object refreshStatus(Continuation continuation);
}
