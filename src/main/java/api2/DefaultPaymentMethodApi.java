package api2;

import app.booking.CabCardData;

public interface DefaultPaymentMethodApi {
    /**
     * Sets the default payment method from CAB card data.
     */
    public Object setDefaultPaymentMethod(CabCardData cardData, kotlin.coroutines.Continuation continuation);
}
