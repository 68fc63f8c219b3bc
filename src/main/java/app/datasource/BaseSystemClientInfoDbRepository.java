package app.datasource;

import app.model.value.CarTypeCode2;
import app.model.value.PaymentMethodCode;

import kotlin.coroutines.Continuation;

public interface BaseSystemClientInfoDbRepository {
    Object getClientId(Continuation<? super CarTypeCode2> $completion);
    Object getClientSecret(Continuation<? super PaymentMethodCode> $completion);
    /**
     * saveRoute stores a car type code and a payment method code together.
     */
    Object saveRoute(CarTypeCode2 carType, PaymentMethodCode paymentMethod, Continuation<? super kotlin.Unit> $completion);
}
