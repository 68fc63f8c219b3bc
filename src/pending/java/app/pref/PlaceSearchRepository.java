/*
 * Turns a keyword into search suggestions, and a chosen suggestion into its location, using either
 * the ElneVia search or Google Places. search() sends words that ElneVia accepts to its
 * autosuggest and falls back to Google Places on any error. resolve() dispatches on the
 * suggestion's subtype.
 */
package app.pref;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import app.booking.SearchSuggestion;

import app.search.ElneViaSearch;

import com.google.android.gms.maps.model.LatLng;

import function.ThrowingFunction;

import lists.EmptyLists;

import java.util.List;

import jp.soldario.userapp.domain.repository.impl.GooglePlacesRepository;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Place search repository.
 */
public final class PlaceSearchRepository {
    public final GooglePlacesRepository googlePlaces;
    public final ElneViaSearch elnevia;

    public PlaceSearchRepository(GooglePlacesRepository googlePlacesRepository, ElneViaSearch elneviaRepository) {
        Intrinsics.checkNotNullParameter(googlePlacesRepository, "googlePlacesRepository");
        Intrinsics.checkNotNullParameter(elneviaRepository, "what3wordsRepository");
        googlePlaces = googlePlacesRepository;
        elnevia = elneviaRepository;
    }

    public Single resolve(SearchSuggestion result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Single single;
        // ElneVia suggestions are converted to coordinates, and Google suggestions are fetched as
        // place details. Any other subtype throws NoWhenBranchMatchedException at call time
        // instead of returning a Single.
        if (result instanceof SearchSuggestion.ElneViaSuggestion) {
            single = elnevia.convertToCoordinates((SearchSuggestion.ElneViaSuggestion) result);
        } else if (result instanceof SearchSuggestion.GoogleSuggestion) {
            single = googlePlaces.placeDetails((SearchSuggestion.GoogleSuggestion) result);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return single;
    }

    /**
     * Get the search result list from the keyword.
     */
    public Single search(String keyword, LatLng location) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Single single;
        if (keyword.length() > 0) {
            // Keywords that pass isValidWords go to elnevia first; any error from it falls back
            // to a Google Places search with the same keyword and location.
            if (elnevia.isValidWords(keyword)) {
                // cast makes the autosuggest result a Single of List, like the Google branch. An
                // item that is not a List fails the cast and, like any other error, triggers the
                // fallback.
                Single casted = elnevia.autosuggest(keyword, location).cast(List.class);
                Intrinsics.checkNotNullExpressionValue(casted, "cast(R::class.java)");
                single = casted.onErrorResumeNext(new ThrowingFunction() {
                            public final SingleSource recover(Throwable it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                // The fallback reuses the original keyword and location, so the
                                // caller gets the same result as a plain Google search. A failure
                                // of this Google call is not caught here.
                                return googlePlaces.searchPlaces(keyword, location);
                            }

                            @Override
                            public Object apply(Object o) {
                                return recover((Throwable) o);
                            }
                        });
                Intrinsics.checkNotNullExpressionValue(single, "override fun search(keyw\u2026tyList())\n        }\n    }");
            } else {
                // Words that ElneVia rejects go straight to Google Places, without the fallback
                // wrapper.
                single = googlePlaces.searchPlaces(keyword, location);
            }
        } else {
            // An empty keyword returns an empty list without calling either service.
            single = Single.just(EmptyLists.emptyList());
            Intrinsics.checkNotNullExpressionValue(single, "{\n            Single.just(emptyList())\n        }");
        }
        return single;
    }
}
