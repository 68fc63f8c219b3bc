package app.datasource;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import jp.soldario.userapp.data.api.soldario.response.UserSubscriptionListResponse;

/**
 * 定期券データソースインタフェース。
 */
public interface SubscriptionDataSource {
    Flow observeSubscriptions();

    /**
     * Returns the coroutine suspension marker while the fetch is still pending.
     */
    Object fetchSubscriptions(Continuation continuation);

    Object saveSubscriptions(UserSubscriptionListResponse userSubscriptionListResponse, Continuation continuation);
}
