package app.branemex;

import Kc.r_2;
import lc.a_2;

/**
 * Paging and search are set through selectPage and setSearchQuery; reset returns no value and does
 * not suspend.
 */
public interface PointExchangePrizeUseCase {
    r_2 getState();

    Object execute(a_2 continuation);

    void reset();

    Object selectPage(int page, a_2 continuation);

    void setSearchQuery(String query);
}
