package app.datasource;

import java.util.List;

import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.business.BusinessAccountId;
import jp.soldario.userapp.domain.model.business.BusinessPaymentId;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface BusinessPaymentMethodDbRepository {
    Flow<List<PaymentMethod.Business>> observeBusinessPayments();
    /**
     * This is the only Flow here that takes an argument, limiting payments to one account.
     */
    Flow observeAccountPayments(BusinessAccountId accountId);
    Object clearBusinessPayments(Continuation<? super List<PaymentMethod.Business.Billing>> $completion);
    Object deleteBusinessPayment(BusinessPaymentId paymentId, Continuation<? super BusinessAccountId> $completion);
    /**
     * disableAccount, enableAccount and selectAccount each act on a single business account id.
     */
    Object disableAccount(BusinessAccountId accountId, Continuation $completion);
    Object enableAccount(BusinessAccountId accountId, Continuation<? super List<PaymentMethod.Business>> $completion);
    Object fetchPaymentDetail(BusinessPaymentId paymentId, Continuation<? super PaymentMethod.Business.Billing> $completion);
    Object refreshBusinessPayments(Continuation<? super List<PaymentMethod.Business>> $completion);
    /**
     * The account's default business payment method, as {@code BusinessPaymentMethodDbRepositoryImpl}
     * declares it; none of the account-id members above reads one.
     */
    Object getDefaultByAccountId(BusinessAccountId accountId, Continuation<? super PaymentMethod.Business> $completion);
    Object saveBusinessPayments(List<app.entity.BusinessPaymentMethodEntity> payments, Continuation<? super kotlin.Unit> $completion);
    Object selectAccount(BusinessAccountId accountId, Continuation<? super kotlin.Unit> $completion);
}
