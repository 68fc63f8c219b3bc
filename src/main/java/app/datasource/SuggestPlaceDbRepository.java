package app.datasource;

import com.google.android.gms.maps.model.LatLng;

import jp.soldario.userapp.domain.model.persist.api.soldario.config.SuggestPlacesResponse;

import kotlin.coroutines.Continuation;

/**
 * Lookups by coordinate, place id or text query, plus saving queries and suggestion responses.
 */
public interface SuggestPlaceDbRepository {
    Object fetchPlaceAt(LatLng latLng, Continuation<? super java.util.List<jp.soldario.userapp.domain.model.place.SuggestedPlace>> $completion);
    
    Object fetchPlaceDetail(String placeId, Continuation $completion);
    
    Object saveSearchQuery(String query, Continuation $completion);
    
    Object saveSuggestions(SuggestPlacesResponse response, Continuation $completion);
    
    Object searchPlaces(String query, Continuation $completion);
}
