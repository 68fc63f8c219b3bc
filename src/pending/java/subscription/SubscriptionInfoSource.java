package subscription;

import I6.CancelReserveOrderRequest;

import Kc.b_2;

import kotlin.coroutines.Continuation;

import jp.soldario.userapp.domain.model.SubscriptionId;

/**
 * observeSubscription is a plain call. The other Continuation methods suspend.
 */
public interface SubscriptionInfoSource {
    b_2 infoFlow();

    Object loadInfo(Continuation continuation);

    b_2 statusFlow();

    CancelReserveOrderRequest observeSubscription(SubscriptionId subscriptionId);

    Object refreshInfo(Continuation continuation);
}
