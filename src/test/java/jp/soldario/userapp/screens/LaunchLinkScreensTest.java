package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import app.datasource.DispatchSettingsRepository;
import app.datasource.SoldarioLaunchStateDbRepository;
import app.di2.ResourceIds;
import app.dispatch2.NewDispatchSettings;
import app.dispatch2.NormalDispatchOrder;
import app.dispatch2.NormalDispatchSettings;
import app.launch.SoldarioLaunchState;
import app.search.PlaceSelection;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.moshi.Moshi;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Map;
import jp.soldario.userapp.PlayServicesInstalled;
import jp.soldario.userapp.R;
import jp.soldario.userapp.data.repository.NormalOrderRepository2;
import jp.soldario.userapp.model.datastore.local.config.FareType;
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection;
import jp.soldario.userapp.model.repository.user.UserRepository;
import jp.soldario.userapp.view.appinfo.AppInfoActivity;
import jp.soldario.userapp.view.appinfo.AppInfoNewsFragment;
import jp.soldario.userapp.view.message.MessageActivity;
import jp.soldario.userapp.view.profile.ProfileActivity;
import jp.soldario.userapp.view.splash.SplashActivity;
import jp.soldario.userapp.view.top.TopViewActivity;
import jp.soldario.userapp.view.top.normal_order.normal_before_order.NormalBeforeOrderFragment;
import kotlinx.coroutines.flow.StateFlow;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import standin.BackEndStandIn;

/**
 * Job 1, the launch from a link or a tapped notification: the device hands the intent to the activity whose filter takes
 * it (the splash), the splash stores the launch state, and the top screen it routes to opens the page the state names,
 * once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class, shadows = PlayServicesInstalled.class)
public class LaunchLinkScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackEndStandIn standIn;
    private StandInSignUp signUp;

    @Before
    public void signIn() throws Exception {
        standIn = StandInSignUp.startWithClientInfo(context);
        signUp = new StandInSignUp(standIn).authPhoneNumber(standIn);
        signUp.registerUser();
        signUp.signedInForTheLaunch(context, standIn);
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    // A page link without its parameter: the news page opens (with no anchor), and the store is cleared.
    @Test
    public void aNewsLinkWithoutAnchorOpensTheNewsPageOnce() throws Exception {
        TopViewActivity top = topFrom(link("s.ride://news"));
        Intent opened = opened(top);
        assertEquals(AppInfoActivity.class.getName(), opened.getComponent().getClassName());
        AppInfoActivity news = Robolectric.buildActivity(AppInfoActivity.class, opened).setup().get();
        assertTrue(StandInSignUp.find(news.getSupportFragmentManager(), AppInfoNewsFragment.class) != null);
        // The news page under its title, at the top of the page (no anchor).
        assertEquals(context.getString(R.string.app_info_news), news.getSupportActionBar().getTitle().toString());
        WebView page = StandInSignUp.find(news.findViewById(android.R.id.content), WebView.class);
        idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertNull(Uri.parse(shadowOf(page).getLastLoadedUrl()).getFragment());
        SoldarioLaunchStateDbRepository store = StandInSignUp.provided("soldarioLaunchStateDbRepositoryProvider");
        assertEquals(SoldarioLaunchState.LauncherState.INSTANCE, StandInSignUp.run(store::get));
    }

    // An order-setting link: its fare type and its company (by the company's code) become the taxi's dispatch settings.
    @Test
    public void anOrderSettingLinkSetsTheFareTypeAndTheCompanies() throws Exception {
        standIn.putCompany("A", "Asahi Kotsu", "東京都");
        standIn.putCompanyExtraInfo("A", "1", "特別区", "千代田区", "Chiyoda");
        topFrom(link("s.ride://ordersetting?companies=1&faretype=prefix&dropoff=35.69,139.70"));
        DispatchSettingsRepository settings = StandInSignUp.provided("dispatchSettingsRepositoryProvider");
        idleUntil(() -> taxi(settings).getCompanyCodes().equals(List.of("A")));
        assertEquals(FareType.Predetermined, taxi(settings).getFareType());
    }

    // A shortcut's order-setting link (no fare type), opened while the app runs with the taxi's fare type Auto (saved as
    // the fare screen saves it, after the top screen has set the meter fare): its company is set and Auto stays.
    @Test
    public void anOrderSettingLinkWithoutFareTypeKeepsTheTaxisFareType() throws Exception {
        standIn.putCompany("A", "Asahi Kotsu", "東京都");
        standIn.putCompanyExtraInfo("A", "1", "特別区", "千代田区", "Chiyoda");
        TopViewActivity running = topFrom(new Intent(context, SplashActivity.class));
        DispatchSettingsRepository settings = StandInSignUp.provided("dispatchSettingsRepositoryProvider");
        idleUntil(() -> taxi(settings).getPaymentMethod() != null);
        NormalOrderRepository2 order = StandInSignUp.provided("normalOrderRepositoryProvider");
        StandInSignUp.run(c -> order.saveFareType(FareTypeSelection.Auto.INSTANCE, c));
        shadowOf(running).clearNextStartedActivities();
        topFrom(link("s.ride://ordersetting?companies=1&dropoff=35.69,139.70&referrer=shortcut"));
        idleUntil(() -> taxi(settings).getCompanyCodes().equals(List.of("A")));
        assertEquals(FareTypeSelection.Auto.INSTANCE, taxi(settings).getFareType());
    }

    // An order-setting link with a pickup and the user's first favourite as its drop-off (as the shortcuts number them,
    // past one without a name): they become the order's departure and destination, each with the address the back end
    // reverse-geocoded there, and the before-order page shows them. A link after it with only companies and a fare type
    // leaves them as they were.
    @Test
    public void anOrderSettingLinksPickupAndFavouriteDropOffBecomeTheOrdersPlaces() throws Exception {
        standIn.putAddress(35.6812, 139.7671, "東京都千代田区丸の内2丁目", "2 Marunouchi, Chiyoda, Tokyo");
        standIn.putAddress(35.681, 139.767, "東京都千代田区丸の内1丁目", "1 Marunouchi, Chiyoda, Tokyo");
        standIn.putCompany("A", "Asahi Kotsu", "東京都");
        standIn.putCompanyExtraInfo("A", "1", "特別区", "千代田区", "Chiyoda");
        StandInSignUp.addFavorite(signUp.userToken, signUp.appKey, "", 35.69, 139.70);
        StandInSignUp.addFavorite(signUp.userToken, signUp.appKey);
        TopViewActivity top = topFrom(link("s.ride://ordersetting?pickup=35.6812,139.7671&dropoff=favorite1"));
        StateFlow<?> form = (StateFlow<?>) StandInSignUp.<NormalOrderRepository2>provided("normalOrderRepositoryProvider")
                .normalOrderDetailFlow();
        idleUntil(() -> order(form).getDeparturePlace() != null && order(form).getDestinationPlace() != null);
        assertEquals(new LatLng(35.6812, 139.7671), order(form).getDeparturePlace().getCoordinate());
        assertEquals(new LatLng(35.681, 139.767), order(form).getDestinationPlace().getCoordinate());
        View page = StandInSignUp.find(top.getSupportFragmentManager(), NormalBeforeOrderFragment.class).requireView();
        idleUntil(() -> shows(page, "2 Marunouchi, Chiyoda, Tokyo") && shows(page, "1 Marunouchi, Chiyoda, Tokyo"));

        PlaceSelection places = StandInSignUp.provided("placeSelectionProvider");
        Object departure = places.departurePlace();
        Object destination = places.destinationPlace();
        // The device's fix now known, as the location updates store it: a link without places still leaves them.
        Location fix = new Location("fused");
        fix.setLatitude(35.69);
        fix.setLongitude(139.70);
        StandInSignUp.<UserRepository>provided("userRepositoryProvider").setLastLocation(fix);
        shadowOf(top).clearNextStartedActivities();
        topFrom(link("s.ride://ordersetting?companies=1&faretype=meter"));
        DispatchSettingsRepository settings = StandInSignUp.provided("dispatchSettingsRepositoryProvider");
        idleUntil(() -> taxi(settings).getCompanyCodes().equals(List.of("A")));
        // The link's step has ended once the store is cleared.
        SoldarioLaunchStateDbRepository store = StandInSignUp.provided("soldarioLaunchStateDbRepositoryProvider");
        idleUntil(() -> SoldarioLaunchState.LauncherState.INSTANCE.equals(stored(store)));
        assertSame(departure, places.departurePlace());
        assertSame(destination, places.destinationPlace());
    }

    // An order-setting link whose drop-off is a favourite the user doesn't have: the drop-off-not-set dialog shows.
    @Test
    public void anOrderSettingLinkToAFavouriteTheUserDoesNotHaveShowsTheDropOffNotSetDialog() throws Exception {
        topFrom(link("s.ride://ordersetting?dropoff=favorite99"));
        String message = context.getString(R.string.top_view_error_drop_off);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog(), message));
    }

    // An order-setting link whose companies the app doesn't know: the top screen shows the companies launch error.
    @Test
    public void anOrderSettingLinkWithUnknownCompaniesShowsItsError() throws Exception {
        // The link on the app's domain, as a web page hands it in.
        topFrom(link("https://" + context.getString(R.string.domain) + "/ordersetting?companies=X9&faretype=meter"));
        String message = context.getString(ResourceIds.orderSettingLaunchErrorCompanies);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog(), message));
    }

    // A business token link: the business account registration opens with the link's token.
    @Test
    public void aBusinessTokenLinkOpensTheRegistrationWithItsToken() throws Exception {
        Intent opened = opened(topFrom(link("s.ride://sbiz_auth_token?token=T0123")));
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("T0123", opened.getStringExtra("key_business_account_token"));
    }

    // A tapped notification of the driver's text: the message screen opens.
    @Test
    public void aTappedDriversTextOpensTheMessageScreen() throws Exception {
        Moshi moshi = api.client.MoshiProvider.provideMoshi(new api.client.RepositoryModule());
        StandInSignUp.putACarTakingMessages(standIn, moshi, signUp.userId);
        StandInSignUp.storeTheNewestOrder(context, moshi, signUp.userToken, signUp.appKey);
        standIn.putDriverText("R0001", "Arriving in two minutes", OffsetDateTime.now());
        StandInSignUp.push();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        idleUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Intent tapped = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MessageActivity.class.getName(), opened(topFrom(tapped)).getComponent().getClassName());
    }

    private static Object stored(SoldarioLaunchStateDbRepository store) {
        try {
            return StandInSignUp.run(store::get);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static NormalDispatchOrder order(StateFlow<?> form) {
        return (NormalDispatchOrder) form.getValue();
    }

    private static NewDispatchSettings taxi(DispatchSettingsRepository settings) {
        try {
            return ((NormalDispatchSettings) StandInSignUp.run(settings::refreshUserPlaces)).getDispatchSettingsTaxi();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The intent the device hands in for a link: to the app's activity whose filter takes it. */
    private Intent link(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo taker = context.getPackageManager().resolveActivity(intent, 0);
        return intent.setClassName(context, taker.activityInfo.name);
    }

    /** The splash started with the intent, and the top screen it routes to. */
    private TopViewActivity topFrom(Intent launched) throws InterruptedException {
        assertEquals(SplashActivity.class.getName(), launched.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launched).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TopViewActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TopViewActivity.class, next).setup().get();
    }

    /** The screen the top screen opens (past the permission requests it starts). */
    private static Intent opened(TopViewActivity top) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            while ((next[0] = shadowOf(top).getNextStartedActivity()) != null) {
                if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction())) {
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    private static boolean shows(Dialog dialog, String text) {
        return dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
