/*
 * Declares business payment and business account storage as suspending operations in Continuation
 * form, plus two flows to observe them. Billings are keyed by BusinessPaymentId and accounts by
 * BusinessAccountId. Account reads complete with lists of PaymentMethod.Business, while account
 * groups come back as lists of AccountGroup.
 */
package jp.soldario.userapp.data.repository;

public interface BusinessPaymentRepository {
    /**
     * Looks up one billing by its BusinessPaymentId and completes with a
     * PaymentMethod.Business.Billing.
     */
    Object fetchBusinessPayment(jp.soldario.userapp.domain.model.business.BusinessPaymentId businessId, kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.PaymentMethod.Business.Billing> continuation);
    Object saveBusinessToken(jp.soldario.userapp.domain.model.business.BusinessAccountToken businessAccountToken, kotlin.coroutines.Continuation continuation);
    Object fetchBusinessPayments(kotlin.coroutines.Continuation<? super java.util.List<jp.soldario.userapp.domain.model.PaymentMethod.Business.Billing>> continuation);
    Object clearBusinessPayments(kotlin.coroutines.Continuation continuation);
    Object refreshBusinessAccounts(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    /**
     * Keyed by a single BusinessAccountId, but completes with a list of PaymentMethod.Business
     * rather than one account.
     */
    Object fetchBusinessAccount(jp.soldario.userapp.domain.model.business.BusinessAccountId businessAccountId, kotlin.coroutines.Continuation<? super java.util.List<jp.soldario.userapp.domain.model.PaymentMethod.Business>> continuation);
    Object deleteBusinessAccount(jp.soldario.userapp.domain.model.business.BusinessAccountId businessAccountId, kotlin.coroutines.Continuation continuation);
    /**
     * Takes the billing's BusinessPaymentId and completes with a BusinessAccountId, per its
     * Continuation type.
     */
    Object deleteBusinessPayment(jp.soldario.userapp.domain.model.business.BusinessPaymentId businessId, kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.business.BusinessAccountId> continuation);
    Object fetchBusinessAccounts(kotlin.coroutines.Continuation<? super java.util.List<jp.soldario.userapp.domain.model.PaymentMethod.Business>> continuation);
    Object fetchPaymentAccount(jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey paymentAccountUniqueKey, kotlin.coroutines.Continuation continuation);
    /**
     * Completes with a list of AccountGroup, the same element type businessAccountFlow emits.
     */
    Object clearBusinessAccounts(kotlin.coroutines.Continuation<? super java.util.List<app.account.group.AccountGroup>> continuation);
    kotlinx.coroutines.flow.Flow<java.util.List<jp.soldario.userapp.domain.model.PaymentMethod.Business>> businessPaymentFlow();
    kotlinx.coroutines.flow.Flow<java.util.List<app.account.group.AccountGroup>> businessAccountFlow();
}
