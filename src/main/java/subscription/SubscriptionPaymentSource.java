/*
 * Supplies what a subscription payment flow needs: streams of payment methods and subscription
 * status, the applied payment method, the latest payment list, a full refresh, and calls to join
 * or enable a subscription.
 */
package subscription;

import io.reactivex.rxjava3.core.Single;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.List;

import app.booking.UserSubscription;
import app.booking.UserSubscriptionStatus;
import jp.soldario.userapp.domain.model.EncryptedPaymentValue;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.persist.api.soldario.premium.SubscriptionPaymentList;
import jp.soldario.userapp.domain.model.SubscriptionId;
import jp.soldario.userapp.domain.model.SubscriptionPaymentType;

/**
 * Mixes suspend calls, which take a Continuation and return Object, with plain calls that return
 * Single directly.
 */
public interface SubscriptionPaymentSource {
    Flow<List<PaymentMethod>> observePaymentMethod();

    Object sendAnalyticsEventPremiumView(Continuation<? super kotlin.Unit> continuation);

    Object loadAppliedPaymentMethod(Continuation<? super PaymentMethod> continuation);

    /**
     * Join and enable take the same three arguments (payment type, encrypted payment value and
     * target subscription), and each returns the resulting UserSubscription as a Single.
     */
    Single<UserSubscription> joinSubscription(SubscriptionPaymentType subscriptionPaymentType, EncryptedPaymentValue encryptedPaymentValue, SubscriptionId subscriptionId);

    Flow<UserSubscriptionStatus> stateFlow();

    Single<UserSubscription> enableSubscription(SubscriptionPaymentType subscriptionPaymentType, EncryptedPaymentValue encryptedPaymentValue, SubscriptionId subscriptionId);

    Object fetchAll(Continuation<? super kotlin.Unit> continuation);

    Object latestPaymentList(Continuation<? super app.booking.SubscriptionPaymentList2> continuation);
}
