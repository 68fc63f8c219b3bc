package jp.soldario.userapp.data.repository;

/**
 * Destination lookup and storage; state is also exposed as flows for observers.
 */
public interface DestinationPlaceRepository {
    Object searchPlaces(places.RestoredDestinationPlace restoredPlace, kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.place.DestinationPlace> continuation);
    /**
     * Keyword search and fetchPlaceDetails take a departure-place type, while the other searches
     * take a destination type.
     */
    Object searchPlacesByKeyword(places.RestoredDeparturePlace restoredPlace, kotlin.coroutines.Continuation continuation);
    Object searchNearbyPlaces(places.RestoredDestinationPlace restoredPlace, kotlin.coroutines.Continuation continuation);
    /**
     * A saved destination is stored together with the area section it belongs to.
     */
    Object saveDestinationPlace(jp.soldario.userapp.domain.model.place.DestinationPlace place, jp.soldario.userapp.domain.model.AreaSectionId areaSectionId, kotlin.coroutines.Continuation continuation);
    Object deleteDestinationPlace(jp.soldario.userapp.domain.model.place.DestinationPlace place, kotlin.coroutines.Continuation continuation);
    kotlinx.coroutines.flow.Flow destinationFlow();
    kotlinx.coroutines.flow.StateFlow destinationStateFlow();
    kotlinx.coroutines.flow.Flow favoritePlacesFlow();
    kotlinx.coroutines.flow.Flow recentPlacesFlow();
    Object fetchPlaceDetails(places.RestoredDeparturePlace restoredPlace, kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.place.DeparturePlace> continuation);
}
