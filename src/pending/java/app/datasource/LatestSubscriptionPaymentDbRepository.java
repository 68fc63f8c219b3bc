package app.datasource;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import jp.soldario.userapp.data.api.soldario.response.SubscriptionPaymentListResponse;

/**
 * Each Continuation method may return the suspension marker instead of a result.
 */
public interface LatestSubscriptionPaymentDbRepository {
    Flow observePayments();
    Object refreshPayments(Continuation $completion);
    Object savePayments(SubscriptionPaymentListResponse response, Continuation $completion);
}
