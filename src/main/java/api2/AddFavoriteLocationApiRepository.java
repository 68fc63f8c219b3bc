package api2;

import jp.soldario.userapp.data.api.base_system.response.AddFavoriteLocationResponse;
import jp.soldario.userapp.domain.model.place.FavoritePlace;

public interface AddFavoriteLocationApiRepository {
    /**
     * Registers a favorite place; the response carries the location id the server assigned.
     */
    public Object addFavoriteLocation(FavoritePlace place, kotlin.coroutines.Continuation<? super AddFavoriteLocationResponse> continuation);
}
