package api2;

import java.util.List;

public interface FavoriteListApi {
    /**
     * Saves the whole favorite list.
     */
    public Object saveFavoriteList(List<app.booking.CompanyRadio> list, kotlin.coroutines.Continuation continuation);
}
