/*
 * Declares one suspending call, changePaymentMethod, that takes an OrderNo, an int value and a
 * PaymentMethod.
 */
package api2;

import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.PaymentMethod;

public interface OrderPaymentApi {
    public Object changePaymentMethod(OrderNo orderNo, int value, PaymentMethod paymentMethod, kotlin.coroutines.Continuation continuation);
}
