/*
 * Declares one suspending call, searchPlaces, that takes a query string as its only input.
 */
package api2;

public interface PlaceSearchApi {
    public Object searchPlaces(String query, kotlin.coroutines.Continuation continuation);
}
