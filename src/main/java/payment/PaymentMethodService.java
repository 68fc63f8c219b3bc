package payment;

import jp.soldario.userapp.domain.model.PaymentMethod;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style service for payment methods. Each Object return plus Continuation parameter is the
 * coroutine form, so the result may arrive later.
 */
public interface PaymentMethodService {
    /**
     * The String comes first, then the payment method it applies to.
     */
    Object changePaymentMethodName(String str, PaymentMethod paymentMethod, Continuation continuation);

    Object loadDefaultPaymentMethod(Continuation continuation);

    Object loadPaymentAccounts(Continuation continuation);

    Object loadPaymentHistory(Continuation continuation);

    Object loadPaymentMethods(Continuation continuation);

    Object loadPaymentSettings(Continuation continuation);

    Object registerPaymentAccount(PaymentMethod paymentMethod, String str, Continuation continuation);
}
