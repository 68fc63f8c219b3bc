package jp.soldario.userapp.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import app.dispatch2.NormalDispatchOrder;
import app.ride.map.CarArrivedState;
import app.ride.map.OnOrderState;
import app.ride.map.WaitingForCarState;
import app.search.PlaceSelection;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.RemoteMessage;
import jp.soldario.userapp.data.repository.NormalOrderRepository2;
import jp.soldario.userapp.domain.model.CarStatus;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace;
import jp.soldario.userapp.domain.model.place.AnyDestinationPlace;
import jp.soldario.userapp.domain.service.ServiceAreaDomainService;
import jp.soldario.userapp.service.FcmMessageService;
import jp.soldario.userapp.state.OrderType;
import jp.soldario.userapp.view.ride_receipt.RideReceiptActivity;
import jp.soldario.userapp.view.ride_receipt.view_model.RideReceiptActivityViewModel;
import jp.soldario.userapp.view.top.normal_order.normal_before_order.NormalBeforeOrderFragment;
import jp.soldario.userapp.view.top.normal_order.normal_before_order.NormalBeforeOrderFragmentViewModel;
import jp.soldario.userapp.view.top.normal_order.normal_on_order.NormalOnOrderFragmentViewModel;
import kotlinx.coroutines.flow.StateFlow;
import order.ui.CarInfo;
import order.ui.PanelItem;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.data.di.DatabaseProviders;
import jp.soldario.userapp.data.api.base_system.response.GetOrderHistoryResponse;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.repository.OrderDbRepositoryImpl;
import jp.soldario.userapp.data.repository.LaunchTaskRepositoryImpl;
import jp.soldario.userapp.view.top.normal_order.NormalOrderFragment;
import jp.soldario.userapp.view.top.normal_order.NormalOrderPage;
import jp.soldario.userapp.view.top.normal_order.normal_on_order.NormalOnOrderFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.firebase.firestore.FirebaseFirestore;

import com.squareup.moshi.Moshi;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import javax.inject.Provider;
import jp.soldario.userapp.R;
import jp.soldario.userapp.data.db.SoldarioSystemDatabase;
import jp.soldario.userapp.data.db.repository.BaseSystemClientInfoDbRepositoryImpl;
import jp.soldario.userapp.data.repository.FirestoreRepositoryImpl;
import jp.soldario.userapp.model.datastore.local.pref.CipherKeys;
import jp.soldario.userapp.model.datastore.local.pref.SharedKey;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository;
import jp.soldario.userapp.model.repository.user.UserRepository;
import jp.soldario.userapp.view.splash.SplashActivity;
import jp.soldario.userapp.view.top.TopViewActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import standin.BackEndStandIn;

/**
 * The tests' user at the stand-in back end, signed up through its base-system API as the app signs up (OAuth/Token
 * for the client, GetAppKey, RegisterPhoneNumber, OAuth/Token for the user), and the tests' shared helpers.
 */
public final class StandInSignUp {
    public final String appKey;
    public final String userId;
    public final String userToken;
    public final String refreshToken;

    /** Signs up the phone number 81 9012345678. */
    public StandInSignUp(BackEndStandIn standIn) throws Exception {
        String appToken = (String) post("OAuth/Token", null, new FormBody.Builder().add("grant_type", "client_credentials")
                .add("client_id", standIn.clientId).add("client_secret", standIn.clientSecret).build()).get("access_token");
        appKey = (String) post("api/v1/GetAppKey", appToken, json("{\"GetAppKey\":{}}")).get("appKey");
        Map<String, Object> user = post("api/v1/RegisterPhoneNumber", appToken, json("{\"RegisterPhoneNumber\":{\"appKey\":\""
                + appKey + "\",\"phoneCountryCode\":\"81\",\"phoneNumber\":\"9012345678\"}}"));
        userId = (String) user.get("userId");
        Map<String, Object> token = post("OAuth/Token", null, new FormBody.Builder().add("grant_type", "password")
                .add("username", userId).add("password", (String) user.get("userPassword")).build());
        userToken = (String) token.get("access_token");
        refreshToken = (String) token.get("refresh_token");
    }

    /** AuthPhoneNumber with the SMS code the stand-in sent. */
    public StandInSignUp authPhoneNumber(BackEndStandIn standIn) throws Exception {
        post("api/v1/AuthPhoneNumber", userToken, json("{\"AuthPhoneNumber\":{\"appKey\":\"" + appKey
                + "\",\"authenticationCode\":\"" + standIn.smsCodeFor("81", "9012345678") + "\"}}"));
        return this;
    }

    /** RegisterUser as the passenger Taro. */
    public void registerUser() throws Exception {
        post("api/v1/RegisterUser", userToken, json("{\"RegisterUser\":{\"appKey\":\"" + appKey
                + "\",\"passengerName\":\"Taro\",\"gender\":3}}"));
    }

    /** UpdateUser with the name and an e-mail (with its password), which the stand-in then takes as verified. */
    public StandInSignUp withVerifiedEmail(BackEndStandIn standIn, String name) throws Exception {
        post("api/v1/UpdateUser", userToken, json("{\"UpdateUser\":{\"appKey\":\"" + appKey
                + "\",\"passengerName\":\"" + name + "\",\"email\":\"taro@example.com\",\"password\":\"Taro1234\"}}"));
        standIn.verifyEmail(userId);
        return this;
    }

    /** Signed in as on a new device: no earlier session, the user's and the soldario API's tokens, the client info. */
    public void signedIn(Context context, BackEndStandIn standIn) throws Exception {
        clearSession(context);
        store(SharedPrefKt.shared(context));
        storeSoldarioTokens(standIn);
        fetchClientInfo(context);
    }

    /** Signed in as the launch finds a user who signed in before: no other session, the tokens, and IS_LOGIN. */
    public void signedInForTheLaunch(Context context, BackEndStandIn standIn) {
        clearSession(context);
        SharedPreferences prefs = SharedPrefKt.shared(context);
        store(prefs);
        storeSoldarioTokens(standIn);
        SharedPrefKt.putSharedBoolean(prefs, SharedKey.IS_LOGIN, true);
    }

    /** The stand-in started, with its client id and secret in the Firestore stand-in's client info. */
    public static BackEndStandIn startWithClientInfo(Context context) throws Exception {
        BackEndStandIn standIn = BackEndStandIn.start(context.getString(R.string.configBaseUrl));
        FirebaseFirestore.getInstance().collection("client_info").document("client_info").set(Map.of("base_system",
                Map.of("client_id", standIn.clientId, "client_secret", standIn.clientSecret)));
        return standIn;
    }

    private static FirestoreRepositoryImpl config(Context context) {
        return new FirestoreRepositoryImpl(new BaseSystemClientInfoDbRepositoryImpl(
                SoldarioSystemDatabase.Companion.getDatabase(context).baseSystemClientInfoDao()), FirebaseFirestore.getInstance());
    }

    /** A session the MT requests cached from an earlier test is gone. */
    public static void clearSession(Context context) {
        new UserRepository(context, config(context)).clearSession2();
    }

    /** The client info the launch fetches and keeps (FirestoreRepositoryImpl.fetchAndSaveClientInfo). */
    public static void fetchClientInfo(Context context) throws Exception {
        run(config(context)::fetchAndSaveClientInfo);
    }

    /** A suspending call of the program's, as Java calls it: with the continuation it answers through. */
    public interface Suspending {
        Object invoke(Continuation<? super Object> continuation);
    }

    /**
     * Runs a suspending call of the program's (a store, a fetch) off the main thread, as its coroutines run it, while
     * the main looper runs, as the call may post to it; what the call answers, or what it threw.
     */
    public static Object run(Suspending call) throws Exception {
        FutureTask<Object> task = new FutureTask<>(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> call.invoke(continuation)));
        Thread thread = new Thread(task);
        thread.start();
        try {
            idleUntil(() -> !thread.isAlive());
            return task.get();
        } catch (AssertionError timedOut) {
            thread.interrupt();
            throw timedOut;
        } catch (ExecutionException failed) {
            if (failed.getCause() instanceof Error) {
                throw (Error) failed.getCause();
            }
            throw (Exception) failed.getCause();
        }
    }

    /** The program started as Android starts it: SplashActivity's launch routes on to the top screen, whose intent this is. */
    public static Intent splashToTop(Context context) throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, SplashActivity.class.getName())).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TopViewActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The first fragment of the type in the manager or its fragments' child managers. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The first view of the type in the view's tree. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The app key and the user's token where the app keeps them. */
    public void store(SharedPreferences prefs) {
        SharedPrefKt.putCipherString(prefs, CipherKeys.APP_KEY, appKey);
        SharedPrefKt.putCipherString(prefs, CipherKeys.USER_ACCESS_TOKEN, userToken);
    }

    /** The soldario API's credentials the app signs its requests with, the token one the stand-in issued. */
    public static void storeSoldarioTokens(BackEndStandIn standIn) {
        SoldarioAuthDataRepository soldario = new SoldarioAuthDataRepository();
        soldario.setRideProgramClientSecret("client-secret");
        soldario.setRideProgramAuthToken("soldario-token");
        soldario.setRideProgramAuthSecret("auth-secret");
        standIn.issuedTokens.add("soldario-token");
    }

    /** Posts to the stand-in's base-system API and unwraps its "response". */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> post(String path, String bearer, RequestBody body) throws Exception {
        Request.Builder request = new Request.Builder().url(RuntimeEnvironment.getApplication().getString(R.string.baseSystemUrl)
                + path).post(body);
        if (bearer != null) {
            request.header("Authorization", "Bearer " + bearer);
        }
        Map<String, Object> answer = (Map<String, Object>) new Moshi.Builder().build().adapter(Object.class)
                .fromJson(new OkHttpClient().newCall(request.build()).execute().body().string());
        assertNotNull(answer);
        return answer.containsKey("response") ? (Map<String, Object>) answer.get("response") : answer;
    }

    public static RequestBody json(String text) {
        return RequestBody.create(MediaType.get("application/json"), text);
    }

    /** A favourite (東京駅) saved at the back end as another device of the user saved it; its location id. */
    public static int addFavorite(String userToken, String appKey) throws Exception {
        return addFavorite(userToken, appKey, "東京駅", 35.681, 139.767);
    }

    /** A favourite of that name at that point, saved at the back end as another device of the user saved it. */
    public static int addFavorite(String userToken, String appKey, String name, double lat, double lon) throws Exception {
        return ((Number) post("api/v1/AddFavoriteLocation", userToken, json("{\"AddFavoriteLocation\":{\"appKey\":\""
                + appKey + "\",\"kind\":2,\"name\":\"" + name + "\",\"address\":\"東京都千代田区丸の内1\",\"pickupLocation\":null,"
                + "\"favoritePoint\":{\"location\":{\"lat\":" + lat + ",\"lon\":" + lon + "}}}}")).get("locationId")).intValue();
    }

    /**
     * A relaunch with an order under way: the app stores the back end's newest order, the launch's step derives the
     * order's state from it, and the top screen opens with its normal-order pager on the on-order page.
     */
    static FragmentActivity relaunchOnTheNewestOrder(Context context, Moshi moshi, String userToken, String appKey)
            throws Exception {
        storeTheNewestOrder(context, moshi, userToken, appKey);
        LaunchTaskRepositoryImpl launch = provided("tokenRepositoryProvider");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> launch.executeOrderStateTask(c));

        FragmentActivity top = Robolectric.buildActivity(TopViewActivity.class).setup().get();
        idleUntil(() -> find(top.getSupportFragmentManager(), NormalOnOrderFragment.class) != null);
        ViewPager2 pager = find(find(top.getSupportFragmentManager(), NormalOrderFragment.class).getView(), ViewPager2.class);
        idleUntil(() -> pager.getCurrentItem() == NormalOrderPage.ON_ORDER_PAGE.ordinal());
        return top;
    }

    /** The current order, as OrderRepositoryImpl.deleteOrderHistories stores the back end's newest one. */
    static void storeTheNewestOrder(Context context, Moshi moshi, String userToken, String appKey) throws Exception {
        GetOrderHistoryResponse orders = moshi.adapter(GetOrderHistoryResponse.class).fromJson(moshi.adapter(Object.class)
                .toJson(post("api/v1/GetOrderHistory", userToken, json("{\"GetOrderHistory\":{\"appKey\":\"" + appKey
                        + "\",\"pagingIndex\":1,\"maxCount\":1}}"))));
        OrderDbRepositoryImpl stored = new OrderDbRepositoryImpl(app.data.di.OrderDaoAccessor.getDao(new DatabaseProviders(),
                InMemoryAppDatabase.Companion.getDatabase(context)));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> stored.insert(orders, c));
    }

    /**
     * An order with a destination placed from the top screen's normal-order page: the departure, as the map sets it once
     * the pin stops (its reverse geocoding) and has its service area checked, and the destination, as the place editing
     * screen sets it; once the order form holds both (the departure's service area checked by the back end's
     * GetAreaInfo), the slide is completed. The before-order page's view model.
     */
    static NormalBeforeOrderFragmentViewModel placeAnOrder(FragmentActivity top) throws Exception {
        AnyDeparturePlace departure = new AnyDeparturePlace(new LatLng(35.681, 139.767),
                new DisplayNames("東京都千代田区丸の内1丁目", "1 Marunouchi, Chiyoda, Tokyo"), "東京都",
                new DisplayNames("北口", "North exit"));
        PlaceSelection places = provided("placeSelectionProvider");
        places.setDeparturePlace(OrderType.NORMAL, departure, false);
        places.setDestinationPlace(OrderType.NORMAL, new AnyDestinationPlace(new LatLng(35.646, 139.710),
                new DisplayNames("東京都渋谷区恵比寿南1丁目", "1 Ebisuminami, Shibuya, Tokyo")), false);
        ((ServiceAreaDomainService) provided("serviceAreaDomainServiceProvider")).emitPlace(OrderType.NORMAL, departure);
        NormalBeforeOrderFragmentViewModel page = new ViewModelProvider(find(top.getSupportFragmentManager(),
                NormalBeforeOrderFragment.class)).get(NormalBeforeOrderFragmentViewModel.class);
        StateFlow<?> form = (StateFlow<?>) ((NormalOrderRepository2) provided("normalOrderRepositoryProvider"))
                .normalOrderDetailFlow();
        idleUntil(() -> ((NormalDispatchOrder) form.getValue()).isServiceArea()
                && ((NormalDispatchOrder) form.getValue()).getDestinationPlace() instanceof AnyDestinationPlace);
        page.onCompleteSlide();
        return page;
    }

    /** The user's order N0001, whose car is on its way (3); a cancel now costs 500 yen. */
    static void putACarOnItsWay(BackEndStandIn standIn, Moshi moshi, String userId) throws java.io.IOException {
        putAnOrderWhoseCarIsOnItsWay(standIn, moshi, userId, "N0001", "\"cancelFee\":500,\"isCancelFeeCollect\":true,"
                + "\"isCancelFeeCollectDate\":\"2026-12-14T09:05:00.000+09:00\"");
    }

    /** The user's order R0001, whose car is on its way (3) and takes messages (the message service, S000002). */
    static void putACarTakingMessages(BackEndStandIn standIn, Moshi moshi, String userId) throws java.io.IOException {
        putAnOrderWhoseCarIsOnItsWay(standIn, moshi, userId, "R0001",
                "\"taxiServices\":[{\"serviceId\":\"S000002\",\"isEnable\":true}]");
    }

    /** The user's order of that number, whose car C01/77 is on its way (3), with the car's further fields. */
    private static void putAnOrderWhoseCarIsOnItsWay(BackEndStandIn standIn, Moshi moshi, String userId, String orderNo,
            String carFields) throws java.io.IOException {
        standIn.putOrder(userId, orderNo, 1, 3);
        standIn.order(orderNo).putAll(moshi.adapter(Map.class).fromJson("{\"orderDate\":\"2026-12-14T09:00:00.000+09:00\","
                + "\"reserveCode\":1,\"ensureCode\":0,\"fareType\":1,\"specifiedDepartureAddress\":\"\","
                + "\"departurePoint\":{\"location\":{\"lat\":35.68,\"lon\":139.76}},\"pickupIsLandmark\":0,"
                + "\"destinations\":[],\"passenger\":{\"passengerName\":\"\",\"phoneCountryCode\":\"81\",\"tel\":\"9012345678\"},"
                + "\"desiredPaymentMethod\":0,\"desiredSettlementType\":\"\",\"useTollRoad\":0,\"useDiscount\":0,"
                + "\"numberCars\":1,\"cars\":[{\"carIndex\":1,\"carStatus\":3,\"companyCode\":\"C01\",\"radioNo\":\"77\","
                + carFields + "}],\"orderChecked\":false,\"updateDate\":\"2026-12-14T09:00:00.000+09:00\"}"));
    }

    /** The back end's silent push, as FCM hands it to the app (the app in the background). */
    static void push() {
        Robolectric.buildService(FcmMessageService.class).create().get().onMessageReceived(new RemoteMessage(new Bundle()));
    }

    /**
     * A driver 60 m from the pickup takes the order, and the back end's push tells the app: the on-order page's view
     * model once it waits for the car and shows the car's company (the step can come before the stored order holds the
     * car the back end assigned).
     */
    static NormalOnOrderFragmentViewModel assignACar(BackEndStandIn standIn, FragmentActivity top, String orderNo)
            throws Exception {
        standIn.putCar("C01", "77", 35.68154, 139.767, CarStatus.WAITING_FOR_CAR.getStatusNumber());
        standIn.assignCar(orderNo, Map.of("companyCode", "C01", "companyName", "日本交通",
                "radioNo", "77", "plateNoUpper", "品川500", "plateNoBottom", "あ12-34"));
        push();
        NormalOnOrderFragmentViewModel onOrder = new ViewModelProvider(find(top.getSupportFragmentManager(),
                NormalOnOrderFragment.class)).get(NormalOnOrderFragmentViewModel.class);
        idleUntil(() -> onOrder.getUiState().getValue().getSlideBarState() instanceof WaitingForCarState
                && ((PanelItem.VehicleItem) onOrder.getUiState().getValue().getItems().get(0)).getPanelItem()
                        instanceof CarInfo.TaxiCarInfo shown && !shown.companyNameText.isEmpty());
        return onOrder;
    }

    /**
     * The car arrives, the ride starts, and it is paid (the driver's device reports each, the back end pushes): the
     * normal-order pager goes back to the before-order page and the top screen opens the ride's receipt, here loaded
     * with the order (past what the top screen started before it, its location permission request). The receipt
     * screen; its intent is the one the top screen started it with.
     */
    static RideReceiptActivity rideToTheReceipt(BackEndStandIn standIn, FragmentActivity top, String orderNo,
            NormalOnOrderFragmentViewModel onOrder) throws Exception {
        standIn.setCarStatus(orderNo, CarStatus.CURRENT_ARRIVED.getStatusNumber());
        push();
        idleUntil(() -> onOrder.getUiState().getValue().getSlideBarState() instanceof CarArrivedState);
        standIn.setCarStatus(orderNo, CarStatus.ACTUAL_CAR.getStatusNumber());
        push();
        idleUntil(() -> onOrder.getUiState().getValue().getSlideBarState() instanceof OnOrderState);
        standIn.setCarStatus(orderNo, CarStatus.PAYMENT_COMPLETE.getStatusNumber());
        push();
        ViewPager2 pager = find(find(top.getSupportFragmentManager(), NormalOrderFragment.class).getView(), ViewPager2.class);
        idleUntil(() -> pager.getCurrentItem() == NormalOrderPage.BEFORE_PAGE.ordinal());
        Intent[] receipt = new Intent[1];
        idleUntil(() -> (receipt[0] = shadowOf(top).getNextStartedActivity()) != null && receipt[0].getComponent() != null
                && RideReceiptActivity.class.getName().equals(receipt[0].getComponent().getClassName()));
        RideReceiptActivity receiptScreen = Robolectric.buildActivity(RideReceiptActivity.class, receipt[0]).setup().get();
        RideReceiptActivityViewModel shown = new ViewModelProvider(receiptScreen).get(RideReceiptActivityViewModel.class);
        idleUntil(() -> orderNo.equals(shown.getState().getValue().getOrderNo()));
        return receiptScreen;
    }

    /**
     * Runs the main looper (data binding rebinds on the next frame) until done, for a minute at most: a screen's first
     * start in the JVM loads its classes, which a busy machine makes slow.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    /**
     * Once the list holds that many items and is laid out, it shows a row for each: a list with no layout manager lays
     * out none, and a row as high as the list leaves the rest out.
     */
    public static void assertARowPerItem(RecyclerView list, int items) throws InterruptedException {
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == items && !list.isLayoutRequested()
                && !list.isAnimating());
        assertEquals(items, list.getChildCount());
    }

    /**
     * As assertARowPerItem, and each row shows on the screen: it has a width and a height, and a text in it shows (a
     * row whose binding was never set, or whose layout holds nothing, is empty: 0 wide or 0 high).
     */
    public static void assertEachRowShows(RecyclerView list, int items) throws InterruptedException {
        assertARowPerItem(list, items);
        for (int i = 0; i < items; i++) {
            View row = list.getChildAt(i);
            assertTrue("row " + i + " (" + row.getWidth() + "x" + row.getHeight() + ") shows no text",
                    row.getWidth() > 0 && row.getHeight() > 0 && showsText(row));
        }
    }

    static boolean showsText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0 && view.getWidth() > 0) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Where the view lies on the screen. */
    public static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** No two of the places on the screen overlap. */
    public static void assertNoneOverlap(List<Rect> places) {
        for (int i = 0; i < places.size(); i++) {
            for (int j = i + 1; j < places.size(); j++) {
                assertFalse(places.get(i) + " " + places.get(j), Rect.intersects(places.get(i), places.get(j)));
            }
        }
    }

    /** What the screen application's singleton component provides through the named provider field. */
    @SuppressWarnings("unchecked")
    public static <T> T provided(String provider) throws Exception {
        return provided(((ScreenApplication) RuntimeEnvironment.getApplication()).generatedComponent(), provider);
    }

    @SuppressWarnings("unchecked")
    static <T> T provided(Object singleton, String provider) {
        try {
            Field field = singleton.getClass().getDeclaredField(provider);
            field.setAccessible(true);
            return ((Provider<T>) field.get(singleton)).get();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
