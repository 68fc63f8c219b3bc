package payment;

import kotlinx.coroutines.flow.SharedFlow;

import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey;
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey;

import kotlin.coroutines.Continuation;

/**
 * Service for payment keys. isEnabled and isLoading return at once, while the other operations
 * suspend.
 */
public interface PaymentKeyService {
    Object deletePaymentAccount(PaymentAccountUniqueKey paymentAccountUniqueKey, Continuation continuation);

    boolean isEnabled();

    /**
     * Current key state as an object of type SharedFlow.
     */
    SharedFlow getKeyState();

    boolean isLoading();

    Object loadPaymentKeys(Continuation continuation);

    Object refreshPaymentKeys(Continuation continuation);

    Object removePaymentMethod(PaymentMethodUniqueKey paymentMethodUniqueKey, Continuation continuation);

    Object setDefaultPaymentMethod(PaymentMethodUniqueKey paymentMethodUniqueKey, Continuation continuation);
}
