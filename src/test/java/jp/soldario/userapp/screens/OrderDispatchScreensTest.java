package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.find;
import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.provided;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import app.databinding.RideReceiptActivityBinding;
import com.google.android.material.tabs.TabLayout;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import jp.soldario.userapp.R;
import jp.soldario.userapp.view.ride_receipt.RideReceiptActivity;
import jp.soldario.userapp.view.top.dialog.CancellationFeePaymentDialogFragment;
import jp.soldario.userapp.view.top.view_model.TopViewActivityDialogTag;

import android.content.Context;
import androidx.viewpager2.widget.ViewPager2;
import java.util.Map;
import jp.soldario.userapp.data.repository.OrderHistoryRepository;
import jp.soldario.userapp.domain.model.OrderModel;
import jp.soldario.userapp.PlayServicesInstalled;
import jp.soldario.userapp.view.top.TopViewActivity;
import jp.soldario.userapp.view.top.normal_order.NormalOrderFragment;
import jp.soldario.userapp.view.top.normal_order.NormalOrderPage;
import jp.soldario.userapp.view.top.normal_order.normal_before_order.NormalBeforeOrderFragmentViewModel;
import jp.soldario.userapp.view.top.normal_order.normal_on_order.NormalOnOrderFragment;
import jp.soldario.userapp.view.top.normal_order.normal_on_order.NormalOnOrderFragmentViewModel;
import order.ui.CarInfo;
import order.ui.PanelItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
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
 * Jobs 5 and 22, the order placed by the app, for a user the splash's launch signed in: on the top screen's normal-order
 * page the completed slide sends the order with its destination through the component to the back end, and a second
 * slide is locked by it; once a driver takes it, the on-order page shows the car the back end assigned, the drive
 * service follows that car and announces it near the pickup, the normal-order pager shows that page until the paid
 * ride's end, and the top screen then opens the ride's receipt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class, shadows = PlayServicesInstalled.class)
public class OrderDispatchScreensTest {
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
        // The program starts as Android starts it: SplashActivity's launch (the config, the launch task) routes the
        // signed-in user on to the top screen.
        StandInSignUp.splashToTop(context);
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    @Test
    public void anOrderWithADestinationIsDispatchedItsCarFollowedByTheDriveServiceAndThePaidRideOpensItsReceipt() throws Exception {
        standIn.putTariff(500, 400);
        TopViewActivity top = Robolectric.buildActivity(TopViewActivity.class).setup().get();
        NormalBeforeOrderFragmentViewModel page = StandInSignUp.placeAnOrder(top);

        idleUntil(() -> standIn.ordersOf(userId).size() == 1);
        // The search for a car runs on the before-order page.
        ViewPager2 pager = find(find(top.getSupportFragmentManager(), NormalOrderFragment.class).getView(), ViewPager2.class);
        assertEquals(NormalOrderPage.BEFORE_PAGE.ordinal(), pager.getCurrentItem());
        Map<String, Object> placed = standIn.ordersOf(userId).get(0);
        String orderNo = (String) placed.get("orderNo");
        assertEquals("東京都千代田区丸の内1丁目", placed.get("specifiedDepartureAddress"));
        // The app keeps the placed order, still searching for a car, with its destination.
        OrderHistoryRepository orders = provided("orderHistoryRepositoryProvider");
        idleUntil(() -> stored(orders) != null);
        assertEquals("東京都渋谷区恵比寿南1丁目", stored(orders).getDestination().getSpecifiedDestinationAddress());

        // A second slide while the order runs is locked by it: the top screen asks for the cancel fee it would take.
        page.onCompleteSlide();
        idleUntil(() -> top.getSupportFragmentManager().findFragmentByTag(TopViewActivityDialogTag.LOCKED_ERROR.getTag()) != null);
        CancellationFeePaymentDialogFragment locked = (CancellationFeePaymentDialogFragment) top.getSupportFragmentManager()
                .findFragmentByTag(TopViewActivityDialogTag.LOCKED_ERROR.getTag());
        assertEquals(Integer.valueOf(View.VISIBLE), locked.getNextButtonVisibility());
        // Its four buttons (close, contact, FAQ, next) each show a word.
        for (int id : new int[] {R.id.S6, R.id.h4, R.id.Z1, R.id.w1}) {
            assertFalse(((TextView) locked.requireDialog().findViewById(id)).getText().toString().isEmpty());
        }
        // Its title, message, footnote and buttons stand one below another: no two of its shown texts overlap.
        shadowOf(Looper.getMainLooper()).idle();
        List<Rect> texts = new ArrayList<>();
        shownTexts(locked.requireDialog().findViewById(android.R.id.content), texts);
        assertTrue(texts.size() >= 6);
        texts.forEach(text -> assertFalse(text.isEmpty()));
        StandInSignUp.assertNoneOverlap(texts);

        // A driver 60 m from the pickup takes the order; the back end's silent push reaches the app through FCM (the app
        // in the background).
        NormalOnOrderFragmentViewModel onOrder = StandInSignUp.assignACar(standIn, top, orderNo);
        CarInfo.TaxiCarInfo car = (CarInfo.TaxiCarInfo) ((PanelItem.VehicleItem) onOrder.getUiState().getValue()
                .getItems().get(0)).getPanelItem();
        assertEquals("日本交通", car.companyNameText);
        assertEquals("品川500", car.numberPlateUpper);
        idleUntil(() -> pager.getCurrentItem() == NormalOrderPage.ON_ORDER_PAGE.ordinal());
        // Its tabs, the car's and the order's, are titled with texts (not with a drawable's file).
        TabLayout tabs = find(find(top.getSupportFragmentManager(), NormalOnOrderFragment.class).requireView(), TabLayout.class);
        assertEquals(2, tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            String title = find(tabs.getTabAt(i).getCustomView(), TextView.class).getText().toString();
            assertFalse(title, title.isEmpty() || title.startsWith("res/"));
        }
        // The drive service follows the order's car (GetCarInfo): near the pickup on three checks, it is announced.
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        idleUntil(() -> shadowOf(notifications).getAllNotifications().stream().anyMatch(posted -> context.getString(
                R.string.car_will_arrive_title).equals(String.valueOf(shadowOf(posted).getContentTitle()))));

        // The car arrives, the ride starts, and it is paid (the driver's device reports each): the pager goes back to the
        // before-order page and the top screen opens the ride's receipt.
        RideReceiptActivity receiptScreen = StandInSignUp.rideToTheReceipt(standIn, top, orderNo, onOrder);
        // Loaded, the receipt shows the ride's order number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RideReceiptActivityBinding shownReceipt = DataBindingUtil.getBinding(
                ((ViewGroup) receiptScreen.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(shownReceipt.twentySecondTextView.getText().toString().endsWith(orderNo));
        assertTrue(shownReceipt.twentySecondTextView.isShown());
        // Its texts stand one below another: no two of its shown texts with a size overlap.
        List<Rect> receiptTexts = new ArrayList<>();
        shownTexts(shownReceipt.getRoot(), receiptTexts);
        receiptTexts.removeIf(Rect::isEmpty);
        assertTrue(receiptTexts.size() >= 2);
        StandInSignUp.assertNoneOverlap(receiptTexts);
    }

    private static OrderModel stored(OrderHistoryRepository orders) {
        try {
            return (OrderModel) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> orders.fetchOrderHistories(c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Where each shown text or button under the view lies on the screen. */
    private static void shownTexts(View view, List<Rect> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(StandInSignUp.onScreen(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
