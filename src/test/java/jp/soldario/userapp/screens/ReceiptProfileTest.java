package jp.soldario.userapp.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static jp.soldario.userapp.screens.StandInSignUp.find;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.IssueReceiptBinding;
import app.databinding.MultipleReceiptBinding;
import app.databinding.ReceiptPeriodDialogBinding;
import app.databinding.UsageHistoriesActivityBinding;
import app.hilt.history.RideHistoryAdapter;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import jp.soldario.userapp.R;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.history.HistoryTabSelection;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.view.history.IssueReceiptFragment;
import jp.soldario.userapp.view.history.MultipleReceiptsActivity;
import jp.soldario.userapp.view.history.PaymentHistoriesFragment;
import jp.soldario.userapp.view.history.RideHistoriesFragment;
import jp.soldario.userapp.view.history.RideHistoryReceiptFragment;
import jp.soldario.userapp.view.history.UsageHistoriesActivity;
import jp.soldario.userapp.view.profile.ProfileActivity;
import jp.soldario.userapp.view.profile.view_model.ProfileFragmentViewModel;
import jp.soldario.userapp.viewmodel.history.MultipleReceiptActivityViewModel;
import jp.soldario.userapp.viewmodel.history.IssueReceiptViewModel;
import jp.soldario.userapp.viewmodel.history.RideHistoryReceiptViewModel;
import ride.receipt.RideHistoryReceiptUiState.DriverReview;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.BackEndStandIn;

/**
 * Jobs 9 and 13 from their screens, against the stand-in back end, for a signed-in user with the soldario
 * credentials the launch stores: the receipts of a chosen period, a ride's receipt by e-mail, and the profile page's
 * login e-mail as GetUser gives it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class ReceiptProfileTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = SharedPrefKt.shared(context);
    private BackEndStandIn standIn;
    private String userId;

    @Before
    public void signIn() throws Exception {
        standIn = StandInSignUp.startWithClientInfo(context);
        StandInSignUp signUp = new StandInSignUp(standIn).withVerifiedEmail(standIn, "Taro");
        userId = signUp.userId;
        signUp.store(prefs);
        // The soldario credentials and client info the launch stores (executeAuthToken, fetchAndSaveClientInfo).
        StandInSignUp.storeSoldarioTokens(standIn);
        StandInSignUp.fetchClientInfo(context);
    }

    @After
    public void stop() {
        standIn.stop();
    }

    // Job 9: the history's receipt button opens the multiple-receipts screen; a start date picked on its period
    // dialog goes into the request, and the receipts of the user's finished rides in the period go to the addressee
    // typed on the form (the ride before the period and the cancelled one are not sent).
    @Test
    public void multipleReceiptsSendThePickedPeriodsRides() throws Exception {
        putRide("3001", 2, OffsetDateTime.now().minusDays(3));
        putRide("3002", 2, OffsetDateTime.parse("2020-06-01T10:00:00+09:00"));
        putRide("3003", 2, OffsetDateTime.parse("2018-06-01T10:00:00+09:00"));
        putRide("3004", 3, OffsetDateTime.now().minusDays(2));
        FragmentActivity history = Robolectric.buildActivity(UsageHistoriesActivity.class,
                UsageHistoriesActivity.Launcher.createIntent(context, true, HistoryTabSelection.RIDE)).setup().get();
        ((UsageHistoriesActivityBinding) binding(history)).actionButton.performClick();
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(history).getNextStartedActivity()) != null);

        FragmentActivity screen = Robolectric.buildActivity(MultipleReceiptsActivity.class, started[0]).setup().get();
        MultipleReceiptBinding form = (MultipleReceiptBinding) binding(screen);
        MultipleReceiptActivityViewModel viewModel = new ViewModelProvider(screen).get(MultipleReceiptActivityViewModel.class);
        idleUntil(() -> viewModel.getUiState().getValue().getPeriodFrom() != null);
        form.firstInput.setText("Soldario Trading");
        form.secondInput.setText("office@example.com");
        idleUntil(form.submitButton::isEnabled);
        form.secondInputButton.performClick();
        idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_PERIOD_FROM") != null);
        ReceiptPeriodDialogBinding dialog = DataBindingUtil.getBinding(
                screen.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_PERIOD_FROM").requireView());
        idleUntil(() -> dialog.yearPicker.getAdapter().getItemCount() > 0);
        dialog.yearPicker.selectPosition(0, false); // 2019, the first year the dialog offers
        idleUntil(() -> true);
        dialog.determineButton.performClick();
        idleUntil(() -> viewModel.getUiState().getValue().getPeriodFrom().getYear() == 2019);

        form.submitButton.performClick();
        idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_SEND_SUCCESS") != null);
        assertEquals(1, standIn.sentReceipts.size());
        Map<String, Object> sent = standIn.sentReceipts.get(0);
        assertEquals(List.of("3001", "3002"), ((List<?>) sent.get("orderNos")).stream().sorted().toList());
        assertEquals("office@example.com", sent.get("email"));
        assertEquals("Soldario Trading", sent.get("recipientName"));
    }

    // Job 9: a ride's receipt page shows the rating the user gave its driver (rating_list_by_order_no); the receipt,
    // asked for there, is sent to the address given on the request page.
    @Test
    public void aRidesReceiptIsSentByEmail() throws Exception {
        putRide("1001", 2, OffsetDateTime.now().minusDays(1));
        standIn.order("1001").put("rating", 4.0);
        FragmentActivity activity = Robolectric.buildActivity(UsageHistoriesActivity.class,
                UsageHistoriesActivity.Launcher.createIntent(context, true, HistoryTabSelection.RIDE)).setup().get();
        RideHistoryReceiptViewModel receipt = openReceipt(activity);
        idleUntil(() -> new DriverReview.Rated(4f).equals(receipt.getState().getValue().getDriverReview()));
        receipt.onClickSendReceiptButton();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.history_fragment_container)
                instanceof IssueReceiptFragment);
        Fragment request = activity.getSupportFragmentManager().findFragmentById(R.id.history_fragment_container);
        IssueReceiptBinding page = DataBindingUtil.getBinding(request.requireView());
        // The page seeds both inputs with the saved name and address once it loads them; type after that.
        IssueReceiptViewModel form = new ViewModelProvider(request).get(IssueReceiptViewModel.class);
        idleUntil(() -> form.getMailAddressInput().getValue() != null);
        page.inputText.setText("Taro Soldario");
        page.memoText.setText("taro.receipts@example.com");
        idleUntil(page.submitButton::isEnabled);
        page.submitButton.performClick();
        idleUntil(() -> !standIn.sentReceipts.isEmpty());
        assertEquals(List.of("1001"), standIn.sentReceipts.get(0).get("orderNos"));
        assertEquals("taro.receipts@example.com", standIn.sentReceipts.get(0).get("email"));
    }

    // Job 9: a reserved ride's row shows its fare with the reservation's paid fee, the reservation being the one the
    // back end dispatched as that ride (reserve_order_list_by_order_no); without it the row shows no fare.
    @Test
    public void aReservedRidesRowShowsTheReservationFee() throws Exception {
        putRide("2001", 2, OffsetDateTime.now().minusDays(1));
        standIn.order("2001").put("reserveCode", 2);
        standIn.order("2001").put("totalFare", 2000);
        Map<String, Object> reservation = standIn.putReservation(Map.of("reserve_slot_id", 1, "reserve_datetime",
                "2026-12-13T10:00:00+09:00", "departure_point", Map.of("lat", 35.681, "lon", 139.767, "area_section_id", 1,
                "address", "Tokyo Station"), "reserve_type_id", 1, "payment_type", "credit_card",
                "encrypted_payment_value", "card"));
        reservation.put("order_no", "2001");
        reservation.put("payment_status", "system_paid");
        FragmentActivity activity = Robolectric.buildActivity(UsageHistoriesActivity.class,
                UsageHistoriesActivity.Launcher.createIntent(context, true, HistoryTabSelection.RIDE)).setup().get();
        idleUntil(() -> find(activity.getSupportFragmentManager(), RideHistoriesFragment.class) != null
                && rows(activity) != null && rows(activity).getItemCount() == 1);
        assertEquals("\uffe52,500", rows(activity).getCurrentList().get(0).getHistoryOrderData().getFeeText(null));
    }

    // Job 9: the history's ride and payment tabs lay out a row for each ride and each premium payment.
    // On a phone's screen: the ride list fills the page under the tabs, and two ride rows fit on it.
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void theHistoryTabsShowARowPerRideAndPayment() throws Exception {
        putRide("4001", 2, OffsetDateTime.now().minusDays(1));
        putRide("4002", 2, OffsetDateTime.now().minusDays(2));
        for (String no : List.of("S00000001", "S00000002")) {
            standIn.subscriptionPayments.add(Map.of("payment_no", no, "subscription_id", 1, "type", "success", "fee", 500,
                    "payment_type", "cab_card", "payment_datetime", "2026-12-01T10:00:00.000000+09:00"));
        }
        for (HistoryTabSelection tab : HistoryTabSelection.values()) {
            FragmentActivity activity = Robolectric.buildActivity(UsageHistoriesActivity.class,
                    UsageHistoriesActivity.Launcher.createIntent(context, true, tab)).setup().get();
            Class<? extends Fragment> page = tab == HistoryTabSelection.RIDE ? RideHistoriesFragment.class
                    : PaymentHistoriesFragment.class;
            idleUntil(() -> find(activity.getSupportFragmentManager(), page) != null
                    && find(activity.getSupportFragmentManager(), page).getView() != null);
            View view = find(activity.getSupportFragmentManager(), page).getView();
            StandInSignUp.assertARowPerItem(find(view, RecyclerView.class), 2);
            // The first page loaded, the refresh indicator is gone (and a later page may load).
            assertFalse(find(view, SwipeRefreshLayout.class).isRefreshing());
        }
    }

    // Job 9: a ride paid by a QR payment type that the app's list of QR payment types does not hold opens its receipt,
    // the payment row without an icon.
    @Test
    public void aRidePaidByAnUnlistedQrTypeOpensItsReceipt() throws Exception {
        putRide("5001", 2, OffsetDateTime.now().minusDays(1));
        standIn.order("5001").put("cars", List.of(Map.of("carIndex", 0, "carStatus", 7, "actualPaymentMethod", 5,
                "actualSettlementType", "unlisted_pay")));
        FragmentActivity activity = Robolectric.buildActivity(UsageHistoriesActivity.class,
                UsageHistoriesActivity.Launcher.createIntent(context, true, HistoryTabSelection.RIDE)).setup().get();
        RideHistoryReceiptViewModel receipt = openReceipt(activity);
        assertSame(ImageSource.NoImage.INSTANCE, receipt.getState().getValue().getPaymentMethod().getIcon());
    }

    // The receipt page of the ride list's only ride, opened from its row.
    private static RideHistoryReceiptViewModel openReceipt(FragmentActivity activity) throws InterruptedException {
        idleUntil(() -> find(activity.getSupportFragmentManager(), RideHistoriesFragment.class) != null
                && rows(activity) != null && rows(activity).getItemCount() == 1);
        rows(activity).onClickItem.invoke(rows(activity).getCurrentList().get(0).getHistoryOrderData());
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                instanceof RideHistoryReceiptFragment);
        return new ViewModelProvider(activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer)).get(RideHistoryReceiptViewModel.class);
    }

    // Job 13: the profile page shows the login e-mail GetUser gives.
    @Test
    public void profileShowsTheLoginEmail() throws Exception {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        ProfileFragmentViewModel page = new ViewModelProvider(activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).get(ProfileFragmentViewModel.class);
        idleUntil(() -> "taro@example.com".equals(page.getUiState().getValue().getEmailValue()));
    }

    // A ride of the user as the back end holds it once it ended (orderStatus 2 complete, 3 cancelled).
    private void putRide(String orderNo, int orderStatus, OffsetDateTime orderDate) {
        standIn.putOrder(userId, orderNo, orderStatus, 7);
        Map<String, Object> order = standIn.order(orderNo);
        String date = orderDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
        order.put("orderDate", date);
        order.put("updateDate", date);
        order.put("reserveCode", 1);
        order.put("ensureCode", 0);
        order.put("fareType", 1);
        order.put("specifiedDepartureAddress", "Tokyo Station");
        order.put("departurePoint", Map.of("location", Map.of("lat", 35.681, "lon", 139.767)));
        order.put("pickupIsLandmark", 0);
        order.put("destinations", List.of());
        order.put("passenger", Map.of("passengerName", "Taro", "phoneCountryCode", "81", "tel", "9012345678"));
        order.put("desiredPaymentMethod", 0);
        order.put("desiredSettlementType", "");
        order.put("useTollRoad", 0);
        order.put("useDiscount", 0);
        order.put("numberCars", 1);
        order.put("cars", List.of(Map.of("carIndex", 0, "carStatus", 7)));
        order.put("orderChecked", true);
    }

    private static androidx.databinding.ViewDataBinding binding(FragmentActivity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static RideHistoryAdapter rows(FragmentActivity activity) {
        RecyclerView list = find(find(activity.getSupportFragmentManager(), RideHistoriesFragment.class).getView(), RecyclerView.class);
        return list == null || list.getAdapter() == null ? null
                : (RideHistoryAdapter) ((ConcatAdapter) list.getAdapter()).getAdapters().get(0);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        do {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        } while (!done.getAsBoolean());
    }
}
