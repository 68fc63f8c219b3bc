package app.branemex;

import Kc.r_2;
import kotlin.coroutines.Continuation;

/**
 * Paging and search are set through selectPage and setSearchQuery; reset returns no value and does
 * not suspend.
 */
public interface PointExchangePrizeUseCase {
    r_2 getState();

    Object execute(Continuation continuation);

    void reset();

    Object selectPage(int page, Continuation continuation);

    void setSearchQuery(String query);
}
