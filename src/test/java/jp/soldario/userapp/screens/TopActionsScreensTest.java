package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.provided;
import static jp.soldario.userapp.screens.StandInSignUp.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import app.datasource.QrPaymentTypeDbRepository;
import app.data.di.DatabaseProviders;
import app.data.di.ScheduledOrderAgreedDaoAccessor;
import app.databinding.MainBinding;
import app.databinding.RideReceiptActivityBinding;
import app.storage.PlaceStore;
import java.util.List;
import java.util.Map;
import jp.soldario.userapp.PlayServicesInstalled;
import jp.soldario.userapp.R;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.repository.IsScheduledOrderAgreedDbRepositoryImpl;
import jp.soldario.userapp.domain.model.persist.StoreReviewConfig;
import jp.soldario.userapp.domain.model.persist.api.soldario.config.QrPaymentTypeResponse;
import jp.soldario.userapp.view.ride_receipt.RideReceiptActivity;
import jp.soldario.userapp.view.ride_receipt.view_model.RideReceiptActivityViewModel;
import jp.soldario.userapp.view.top.TopViewActivity;
import jp.soldario.userapp.view.top.view_model.TopViewActivityDialogTag;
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
 * The top screen's actions that its use case carries out, for a user the splash's launch signed in: the rating given on
 * the receipt at a paid ride's end, and the reservation agreement asked on the reservation tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class, shadows = PlayServicesInstalled.class)
public class TopActionsScreensTest {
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
        standIn.putServiceArea("東京都", "特別区", "千代田区");
        // A store review is asked after the highest rating (the config the launch keeps).
        standIn.driverRatingHigh = true;
        StandInSignUp.splashToTop(context);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    // The receipt that opens at a paid ride's end closes with five stars: the rating reaches the back end on the ride's
    // order, and, the highest, it asks once for a store review (kept in the store-review config for this version).
    @Test
    public void theRatingOnThePaidRidesReceiptReachesTheBackEndAndTheHighestAsksForAStoreReview() throws Exception {
        standIn.putTariff(500, 400);
        TopViewActivity top = Robolectric.buildActivity(TopViewActivity.class).setup().get();
        StandInSignUp.placeAnOrder(top);
        idleUntil(() -> standIn.ordersOf(userId).size() == 1);
        String orderNo = (String) standIn.ordersOf(userId).get(0).get("orderNo");
        RideReceiptActivity receipt = StandInSignUp.rideToTheReceipt(standIn, top, orderNo,
                StandInSignUp.assignACar(standIn, top, orderNo));

        // The receipt shows its stars and its button, which closes it with the stars given.
        RideReceiptActivityBinding shown = DataBindingUtil.getBinding(
                ((ViewGroup) receipt.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(shown.ratingBar.isShown() && shown.ratingBar.getHeight() > 0);
        assertTrue(shown.actionButton.isShown() && shown.actionButton.getText().length() > 0);
        shown.ratingBar.setRating(5f);
        shown.actionButton.performClick();
        assertTrue(receipt.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(receipt).getResultCode());
        shadowOf(top).receiveResult(receipt.getIntent(), Activity.RESULT_OK, shadowOf(receipt).getResultIntent());

        idleUntil(() -> Double.valueOf(5).equals(standIn.order(orderNo).get("rating")));
        PlaceStore<StoreReviewConfig> reviews = provided("storeReviewConfigRepositoryProvider");
        idleUntil(() -> reviews.get().getDisplayedStoreReviewPriority() == StoreReviewConfig.PriorityType.DRIVER_REVIEW_5);
        assertEquals("1.0", reviews.get().getDriverRatingHighLastReviewedVersion());
        // The top screen shows no error for the rating.
        assertNull(top.getSupportFragmentManager().findFragmentByTag(TopViewActivityDialogTag.ERROR.getTag()));
    }

    // The receipt of a ride paid by a QR payment type shows that type's icon, under the QR icons' base URL.
    @Test
    public void theReceiptOfARidePaidByQrShowsItsTypesIcon() throws Exception {
        standIn.putTariff(500, 400);
        QrPaymentTypeDbRepository qrTypes = provided("qrPaymentTypeDbRepositoryProvider");
        run(c -> qrTypes.saveQrPaymentType(new QrPaymentTypeResponse(List.of(new QrPaymentTypeResponse.QrPaymentType("x_pay",
                new QrPaymentTypeResponse.QrPaymentType.PaymentName("Xペイ", "X Pay"), "x_pay.png"))), c));
        TopViewActivity top = Robolectric.buildActivity(TopViewActivity.class).setup().get();
        StandInSignUp.placeAnOrder(top);
        idleUntil(() -> standIn.ordersOf(userId).size() == 1);
        String orderNo = (String) standIn.ordersOf(userId).get(0).get("orderNo");
        var onOrder = StandInSignUp.assignACar(standIn, top, orderNo);
        @SuppressWarnings("unchecked")
        Map<String, Object> car = (Map<String, Object>) ((List<?>) standIn.order(orderNo).get("cars")).get(0);
        car.putAll(Map.of("actualPaymentMethod", 5, "actualSettlementType", "x_pay"));
        RideReceiptActivity receipt = StandInSignUp.rideToTheReceipt(standIn, top, orderNo, onOrder);
        assertEquals(context.getString(R.string.qrIconBaseUrl) + "x_pay.png", new ViewModelProvider(receipt)
                .get(RideReceiptActivityViewModel.class).getState().getValue().getQrPaymentIconUrl());
    }

    // The reservation tab asks a user who hasn't agreed to reservations for the agreement; the agree keeps it at the
    // back end (the user preference the launch reads) and in the app, and the dialog closes.
    @Test
    public void theReservationTabAsksForTheAgreementWhichTheAgreeKeepsAtTheBackEndAndInTheApp() throws Exception {
        TopViewActivity top = Robolectric.buildActivity(TopViewActivity.class).setup().get();
        top.findViewById(R.id.nav_reservation).performClick();
        String tag = TopViewActivityDialogTag.RESERVATION_AGREEMENT.getTag();
        idleUntil(() -> top.getSupportFragmentManager().findFragmentByTag(tag) instanceof DialogFragment agreement
                && agreement.getDialog() != null && agreement.getDialog().isShowing());
        DialogFragment agreement = (DialogFragment) top.getSupportFragmentManager().findFragmentByTag(tag);
        // It shows its agree button, with its word.
        TextView agree = agreement.requireDialog().findViewById(R.id.dialogButton);
        assertTrue(agree.isShown() && agree.getWidth() > 0 && agree.getHeight() > 0);
        assertEquals(context.getString(R.string.agree), agree.getText().toString());

        MainBinding screen = DataBindingUtil.getBinding(((ViewGroup) top.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.VISIBLE, screen.contentFrame.getVisibility());
        agree.performClick();
        idleUntil(() -> "true".equals(preferences().get("isScheduledOrderAgreed")));
        // The screen is unblocked: its overlay goes.
        idleUntil(() -> screen.contentFrame.getVisibility() == View.GONE);
        idleUntil(() -> top.getSupportFragmentManager().findFragmentByTag(tag) == null);
        IsScheduledOrderAgreedDbRepositoryImpl stored = new IsScheduledOrderAgreedDbRepositoryImpl(
                ScheduledOrderAgreedDaoAccessor.getDao(new DatabaseProviders(), InMemoryAppDatabase.Companion.getDatabase(context)));
        idleUntil(() -> {
            try {
                return Boolean.TRUE.equals(run(stored::fetchSetting));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertFalse(agreement.isAdded());
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> preferences() {
        return (Map<String, Object>) standIn.user(userId).getOrDefault("preferences", Map.of());
    }
}
