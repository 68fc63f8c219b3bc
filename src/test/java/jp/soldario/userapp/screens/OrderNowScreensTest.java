package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.find;
import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.json;
import static jp.soldario.userapp.screens.StandInSignUp.post;
import static jp.soldario.userapp.screens.StandInSignUp.provided;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NormalOrderFareInfoBinding;
import app.hilt.history.RideHistoryAdapter;
import app.search.PlaceSelection;
import com.google.android.gms.maps.model.LatLng;
import jp.soldario.userapp.R;
import jp.soldario.userapp.domain.model.AppMode;
import jp.soldario.userapp.domain.model.Currency;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace;
import jp.soldario.userapp.domain.model.ui.history.HistoryTabSelection;
import jp.soldario.userapp.model.datastore.local.config.RouteData;
import jp.soldario.userapp.model.datastore.local.config.RouteInfo;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.model.repository.route.RouteRepository;
import jp.soldario.userapp.state.OrderType;
import jp.soldario.userapp.view.fareinfo.NormalOrderFareInfoActivity;
import jp.soldario.userapp.view.history.RideHistoriesFragment;
import jp.soldario.userapp.view.history.UsageHistoriesActivity;
import jp.soldario.userapp.view.history.dialog.RideHistoryRatingReviewDialogFragment;
import jp.soldario.userapp.viewmodel.history.RideHistoryRatingReviewDialogViewModel;
import jp.soldario.userapp.viewmodel.history.RideHistoryReceiptViewModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import standin.BackEndStandIn;

/**
 * Job 5, ordering a taxi now, from its screens through the component with a user the stand-in back end signed in:
 * the fare screen opens as the before-order page opens it and shows the fare of the route the back end priced; after
 * the paid ride, the rider's rating of the driver reaches the back end from the ride's receipt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class OrderNowScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = SharedPrefKt.shared(context);
    private BackEndStandIn standIn;
    private String userId;
    private String appKey;
    private String userToken;

    @Before
    public void signIn() throws Exception {
        standIn = StandInSignUp.startWithClientInfo(context);
        StandInSignUp signUp = new StandInSignUp(standIn).authPhoneNumber(standIn);
        signUp.registerUser();
        appKey = signUp.appKey;
        userId = signUp.userId;
        userToken = signUp.userToken;
        signUp.signedIn(context, standIn);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    // Job 5: with a departure and destination set, the order's routes are priced by the back end (as the normal order's
    // updateRoute asks for them and stores them); the fare screen, opened for a taxi, shows the meter fare of the lowest.
    @Test
    public void fareScreenShowsTheFareTheBackEndPriced() throws Exception {
        standIn.putTariff(500, 400);
        RouteRepository routes = (RouteRepository) provided("routeRepositoryProvider");
        ((PlaceSelection) provided("placeSelectionProvider")).setDeparturePlace(OrderType.NORMAL,
                new AnyDeparturePlace(new LatLng(35.681, 139.767), new DisplayNames("東京都千代田区丸の内1丁目",
                        "1 Marunouchi, Chiyoda, Tokyo"), "東京都", new DisplayNames("北口", "North exit")), false);
        RouteData priced = routes.createPredeterminedRoutes(new LatLng(35.681, 139.767), new LatLng(35.658, 139.701))
                .blockingGet();
        routes.saveRouteData(priced);
        int lowest = Integer.MAX_VALUE;
        for (RouteInfo route : priced.getRouteInfoList()) {
            lowest = Math.min(lowest, route.component7()); // its predeterminedFare (the getter is overloaded by a String one)
        }
        assertTrue(lowest > 500); // priced by the way's length, past the initial fare

        NormalOrderFareInfoActivity activity = Robolectric.buildActivity(NormalOrderFareInfoActivity.class,
                NormalOrderFareInfoActivity.Companion.createIntent(context, AppMode.NormalDispatchMode.Taxi.INSTANCE))
                .setup().get();
        NormalOrderFareInfoBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertNotNull(binding);
        idleUntil(() -> binding.footerText.getText().length() > 0);
        assertEquals(context.getString(R.string.meter_fare_text_format, new Currency(lowest)),
                binding.footerText.getText().toString());
    }

    // Job 5, the ride's end: once the ride is paid, its receipt (from the ride history) takes the rider's rating of the
    // driver in its rating dialog, and the rating reaches the back end with the order.
    @Test
    public void ratingOfThePaidRideReachesTheBackEnd() throws Exception {
        String orderNo = (String) post("api/v1/OrderDispatch", userToken, json("{\"OrderDispatch\":{\"appKey\":\"" + appKey
                + "\",\"reserveCode\":1,\"fixFareCode\":0,\"ensureCode\":0,\"fareType\":0,\"checkExistOrder\":true,"
                + "\"departureAddress\":\"東京都千代田区丸の内1丁目\",\"departurePoint\":{\"location\":{\"lat\":35.681,"
                + "\"lon\":139.767}},\"pickupIsLandmark\":0,\"destinations\":[],\"paymentMethod\":0,\"useTollRoad\":0,"
                + "\"useDiscount\":0,\"numberCars\":1,\"maxCars\":1,\"languageCode\":\"ja\"}}")).get("orderNo");
        standIn.setCarStatus(orderNo, 7); // paid
        standIn.order(orderNo).put("orderStatus", 2); // the ride is over

        FragmentActivity activity = Robolectric.buildActivity(UsageHistoriesActivity.class,
                UsageHistoriesActivity.Launcher.createIntent(context, true, HistoryTabSelection.RIDE)).setup().get();
        idleUntil(() -> find(activity.getSupportFragmentManager(), RideHistoriesFragment.class) != null
                && find(find(activity.getSupportFragmentManager(), RideHistoriesFragment.class).getView(), RecyclerView.class) != null);
        RideHistoryAdapter rows = (RideHistoryAdapter) ((ConcatAdapter) ((RecyclerView) find(find(activity
                .getSupportFragmentManager(), RideHistoriesFragment.class).getView(), RecyclerView.class)).getAdapter())
                .getAdapters().get(0);
        idleUntil(() -> rows.getItemCount() == 1);
        rows.onClickItem.invoke(rows.getCurrentList().get(0).getHistoryOrderData());
        ShadowLooper.idleMainLooper();
        Fragment receipt = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        new ViewModelProvider(receipt).get(RideHistoryReceiptViewModel.class).onClickReview();
        idleUntil(() -> find(receipt.getChildFragmentManager(), RideHistoryRatingReviewDialogFragment.class) != null
                && find(receipt.getChildFragmentManager(), RideHistoryRatingReviewDialogFragment.class).getView() != null);
        RideHistoryRatingReviewDialogViewModel dialog = new ViewModelProvider(find(receipt.getChildFragmentManager(),
                RideHistoryRatingReviewDialogFragment.class)).get(RideHistoryRatingReviewDialogViewModel.class);
        dialog.getOnAction().invoke(new RideHistoryRatingReviewDialogViewModel.Action.OnChangeSrbRating(4f));
        ShadowLooper.idleMainLooper();
        dialog.onClickSendReview();

        idleUntil(() -> Double.valueOf(4.0).equals(standIn.order(orderNo).get("rating")));
    }
}
