package subscription;

import io.reactivex.rxjava3.core.Single;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import jp.soldario.userapp.domain.model.SubscriptionId;

/**
 * observeSubscription is a plain call. The other Continuation methods suspend.
 */
public interface SubscriptionInfoSource {
    Flow infoFlow();

    Object loadInfo(Continuation continuation);

    Flow statusFlow();

    Single observeSubscription(SubscriptionId subscriptionId);

    Object refreshInfo(Continuation continuation);
}
