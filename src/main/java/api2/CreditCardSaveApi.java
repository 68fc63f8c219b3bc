package api2;

import jp.soldario.userapp.model.datastore.local.config.CreditCardData;

public interface CreditCardSaveApi {
    /**
     * Saves credit card data together with an extra string value.
     */
    public Object saveCreditCard(CreditCardData creditCardData, String value, kotlin.coroutines.Continuation continuation);
}
