/*
 * Chooses the header variant for a place by testing its runtime types in a fixed order. Flat-rate
 * airport destinations come first, then places with a name, then composite suggestions, and
 * finally named places by their display names. Any other place gets an address header with empty
 * text.
 */
package jp.soldario.userapp.domain.model.ui;

import jp.soldario.userapp.domain.model.place.CompositeSuggestedPlace;
import jp.soldario.userapp.domain.model.place.FlatRateDestinationPlace;
import jp.soldario.userapp.domain.model.place.NamedPlace;

import places.HasCoordinate;
import places.HasName;
import places.HasPickupLocation;

public abstract class PlaceUiMapper {
    public static final HeaderState toPlaceUiModel(HasCoordinate hasCoordinate) {
        // This test comes first, so a flat-rate destination gets the airport header even if it
        // also implements HasName.
        if (hasCoordinate instanceof FlatRateDestinationPlace) {
            FlatRateDestinationPlace flatRateDestinationPlace = (FlatRateDestinationPlace) hasCoordinate;
            return new HeaderState.AirPortFlatRate(flatRateDestinationPlace.getAirportNames(), flatRateDestinationPlace.getTerminalNames());
        }
        // Here a pickup location is shown whenever the type has one, without the emptiness check
        // applied to NamedPlace below.
        if ((hasCoordinate instanceof HasName) && !(hasCoordinate instanceof CompositeSuggestedPlace)) {
            return hasCoordinate instanceof HasPickupLocation ? new HeaderState.Named(((HasName) hasCoordinate).getName().toText(), ((HasPickupLocation) hasCoordinate).getPickupLocation().toUiLabel()) : new HeaderState.NameOnly(((HasName) hasCoordinate).getName().toText());
        }
        if (hasCoordinate instanceof CompositeSuggestedPlace) {
            CompositeSuggestedPlace compositeSuggestedPlace = (CompositeSuggestedPlace) hasCoordinate;
            return new HeaderState.Named(compositeSuggestedPlace.getName().toText(), compositeSuggestedPlace.getPickupLocation().toUiLabel());
        }
        // Reaching this point means the place has no HasName and is not composite.
        if (!(hasCoordinate instanceof NamedPlace)) {
            return new HeaderState.Address(Text.Companion.of(""));
        }
        // For example, a NamedPlace with an empty pickup location falls through to an address
        // header showing its display names.
        if ((hasCoordinate instanceof HasPickupLocation) && !((HasPickupLocation) hasCoordinate).getPickupLocation().isEmpty()) {
            return new HeaderState.Named(((NamedPlace) hasCoordinate).getDisplayNames().toText(), ((HasPickupLocation) hasCoordinate).getPickupLocation().toUiLabel());
        }
        return new HeaderState.Address(((NamedPlace) hasCoordinate).getDisplayNames().toText());
    }
}
