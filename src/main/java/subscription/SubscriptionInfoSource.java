/*
 * Combines streams of payment methods and subscription status with a full refresh call, a premium
 * view analytics event, and a call that turns off automatic payment for one subscription.
 */
package subscription;

import io.reactivex.rxjava3.core.Single;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.List;

import app.booking.UserSubscription;
import app.booking.UserSubscriptionStatus;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.SubscriptionId;

/**
 * disableAutoPayment is a plain call. The other Continuation methods suspend.
 */
public interface SubscriptionInfoSource {
    Flow<List<PaymentMethod>> observePaymentMethod();

    Object sendAnalyticsEventPremiumView(Continuation<? super kotlin.Unit> continuation);

    Flow<UserSubscriptionStatus> statusFlow();

    /**
     * The outcome arrives as an Rx Single carrying the resulting UserSubscription or an error.
     */
    Single<UserSubscription> disableAutoPayment(SubscriptionId subscriptionId);

    Object fetchAll(Continuation<? super kotlin.Unit> continuation);
}
