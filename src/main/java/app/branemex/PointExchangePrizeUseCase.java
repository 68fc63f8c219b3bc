package app.branemex;

import jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.Continuation;

/**
 * load fetches the held points once, exchange takes the number of prizes to exchange, and
 * setSearchQuery reports a link clicked on the prize page; reset returns no value and does not
 * suspend.
 */
public interface PointExchangePrizeUseCase {
    StateFlow<PrizeExchangeState> getState();

    Object load(Continuation continuation);

    void reset();

    Object exchange(int page, Continuation continuation);

    void setSearchQuery(String query);
}
