/*
 * Suspending contract pairing a CarTypeCode2 with a PaymentMethodCode: saveRoute writes both,
 * getClientId yields the CarTypeCode2, and getClientSecret yields the PaymentMethodCode.
 */
package app.datasource;

import app.model.value.CarTypeCode2;
import app.model.value.PaymentMethodCode;

import kotlin.coroutines.Continuation;

public interface BaseSystemClientInfoDbRepository {
    Object getClientSecret(Continuation<? super PaymentMethodCode> $completion);
    Object getClientId(Continuation<? super CarTypeCode2> $completion);
    Object saveRoute(CarTypeCode2 carType, PaymentMethodCode paymentMethod, Continuation<? super kotlin.Unit> $completion);
}
