/*
 * Declares one suspending call, deleteCreditCard, that takes a private CreditCard payment method.
 */
package api2;

import jp.soldario.userapp.domain.model.PaymentMethod;

public interface CreditCardRemovalApi {
    public Object deleteCreditCard(PaymentMethod.Private.CreditCard creditCard, kotlin.coroutines.Continuation continuation);
}
