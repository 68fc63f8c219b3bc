/*
 * Declares departure and destination place storage in Continuation form, plus four StateFlows
 * holding the current departure and destination values. Restored places come in and are turned
 * into DeparturePlace or DestinationPlace models. A DestinationPlace is combined with an
 * AreaSectionId to give a DestinationPoint.
 */
package jp.soldario.userapp.data.repository;

public interface DestinationPlaceRepository {
    /**
     * Takes a restored destination place and completes with a DestinationPlace model.
     */
    Object searchPlaces(places.RestoredDestinationPlace restoredPlace, kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.place.DestinationPlace> continuation);
    /**
     * updateDeparturePlace and fetchPlaceDetails take a departure-place type, while the other
     * lookups take a destination type.
     */
    Object updateDeparturePlace(places.RestoredDeparturePlace restoredPlace, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object updateDestinationPlace(places.RestoredDestinationPlace restoredPlace, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    /**
     * A destination is resolved into a point together with the area section it belongs to.
     */
    Object getDestinationPoint(jp.soldario.userapp.domain.model.place.DestinationPlace place, jp.soldario.userapp.domain.model.AreaSectionId areaSectionId, kotlin.coroutines.Continuation<? super app.booking.data.DestinationPoint> continuation);
    Object deleteDestinationPlace(jp.soldario.userapp.domain.model.place.DestinationPlace place, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    /**
     * This StateFlow holds an app.booking.data.DeparturePoint. Like the three below it, a
     * StateFlow always has a current value, and new collectors receive that value first.
     */
    kotlinx.coroutines.flow.StateFlow<app.booking.data.DeparturePoint> destinationFlow();
    kotlinx.coroutines.flow.StateFlow<jp.soldario.userapp.domain.model.place.DestinationPlace> destinationStateFlow();
    /**
     * Holds a DeparturePlace, the same type fetchPlaceDetails completes with.
     */
    kotlinx.coroutines.flow.StateFlow<jp.soldario.userapp.domain.model.place.DeparturePlace> favoritePlacesFlow();
    /**
     * Holds the DestinationPoint type that getDestinationPoint completes with.
     */
    kotlinx.coroutines.flow.StateFlow<app.booking.data.DestinationPoint> recentPlacesFlow();
    Object fetchPlaceDetails(places.RestoredDeparturePlace restoredPlace, kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.place.DeparturePlace> continuation);
}
