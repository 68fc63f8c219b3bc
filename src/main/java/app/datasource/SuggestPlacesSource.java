/*
 * Raw-typed suspend API for landmark suggestions: clear them, save a response list, and look up by
 * a query string.
 */
package app.datasource;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * 地点予測データソース。
 */
public interface SuggestPlacesSource {
    Object clearSuggestions(Continuation continuation);

    Object saveSuggestions(List list, Continuation continuation);

    Object searchPlaces(String query, Continuation continuation);
}
