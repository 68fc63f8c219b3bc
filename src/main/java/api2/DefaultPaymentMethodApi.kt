package api2

import app.booking.CabCardData
import jp.soldario.userapp.data.api.base_system.response.AddCABCardResponse

interface DefaultPaymentMethodApi {
    /**
     * Registers a CAB card from its card data (whose default flag the base system stores with it).
     */
    suspend fun setDefaultPaymentMethod(cardData: CabCardData): AddCABCardResponse
}
