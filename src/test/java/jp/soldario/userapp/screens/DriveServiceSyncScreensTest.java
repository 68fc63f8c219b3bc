package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.json;
import static jp.soldario.userapp.screens.StandInSignUp.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import androidx.startup.InitializationProvider;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import jp.soldario.userapp.PlayServicesInstalled;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.view.top.TopViewActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import standin.BackEndStandIn;

/**
 * Job 22 (and 5): the top screen, opened as the splash opens it for a signed-in user whose order's car is on its way,
 * starts its use case's sync (DriveServiceRepositoryImpl), which binds DriveService; with the app in the foreground and
 * the order waiting for its car, the bound service polls the back end for the user's pushes (GetPushMessage), with no
 * FCM message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class, shadows = PlayServicesInstalled.class)
public class DriveServiceSyncScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackEndStandIn standIn;
    private StandInSignUp signUp;

    @Before
    public void signIn() throws Exception {
        standIn = StandInSignUp.startWithClientInfo(context);
        signUp = new StandInSignUp(standIn).authPhoneNumber(standIn);
        signUp.registerUser();
        signUp.signedInForTheLaunch(context, standIn);
        // The manifest's androidx.startup provider starts the process lifecycle, whose resume the sync follows.
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    @After
    public void stopStandIn() throws InterruptedException {
        standIn.stop();
        // The order went to the process's in-memory database; a new process starts without it.
        Thread clear = new Thread(() -> InMemoryAppDatabase.Companion.getDatabase(context).clearAllTables());
        clear.start();
        clear.join();
    }

    @Test
    public void theTopScreenBindsTheDriveServiceWhichPollsThePushes() throws Exception {
        String orderNo = (String) post("api/v1/OrderDispatch", signUp.userToken, json("{\"OrderDispatch\":{\"appKey\":\""
                + signUp.appKey + "\",\"reserveCode\":1,\"fixFareCode\":0,\"ensureCode\":0,\"fareType\":0,"
                + "\"checkExistOrder\":true,\"departureAddress\":\"東京都千代田区丸の内1丁目\",\"departurePoint\":{\"location\":"
                + "{\"lat\":35.681,\"lon\":139.767}},\"pickupIsLandmark\":0,\"destinations\":[],\"paymentMethod\":0,"
                + "\"useTollRoad\":0,\"useDiscount\":0,\"numberCars\":1,\"maxCars\":1,\"languageCode\":\"ja\"}}"))
                .get("orderNo");
        // A driver takes the order: the back end keeps the order-status push for the user.
        standIn.assignCar(orderNo, Map.of("companyCode", "C01", "radioNo", "77"));
        List<?> pushes = (List<?>) standIn.user(signUp.userId).get("pushMessages");
        assertEquals(1, pushes.size());

        ActivityController<TopViewActivity> top =
                Robolectric.buildActivity(TopViewActivity.class, StandInSignUp.splashToTop(context)).setup();
        idleUntil(pushes::isEmpty);
        // The user leaves the app: the process lifecycle's pause and stop (posted 700 ms later) put the sync's polling
        // in the background before the screen goes.
        top.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(500);
        top.destroy();
        // The process ends with the test (ScreenApplication.onTerminate): its bound service and polling go.
    }
}
