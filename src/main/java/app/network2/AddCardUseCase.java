package app.network2;

import app.booking.CabCardData;

public interface AddCardUseCase {
   /**
    * The result is typed Object, so callers must cast it; the card data is passed through
    * unchanged.
    */
   Object handle(CabCardData cardData, kotlin.coroutines.Continuation continuation);
}
