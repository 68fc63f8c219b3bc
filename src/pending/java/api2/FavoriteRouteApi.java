package api2;

public interface FavoriteRouteApi {
    public Object fetchFavoriteRoutes(lc.a_2 continuation);

    /**
     * Shows or hides favorite routes through the continuation.
     */
    public Object setFavoriteRouteVisible(boolean visible, lc.a_2 continuation);
}
