/*
 * Converts a RestoredDestinationPlace into an AnyDestinationPlace. The coordinate is kept, and the
 * single address string fills both values of the DisplayNames, because the source holds no
 * separate name.
 */
package places;

import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.place.AnyDestinationPlace;

import kotlin.jvm.internal.Intrinsics;

public abstract class DestinationPlaceKt {
    public static final AnyDestinationPlace toAnyDestinationPlace(RestoredDestinationPlace restoredDestinationPlace) {
        Intrinsics.checkNotNullParameter(restoredDestinationPlace, "<this>");
        return new AnyDestinationPlace(restoredDestinationPlace.getCoordinate(), new DisplayNames(restoredDestinationPlace.getAddress(), restoredDestinationPlace.getAddress()));
    }
}
