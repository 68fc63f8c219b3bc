/*
 * The test opens the in-memory database through its companion, wraps its linkage DAO in the
 * favourite-place repository, adds one place and reads all places back, calling each suspend
 * method through runBlocking.
 */
package jp.soldario.userapp.data.db;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.model.LatLng;
import java.util.List;
import jp.soldario.userapp.data.db.repository.FavoritePlaceDbRepositoryImpl;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.LocationId;
import jp.soldario.userapp.domain.model.place.FavoritePlace;
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The in-memory database opens through its companion (Room checks its converters against what its DAOs require),
 * and a favourite place added through the favourite-place store comes back from favorite_place_table.
 */
@RunWith(RobolectricTestRunner.class)
public class InMemoryAppDatabaseTest {
    /**
     * The lambda's continuation is passed on as a raw Continuation because its generic type does
     * not match the repository's suspend methods, hence the suppressed warnings.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void opensAndRoundTripsAFavouritePlace() throws Exception {
        InMemoryAppDatabase db = InMemoryAppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        FavoritePlaceDbRepositoryImpl store = new FavoritePlaceDbRepositoryImpl(RuntimeEnvironment.getApplication(), db.linkageDao());
        FavoritePlace place = new FavoritePlace(new LocationId(7), FavoritePlaceKind.FAVORITES, new LatLng(35.681236, 139.767125),
                new DisplayNames("Tokyo Station", "Tokyo Station"), new DisplayNames("Marunouchi 1", "Marunouchi 1"),
                new DisplayNames("North exit", "North exit"));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.addFavorite(place, (Continuation) c));
        List<FavoritePlace> stored = (List<FavoritePlace>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> store.getAll((Continuation) c));

        // Passes only when getAll returns exactly one place equal to the one added.
        assertEquals(List.of(place), stored);
    }
}
