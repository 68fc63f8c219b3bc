package app.datasource;

import jp.soldario.userapp.data.api.soldario.response.SubscriptionListResponse;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Subscriptions are observed as a Flow and saved from a whole list response.
 */
public interface SubscriptionDbRepository {
    Flow observeSubscriptions();
    Object clearSubscriptions(Continuation $completion);
    Object saveSubscriptions(SubscriptionListResponse response, Continuation $completion);
}
