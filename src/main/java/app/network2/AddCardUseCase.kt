package app.network2

import app.booking.CabCardData

interface AddCardUseCase {
   /**
    * The card data is passed through unchanged.
    */
   suspend fun addCABCard(cabCardData: CabCardData)
}
