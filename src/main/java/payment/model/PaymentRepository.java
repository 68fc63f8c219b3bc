package payment.model;

import kotlinx.coroutines.flow.SharedFlow;
import kotlin.coroutines.Continuation;

import app.booking.User;
import jp.soldario.userapp.domain.model.SubscriptionPaymentMethod;
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey;
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey;

/**
 * Methods returning Object and taking an Continuation last follow a continuation calling style; the Object
 * result is either the value or a suspension marker, so callers must not cast it directly.
 */
public interface PaymentRepository {
    SharedFlow<PremiumPaymentMethodListDomainModel> getPaymentSettings();
    Object loadPaymentMethods(Continuation<? super SubscriptionPaymentMethod> continuation);
    Object loadPaymentAccounts(Continuation<? super User> continuation);
    boolean isPaymentEnabled();
    boolean isAccountLinked();
    Object selectPaymentMethod(PaymentMethodUniqueKey paymentMethodUniqueKey, Continuation<? super kotlin.Unit> continuation);
    Object selectPaymentAccount(PaymentAccountUniqueKey paymentAccountUniqueKey, Continuation<? super kotlin.Unit> continuation);
    Object deletePaymentMethod(PaymentMethodUniqueKey paymentMethodUniqueKey, Continuation<? super kotlin.Unit> continuation);
}
