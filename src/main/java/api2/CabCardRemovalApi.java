/*
 * Declares one suspending call, deleteCabCard, that takes a private CABCard payment method.
 */
package api2;

import jp.soldario.userapp.domain.model.PaymentMethod;

public interface CabCardRemovalApi {
    public Object deleteCabCard(PaymentMethod.Private.CABCard cabCard, kotlin.coroutines.Continuation continuation);
}
