/*
 * Relaunches the app onto a signed-in user's order held in BackEndStandIn with a chosen car
 * status, then reads the on-order page's view model to check the car panel it shows. Before each
 * test, signIn starts BackEndStandIn with client info and signs in the StandInSignUp user.
 * relaunchWithCarStatus then stores the order and its full record before relaunching, and
 * onOrderPage finds the on-order fragment that the relaunch leaves on the top screen. After each
 * test, stopStandIn stops BackEndStandIn.
 */
package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.find;
import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.relaunchOnTheNewestOrder;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import com.squareup.moshi.Moshi;
import java.util.Map;
import jp.soldario.userapp.view.top.normal_order.normal_on_order.NormalOnOrderFragment;
import jp.soldario.userapp.view.top.normal_order.normal_on_order.NormalOnOrderFragmentViewModel;
import order.ui.CarInfo;
import order.ui.PanelItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.BackEndStandIn;

/**
 * Job 5's order states after a relaunch: the stored order's car requests a substitute (6) or its net settlement
 * failed (8). Both are still an order in progress, so the normal-order pager shows the on-order page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class OrderStatesScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built from RepositoryModule through MoshiProvider. It parses the order's JSON into a Map and
     * is also handed to relaunchOnTheNewestOrder.
     */
    private final Moshi moshi = api.client.MoshiProvider.provideMoshi(new api.client.RepositoryModule());
    private BackEndStandIn standIn;
    /**
     * Kept as a field because relaunchWithCarStatus reads its userId, userToken and appKey after
     * signIn has run.
     */
    private StandInSignUp signUp;

    @Before
    public void signIn() throws Exception {
        standIn = StandInSignUp.startWithClientInfo(context);
        signUp = new StandInSignUp(standIn);
        signUp.signedIn(context, standIn);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    // The car had an accident and a substitute is requested: the on-order page shows the car still to come, with its badge.
    @Test
    public void substituteRequestShowsTheOnOrderPageWithTheCarToCome() throws Exception {
        NormalOnOrderFragmentViewModel onOrder = onOrderPage(relaunchWithCarStatus(6));
        // The emptiness check comes first, so the cast of item 0 only runs once the relaunched
        // order has filled the panel list; the wait ends when that panel is an EmptyTaxiCarInfo.
        idleUntil(() -> !onOrder.getUiState().getValue().getItems().isEmpty() && ((PanelItem.VehicleItem) onOrder
                .getUiState().getValue().getItems().get(0)).getPanelItem() instanceof CarInfo.EmptyTaxiCarInfo);
    }

    // The ride's net settlement failed: the ride is not over, the on-order page shows its car.
    @Test
    public void failedSettlementKeepsTheOnOrderPage() throws Exception {
        NormalOnOrderFragmentViewModel onOrder = onOrderPage(relaunchWithCarStatus(8));
        idleUntil(() -> !onOrder.getUiState().getValue().getItems().isEmpty());
        // The expected company name is the companyName of the single cars entry written by
        // relaunchWithCarStatus.
        assertEquals("日本交通", ((CarInfo.TaxiCarInfo) ((PanelItem.VehicleItem) onOrder.getUiState().getValue()
                .getItems().get(0)).getPanelItem()).companyNameText);
    }

    private static NormalOnOrderFragmentViewModel onOrderPage(FragmentActivity top) {
        // A ViewModelProvider scoped to the found fragment returns the view model instance that
        // fragment already holds for this class, not a new one.
        return new ViewModelProvider(find(top.getSupportFragmentManager(), NormalOnOrderFragment.class))
                .get(NormalOnOrderFragmentViewModel.class);
    }

    private FragmentActivity relaunchWithCarStatus(int carStatus) throws Exception {
        standIn.putOrder(signUp.userId, "N0001", 1, carStatus);
        // putAll merges the parsed fields into the order putOrder just created, and any key in
        // both takes the JSON's value; the cars entry repeats carStatus so both places agree.
        standIn.order("N0001").putAll(moshi.adapter(Map.class).fromJson("{\"orderDate\":\"2026-12-14T09:00:00.000+09:00\","
                + "\"reserveCode\":1,\"ensureCode\":0,\"fareType\":1,\"specifiedDepartureAddress\":\"\","
                + "\"departurePoint\":{\"location\":{\"lat\":35.68,\"lon\":139.76}},\"pickupIsLandmark\":0,"
                + "\"destinations\":[],\"passenger\":{\"passengerName\":\"\",\"phoneCountryCode\":\"81\",\"tel\":\"9012345678\"},"
                + "\"desiredPaymentMethod\":0,\"desiredSettlementType\":\"\",\"useTollRoad\":0,\"useDiscount\":0,"
                + "\"numberCars\":1,\"cars\":[{\"carIndex\":1,\"carStatus\":" + carStatus + ",\"companyCode\":\"C01\","
                + "\"companyName\":\"日本交通\",\"radioNo\":\"77\"}],\"orderChecked\":false,"
                + "\"updateDate\":\"2026-12-14T09:00:00.000+09:00\"}"));
        // The relaunch comes last, so the app loads the order only after its record is complete.
        return relaunchOnTheNewestOrder(context, moshi, signUp.userToken, signUp.appKey);
    }
}
