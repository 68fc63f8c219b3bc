package app.datasource;

import app.model.value.CarTypeCode2;
import app.model.value.PaymentMethodCode;

import kotlin.coroutines.Continuation;

public interface BaseSystemClientInfoDbRepository {
    Object clearRoutes(Continuation $completion);
    Object refreshRoutes(Continuation $completion);
    /**
     * saveRoute stores a car type code and a payment method code together.
     */
    Object saveRoute(CarTypeCode2 carType, PaymentMethodCode paymentMethod, Continuation $completion);
}
