package app.branemex;

import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.Continuation;

/**
 * Paging and search are set through selectPage and setSearchQuery; reset returns no value and does
 * not suspend.
 */
public interface PointExchangePrizeUseCase {
    StateFlow getState();

    Object execute(Continuation continuation);

    void reset();

    Object selectPage(int page, Continuation continuation);

    void setSearchQuery(String query);
}
