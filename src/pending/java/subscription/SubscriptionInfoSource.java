package subscription;

import I6.CancelReserveOrderRequest;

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

    CancelReserveOrderRequest observeSubscription(SubscriptionId subscriptionId);

    Object refreshInfo(Continuation continuation);
}
