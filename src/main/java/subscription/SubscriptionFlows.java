package subscription;

import kotlinx.coroutines.flow.Flow;

/**
 * These are plain accessors; none of them suspend, unlike the sibling sources.
 */
public interface SubscriptionFlows {
    Flow eventsFlow();

    Flow resultFlow();

    Flow stateFlow();
}
