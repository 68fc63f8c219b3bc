package ride.destination

import app.airport.AirportFlatRateDestinationItem
import java.util.ArrayList

sealed class TabItems {
    companion object {
        /**
         * Placeholder tabs shown before destinations load: Unavailable first, then Loading.
         */
        fun defaultTabs(): List<TabItems> {
            return ArrayList<TabItems>().apply {
                add(Unavailable)
                add(Loading)
            }
        }

        /**
         * Unavailable always stays the first tab; each flat-rate item follows in input order, so
         * an empty list yields just the one tab.
         */
        fun toTabItems(list: List<AirportFlatRateDestinationItem>): List<TabItems> {
            return ArrayList<TabItems>().apply {
                add(Unavailable)
                addAll(
                    list.map { flat ->
                        AirportFlatRateDestination(
                            flat.reserveTypeId,
                            flat.name.text,
                            flat.description.text,
                            flat.isTargetArea()
                        )
                    }
                )
            }
        }
    }
}
