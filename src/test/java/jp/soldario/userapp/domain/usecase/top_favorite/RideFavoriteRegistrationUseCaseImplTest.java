/*
 * Runs saveFavorite of RideFavoriteRegistrationUseCaseImpl against a lambda API and a proxy
 * FavoritePlaceSource. The API records each place sent and always answers with location id 42; the
 * source records each place stored. Both lists are instance fields, so each test starts with them
 * empty. save builds the use case with the Robolectric application context, so string resources
 * resolve as they do in the app.
 */
package jp.soldario.userapp.domain.usecase.top_favorite;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import api2.AddFavoriteLocationApiRepository;
import app.datasource.FavoritePlaceSource;
import app.di2.ResourceIds;
import com.google.android.gms.maps.model.LatLng;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import jp.soldario.userapp.data.api.base_system.response.AddFavoriteLocationResponse;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.LocationId;
import jp.soldario.userapp.domain.model.place.FavoritePlace;
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A home place is registered with the server under the localized home name, and stored locally under the id the
 * server assigned; an ordinary favourite keeps its own Japanese name.
 */
@RunWith(RobolectricTestRunner.class)
public class RideFavoriteRegistrationUseCaseImplTest {
    /**
     * Places in the order the API received them; stored holds those passed to addFavorite.
     */
    private final List<FavoritePlace> sent = new ArrayList<>();
    private final List<FavoritePlace> stored = new ArrayList<>();

    /**
     * The answer is always id 42, so a stored id of 42 shows the server's id replaced the place's
     * own id 0.
     */
    private final AddFavoriteLocationApiRepository api = (place, c) -> {
        sent.add(place);
        return new AddFavoriteLocationResponse(new LocationId(42));
    };

    private final FavoritePlaceSource store = (FavoritePlaceSource) Proxy.newProxyInstance(
            FavoritePlaceSource.class.getClassLoader(), new Class<?>[] {FavoritePlaceSource.class}, (proxy, method, args) -> {
                // Only addFavorite is expected; any other call on the source throws with the
                // method's name.
                if (!method.getName().equals("addFavorite")) throw new UnsupportedOperationException(method.getName());
                stored.add((FavoritePlace) args[0]);
                // addFavorite is a Kotlin suspend function returning Unit, so the proxy returns
                // Unit as its completed result.
                return Unit.INSTANCE;
            });

    /**
     * Every place starts with id 0 and second display name "x", so the name checks show whether
     * the name was replaced.
     */
    private static FavoritePlace place(FavoritePlaceKind kind, String name) {
        return new FavoritePlace(new LocationId(0), kind, new LatLng(35.68, 139.76), new DisplayNames(name, "x"),
                new DisplayNames("Marunouchi 1", "Marunouchi 1"), new DisplayNames("", ""));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void save(FavoritePlace place) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RideFavoriteRegistrationUseCaseImpl useCase = new RideFavoriteRegistrationUseCaseImpl(context, store, api);
        // The raw Continuation cast bridges the generic type of the runBlocking lambda's
        // continuation to the one saveFavorite takes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> useCase.saveFavorite(place, (Continuation) c));
    }

    @Test
    public void homeIsRegisteredUnderTheHomeNameAndStoredWithTheServerId() throws Exception {
        save(place(FavoritePlaceKind.MY_HOME, "Home sweet home"));

        // The home name is looked up from the same resource id and context the use case gets.
        String home = RuntimeEnvironment.getApplication().getString(ResourceIds.myHome);
        assertEquals(new DisplayNames(home, home), sent.get(0).getName());
        // The place sent still carries the local id 0; only the stored copy takes the server's id.
        assertEquals(new LocationId(0), sent.get(0).getId());
        assertEquals(1, stored.size());
        assertEquals(new LocationId(42), stored.get(0).getId());
        assertEquals(new DisplayNames(home, home), stored.get(0).getName());
    }

    @Test
    public void favouriteKeepsItsJapaneseName() throws Exception {
        save(place(FavoritePlaceKind.FAVORITES, "Tokyo Station"));

        // Both display names come out as the given name, so the second name "x" is not kept.
        assertEquals(new DisplayNames("Tokyo Station", "Tokyo Station"), stored.get(0).getName());
    }
}
