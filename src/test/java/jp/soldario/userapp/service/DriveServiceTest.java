package jp.soldario.userapp.service;

import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.json;
import static jp.soldario.userapp.screens.StandInSignUp.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import app.datasource.PushDataDbRepository;
import app.booking.DriveCarData;
import app.drivedata.DriveCarState;
import com.google.android.gms.maps.model.LatLng;
import datasource.NormalDriveDataDbRepository;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import jp.soldario.userapp.R;
import jp.soldario.userapp.TaxiApplication;
import jp.soldario.userapp.data.api.base_system.response.GetPushMessageResponse;
import jp.soldario.userapp.data.api.base_system.response.PushMessageResponse;
import jp.soldario.userapp.screens.StandInSignUp;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.repository.OrderHistoryRepository;
import jp.soldario.userapp.domain.model.CarStatus;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode;
import jp.soldario.userapp.model.datastore.remote.api.core.APIResponseInterface;
import jp.soldario.userapp.model.datastore.remote.api.v1.drive.GetPushMessageRequest;
import jp.soldario.userapp.model.datastore.remote.api.v1.drive.GetPushMessageRequestParam;
import jp.soldario.userapp.model.datastore.remote.index.ApiId;
import jp.soldario.userapp.screens.ScreenApplication;
import jp.soldario.userapp.state.OrderType;
import jp.soldario.userapp.util.Option;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;
import standin.BackEndStandIn;

/**
 * Job 22: DriveService, bound as DriveServiceRepositoryImpl binds it, asks the back end (GetCarInfo) where the car
 * of the normal order it tracks is, and stores that car's position and status as the normal order's drive data; a car
 * that stays near the pickup is announced.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class DriveServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackEndStandIn standIn;
    private String appKey;
    private String userToken;

    @Before
    public void signIn() throws Exception {
        // Signed in as AccountScreensTest signs in: the user's token and app key where the app keeps them.
        standIn = StandInSignUp.startWithClientInfo(context);
        StandInSignUp signUp = new StandInSignUp(standIn);
        appKey = signUp.appKey;
        userToken = signUp.userToken;
        StandInSignUp.clearSession(context);
        signUp.store(SharedPrefKt.shared(context));
    }

    @After
    public void stopStandIn() throws InterruptedException {
        standIn.stop();
        // The in-memory database is the process's (one static instance): what a test stored (the order, the drive
        // data) is cleared, as a new process starts without it.
        Thread clear = new Thread(() -> InMemoryAppDatabase.Companion.getDatabase(context).clearAllTables());
        clear.start();
        clear.join();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theTrackedCarsPositionIsStoredAsTheNormalOrdersDriveData() throws Exception {
        Intent intent = new Intent(context, DriveService.class);
        DriveService service = Robolectric.buildService(DriveService.class, intent).create().get();
        DriveService bound = ((LocalBinder) service.onBind(intent)).getDriveService();
        // The car the normal order waits for, on its way: the order's repository hands it to the drive repository.
        assignTheCarAndStoreTheOrder(dispatchOrder());
        standIn.putCar("C01", "77", 35.681, 139.767, CarStatus.WAITING_FOR_CAR.getStatusNumber());

        bound.ensureCarInfoScheduled();

        Field field = bound.normalOrderRepository.getClass().getDeclaredField("normalDriveDataDbRepository");
        field.setAccessible(true);
        NormalDriveDataDbRepository driveData = (NormalDriveDataDbRepository) field.get(bound.normalOrderRepository);
        AtomicReference<DriveCarState> stored = new AtomicReference<>();
        idleUntil(() -> {
            try {
                stored.set(((Option<DriveCarState>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> FlowKt.first(driveData.observe(), c))).getOrNull());
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return stored.get() instanceof DriveCarState.CarInfo;
        });
        bound.cancelCarInfoUpdate();
        DriveCarData car = ((DriveCarState.CarInfo) stored.get()).getDriveCarDataList().get(0);
        assertEquals(35.681, car.getLatLng().latitude, 1e-9);
        assertEquals(CarStatus.WAITING_FOR_CAR, car.getCarStatus());
        assertEquals("T1", car.getCarTypeCode().toString());
    }

    // Job 22: the car of the user's order, on its way and within 200 m of the pickup on three checks in a row, is
    // announced once ("car will arrive") while the app is in the background.
    @Test
    public void aCarNearThePickupOnThreeChecksIsAnnounced() throws Exception {
        assignTheCarAndStoreTheOrder(dispatchOrder());

        Intent intent = new Intent(context, DriveService.class);
        DriveService service = Robolectric.buildService(DriveService.class, intent).create().get();
        DriveService bound = ((LocalBinder) service.onBind(intent)).getDriveService();
        bound.placeRepository.setDeparturePlace(OrderType.NORMAL, new AnyDeparturePlace(new LatLng(35.681, 139.767),
                new DisplayNames("東京都千代田区丸の内1丁目", "1 Marunouchi, Chiyoda, Tokyo"), "東京都",
                new DisplayNames("北口", "North exit")), false);
        standIn.putCar("C01", "77", 35.6815, 139.767, CarStatus.WAITING_FOR_CAR.getStatusNumber()); // about 55 m away

        bound.ensureCarInfoScheduled();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE));
        idleUntil(() -> notifications.size() == 1);
        bound.cancelCarInfoUpdate();
        assertEquals(context.getString(R.string.car_will_arrive_title),
                shadowOf(notifications.getAllNotifications().get(0)).getContentTitle());
    }

    // Job 22: the push mediator that the bound service starts handles a stored order-status push (the user's newest
    // order is fetched and stored); once the service is unbound (its mediator disposed), a later push is not handled.
    @Test
    public void anUnboundServicesMediatorHandlesNoLaterPush() throws Exception {
        dispatchOrder();
        PushDataDbRepository pushes = StandInSignUp.provided("pushDataDbRepositoryProvider");
        GetPushMessageResponse push = new GetPushMessageResponse(List.of(new PushMessageResponse("UpdateOrderStatus")));
        Intent intent = new Intent(context, DriveService.class);
        DriveService service = Robolectric.buildService(DriveService.class, intent).create().get();
        service.onBind(intent);
        StandInSignUp.run(c -> pushes.savePushMessage(push, c));
        idleUntil(() -> stored(service) != null);

        service.onUnbind(intent);
        StandInSignUp.run(service.orderDbRepository::delete);
        StandInSignUp.run(c -> pushes.savePushMessage(push, c));
        // Longer than the first push took to be handled.
        long end = System.currentTimeMillis() + 2_000;
        idleUntil(() -> System.currentTimeMillis() >= end);
        assertNull(stored(service));
    }

    // Job 22: a client that still holds the binder of a destroyed service gets no service from it.
    @Test
    public void aDestroyedServicesBinderHandsOutNoService() {
        Intent intent = new Intent(context, DriveService.class);
        ServiceController<DriveService> controller = Robolectric.buildService(DriveService.class, intent).create();
        LocalBinder binder = (LocalBinder) controller.get().onBind(intent);
        controller.unbind().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertThrows(IllegalStateException.class, binder::getDriveService);
    }

    // Job 22: a push-message request that the back end never answers, through its retries, reports a failure.
    @Test
    public void anUnansweredPushMessageRequestReportsAFailure() throws Exception {
        TaxiApplication.Companion.setApplicationContext(context);
        standIn.stop();
        AtomicReference<APIErrorCode> failed = new AtomicReference<>();
        GetPushMessageRequest request = new GetPushMessageRequest();
        request.setResponseListener(new APIResponseInterface() {
            @Override public void onSuccess() { }
            @Override public void onInvalidToken() { }
            @Override public void onFailureWithCode(APIErrorCode code, ApiId id) { failed.set(code); }
        });
        request.get(userToken, new GetPushMessageRequestParam());
        idleUntil(() -> failed.get() != null);
        assertEquals(APIErrorCode.NONE, failed.get());
    }

    private static Object stored(DriveService service) {
        try {
            return StandInSignUp.run(service.orderDbRepository::get);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A driver takes the order (the car C01 77 of type T1, on its way), and the app stores the user's newest order, as
     * the order history repository refreshes it.
     */
    private void assignTheCarAndStoreTheOrder(String orderNo) throws Exception {
        standIn.assignCar(orderNo, Map.of("companyCode", "C01", "radioNo", "77", "carTypeCode", "T1"));
        OrderHistoryRepository orders = StandInSignUp.provided("orderHistoryRepositoryProvider");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> orders.deleteOrderHistories(c));
    }

    /** The user's order, dispatched as the order screen dispatches it; its number. */
    private String dispatchOrder() throws Exception {
        post("api/v1/AuthPhoneNumber", userToken, json("{\"AuthPhoneNumber\":{\"appKey\":\"" + appKey
                + "\",\"authenticationCode\":\"" + standIn.smsCodeFor("81", "9012345678") + "\"}}"));
        return (String) post("api/v1/OrderDispatch", userToken, json("{\"OrderDispatch\":{\"appKey\":\"" + appKey
                + "\",\"reserveCode\":1,\"fixFareCode\":0,\"ensureCode\":0,\"fareType\":0,\"checkExistOrder\":true,"
                + "\"departureAddress\":\"東京都千代田区丸の内1丁目\",\"departurePoint\":{\"location\":{\"lat\":35.681,"
                + "\"lon\":139.767}},\"pickupIsLandmark\":0,\"destinations\":[],\"paymentMethod\":0,\"useTollRoad\":0,"
                + "\"useDiscount\":0,\"numberCars\":1,\"maxCars\":1,\"languageCode\":\"ja\"}}")).get("orderNo");
    }
}
