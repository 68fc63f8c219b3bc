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
    Flow<List<PaymentMethod>> configFlow();

    Object loadConfig(Continuation<? super kotlin.Unit> continuation);

    Object cancelPayment(Continuation<? super PaymentMethod> continuation);

    /**
     * Takes the same three arguments as startPaymentAsync and does not suspend.
     */
    Single<UserSubscription> startPayment(SubscriptionPaymentType subscriptionPaymentType, EncryptedPaymentValue encryptedPaymentValue, SubscriptionId subscriptionId);

    Flow<UserSubscriptionStatus> stateFlow();

    Single<UserSubscription> startPaymentAsync(SubscriptionPaymentType subscriptionPaymentType, EncryptedPaymentValue encryptedPaymentValue, SubscriptionId subscriptionId);

    Object submitPayment(Continuation<? super kotlin.Unit> continuation);

    Object verifyPayment(Continuation<? super app.booking.SubscriptionPaymentList2> continuation);
}
