package ride.destination;

import app.airport.AirportFlatRateDestinationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of the airport flat-rate destination list: the unavailable tab, the loading placeholder
 * and one tab per destination. Sealed, so a `when` over it covers exactly these three.
 */
public abstract sealed class TabItems permits Unavailable, Loading, AirportFlatRateDestination {

    /**
     * Placeholder tabs shown before destinations load: Unavailable first, then Loading.
     */
    public static List<TabItems> defaultTabs() {
        ArrayList<TabItems> tabs = new ArrayList<>();
        tabs.add(Unavailable.INSTANCE);
        tabs.add(Loading.INSTANCE);
        return tabs;
    }

    /**
     * Unavailable always stays the first tab; each flat-rate item follows in input order, so
     * an empty list yields just the one tab.
     */
    public static List<TabItems> toTabItems(List<AirportFlatRateDestinationItem> list) {
        ArrayList<TabItems> tabs = new ArrayList<>();
        tabs.add(Unavailable.INSTANCE);
        for (AirportFlatRateDestinationItem flat : list) {
            tabs.add(new AirportFlatRateDestination(
                    flat.getReserveTypeId(),
                    flat.getAirportNames().toLocalizedText(),
                    flat.getTerminalNames().toLocalizedText(),
                    flat.isTargetArea()));
        }
        return tabs;
    }
}
