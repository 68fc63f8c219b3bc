package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.provided;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.startup.InitializationProvider;

import app.databinding.MainBinding;
import app.databinding.TopBinding;
import app.map.state.CameraAction;
import app.map.state.CameraUpdateRequest;
import app.map.pin.MapPin;
import app.model.status.MarkerState;
import app.search.PlaceSelection;
import choice.Choice;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import jp.soldario.userapp.DeviceLocation;
import jp.soldario.userapp.PlayServicesInstalled;
import jp.soldario.userapp.R;
import jp.soldario.userapp.data.repository.SessionRepository;
import jp.soldario.userapp.state.OrderType;
import jp.soldario.userapp.view.payment.PaymentSettingActivity;
import jp.soldario.userapp.view.browser.InAppWebViewActivity;
import jp.soldario.userapp.view.top.AlertBarFragment;
import jp.soldario.userapp.view.top.TopViewActivity;
import jp.soldario.userapp.viewmodel.top.map.MapViewModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import standin.BackEndStandIn;

/**
 * Job 3, the top map, on TopViewActivity as the splash opens it for a user the stand-in back end signed in, on a device
 * whose location is {@link DeviceLocation}'s: the current location, then (as the map, which never becomes ready under
 * Robolectric, reports its camera settled there) the departure with the address the back end reverse-geocoded, the
 * nearby empty cars the back end knows as the map's car markers, the alert bar of a device that loses its network, and the
 * drawer with the user's name, the distance ridden and its menu rows (the payment settings row opens the payment settings),
 * and the drawer's banner from the config.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class, shadows = {PlayServicesInstalled.class, DeviceLocation.class})
public class TopMapScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackEndStandIn standIn;
    private String userId;

    @Before
    public void signIn() throws Exception {
        standIn = StandInSignUp.startWithClientInfo(context);
        StandInSignUp signUp = new StandInSignUp(standIn).authPhoneNumber(standIn);
        signUp.registerUser();
        userId = signUp.userId;
        signUp.signedInForTheLaunch(context, standIn);
        // The manifest's androidx.startup provider, which Android creates as the app starts (Robolectric creates no
        // provider by itself): it starts the process lifecycle, whose resume the location and connectivity services follow.
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
        DeviceLocation.location = null;
    }

    /** The launcher's splash and its launch, then the top screen it routes to. */
    private ActivityController<TopViewActivity> openTop() throws Exception {
        return Robolectric.buildActivity(TopViewActivity.class, StandInSignUp.splashToTop(context)).setup();
    }

    @Test
    public void currentLocationSetsTheDepartureAndTheNearbyEmptyCarsReachTheMapAndItsPin() throws Exception {
        standIn.putAddress(35.681, 139.767, "東京都千代田区丸の内1丁目", "1 Marunouchi, Chiyoda, Tokyo");
        standIn.putCar("C01", "12", 35.682, 139.767, 0); // empty, about 110 m north
        standIn.putServiceArea("東京都", "特別区", "千代田区");
        DeviceLocation.at(35.681, 139.767);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        ActivityController<TopViewActivity> top = openTop();
        MapViewModel map = new ViewModelProvider(top.get()).get(MapViewModel.class);
        idleUntil(() -> map.getCurrentLocation().getValue() != null);
        assertEquals(35.681, map.getCurrentLocation().getValue().getLatitude(), 1e-9);

        // What MapViewFragment hands on from the map: created, and its camera settled on the current location. The
        // page is in the background meanwhile, as the fragment's drawing on the map needs a GoogleMap, which
        // Robolectric's device never gives.
        top.pause().stop();
        map.onMapCreated();
        map.onCameraIdle(new CameraPosition(new LatLng(35.681, 139.767), 16f, 0f, 0f));
        PlaceSelection places = provided("placeSelectionProvider");
        idleUntil(() -> places.departurePlaceFor(OrderType.NORMAL).getDisplayNames().getJa().equals("東京都千代田区丸の内1丁目"));
        idleUntil(() -> map.getMarkerListUpdate().getValue() != null && !map.getMarkerListUpdate().getValue().getFirst().isEmpty());
        List<?> cars = map.getMarkerListUpdate().getValue().getFirst();
        assertEquals(1, cars.size());
        assertEquals("12", ((MapPin.CarMarker) cars.get(0)).getCarId().radioNo.toString());
        // The departure pin shows how soon that car would come (the back end's predicted arrival), with the fare.
        List<Object> pin = new ArrayList<>();
        map.getDisplayDeparturePinInfo().observeForever(pin::add);
        idleUntil(() -> !pin.isEmpty() && pin.get(pin.size() - 1) instanceof MarkerState.Appear
                && ((MarkerState.Appear) pin.get(pin.size() - 1)).upperInfo instanceof MarkerState.EtaLabel.RangeMinutes);
        assertNotNull(((MarkerState.Appear) pin.get(pin.size() - 1)).lowerInfo);
    }

    @Test
    public void aDepartureTheBackEndCouldNotFindStaysUnsetAndBackOnThePageTheMapStaysWhereItSettled() throws Exception {
        DeviceLocation.at(35.681, 139.767); // no address put: reverse_geo finds none
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<TopViewActivity> top = openTop();
        MapViewModel map = new ViewModelProvider(top.get()).get(MapViewModel.class);
        idleUntil(() -> map.getCurrentLocation().getValue() != null);
        top.pause().stop();
        map.onMapCreated();
        map.onCameraIdle(new CameraPosition(new LatLng(35.681, 139.767), 16f, 0f, 0f));
        idleUntil(map::isGeocodeError);

        // The page coming back observes the camera's movements again (as MapViewFragment does; the page itself stays in
        // the background, its drawing needs a GoogleMap): none takes the camera to the unset departure's (0, 0).
        List<CameraAction> moves = new ArrayList<>();
        map.getCameraMovement().observeForever(moves::add);
        long end = System.currentTimeMillis() + 1_000;
        idleUntil(() -> System.currentTimeMillis() > end);
        for (CameraAction move : moves) {
            assertFalse(move.toString(), move.getSource() instanceof CameraUpdateRequest.ByLatLng
                    && ((CameraUpdateRequest.ByLatLng) move.getSource()).getPosition().latitude == 0.0);
        }
    }

    @Test
    public void onTheReservationsConfirmStepWithNoDepartureSetTheCameraStaysOffTheOrigin() throws Exception {
        ActivityController<TopViewActivity> top = openTop();
        MapViewModel map = new ViewModelProvider(top.get()).get(MapViewModel.class);
        List<CameraAction> moves = new ArrayList<>();
        map.getCameraMovement().observeForever(moves::add);
        top.get().findViewById(R.id.nav_reservation).performClick();
        // The reservation moves on to its confirm step (as the disclaimer takes it) with no departure set.
        StandInSignUp.<SessionRepository>provided("sessionRepositoryProvider").saveAccount(Choice.FirstChoice.INSTANCE);
        long end = System.currentTimeMillis() + 1_000;
        idleUntil(() -> System.currentTimeMillis() > end);
        for (CameraAction move : moves) {
            assertFalse(move.toString(), move.getSource() instanceof CameraUpdateRequest.ByLatLngZoom
                    && ((CameraUpdateRequest.ByLatLngZoom) move.getSource()).getPosition().latitude == 0.0);
        }
    }

    @Test
    public void aDeviceThatLosesItsNetworkShowsTheOfflineAlertBar() throws Exception {
        TopViewActivity top = openTop().get();
        Fragment alertBar = top.getSupportFragmentManager().findFragmentById(R.id.resIdIb);
        assertEquals(AlertBarFragment.class, alertBar.getClass());
        // The device loses its network (what the device tells the callbacks the app registered).
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivity.getActiveNetwork();
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        idleUntil(() -> shownText(alertBar.requireView()).equals(context.getString(R.string.offlineAlert)));
    }

    // Approximate location alone is enough: the map starts where the device is, and no alert says location is off.
    @Test
    public void aDeviceGrantingOnlyApproximateLocationIsLocatedWithoutTheLocationAlert() throws Exception {
        DeviceLocation.at(34.702, 135.496);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        TopViewActivity top = openTop().get();
        MapViewModel map = new ViewModelProvider(top).get(MapViewModel.class);
        idleUntil(() -> map.getCurrentLocation().getValue() != null);
        assertEquals(34.702, map.getCurrentLocation().getValue().getLatitude(), 1e-9);
        // The device's network, as the device reports it to the callbacks the app registered.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        long end = System.currentTimeMillis() + 1_000;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals("", shownText(top.getSupportFragmentManager().findFragmentById(R.id.resIdIb).requireView()));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theDrawerShowsTheUsersNameTheDistanceRiddenAndItsMenu() throws Exception {
        Intent launched = StandInSignUp.splashToTop(context);
        // A ride the user took since (a car that went 0.01 degrees north, about 1.1 km).
        standIn.putOrder(userId, "N0001", 3, 7);
        standIn.order("N0001").put("cars", List.of(Map.of("carIndex", 0, "carStatus", 7,
                "actualDeparturePoint", Map.of("location", Map.of("lat", 35.681, "lon", 139.767)),
                "actualDestinationPoint", Map.of("location", Map.of("lat", 35.691, "lon", 139.767)))));
        TopViewActivity top = Robolectric.buildActivity(TopViewActivity.class, launched).setup().get();
        // The menu tab opens the drawer, on a phone's screen.
        TopBinding drawer = drawerOpened(top);
        idleUntil(() -> drawer.extraLabel.getText().toString().equals("Taro"));
        idleUntil(() -> drawer.bottomSubtitle.getText().toString().equals("1.1km"));

        // Each menu row the page listens on stands in the panel, a finger high (48dp), with a word naming it, and none
        // covers another.
        View[] rows = {drawer.actionLayout, drawer.extraLayout, drawer.headerLayout, drawer.rowLayout, drawer.badgeLayout,
                drawer.statusLayout, drawer.innerLayout, drawer.innerContainer, drawer.bottomLayout, drawer.contentLayout,
                drawer.footerLayout};
        int fingerHigh = Math.round(48 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < rows.length; i++) {
            View row = rows[i];
            String size = "row " + i + " (" + row.getWidth() + "x" + row.getHeight() + " at " + row.getTop() + ")";
            assertTrue(size, row.hasOnClickListeners() && row.getWidth() > 0 && row.getHeight() >= fingerHigh
                    && row.getBottom() <= drawer.getRoot().getHeight() && StandInSignUp.showsText(row));
            for (int j = 0; j < i; j++) {
                assertFalse(size, Rect.intersects(new Rect(row.getLeft(), row.getTop(), row.getRight(), row.getBottom()),
                        new Rect(rows[j].getLeft(), rows[j].getTop(), rows[j].getRight(), rows[j].getBottom())));
            }
        }
        // The payment settings row opens the payment settings.
        drawer.headerLayout.performClick();
        idleUntil(() -> shadowOf(top).peekNextStartedActivity() != null);
        assertEquals(PaymentSettingActivity.class.getName(),
                shadowOf(top).getNextStartedActivity().getComponent().getClassName());
    }

    // The config's three banners, the middle one past its period: the drawer shows the first, whose tap opens its page in
    // the app's browser; its image, loaded, marks it read, so the next top screen's drawer shows the next one in its
    // period, the last.
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theDrawerShowsTheConfigsBannersInTurnAndABannersTapOpensItsPage() throws Exception {
        // An image the app holds stands for each banner's English one, the device's language; its Japanese one is none.
        String image = "android.resource://" + context.getPackageName() + "/" + R.drawable.default_card_icon;
        standIn.putMenuBanner("first", "", image, "https://example.com/first", "2020-01-01T00:00:00.000+09:00",
                "2099-12-31T23:59:59.000+09:00");
        standIn.putMenuBanner("expired", "", image, "https://example.com/expired", "2020-01-01T00:00:00.000+09:00",
                "2020-12-31T23:59:59.000+09:00");
        standIn.putMenuBanner("second", "", image, "https://example.com/second", "2020-01-01T00:00:00.000+09:00",
                "2099-12-31T23:59:59.000+09:00");
        assertEquals("https://example.com/first", bannerTapped(openTop().get()));
        assertEquals("https://example.com/second", bannerTapped(openTop().get()));
    }

    /** The page the drawer's banner opens, once its image has loaded, in the app's browser. */
    private static String bannerTapped(TopViewActivity top) throws InterruptedException {
        TopBinding drawer = drawerOpened(top);
        idleUntil(() -> drawer.badgeImage.getDrawable() != null);
        assertTrue(drawer.badgeImage.isShown() && drawer.badgeImage.getWidth() > 0);
        // Only what the tap starts (the screen asks for its permissions as it starts).
        shadowOf(top).clearNextStartedActivities();
        drawer.badgeImage.performClick();
        idleUntil(() -> shadowOf(top).peekNextStartedActivity() != null);
        Intent opened = shadowOf(top).getNextStartedActivity();
        assertEquals(InAppWebViewActivity.class.getName(), opened.getComponent().getClassName());
        return opened.getParcelableExtra("INTENT_ARGS_URL").toString();
    }

    /** The drawer the menu tab opens (it slides in on the frames' computeScroll, which Robolectric does not draw). */
    private static TopBinding drawerOpened(TopViewActivity top) throws InterruptedException {
        BottomNavigationView tabs = top.findViewById(R.id.resIdLowerC0);
        DrawerLayout drawerLayout = (DrawerLayout) tabs.getParent().getParent();
        tabs.findViewById(R.id.nav_menu).performClick();
        idleUntil(() -> {
            drawerLayout.computeScroll();
            return drawerLayout.isDrawerOpen(GravityCompat.START);
        });
        return DataBindingUtil.<MainBinding>getBinding(((ViewGroup) top.findViewById(android.R.id.content))
                .getChildAt(0)).navHeader;
    }

    private static String shownText(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && view.isShown()) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String text = shownText(((android.view.ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    return text;
                }
            }
        }
        return "";
    }
}
