/*
 * Drives MapViewFragmentUseCaseImpl.suggest at a point inside one landmark. It checks which
 * SuggestedPlace values come back before and after a stop or the landmark is saved as previously
 * used. Every collaborator except the Context, PlaceSelection and WrappingCarRepository comes from
 * fake, a dynamic proxy that answers by method name. All proxies share the saved map: a save
 * through any of them is read back through findByLandmarkId on the LaunchTaskRepository proxy. The
 * next suggest call therefore sees what the previous save stored.
 */
package jp.soldario.userapp.domain.usecase.map;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.datasource.CarWaitRepository;
import app.datasource.FavoritePlaceSource;
import app.datasource.LaunchTaskRepository;
import app.datasource.OrderDbRepository;
import app.datasource.OrderTypeRepository;
import app.datasource.SearchTypeRepository;
import app.datasource.SuggestPlaceDbRepository;
import app.datasource.SuggestPlacesSource;
import app.datasource.UserProfileSource;
import app.datasource.UserStateSource;
import app.entity.LandmarkEntity;
import app.entity.PreviouslyUsedSuggestPlaceEntity;
import app.search.PlaceSelection;
import app.storage.SearchStore;
import crash.CrashReporter;
import datasource.NormalDriveDataDbRepository;
import datasource.ReserveDriveDataDbRepository;
import jp.soldario.userapp.data.repository.NormalOrderRepository2;
import jp.soldario.userapp.data.repository.ReserveOrderListRepository;
import jp.soldario.userapp.data.repository.UserRepository2;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.LandmarkId;
import jp.soldario.userapp.domain.model.place.SuggestedPlace;
import jp.soldario.userapp.domain.model.place.SuggestedPlaceId;
import jp.soldario.userapp.domain.model.place.SuggestedPlaceName;
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository;
import jp.soldario.userapp.state.AppState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import places.SuggestedPlaces;

/**
 * Job 3, the top map's pickup suggestions: inside a landmark every taxi stop is offered until the user answers;
 * a chosen stop is then the only one offered, and declining them all offers none again.
 */
@RunWith(RobolectricTestRunner.class)
public class MapViewFragmentUseCaseImplTest {
    /**
     * Inside the landmark square: latitude 35.5 lies between 35 and 36, and longitude 139.5
     * between 139 and 140.
     */
    private static final LatLng INSIDE = new LatLng(35.5, 139.5);

    /**
     * Both places list only the landmark id station and share longitude 139.5; they differ by id
     * and latitude.
     */
    private final SuggestedPlace north = place("north", 35.6);
    private final SuggestedPlace south = place("south", 35.4);
    /** The previously used suggestions, by landmark id. */
    private final Map<String, PreviouslyUsedSuggestPlaceEntity> saved = new HashMap<>();

    /**
     * The id serves as both display names and both name parts, so a place's names all equal its
     * id, e.g. north.
     */
    private static SuggestedPlace place(String id, double latitude) {
        DisplayNames names = new DisplayNames(id, id);
        return new SuggestedPlace(new SuggestedPlaceId(id), List.of(new LandmarkId("station")),
                new SuggestedPlaceName(names, names), new LatLng(latitude, 139.5));
    }

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type) {
        // Calls are answered by method name, whatever the interface, so the same name gives the
        // same answer on every proxy; only findByLandmarkId also looks at the proxied type.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                // The landmark store: one landmark whose square polygon holds INSIDE.
                case "clearSuggestions": return List.of(new LandmarkEntity("station", List.of(new LatLng(35, 139),
                        new LatLng(35, 140), new LatLng(36, 140), new LatLng(36, 139)), 0));
                // Both names answer true on every proxy, with no regard to arguments.
                case "searchPlaces": case "exists": return true;
                case "findByLandmarkId":
                    // On the LaunchTaskRepository proxy this reads saved by landmark id, null
                    // before any save; on any other proxy it returns both places, north before
                    // south.
                    return type == LaunchTaskRepository.class ? saved.get((String) args[0]) : List.of(north, south);
                // Any id other than north yields south, e.g. findById with south or with x both
                // return south.
                case "findById": return args[0].equals("north") ? north : south;
                // The entity's landmark id is the key, so a later save for station replaces an
                // earlier one.
                case "save":
                    PreviouslyUsedSuggestPlaceEntity entity = (PreviouslyUsedSuggestPlaceEntity) args[0];
                    saved.put(entity.getLandmarkId(), entity);
                    return Unit.INSTANCE;
                // Every other method returns an empty flow when its declared return type is Flow,
                // and null otherwise.
                default: return method.getReturnType() == Flow.class ? FlowKt.emptyFlow() : null;
            }
        });
    }

    /**
     * One Robolectric application Context serves both the use case and WrappingCarRepository.
     * AppState gets its own proxies, and they share saved with the ones passed to the use case.
     */
    private MapViewFragmentUseCaseImpl useCase() {
        Context context = RuntimeEnvironment.getApplication();
        AppState appState = new AppState(fake(ReserveOrderListRepository.class), fake(UserRepository2.class),
                fake(CrashReporter.class), fake(SearchStore.class), fake(OrderTypeRepository.class),
                fake(UserStateSource.class), fake(UserProfileSource.class), fake(OrderDbRepository.class),
                fake(CarWaitRepository.class), fake(SearchTypeRepository.class));
        return new MapViewFragmentUseCaseImpl(context, appState, fake(OrderDbRepository.class),
                fake(SuggestPlaceDbRepository.class), fake(SuggestPlacesSource.class), fake(LaunchTaskRepository.class),
                fake(NormalOrderRepository2.class), fake(NormalDriveDataDbRepository.class),
                fake(ReserveDriveDataDbRepository.class), new PlaceSelection(), new WrappingCarRepository(context),
                fake(FavoritePlaceSource.class));
    }

    /**
     * runBlocking returns the block's result untyped here, so it is cast to SuggestedPlaces.
     */
    private SuggestedPlaces suggest(MapViewFragmentUseCaseImpl useCase) throws InterruptedException {
        return (SuggestedPlaces) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> useCase.suggest(INSIDE, continuation));
    }

    @Test
    public void aChosenStopIsTheOnlyOneOfferedAgain() throws InterruptedException {
        MapViewFragmentUseCaseImpl useCase = useCase();
        // Before any save, findByLandmarkId on LaunchTaskRepository gives null, and both stops
        // come back in the order the proxy lists them.
        assertEquals(List.of(north, south), suggest(useCase).getPlaces());

        // Puts an entry for landmark station into saved; the second suggest call reads it back and
        // returns only south.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                useCase.savePreviouslyUsedPlace(new LandmarkId("station"), new SuggestedPlaceId("south"), continuation));
        assertEquals(List.of(south), suggest(useCase).getPlaces());
    }

    @Test
    public void decliningTheStopsOffersNoneAgain() throws InterruptedException {
        MapViewFragmentUseCaseImpl useCase = useCase();
        // Nothing is saved before this call, so this save alone makes the next suggest return an
        // empty list.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                useCase.savePreviouslyUsedLandmark(new LandmarkId("station"), continuation));
        assertEquals(List.of(), suggest(useCase).getPlaces());
    }
}
