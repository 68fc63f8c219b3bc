/*
 * Immutable set of four RideStatusItem values, one per map tool button, all required to be
 * non-null by the constructor. Equality, hashing and toString cover every field in declaration
 * order, so two instances match only when all four items match.
 */
package app.model.status;

import kotlin.jvm.internal.Intrinsics;

public final class ToolButtons {
    public final RideStatusItem myLocationButton;
    public final RideStatusItem showCarButton;
    public final RideStatusItem showRouteButton;
    public final RideStatusItem showRouteAndPriceButton;

    /**
     * All four parameters share one type, so swapping two arguments still compiles; keep the order
     * location, car, route, route-and-price.
     */
    public ToolButtons(RideStatusItem myLocationButton, RideStatusItem showCarButton, RideStatusItem showRouteButton, RideStatusItem showRouteAndPriceButton) {
        Intrinsics.checkNotNullParameter(myLocationButton, "myLocationButton");
        Intrinsics.checkNotNullParameter(showCarButton, "showCarButton");
        Intrinsics.checkNotNullParameter(showRouteButton, "showRouteButton");
        Intrinsics.checkNotNullParameter(showRouteAndPriceButton, "showRouteAndPriceButton");
        this.myLocationButton = myLocationButton;
        this.showCarButton = showCarButton;
        this.showRouteButton = showRouteButton;
        this.showRouteAndPriceButton = showRouteAndPriceButton;
    }

    public final RideStatusItem getMyLocationButton() {
        return myLocationButton;
    }

    public final RideStatusItem getShowCarButton() {
        return showCarButton;
    }

    public final RideStatusItem getShowRouteAndPriceButton() {
        return showRouteAndPriceButton;
    }

    public final RideStatusItem getShowRouteButton() {
        return showRouteButton;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToolButtons)) return false;

        ToolButtons toolButtons = (ToolButtons) other;
        // areEqual tolerates nulls, though the constructor already rules them out; each field
        // defers to RideStatusItem's own equals.
        if (!Intrinsics.areEqual(myLocationButton, toolButtons.myLocationButton)) return false;
        if (!Intrinsics.areEqual(showCarButton, toolButtons.showCarButton)) return false;
        if (!Intrinsics.areEqual(showRouteButton, toolButtons.showRouteButton)) return false;
        if (!Intrinsics.areEqual(showRouteAndPriceButton, toolButtons.showRouteAndPriceButton)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four hashes with factor 31 in field order; if each item hashed to 1, the
        // result would be ((1*31+1)*31+1)*31+1 = 30784, and large values wrap on int overflow.
        return ((myLocationButton.hashCode() * 31 + showCarButton.hashCode()) * 31 + showRouteButton.hashCode()) * 31
                + showRouteAndPriceButton.hashCode();
    }

    @Override
    public String toString() {
        return "ToolButtons(myLocationButton=" + myLocationButton + ", showCarButton=" + showCarButton + ", showRouteButton=" + showRouteButton + ", showRouteAndPriceButton=" + showRouteAndPriceButton + ")";
    }
}
