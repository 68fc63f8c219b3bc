package app.datasource;

import java.util.List;

import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.business.BusinessAccountId;
import jp.soldario.userapp.domain.model.business.BusinessPaymentId;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface BusinessPaymentMethodDbRepository {
    Flow observeBusinessPayments();
    /**
     * This is the only Flow here that takes an argument, limiting payments to one account.
     */
    Flow observeAccountPayments(BusinessAccountId accountId);
    Object clearBusinessPayments(Continuation $completion);
    Object deleteBusinessPayment(BusinessPaymentId paymentId, Continuation $completion);
    /**
     * disableAccount, enableAccount and selectAccount each act on a single business account id.
     */
    Object disableAccount(BusinessAccountId accountId, Continuation $completion);
    Object enableAccount(BusinessAccountId accountId, Continuation $completion);
    Object fetchPaymentDetail(BusinessPaymentId paymentId, Continuation $completion);
    Object getByAccountId(BusinessAccountId accountId, Continuation<? super List<PaymentMethod.Business>> $completion);
    Object refreshBusinessPayments(Continuation $completion);
    Object saveBusinessPayments(List payments, Continuation $completion);
    Object selectAccount(BusinessAccountId accountId, Continuation $completion);
}
