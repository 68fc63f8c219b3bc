package api2;

import app.booking.CabCardData;

public interface DefaultPaymentMethodApi {
    /**
     * Sets the default payment method from CAB card data.
     */
    public Object setDefaultPaymentMethod(CabCardData cardData, lc.a_2 continuation);
}
