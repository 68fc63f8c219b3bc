package jp.soldario.userapp.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.provided;
import static jp.soldario.userapp.screens.StandInSignUp.run;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.databinding.PremiumTopBindingImpl;
import jp.soldario.userapp.R;
import jp.soldario.userapp.data.repository.AppSettingsRepository;
import jp.soldario.userapp.data.repository.NormalOrderRepository2;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace;
import jp.soldario.userapp.domain.service.ServiceAreaDomainService;
import jp.soldario.userapp.state.OrderType;
import jp.soldario.userapp.domain.model.VtsId;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.view.car_type.NormalCarTypeSettingActivity;
import jp.soldario.userapp.view.car_type.reserve.ReserveCarTypeSettingActivity;
import jp.soldario.userapp.view.car_type.reserve.ReserveCarTypeSettingActivityViewModel;
import app.datasource.DispatchSettingsRepository;
import app.dispatch2.NormalDispatchOrder;
import app.search.PlaceSelection;
import app.dispatch2.NormalDispatchSettings;
import jp.soldario.userapp.domain.model.car.CarTypeFilter;
import jp.soldario.userapp.view.premium.PremiumActivity;
import jp.soldario.userapp.view.premium.PremiumFragment;
import jp.soldario.userapp.view.premium.PremiumUsagePlanFragment;
import jp.soldario.userapp.view.vts.VtsActivity;
import jp.soldario.userapp.viewmodel.car_type.CarTypeItem2;
import jp.soldario.userapp.viewmodel.car_type.NormalCarTypeSettingActivityViewModel;
import jp.soldario.userapp.viewmodel.premium.PremiumUsagePlanViewModel;
import jp.soldario.userapp.viewmodel.vts.VtsActivityViewModel;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import marker.VtsSpotMarkerItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.BackEndStandIn;
import subscription.SubscriptionInfoSource;
import vts.VtsUiState;

/**
 * Jobs 14, 15 and 21 from their screens, as the top screen starts them, against the stand-in back end: the normal
 * and reservation car type settings, the premium screen and the VTS screen of a user the stand-in signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class SettingsScreens2Test {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = SharedPrefKt.shared(context);
    private BackEndStandIn standIn;

    @Before
    public void signIn() throws Exception {
        standIn = StandInSignUp.startWithClientInfo(context);
        // Signed up as IntroActivity does, with a verified e-mail, and the soldario API's token the app signs with.
        new StandInSignUp(standIn).withVerifiedEmail(standIn, "たろう").signedIn(context, standIn);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    // Job 14: the normal order's car type screen, opened from the before-order page of an order with its departure,
    // lists the car types; the JPN taxi row chosen there is stored in the order's taxi dispatch settings, and the
    // list marks it as the one chosen.
    @Test
    public void normalCarTypeChosenOnTheScreenIsStored() throws Exception {
        // The app config the launch stores (the screen reads its feature restrictions).
        AppSettingsRepository settings = provided("appSettingsRepositoryProvider");
        run(settings::fetchSettings);
        orderWithItsDeparture();
        NormalCarTypeSettingActivity activity = Robolectric.buildActivity(NormalCarTypeSettingActivity.class).setup().get();
        NormalCarTypeSettingActivityViewModel viewModel = new ViewModelProvider(activity).get(NormalCarTypeSettingActivityViewModel.class);
        idleUntil(() -> viewModel.getUiState().getValue().getCarTypeListItems().size() == 3);
        RecyclerView list = list(activity.getWindow().getDecorView());
        idleUntil(() -> list.getChildCount() == 3);

        assertTrue(viewModel.getUiState().getValue().getCarTypeListItems().get(1) instanceof CarTypeItem2.JapanTaxiItem);
        DispatchSettingsRepository stored = provided("dispatchSettingsRepositoryProvider");

        list.getChildAt(1).performClick();
        idleUntil(() -> CarTypeFilter.CarTypeFilterFactory.INSTANCE.selectFilter(taxiCarTypes(stored))
                == CarTypeFilter.SpecialCarTypeFilter.INSTANCE);
        idleUntil(() -> list.getChildAt(1).isActivated() && !list.getChildAt(0).isActivated());
    }

    // The normal order's form once it has its departure, as the map sets it when the pin stops and its service area
    // is checked (asked again every two seconds, as the map's next stop would).
    private void orderWithItsDeparture() throws Exception {
        standIn.putServiceArea("東京都", "特別区", "千代田区");
        AnyDeparturePlace departure = new AnyDeparturePlace(new LatLng(35.681, 139.767),
                new DisplayNames("東京都千代田区丸の内1丁目", "1 Marunouchi, Chiyoda, Tokyo"), "東京都",
                new DisplayNames("北口", "North exit"));
        StandInSignUp.<PlaceSelection>provided("placeSelectionProvider").setDeparturePlace(OrderType.NORMAL, departure, false);
        ServiceAreaDomainService areas = provided("serviceAreaDomainServiceProvider");
        StateFlow<?> order = (StateFlow<?>) StandInSignUp.<NormalOrderRepository2>provided("normalOrderRepositoryProvider")
                .normalOrderDetailFlow();
        long[] next = {0};
        idleUntil(() -> {
            if (System.currentTimeMillis() > next[0]) {
                areas.emitPlace(OrderType.NORMAL, departure);
                next[0] = System.currentTimeMillis() + 2000;
            }
            return ((NormalDispatchOrder) order.getValue()).isServiceArea();
        });
    }

    // The taxi order's car types in the store, read as the program's coroutines read them.
    private static List<String> taxiCarTypes(DispatchSettingsRepository stored) {
        try {
            return ((NormalDispatchSettings) run(stored::refreshUserPlaces)).getDispatchSettingsTaxi().getCarTypeCodes();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // Job 14: the reservation's car type screen lists all taxis (chosen) and the JPN taxi, which only a premium user
    // may choose: tapping it as a user without premium leaves all taxis chosen.
    @Test
    public void reserveCarTypeKeepsAllTaxisForAUserWithoutPremium() throws Exception {
        ReserveCarTypeSettingActivity activity = Robolectric.buildActivity(ReserveCarTypeSettingActivity.class).setup().get();
        ReserveCarTypeSettingActivityViewModel viewModel =
                new ViewModelProvider(activity).get(ReserveCarTypeSettingActivityViewModel.class);
        RecyclerView list = list(activity.getWindow().getDecorView());
        idleUntil(() -> list.getChildCount() == 2);
        assertTrue(viewModel.getUiState().getValue().getCarTypeListItems().get(0).isSelected());

        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(viewModel.getUiState().getValue().getCarTypeListItems().get(0).isSelected());
        assertEquals(false, viewModel.getUiState().getValue().getCarTypeListItems().get(1).isSelected());
    }

    // Job 15: the premium screen shows the plan the back end offers: a user who may still try it sees its free-trial
    // page.
    @Test
    public void premiumScreenShowsTheOfferedPlan() throws Exception {
        String plans = context.getString(R.string.configBaseUrl).replace("/config/", "/plans/");
        standIn.putSubscription(1, "premium_medium", plans + "premium", 1, 500);
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.webView);
        // Once the screen's refresh has stored the back end's plans, the page shows the offered plan's trial page.
        idleUntil(() -> (plans + "premium/free/en/index.html").equals(shadowOf(page).getLastLoadedUrl()));
    }

    // Job 15: the premium screen's plan row opens the usage-plan page over it.
    @Test
    public void premiumPlanRowOpensTheUsagePlanPage() throws Exception {
        openUsagePlanPage();
    }

    // Job 15: the usage-plan page of a user who holds no subscription (the stand-in's user) stays open without an
    // uncaught exception on the main thread while its status and payment methods arrive.
    @Test
    public void usagePlanPageOfAUserWithoutASubscriptionRunsWithoutACrash() throws Exception {
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler previous = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            SubscriptionInfoSource source = new ViewModelProvider(openUsagePlanPage())
                    .get(PremiumUsagePlanViewModel.class).getUseCase();
            // The page builds its plan once the status and the payment methods have both arrived: read as it reads them.
            run(c -> FlowKt.first(source.statusFlow(), c));
            run(c -> FlowKt.first(source.observePaymentMethod(), c));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(), uncaught);
        } finally {
            main.setUncaughtExceptionHandler(previous);
        }
    }

    // The usage-plan page, opened from the premium screen's plan row.
    private static PremiumUsagePlanFragment openUsagePlanPage() throws InterruptedException {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        PremiumFragment top = StandInSignUp.find(activity.getSupportFragmentManager(), PremiumFragment.class);
        ((PremiumTopBindingImpl) DataBindingUtil.getBinding(top.requireView())).menuPanel.rootLayout.performClick();
        idleUntil(() -> {
            PremiumUsagePlanFragment plan = StandInSignUp.find(activity.getSupportFragmentManager(),
                    PremiumUsagePlanFragment.class);
            return plan != null && plan.isResumed();
        });
        return StandInSignUp.find(activity.getSupportFragmentManager(), PremiumUsagePlanFragment.class);
    }

    // Job 21: the VTS screen searches the spots around the map's centre when the camera stops, and a tapped spot
    // shows its detail (its transit interval and the walk to it) as the back end answers.
    @Test
    public void vtsScreenShowsATappedSpotFromTheBackEnd() throws Exception {
        standIn.putVtsSpot("near", 35.6812, 139.7671, 5, "東京駅", "Tokyo Station");
        // A device where the app was not given the location, so the walk is measured from the map's centre.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        VtsActivity activity = Robolectric.buildActivity(VtsActivity.class).setup().get();
        VtsActivityViewModel viewModel = new ViewModelProvider(activity).get(VtsActivityViewModel.class);

        viewModel.updateSpotLocation(new LatLng(35.6810, 139.7670));
        viewModel.onClickSpotMarker(new VtsSpotMarkerItem(new VtsId("near"), new LatLng(35.6812, 139.7671), 5, false));
        idleUntil(() -> viewModel.getState().getValue().getSpotLayout() != VtsUiState.SpotLayout.SpotLayoutDefault.INSTANCE);
        assertTrue(viewModel.getState().getValue().getSpotLayout() instanceof VtsUiState.SpotLayout.SpotLayoutBase);
    }

    // Job 21: a tapped spot whose detail the back end no longer has (404) shows the server error in the error dialog.
    @Test
    public void vtsSpotDetailTheBackEndFailsShowsTheServerError() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        VtsActivity activity = Robolectric.buildActivity(VtsActivity.class).setup().get();
        VtsActivityViewModel viewModel = new ViewModelProvider(activity).get(VtsActivityViewModel.class);

        viewModel.onClickSpotMarker(new VtsSpotMarkerItem(new VtsId("gone"), new LatLng(35.6812, 139.7671), 5, false));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("VTS_ACTIVITY_DIALOG_TAG_ERROR") != null);
        assertEquals(app.di2.ResourceIds.errorServer, activity.getSupportFragmentManager()
                .findFragmentByTag("VTS_ACTIVITY_DIALOG_TAG_ERROR").requireArguments().getInt("ARGS_MESSAGE_RES"));
    }

    private static RecyclerView list(android.view.View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
