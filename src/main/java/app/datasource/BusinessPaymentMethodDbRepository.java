package app.datasource;

import java.util.List;

import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.business.BusinessAccountId;
import jp.soldario.userapp.domain.model.business.BusinessPaymentId;
import jp.soldario.userapp.util.Option;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The stored business payment methods. Typed and named as its one implementation,
 * {@code BusinessPaymentMethodDbRepositoryImpl}, declares them.
 */
public interface BusinessPaymentMethodDbRepository {
    Flow<List<PaymentMethod.Business>> observeBusinessPayments();
    /**
     * This is the only Flow here that takes an argument, limiting payments to one account.
     */
    Flow<Option<PaymentMethod.Business>> observeDefaultByAccountId(BusinessAccountId accountId);
    Object getBillings(Continuation<? super List<PaymentMethod.Business.Billing>> $completion);
    Object findAccountIdByPaymentId(BusinessPaymentId paymentId, Continuation<? super BusinessAccountId> $completion);
    /**
     * deleteByAccountId and getByAccountId each act on a single business account id.
     */
    Object getByAccountId(BusinessAccountId accountId, Continuation<? super List<PaymentMethod.Business>> $completion);
    Object fetchPaymentDetail(BusinessPaymentId paymentId, Continuation<? super PaymentMethod.Business.Billing> $completion);
    Object refreshBusinessPayments(Continuation<? super List<PaymentMethod.Business>> $completion);
    /**
     * The account's default business payment method, as {@code BusinessPaymentMethodDbRepositoryImpl}
     * declares it.
     */
    Object getDefaultByAccountId(BusinessAccountId accountId, Continuation<? super PaymentMethod.Business> $completion);
    Object insert(List<app.entity.BusinessPaymentMethodEntity> payments, Continuation<? super kotlin.Unit> $completion);
    Object deleteByAccountId(BusinessAccountId accountId, Continuation<? super kotlin.Unit> $completion);
}
