/*
 * Declares a suspending fetch with no input and a suspending visibility toggle that takes a
 * boolean.
 */
package api2;

public interface FavoriteRouteApi {
    public Object fetchFavoriteRoutes(kotlin.coroutines.Continuation continuation);

    public Object setFavoriteRouteVisible(boolean visible, kotlin.coroutines.Continuation continuation);
}
