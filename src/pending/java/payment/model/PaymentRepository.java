package payment.model;

import Kc.m_2;
import lc.a_2;

import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey;
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey;

/**
 * Methods returning Object and taking an a_2 last follow a continuation calling style; the Object
 * result is either the value or a suspension marker, so callers must not cast it directly.
 */
public interface PaymentRepository {
    m_2 getPaymentSettings();
    Object loadPaymentMethods(a_2 continuation);
    Object loadPaymentAccounts(a_2 continuation);
    boolean isPaymentEnabled();
    boolean isAccountLinked();
    Object selectPaymentMethod(PaymentMethodUniqueKey paymentMethodUniqueKey, a_2 continuation);
    Object selectPaymentAccount(PaymentAccountUniqueKey paymentAccountUniqueKey, a_2 continuation);
    Object deletePaymentMethod(PaymentMethodUniqueKey paymentMethodUniqueKey, a_2 continuation);
}
