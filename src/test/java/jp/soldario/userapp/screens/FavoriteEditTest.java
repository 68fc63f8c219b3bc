package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.find;
import static jp.soldario.userapp.screens.StandInSignUp.addFavorite;
import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.json;
import static jp.soldario.userapp.screens.StandInSignUp.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import app.search.PlaceSelection;
import jp.soldario.userapp.R;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.LocationId;
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace;
import jp.soldario.userapp.domain.model.place.FavoritePlace;
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind;
import jp.soldario.userapp.domain.model.ui.RegisterFavoritePlace;
import jp.soldario.userapp.state.OrderType;
import jp.soldario.userapp.view.edit_area.EditAreaActivity;
import jp.soldario.userapp.viewmodel.edit_area.EditAreaActivityViewModel;
import kotlin.Unit;
import jp.soldario.userapp.view.favorite.EditFavoriteActivity;
import jp.soldario.userapp.view.favorite.FavoriteActivity;
import jp.soldario.userapp.view.top_favorite.TopFavoriteActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import standin.BackEndStandIn;

/**
 * Job 12, editing favourites from their screens against the stand-in back end: a favourite opened from the
 * favourites list is renamed and saved with the address reverse_geo gives for its place, after a failed lookup with
 * the address it had, the edit screen deletes one, the list's add button adds one through the search and edit
 * screens, and the top screen's registration page saves a new home the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class FavoriteEditTest {
    private static final LatLng STATION = new LatLng(35.681, 139.767);
    private final Context context = RuntimeEnvironment.getApplication();
    private BackEndStandIn standIn;
    private String userId;
    private String appKey;
    private String userToken;

    // A user signed in as AccountScreensTest signs one in: the MT tokens and app key, the soldario API's token and
    // the client info the launch keeps. The in-memory store (one per JVM) holds no favourites of earlier tests.
    @Before
    public void signIn() throws Exception {
        Executors.newSingleThreadExecutor().submit(InMemoryAppDatabase.Companion.getDatabase(context)::clearAllTables).get();
        standIn = StandInSignUp.startWithClientInfo(context);
        StandInSignUp signUp = new StandInSignUp(standIn);
        appKey = signUp.appKey;
        userId = signUp.userId;
        userToken = signUp.userToken;
        signUp.signedIn(context, standIn);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    // A favourite picked in the favourites list opens in the edit screen; renamed on its name page and saved, it
    // reaches the back end under the new name, with the address reverse_geo gives for its place.
    @Test
    public void aRenamedFavouriteIsSavedWithTheAddressOfItsPlace() throws Exception {
        standIn.putAddress(35.6812, 139.7671, "東京都千代田区丸の内一丁目", "1 Marunouchi, Chiyoda-ku, Tokyo");
        addFavorite(userToken, appKey);
        ActivityController<FavoriteActivity> list = Robolectric.buildActivity(FavoriteActivity.class).setup();
        ViewGroup rows = list.get().findViewById(R.id.tabContainer);
        idleUntil(() -> {
            list.pause().resume();
            return rows.getChildCount() == 3;
        });
        // The rows bind on the next frame; the third is the favourite, after the home and the office.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        rows.getChildAt(2).performClick();
        idleUntil(() -> shadowOf(list.get()).peekNextStartedActivity() != null);
        EditFavoriteActivity screen = Robolectric.buildActivity(EditFavoriteActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();

        rename(screen, "職場の駅");
        idleUntil(() -> "職場の駅".equals(favorites().get(0).get("name")));
        assertEquals("東京都千代田区丸の内一丁目", favorites().get(0).get("address"));
    }

    // A name with a kanji beyond the basic plane (𠮷, as in many names) is saved as typed on the name page.
    @Test
    public void aNameWithAKanjiBeyondTheBasicPlaneIsSavedAsTyped() throws Exception {
        standIn.putAddress(STATION.latitude, STATION.longitude, "東京都千代田区丸の内一丁目", "1 Marunouchi");
        EditFavoriteActivity screen = Robolectric.buildActivity(EditFavoriteActivity.class,
                EditFavoriteActivity.Companion.createIntent(context, stored(addFavorite(userToken, appKey)), false)).setup().get();

        rename(screen, "𠮷野家");
        idleUntil(() -> !"東京駅".equals(favorites().get(0).get("name")));
        assertEquals("𠮷野家", favorites().get(0).get("name"));
    }

    // With no address for the place, the lookup fails and the edit is saved with the address the favourite had.
    @Test
    public void aFailedAddressLookupSavesWithTheStoredAddress() throws Exception {
        EditFavoriteActivity screen = Robolectric.buildActivity(EditFavoriteActivity.class,
                EditFavoriteActivity.Companion.createIntent(context, stored(addFavorite(userToken, appKey)), false)).setup().get();

        rename(screen, "職場の駅");
        idleUntil(() -> "職場の駅".equals(favorites().get(0).get("name")));
        assertEquals("東京都千代田区丸の内1", favorites().get(0).get("address"));
        assertFalse(screen.isFinishing());
    }

    // The edit screen's app-bar button deletes the favourite at the back end and closes.
    @Test
    public void theEditScreenDeletesTheFavourite() throws Exception {
        EditFavoriteActivity screen = Robolectric.buildActivity(EditFavoriteActivity.class,
                EditFavoriteActivity.Companion.createIntent(context, stored(addFavorite(userToken, appKey)), false)).setup().get();
        screen.findViewById(R.id.actionButton).performClick();
        idleUntil(screen::isFinishing);
        assertTrue(favorites().isEmpty());
    }

    // The list's add button opens the search screen for a new favourite; a searched place tapped there opens the edit
    // screen, where it is named and saved at the back end with the address reverse_geo gives. Two are added so.
    @Test
    public void favouritesAddedThroughTheSearchScreenAreSaved() throws Exception {
        Places.putPlace(new Place("fukuoka-tower", "福岡タワー", "福岡県福岡市早良区百道浜2", new LatLng(33.593, 130.351)));
        Places.putPlace(new Place("tokyo-station", "東京駅", "東京都千代田区丸の内1", STATION));
        standIn.putAddress(33.593, 130.351, "福岡県福岡市早良区百道浜二丁目", "2 Momochihama, Fukuoka");
        standIn.putAddress(STATION.latitude, STATION.longitude, "東京都千代田区丸の内一丁目", "1 Marunouchi");
        // The location permission the top map asked for, and the departure it sets, near which the search looks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StandInSignUp.<PlaceSelection>provided("placeSelectionProvider").setDeparturePlace(OrderType.NORMAL,
                new AnyDeparturePlace(STATION, new DisplayNames("丸の内", "Marunouchi"), "東京都", new DisplayNames("", "")), false);
        addFromTheList("福岡タワー", "タワー");
        addFromTheList("東京駅", "駅");
        assertEquals(List.of("タワー", "駅"), List.of(favorites().get(0).get("name"), favorites().get(1).get("name")));
        assertEquals("福岡県福岡市早良区百道浜二丁目", favorites().get(0).get("address"));
    }

    // The top screen's registration page saves its place as the home, with the address reverse_geo gives.
    @Test
    public void theTopScreenRegistersAHome() throws Exception {
        standIn.putAddress(STATION.latitude, STATION.longitude, "東京都千代田区丸の内一丁目", "1 Marunouchi");
        TopFavoriteActivity screen = Robolectric.buildActivity(TopFavoriteActivity.class,
                TopFavoriteActivity.Companion.createIntent(context, new RegisterFavoritePlace("東京駅", STATION.latitude,
                        STATION.longitude))).setup().get();
        screen.findViewById(R.id.resIdFirstOptionRow).performClick();
        screen.findViewById(R.id.resIdSubmitButton).performClick();
        idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(0, ((Number) favorites().get(0).get("kind")).intValue());
        assertEquals("東京都千代田区丸の内一丁目", favorites().get(0).get("address"));
    }

    // Where reverse_geo finds no address, the home is still saved, with the address the page shows.
    @Test
    public void theTopScreenRegistersAHomeWhereReverseGeoFindsNoAddress() throws Exception {
        TopFavoriteActivity screen = Robolectric.buildActivity(TopFavoriteActivity.class,
                TopFavoriteActivity.Companion.createIntent(context, new RegisterFavoritePlace("東京駅", STATION.latitude,
                        STATION.longitude))).setup().get();
        screen.findViewById(R.id.resIdFirstOptionRow).performClick();
        screen.findViewById(R.id.resIdSubmitButton).performClick();
        idleUntil(screen::isFinishing);
        assertEquals("東京駅", favorites().get(0).get("address"));
    }

    // Without a network the registration page stays open, without an uncaught exception on the main thread.
    @Test
    public void theTopScreensRegistrationWithoutANetworkRunsWithoutACrash() throws Exception {
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler previous = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            TopFavoriteActivity screen = Robolectric.buildActivity(TopFavoriteActivity.class,
                    TopFavoriteActivity.Companion.createIntent(context, new RegisterFavoritePlace("東京駅", STATION.latitude,
                            STATION.longitude))).setup().get();
            standIn.stop();
            screen.findViewById(R.id.resIdFirstOptionRow).performClick();
            screen.findViewById(R.id.resIdSubmitButton).performClick();
            long end = System.currentTimeMillis() + 2_000;
            idleUntil(() -> System.currentTimeMillis() > end);
            assertEquals(List.of(), uncaught);
            assertFalse(screen.isFinishing());
        } finally {
            main.setUncaughtExceptionHandler(previous);
        }
    }

    // The add button (the list layout's first view), the search for the text, its one suggestion tapped, and on the
    // edit screen the name page's name and the data page's save button.
    private void addFromTheList(String text, String name) throws Exception {
        int saved = favorites().size();
        FavoriteActivity list = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        ((ViewGroup) list.findViewById(R.id.appBarLayout).getParent()).getChildAt(0).performClick();
        idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        EditAreaActivity search = Robolectric.buildActivity(EditAreaActivity.class, shadowOf(list).getNextStartedActivity())
                .setup().get();
        EditAreaActivityViewModel viewModel = new ViewModelProvider(search).get(EditAreaActivityViewModel.class);
        find(search.getSupportFragmentManager().findFragmentById(R.id.contentView).requireView(), EditText.class).setText(text);
        idleUntil(() -> viewModel.suggestPlaces().getValue().size() == 1);
        viewModel.selectSuggestPlace(viewModel.suggestPlaces().getValue().get(0), () -> Unit.INSTANCE);
        idleUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        EditFavoriteActivity edit = Robolectric.buildActivity(EditFavoriteActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();

        View namePage = edit.getSupportFragmentManager().findFragmentById(R.id.content).requireView();
        find(namePage, EditText.class).setText(name);
        find(namePage, Button.class).performClick();
        ShadowLooper.idleMainLooper();
        find(edit.getSupportFragmentManager().findFragmentById(R.id.content).requireView(), Button.class).performClick();
        idleUntil(() -> favorites().size() == saved + 1);
    }

    // The stored favourite opens on its data page; its name row leads to the name page, whose save button saves.
    private static void rename(FragmentActivity screen, String name) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.favoritePlaceStartFrame).performClick();
        ShadowLooper.idleMainLooper();
        View page = screen.getSupportFragmentManager().findFragmentById(R.id.content).requireView();
        find(page, EditText.class).setText(name);
        find(page, Button.class).performClick();
    }

    // The favourite as the list hands it to the edit screen.
    private static FavoritePlace stored(int locationId) {
        return new FavoritePlace(new LocationId(locationId), FavoritePlaceKind.FAVORITES, STATION,
                new DisplayNames("東京駅", "東京駅"), new DisplayNames("東京都千代田区丸の内1", "東京都千代田区丸の内1"),
                new DisplayNames("", ""));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> favorites() {
        return (List<Map<String, Object>>) standIn.user(userId).getOrDefault("favoriteLocations", List.of());
    }

}
