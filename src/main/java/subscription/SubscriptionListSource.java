package subscription;

import kotlin.coroutines.Continuation;

/**
 * Methods taking a Continuation are Kotlin suspend functions seen from Java. Their Object return
 * is the result or the suspension marker.
 */
public interface SubscriptionListSource {
    /**
     * No range for page or pageSize is set by this interface.
     */
    Object loadPage(int page, int pageSize, Continuation continuation);

    Object loadSubscriptions(Continuation continuation);
}
