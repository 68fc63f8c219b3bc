package api2

import jp.soldario.userapp.data.api.base_system.response.AddCreditCardBy3DSecureResponse
import jp.soldario.userapp.model.datastore.local.config.CreditCardData

interface CreditCardSaveApi {
    /**
     * Saves credit card data together with an extra string value (the zenmedex token).
     */
    suspend fun saveCreditCard(creditCardData: CreditCardData, value: String): AddCreditCardBy3DSecureResponse
}
