package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.push;
import static jp.soldario.userapp.screens.StandInSignUp.relaunchOnTheNewestOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.moshi.Moshi;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import app.databinding.ButtonBarBinding2;
import app.databinding.DialogButtonsBinding3;
import app.databinding.ThreeButtonBinding;
import app.di2.ResourceIds;
import jp.soldario.userapp.R;
import jp.soldario.userapp.data.repository.OrderHistoryRepository;
import jp.soldario.userapp.data.repository.ReserveOrderListRepository;
import jp.soldario.userapp.domain.model.Currency;
import jp.soldario.userapp.domain.model.OrderModel;
import jp.soldario.userapp.domain.model.ui.RegisterFavoritePlace;
import jp.soldario.userapp.view.history.UsageHistoriesActivity;
import jp.soldario.userapp.view.message.MessageActivity;
import jp.soldario.userapp.view.top.TopViewActivity;
import jp.soldario.userapp.view.top.view_model.TopViewActivityDialogTag;
import jp.soldario.userapp.view.top_favorite.TopFavoriteActivity;
import jp.soldario.userapp.view.top.pay_cancellation_fee.PayCancellationFeeActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import res.StringIds;
import standin.BackEndStandIn;

/**
 * Job 24 from the top screen, relaunched on the user's order whose car is on its way (paid in cash, a cancel costs
 * 500 yen): the back end's push brings the driver's message, the order's cancellation or its paid ride (the favourite
 * suggestion), and the top screen shows its dialog, whose button leads on; so does a reservation's notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class TopDialogsScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Moshi moshi = api.client.MoshiProvider.provideMoshi(new api.client.RepositoryModule());
    private BackEndStandIn standIn;
    private StandInSignUp signUp;

    @Before
    public void signInWithACarOnItsWay() throws Exception {
        standIn = StandInSignUp.startWithClientInfo(context);
        signUp = new StandInSignUp(standIn);
        signUp.signedIn(context, standIn);
        StandInSignUp.putACarOnItsWay(standIn, moshi, signUp.userId);
        car().put("actualPaymentMethod", 0);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    // The driver's text: the message dialog shows it, and its reply button opens the message screen.
    @Test
    public void theDriversMessageShowsItsDialogWhoseReplyOpensTheMessageScreen() throws Exception {
        FragmentActivity top = relaunchOnTheNewestOrder(context, moshi, signUp.userToken, signUp.appKey);
        standIn.putDriverText("N0001", "I am at the north gate", OffsetDateTime.now());
        push();
        View dialog = shownDialog(top, TopViewActivityDialogTag.MESSAGE);
        assertNotNull(withText(dialog, "I am at the north gate"));
        withText(dialog, context.getString(R.string.dialog_message_top_positive)).performClick();
        started(top, MessageActivity.class);
    }

    // The operator cancels the order as the user's no-show: its dialog tells the cash fee, and its pay button opens the
    // fee screen for the order's car and checks the order, with the back end too.
    @Test
    public void theOperatorsCancelShowsItsDialogWithTheFeeWhosePayOpensTheFeeScreen() throws Exception {
        FragmentActivity top = relaunchOnTheNewestOrder(context, moshi, signUp.userToken, signUp.appKey);
        standIn.order("N0001").putAll(Map.of("orderStatus", 3, "updateDate", "2026-12-14T09:10:00.000+09:00"));
        car().put("cancelReasonCode", 2);
        standIn.setCarStatus("N0001", 12);
        push();
        View dialog = shownDialog(top, TopViewActivityDialogTag.OPERATOR_CANCEL);
        ButtonBarBinding2 shown = DataBindingUtil.findBinding(withText(dialog,
                context.getString(ResourceIds.order_label_no_show_cash_fee, new Currency(500).toString())));
        assertEquals(View.VISIBLE, shown.thirdButton.getVisibility());
        shown.thirdButton.performClick();
        Intent fee = started(top, PayCancellationFeeActivity.class);
        assertEquals(500, fee.getIntExtra("ARGS_KEY_CANCEL_FEE", 0));
        OrderHistoryRepository orders = StandInSignUp.provided("orderHistoryRepositoryProvider");
        idleUntil(() -> stored(orders).getOrderChecked());
        assertEquals(true, standIn.order("N0001").get("orderChecked"));
    }

    // The user's dispatched reservation, cancelled: the top screen tells it, and its close checks the stored order, so
    // the dialog does not come again.
    @Test
    public void aCancelledReservationShowsItsDialogWhoseCloseChecksTheOrder() throws Exception {
        standIn.order("N0001").putAll(Map.of("reserveCode", 2, "orderStatus", 3));
        standIn.setCarStatus("N0001", 11);
        StandInSignUp.storeTheNewestOrder(context, moshi, signUp.userToken, signUp.appKey);
        FragmentActivity top = Robolectric.buildActivity(TopViewActivity.class).setup().get();
        View dialog = shownDialog(top, TopViewActivityDialogTag.RESERVE_ORDER_CANCEL);
        ThreeButtonBinding shown = DataBindingUtil.findBinding(withText(dialog,
                context.getString(R.string.TEXT_RESERVATION_CANCEL_COMPLETED)));
        assertEquals(context.getString(R.string.TEXT_RESERVATION_CANCEL_COMPLETED_COMMENT), shown.mTextSecond.getText().toString());
        shown.mButtonFirst.performClick();
        OrderHistoryRepository orders = StandInSignUp.provided("orderHistoryRepositoryProvider");
        idleUntil(() -> stored(orders).getOrderChecked());
    }

    // The paid ride suggests its drop-off as a favourite: the choice opens the registration page with it.
    @Test
    public void thePaidRideSuggestsItsDropOffAsAFavourite() throws Exception {
        assertEquals("東京都渋谷区恵比寿南1丁目", favouriteChosen(true).getAddress());
    }

    // The paid ride suggests its pickup as a favourite: the choice opens the registration page with it.
    @Test
    public void thePaidRideSuggestsItsPickupAsAFavourite() throws Exception {
        assertEquals("東京都千代田区丸の内1丁目", favouriteChosen(false).getAddress());
    }

    // The order with its drop-off is paid (the back end completes it): the top screen suggests its places, and the
    // chosen one's row opens the favourite registration page, with the place it hands on.
    private RegisterFavoritePlace favouriteChosen(boolean dropOff) throws Exception {
        standIn.order("N0001").putAll(moshi.adapter(Map.class).fromJson("{\"specifiedDepartureAddress\":\"東京都千代田区丸の内1丁目\","
                + "\"destinations\":[{\"index\":1,\"specifiedDestinationAddress\":\"東京都渋谷区恵比寿南1丁目\","
                + "\"destinationPoint\":{\"location\":{\"lat\":35.646,\"lon\":139.71}},\"isLandmark\":0}]}"));
        FragmentActivity top = relaunchOnTheNewestOrder(context, moshi, signUp.userToken, signUp.appKey);
        standIn.order("N0001").putAll(Map.of("orderStatus", 2, "updateDate", "2026-12-14T09:30:00.000+09:00"));
        standIn.setCarStatus("N0001", 7);
        push();
        View dialog = shownDialog(top, TopViewActivityDialogTag.FAVORITE_REGISTRATION);
        DialogButtonsBinding3 shown = DataBindingUtil.findBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(shown.firstRow.isShown() && shown.secondRow.isShown());
        // The close button says so, the other opens the usage guide.
        assertEquals(context.getString(R.string.close), shown.cancelButton.getText().toString());
        assertEquals(context.getString(R.string.help), shown.positiveButton.getText().toString());
        (dropOff ? shown.firstRow : shown.secondRow).performClick();
        return started(top, TopFavoriteActivity.class).getParcelableExtra("favorite_register_place");
    }

    // The user's reservation could not be dispatched (its notification at the back end's message store): on the
    // reservation tab the top screen shows the error notice, marks it shown, and its close opens the usage history.
    @Test
    public void aFailedReservationShowsItsErrorNoticeWhoseCloseOpensTheHistory() throws Exception {
        standIn.putReservation(Map.of("reserve_slot_id", 1, "reserve_datetime", "2026-12-15T10:00:00+09:00",
                "departure_point", Map.of("lat", 35.681, "lon", 139.767, "area_section_id", 1, "address", "Tokyo Station"),
                "reserve_type_id", 1, "payment_type", "credit_card", "encrypted_payment_value", "card"))
                .put("message_key", "M0001");
        Map<String, Object> notification = new HashMap<>(Map.of("create_datetime", Timestamp.now(),
                "id", "reserve#dispatch_fail", "notify", true, "message", new HashMap<>(Map.of("title",
                        new HashMap<>(Map.of("ja", "配車できませんでした", "en", "No car was dispatched"))))));
        FirebaseFirestore.getInstance().collection("messages").document("M0001")
                .set(Map.of("data", new ArrayList<>(List.of(notification))));
        FragmentActivity top = Robolectric.buildActivity(TopViewActivity.class).setup().get();
        top.findViewById(R.id.nav_reservation).performClick();
        ReserveOrderListRepository reservations = StandInSignUp.provided("reserveOrderListRepositoryProvider");
        StandInSignUp.run(reservations::refreshReserveOrders);
        View dialog = shownDialog(top, TopViewActivityDialogTag.RESERVATION_ERROR_NOTIFICATION);
        assertNotNull(withText(dialog, context.getString(StringIds.dispatchFailTitle)));
        assertNotNull(withText(dialog, context.getString(StringIds.dispatchFailBody)));
        idleUntil(() -> firestoreNotification("M0001").get("shown_datetime") != null);
        withText(dialog, context.getString(R.string.TEXT_COMMON_CLOSE)).performClick();
        started(top, UsageHistoriesActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> firestoreNotification(String messageKey) {
        DocumentSnapshot document = FirebaseFirestore.getInstance().collection("messages").document(messageKey).get().getResult();
        return (Map<String, Object>) ((List<Object>) document.get("data")).get(0);
    }

    private static OrderModel stored(OrderHistoryRepository orders) {
        try {
            return (OrderModel) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> orders.fetchOrderHistories(c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> car() {
        return (Map<String, Object>) ((List<Object>) standIn.order("N0001").get("cars")).get(0);
    }

    // The dialog's window, once the top screen shows the dialog under its tag.
    private static View shownDialog(FragmentActivity top, TopViewActivityDialogTag tag) throws InterruptedException {
        idleUntil(() -> top.getSupportFragmentManager().findFragmentByTag(tag.getTag()) instanceof DialogFragment shown
                && shown.getDialog() != null && shown.getDialog().isShowing());
        return ((DialogFragment) top.getSupportFragmentManager().findFragmentByTag(tag.getTag())).requireDialog().getWindow()
                .getDecorView();
    }

    // The screen the activity starts, past what it started before (its location permission request, a receipt).
    private static Intent started(FragmentActivity activity, Class<?> screen) throws InterruptedException {
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null && started[0].getComponent() != null
                && screen.getName().equals(started[0].getComponent().getClassName()));
        return started[0];
    }

    // The shown view under root whose text is the text, or null.
    private static TextView withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
