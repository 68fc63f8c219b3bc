/*
 * Declares the payment-method data layer as suspending operations that fetch, save, select, verify
 * and clear payment methods, credit cards and expense services, plus six raw flows for observing
 * payment state. Each suspending method takes a Continuation last and returns Object, which is
 * either its result or the suspension marker. Of these, only clearDefaultPaymentMethod declares a
 * result type, PaymentMethod, so every other result must be cast by the caller.
 */
package jp.soldario.userapp.data.repository;

public interface PaymentMethodRepository {
    Object fetchPaymentMethods(kotlin.coroutines.Continuation continuation);
    Object fetchPaymentMethodsDetail(kotlin.coroutines.Continuation continuation);
    /**
     * Saving takes a CabCardData, while saveCreditCard takes a CreditCardData.
     */
    Object savePaymentMethod(app.booking.CabCardData cabCardData, kotlin.coroutines.Continuation continuation);
    Object deletePaymentMethod(jp.soldario.userapp.domain.model.PaymentMethod paymentMethod, kotlin.coroutines.Continuation continuation);
    Object updatePaymentMethod(jp.soldario.userapp.domain.model.PaymentMethod paymentMethod, kotlin.coroutines.Continuation continuation);
    /**
     * The parameter is named paymentMethodId but is typed as a whole PaymentMethod;
     * fetchPaymentMethodById is the member that takes a String id.
     */
    Object selectPaymentMethod(jp.soldario.userapp.domain.model.PaymentMethod paymentMethodId, kotlin.coroutines.Continuation continuation);
    Object refreshPaymentMethods(kotlin.coroutines.Continuation continuation);
    Object fetchPaymentMethodById(java.lang.String paymentMethodId, kotlin.coroutines.Continuation continuation);
    Object fetchPaymentStatus(kotlin.coroutines.Continuation continuation);
    Object validatePaymentMethod(kotlin.coroutines.Continuation continuation);
    Object fetchDefaultPaymentMethod(kotlin.coroutines.Continuation continuation);
    /**
     * Selects by BusinessPaymentId, the same id type BusinessPaymentRepository uses to fetch and
     * delete a billing.
     */
    Object selectBusinessPayment(jp.soldario.userapp.domain.model.business.BusinessPaymentId businessPaymentId, kotlin.coroutines.Continuation continuation);
    Object fetchExpenseServices(kotlin.coroutines.Continuation continuation);
    /**
     * Takes the expense service's ExpenseServiceId together with a link URL string.
     */
    Object saveExpenseService(jp.soldario.userapp.domain.model.expense.ExpenseServiceId expenseServiceId, java.lang.String linkUrl, kotlin.coroutines.Continuation continuation);
    Object fetchPaymentHistory(kotlin.coroutines.Continuation continuation);
    /**
     * Cards go in as CreditCardData but are removed by a String cardId through deleteCreditCard.
     */
    Object saveCreditCard(jp.soldario.userapp.model.datastore.local.config.CreditCardData creditCardData, kotlin.coroutines.Continuation continuation);
    Object deleteCreditCard(java.lang.String cardId, kotlin.coroutines.Continuation continuation);
    Object clearDefaultPaymentMethod(kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.PaymentMethod> continuation);
    Object clearPaymentMethods(kotlin.coroutines.Continuation continuation);
    Object clearPaymentStatus(kotlin.coroutines.Continuation continuation);
    Object fetchPaymentMethodDetail(jp.soldario.userapp.domain.model.PaymentMethod paymentMethod, kotlin.coroutines.Continuation continuation);
    Object fetchCardBrands(kotlin.coroutines.Continuation continuation);
    /**
     * Takes the target PaymentMethod, an enabled flag and a notification email string.
     */
    Object setPaymentMethodEnabled(jp.soldario.userapp.domain.model.PaymentMethod paymentMethod, boolean enabled, java.lang.String notificationEmail, kotlin.coroutines.Continuation continuation);
    Object fetchPaymentLimits(kotlin.coroutines.Continuation continuation);
    Object verifyPaymentMethod(jp.soldario.userapp.domain.model.PaymentMethod paymentMethod, kotlin.coroutines.Continuation continuation);
    Object fetchPaymentOptions(kotlin.coroutines.Continuation continuation);
    /**
     * All six flows are raw, so collectors cast their elements themselves.
     */
    kotlinx.coroutines.flow.Flow paymentStatusFlow();
    kotlinx.coroutines.flow.Flow creditCardFlow();
    kotlinx.coroutines.flow.Flow paymentMethodFlow();
    kotlinx.coroutines.flow.Flow paymentMethodsFlow();
    kotlinx.coroutines.flow.Flow defaultPaymentFlow();
    /**
     * Shares its name with BusinessPaymentRepository.businessPaymentFlow, but this one declares no
     * element type.
     */
    kotlinx.coroutines.flow.Flow businessPaymentFlow();
}
