/*
 * Contract for loading, selecting, renaming, deleting and registering payment methods, with a flow
 * of UI state. Each Object-returning method takes a Continuation, which is the Kotlin suspend
 * calling convention, so it may return a suspension marker instead of its result.
 */
package payment;

import kotlinx.coroutines.flow.Flow;

import jp.soldario.userapp.domain.model.PaymentMethod;

import kotlin.coroutines.Continuation;

public interface PaymentMethodRepository {
    Object changePaymentMethodName(String str, PaymentMethod paymentMethod, Continuation continuation);

    Object deletePaymentMethod(PaymentMethod paymentMethod, Continuation continuation);

    Flow getUiState();

    Object loadDefaultPaymentMethod(Continuation continuation);

    Object loadPaymentAccounts(Continuation continuation);

    Object loadPaymentHistory(Continuation continuation);

    Object loadPaymentMethods(Continuation continuation);

    Object registerPaymentAccount(PaymentMethod paymentMethod, String str, Continuation continuation);

    Object selectPaymentMethod(PaymentMethod paymentMethod, Continuation continuation);
}
