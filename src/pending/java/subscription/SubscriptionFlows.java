package subscription;

import Kc.b_2;

/**
 * These are plain accessors; none of them suspend, unlike the sibling sources.
 */
public interface SubscriptionFlows {
    b_2 eventsFlow();

    b_2 resultFlow();

    b_2 stateFlow();
}
