package jp.soldario.userapp.domain.model.ui;

import jp.soldario.userapp.domain.model.place.CompositeSuggestedPlace;
import jp.soldario.userapp.domain.model.place.FlatRateDestinationPlace;
import jp.soldario.userapp.domain.model.place.NamedPlace;

import places.HasCoordinate;
import places.HasName;
import places.HasPickupLocation;

public abstract class PlaceUiMapper {
    /**
     * Order matters: airport flat rate places come first, then named places other than composite
     * suggestions, then composites, then NamedPlace; any other coordinate gets an empty address.
     */
    public static final HeaderState toPlaceUiModel(HasCoordinate hasCoordinate) {
        if (hasCoordinate instanceof FlatRateDestinationPlace) {
            FlatRateDestinationPlace flatRateDestinationPlace = (FlatRateDestinationPlace) hasCoordinate;
            return new HeaderState.AirportFlatRateState(flatRateDestinationPlace.getAirportNames(), flatRateDestinationPlace.getTerminalNames());
        }
        if ((hasCoordinate instanceof HasName) && !(hasCoordinate instanceof CompositeSuggestedPlace)) {
            return hasCoordinate instanceof HasPickupLocation ? new HeaderState.NamedState(((HasName) hasCoordinate).getName().toUiDisplayNames(), ((HasPickupLocation) hasCoordinate).getPickupLocation().toUiLabel()) : new HeaderState.NameOnlyState(((HasName) hasCoordinate).getName().toUiDisplayNames());
        }
        if (hasCoordinate instanceof CompositeSuggestedPlace) {
            CompositeSuggestedPlace compositeSuggestedPlace = (CompositeSuggestedPlace) hasCoordinate;
            return new HeaderState.NamedState(compositeSuggestedPlace.getName().toUiDisplayNames(), compositeSuggestedPlace.getPickupLocation().toUiLabel());
        }
        if (!(hasCoordinate instanceof NamedPlace)) {
            return new HeaderState.AddressState(Text.Companion.of(""));
        }
        // A pickup location is shown only when it is non-empty; otherwise the display names are
        // shown as an address.
        if ((hasCoordinate instanceof HasPickupLocation) && !((HasPickupLocation) hasCoordinate).getPickupLocation().isEmpty()) {
            return new HeaderState.NamedState(((NamedPlace) hasCoordinate).getDisplayNames().toUiDisplayNames(), ((HasPickupLocation) hasCoordinate).getPickupLocation().toUiLabel());
        }
        return new HeaderState.AddressState(((NamedPlace) hasCoordinate).getDisplayNames().toUiDisplayNames());
    }
}
