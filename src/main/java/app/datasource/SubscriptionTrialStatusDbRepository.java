package app.datasource;

import jp.soldario.userapp.data.api.soldario.response.SubscriptionTrialStatusListResponse;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Trial statuses are observed as a Flow and saved from a list response.
 */
public interface SubscriptionTrialStatusDbRepository {
    Flow observeTrialStatuses();
    Object clearTrialStatuses(Continuation $completion);
    Object saveTrialStatuses(SubscriptionTrialStatusListResponse response, Continuation $completion);
}
