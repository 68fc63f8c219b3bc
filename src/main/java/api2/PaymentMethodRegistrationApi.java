/*
 * Declares two suspending registration calls, one for a private CABCard and one for a private
 * CreditCard. Both resume with the same UpdateCreditCardInformationResponse type, so callers
 * handle either result through one response shape.
 */
package api2;

import jp.soldario.userapp.domain.model.PaymentMethod;

public interface PaymentMethodRegistrationApi {
    public Object registerCabCard(PaymentMethod.Private.CABCard cabCard, kotlin.coroutines.Continuation<? super jp.soldario.userapp.data.api.base_system.response.UpdateCreditCardInformationResponse> continuation);

    public Object registerCreditCard(PaymentMethod.Private.CreditCard creditCard, kotlin.coroutines.Continuation<? super jp.soldario.userapp.data.api.base_system.response.UpdateCreditCardInformationResponse> continuation);
}
