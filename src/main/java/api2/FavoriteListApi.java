package api2;

import java.util.List;

public interface FavoriteListApi {
    /**
     * Saves the whole favorite list.
     */
    public Object saveFavoriteList(List list, kotlin.coroutines.Continuation continuation);
}
