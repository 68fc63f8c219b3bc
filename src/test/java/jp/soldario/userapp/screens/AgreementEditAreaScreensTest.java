package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.content.Context;
import android.content.SharedPreferences;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;

import com.squareup.moshi.Moshi;

import java.lang.reflect.Field;
import java.util.List;
import app.data.di.DatabaseProviders;
import app.data.di.DriveDataDaoProvider;
import app.data.di.ReserveConfigDaoProvider;
import app.data.di.ReserveConfigObserverDaoProvider;
import app.data.di.ReserveTypeDaoProvider;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.repository.ReserveConfigDataDbRepositoryImpl;
import jp.soldario.userapp.data.repository.DestinationPlaceRepository;
import jp.soldario.userapp.domain.model.place.FlatRateDestinationPlace;
import jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationOutOfAreaInfoDialogFragment;
import jp.soldario.userapp.domain.model.AreaSectionId;
import jp.soldario.userapp.domain.model.persist.api.soldario.LaunchConfigResponse;
import jp.soldario.userapp.domain.model.persist.api.soldario.UserLaunchConfigResponse;
import jp.soldario.userapp.view.edit_area.airport_flat_rate_destination.AirportFlatRateDestinationFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import ride.destination.AirportFlatRateDestination;
import ride.destination.TabItems;
import app.search.PlaceSelection;
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace;
import jp.soldario.userapp.state.OrderType;
import jp.soldario.userapp.view.edit_area.EditPickupLocationFragment;
import jp.soldario.userapp.view.edit_area.SuggestPlaceFragment;
import java.util.Map;

import jp.soldario.userapp.R;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.place.AnyDestinationPlace;
import jp.soldario.userapp.model.datastore.local.pref.CipherKeys;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.view.dialog.AlertDialogFragment;
import jp.soldario.userapp.view.edit_area.EditAreaActivity;
import jp.soldario.userapp.view.edit_area.EditAreaFragment;
import jp.soldario.userapp.view.predetermined.PredeterminedAgreementActivity;
import jp.soldario.userapp.viewmodel.edit_area.EditAreaActivityViewModel;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.ZonedDateTime;
import places.GooglePlace;
import standin.BackEndStandIn;

/**
 * Jobs 2 and 4 from their screens, as the program starts them, against the stand-in back end: the predetermined-fare
 * terms agreement and the edit-area screen's place search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class AgreementEditAreaScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = SharedPrefKt.shared(context);
    private BackEndStandIn standIn;
    private String userId;

    @Before
    public void signIn() throws Exception {
        standIn = BackEndStandIn.start(context.getString(R.string.configBaseUrl));
        // Signed up as IntroActivity does: the app token, the app key, the phone number, the user's token.
        StandInSignUp signUp = new StandInSignUp(standIn);
        userId = signUp.userId;
        signUp.store(prefs);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    // Job 2: the fare screen opens the terms; agreeing stores the agreement at the back end and closes the screen.
    @Test
    public void agreeingStoresTheAgreementAndCloses() throws Exception {
        PredeterminedAgreementActivity activity = Robolectric.buildActivity(PredeterminedAgreementActivity.class)
                .setup().get();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        page.requireView().findViewById(R.id.btn_ok).performClick();
        idleUntil(activity::isFinishing);
        @SuppressWarnings("unchecked")
        Map<String, Object> preferences = (Map<String, Object>) standIn.user(userId).get("preferences");
        assertEquals("true", preferences.get("isPredeterminedAgreed"));
    }

    // Job 2: an agreement the back end refuses (an app key it never issued) is shown as an error; the screen stays open
    // and nothing is stored.
    @Test
    public void aRefusedAgreementShowsTheErrorAndStaysOpen() throws Exception {
        SharedPrefKt.putCipherString(prefs, CipherKeys.APP_KEY, "unknown");
        PredeterminedAgreementActivity activity = Robolectric.buildActivity(PredeterminedAgreementActivity.class)
                .setup().get();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        page.requireView().findViewById(R.id.btn_ok).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AlertDialogFragment));
        assertFalse(activity.isFinishing());
        assertNull(((Map<?, ?>) standIn.user(userId).get("preferences")).get("isPredeterminedAgreed"));
    }

    // Job 4: the destination screen opens on its search page; the typed text is searched near the place it opened
    // with, and the suggestion chosen becomes the destination and closes the screen.
    @Test
    public void aSearchedDestinationIsChosen() throws Exception {
        EditAreaActivity activity = destinationSearchWithTokyoTyped();
        EditAreaActivityViewModel viewModel = new ViewModelProvider(activity).get(EditAreaActivityViewModel.class);

        viewModel.selectSuggestPlace(viewModel.suggestPlaces().getValue().get(0), () -> Unit.INSTANCE);
        idleUntil(activity::isFinishing);
        assertEquals("tokyo-station", ((GooglePlace) viewModel.getSelectedPlace().getValue()).placeId);
    }

    // Job 4: with location granted, the search page starts the location updates as it opens; a text no place matches
    // then empties the suggestions.
    @Test
    public void withLocationGrantedATextNoPlaceMatchesSuggestsNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        EditAreaActivity activity = destinationSearchWithTokyoTyped();
        EditAreaActivityViewModel viewModel = new ViewModelProvider(activity).get(EditAreaActivityViewModel.class);

        searchInput(activity).setText("存在しない場所");
        idleUntil(() -> viewModel.suggestPlaces().getValue().isEmpty());
        assertFalse(activity.isFinishing());
    }

    // Job 4: a tap on the Google row, after a search with fewer results than the one before, chooses no place.
    @Test
    public void theGoogleRowChoosesNoPlace() throws Exception {
        Places.putPlace(new Place("shinjuku-station", "新宿駅", "東京都新宿区新宿3", new LatLng(35.690, 139.700)));
        Places.putPlace(new Place("shinjuku-gyoen", "新宿御苑", "東京都新宿区内藤町11", new LatLng(35.685, 139.710)));
        EditAreaActivity activity = destinationSearchWithTokyoTyped();
        RecyclerView list = find(find(activity.getSupportFragmentManager(), SuggestPlaceFragment.class).requireView(),
                RecyclerView.class);
        searchInput(activity).setText("新宿");
        StandInSignUp.assertARowPerItem(list, 3);
        searchInput(activity).setText("新宿駅");
        StandInSignUp.assertARowPerItem(list, 2);
        assertFalse(list.getChildAt(1).performClick()); // no listener took the tap
    }

    // Job 4: a departure searched on the departure screen, with the pickup location typed on the page that follows,
    // becomes the normal order's departure in PlaceSelection (which the order reads) and closes the screen.
    @Test
    public void aSearchedDepartureIsStoredWithItsPickupLocation() throws Exception {
        Places.putPlace(new Place("tokyo-station", "東京駅", "東京都千代田区丸の内1", new LatLng(35.681, 139.767)));
        EditAreaActivity activity = Robolectric.buildActivity(EditAreaActivity.class, EditAreaActivity.Companion.createIntent(
                context, new EditAreaActivity.EditAreaActivityInfo.Departure(new AnyDeparturePlace(new LatLng(35.68, 139.76),
                        new DisplayNames("丸の内", "Marunouchi"), "東京都", new DisplayNames("", "")), OrderType.NORMAL,
                        ZonedDateTime.now()))).setup().get();
        EditAreaFragment page = (EditAreaFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentView);
        EditAreaActivityViewModel viewModel = new ViewModelProvider(activity).get(EditAreaActivityViewModel.class);
        ((EditText) ((ViewGroup) page.requireView()).getChildAt(0)).setText("東京");
        idleUntil(() -> viewModel.suggestPlaces().getValue().size() == 1);
        viewModel.selectSuggestPlace(viewModel.suggestPlaces().getValue().get(0), () -> Unit.INSTANCE);
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.contentView) instanceof EditPickupLocationFragment);

        ViewGroup pickupPage = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.contentView).requireView();
        ((EditText) pickupPage.getChildAt(0)).setText("北口"); // the pickup location input, then its submit button
        pickupPage.getChildAt(1).performClick();
        idleUntil(activity::isFinishing);
        AnyDeparturePlace departure = (AnyDeparturePlace) StandInSignUp.<PlaceSelection>provided("placeSelectionProvider")
                .departurePlace();
        assertEquals(new LatLng(35.681, 139.767), departure.getCoordinate());
        assertEquals("北口", departure.getPickupLocation().getJa());
        assertEquals("東京都", departure.getLabel().toString());
    }

    // Job 4: a reservation's destination screen, on its airport flat-rate page, lists the flat-rate drop-off types of
    // the stored reserve launch config, in the target area where the departure's area section enables one, below the
    // flat rate's info row; each row shows its text. One tapped and sent on from its dialog becomes the reservation's
    // destination, where the reserve pages read it.
    @Test
    public void aReservationsDestinationListsTheAirportFlatRateDestinations() throws Exception {
        StandInSignUp.storeSoldarioTokens(standIn);
        saveReserveLaunchConfig("{\"area_section_update_datetime\":\"2026-12-01T00:00:00.000000+09:00\","
                + "\"midnight_start_time\":\"22:00\",\"midnight_end_time\":\"05:00\",\"friend_program\":{\"detail_url\":\"\"},"
                + "\"reserve_type_list\":[" + reserveType(14, true, "dropoff") + "," + reserveType(11, true, "dropoff") + ","
                + reserveType(12, false, "dropoff") + "," + reserveType(13, true, "pickup") + "],\"capability_list\":["
                + "{\"reserve_type_id\":11,\"area_section_id\":3,\"company_code\":\"C1\",\"enable\":true},"
                + "{\"reserve_type_id\":14,\"area_section_id\":5,\"company_code\":\"C1\",\"enable\":true}]}");
        EditAreaActivity activity = Robolectric.buildActivity(EditAreaActivity.class, EditAreaActivity.Companion.createIntent(
                context, new EditAreaActivity.EditAreaActivityInfo.Destination.Reserve(new AnyDestinationPlace(
                        new LatLng(35.68, 139.76), new DisplayNames("丸の内", "Marunouchi")), ZonedDateTime.now(), false, false,
                        new AreaSectionId(3)))).setup().get();
        new ViewModelProvider(activity).get(EditAreaActivityViewModel.class).pagerPosition().setValue(2); // the third page
        AirportFlatRateDestinationFragment[] page = new AirportFlatRateDestinationFragment[1];
        idleUntil(() -> (page[0] = find(activity.getSupportFragmentManager(), AirportFlatRateDestinationFragment.class)) != null
                && page[0].getView() != null && page[0].getBinding().viewModel.getUiState().getValue().getUiModels().size() > 1);
        List<TabItems> tabs = page[0].getBinding().viewModel.getUiState().getValue().getUiModels();
        assertEquals(3, tabs.size());
        StandInSignUp.assertEachRowShows(page[0].getBinding().recyclerView, 3);
        AirportFlatRateDestination first = (AirportFlatRateDestination) tabs.get(1);
        AirportFlatRateDestination second = (AirportFlatRateDestination) tabs.get(2);
        assertEquals(List.of(11L, 14L), List.of(first.reserveTypeId.getRawValue(), second.reserveTypeId.getRawValue()));
        assertTrue(first.isTargetArea());
        assertFalse(second.isTargetArea());

        RecyclerView list = find(page[0].requireView(), RecyclerView.class);
        idleUntil(() -> { // scrolled to the third row once the list holds it (the list is as tall as one row)
            list.scrollToPosition(2);
            return list.findViewHolderForAdapterPosition(2) != null;
        });
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        AirportFlatRateDestinationOutOfAreaInfoDialogFragment[] dialog = new AirportFlatRateDestinationOutOfAreaInfoDialogFragment[1];
        idleUntil(() -> (dialog[0] = find(activity.getSupportFragmentManager(),
                AirportFlatRateDestinationOutOfAreaInfoDialogFragment.class)) != null && dialog[0].getDialog() != null);
        // The dialog's send text (the third view of its layout's column).
        ((ViewGroup) ((ViewGroup) ((ViewGroup) dialog[0].requireDialog().findViewById(android.R.id.content)).getChildAt(0))
                .getChildAt(0)).getChildAt(2).performClick();
        idleUntil(activity::isFinishing);
        DestinationPlaceRepository reservation = StandInSignUp.provided("destinationPlaceRepositoryProvider");
        idleUntil(() -> reservation.destinationStateFlow().getValue() instanceof FlatRateDestinationPlace);
        assertEquals(14L, ((FlatRateDestinationPlace) reservation.destinationStateFlow().getValue()).getReserveTypeId()
                .getRawValue());
    }

    private static String reserveType(long id, boolean flatRate, String groupType) {
        return "{\"reserve_type_id\":" + id + ",\"main_type\":\"airport\",\"is_flat_rate\":" + flatRate + ",\"group_type\":\""
                + groupType + "\",\"spot\":{\"lat\":35.549,\"lon\":139.779,\"area_section_id\":9,\"name_list\":["
                + "{\"name\":\"空港" + id + "\",\"language\":\"ja\"},{\"name\":\"Airport " + id + "\",\"language\":\"en\"}],"
                + "\"address_list\":[{\"address\":\"東京都大田区羽田空港\",\"language\":\"ja\"},{\"address\":\"Haneda\","
                + "\"language\":\"en\"}],\"pickup_location_list\":[{\"pickup_location\":\"ターミナル\",\"language\":\"ja\"},"
                + "{\"pickup_location\":\"Terminal\",\"language\":\"en\"}]}}";
    }

    /** Stores the launch's reserve config in the app's in-memory database, as the launch's fetch saves it. */
    private void saveReserveLaunchConfig(String launchConfig) throws Exception {
        Object singleton = ((ScreenApplication) context).generatedComponent();
        Moshi moshi = StandInSignUp.provided("soldarioApiMoshiProvider");
        InMemoryAppDatabase db = StandInSignUp.provided("inMemoryAppDatabaseProvider");
        Field field = singleton.getClass().getDeclaredField("databaseProviders");
        field.setAccessible(true);
        DatabaseProviders daos = (DatabaseProviders) field.get(singleton);
        ReserveConfigDataDbRepositoryImpl store = new ReserveConfigDataDbRepositoryImpl(
                ReserveConfigObserverDaoProvider.provideReserveConfigObserverDaoInstance(daos, db),
                ReserveConfigDaoProvider.provideReserveConfigDaoInstance(daos, db),
                ReserveTypeDaoProvider.provideReserveTypeDaoInstance(daos, db),
                DriveDataDaoProvider.provideReserveAreaSectionBulkDaoInstance(daos, db));
        LaunchConfigResponse launch = moshi.adapter(LaunchConfigResponse.class).fromJson(launchConfig);
        UserLaunchConfigResponse user = moshi.adapter(UserLaunchConfigResponse.class).fromJson("{\"reserve_limit\":1,"
                + "\"reserve_available_period_start_minute\":30,\"reserve_available_period_end_day\":7,\"language\":\"ja\"}");
        BuildersKt.<Unit>runBlocking(Dispatchers.getIO(), (scope, continuation) -> store.saveReserveConfig(launch, user, continuation));
    }

    // The destination screen opened near 丸の内 on its search page, with 東京 typed and its one suggestion listed.
    private EditAreaActivity destinationSearchWithTokyoTyped() throws Exception {
        Places.putPlace(new Place("tokyo-station", "東京駅", "東京都千代田区丸の内1", new LatLng(35.681, 139.767)));
        EditAreaActivity activity = Robolectric.buildActivity(EditAreaActivity.class, EditAreaActivity.Companion.createIntent(
                context, new EditAreaActivity.EditAreaActivityInfo.Destination.Normal(new AnyDestinationPlace(
                        new LatLng(35.68, 139.76), new DisplayNames("丸の内", "Marunouchi")), ZonedDateTime.now(), false)))
                .setup().get();
        EditAreaActivityViewModel viewModel = new ViewModelProvider(activity).get(EditAreaActivityViewModel.class);
        searchInput(activity).setText("東京");
        idleUntil(() -> viewModel.suggestPlaces().getValue().size() == 1);
        return activity;
    }

    // The search input, which the page's binding watches (the layout's first view).
    private static EditText searchInput(EditAreaActivity activity) {
        EditAreaFragment page = (EditAreaFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentView);
        return (EditText) ((ViewGroup) page.requireView()).getChildAt(0);
    }
}
