package subscription;

import io.reactivex.rxjava3.core.Single;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import jp.soldario.userapp.domain.model.EncryptedPaymentValue;
import jp.soldario.userapp.domain.model.SubscriptionId;
import jp.soldario.userapp.domain.model.SubscriptionPaymentType;

/**
 * Mixes suspend calls, which take a Continuation and return Object, with plain calls that return
 * Single directly.
 */
public interface SubscriptionPaymentSource {
    Flow configFlow();

    Object loadConfig(Continuation continuation);

    Object cancelPayment(Continuation continuation);

    /**
     * Takes the same three arguments as startPaymentAsync and does not suspend.
     */
    Single startPayment(SubscriptionPaymentType subscriptionPaymentType, EncryptedPaymentValue encryptedPaymentValue, SubscriptionId subscriptionId);

    Flow stateFlow();

    Single startPaymentAsync(SubscriptionPaymentType subscriptionPaymentType, EncryptedPaymentValue encryptedPaymentValue, SubscriptionId subscriptionId);

    Object submitPayment(Continuation continuation);

    Object verifyPayment(Continuation continuation);
}
