package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.find;
import static jp.soldario.userapp.screens.StandInSignUp.provided;
import static jp.soldario.userapp.screens.StandInSignUp.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.booking.Company;
import app.booking.CompanyId;
import app.booking.CompanyServiceArea;
import app.booking.FriendProgram;
import app.booking.ReserveCapabilities;
import app.booking.ReserveGlobalLaunchConfig;
import app.booking.ReserveLaunchConfig;
import app.booking.ReserveTypes;
import app.booking.ReserveUserLaunchConfig;
import app.booking.User;
import app.booking.data.DeparturePoint;
import app.booking.data.DestinationPoint;
import app.booking.data.SlotData;
import app.pref.FlatRateFeeRepository;
import choice.Choice;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.firestore.FirebaseFirestore;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import javax.inject.Provider;
import jp.soldario.userapp.R;
import jp.soldario.userapp.data.repository.ConfigRepository;
import jp.soldario.userapp.data.repository.DestinationPlaceRepository;
import jp.soldario.userapp.data.repository.ReserveFareInfoRepositoryImpl;
import jp.soldario.userapp.data.repository.ReserveOrderListRepository;
import jp.soldario.userapp.data.repository.ReservePaymentRepository;
import jp.soldario.userapp.data.repository.ScheduleRepository;
import jp.soldario.userapp.data.repository.SessionRepository;
import jp.soldario.userapp.domain.model.AppliedCoupon;
import jp.soldario.userapp.domain.model.AreaSectionId;
import jp.soldario.userapp.domain.model.CompanyCode;
import jp.soldario.userapp.domain.model.Currency;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.EncryptedReserveFeeId;
import jp.soldario.userapp.domain.model.MultilingualString;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.ReserveDateTimeString;
import jp.soldario.userapp.domain.model.ReserveOrderId;
import jp.soldario.userapp.domain.model.ReserveSlotId;
import jp.soldario.userapp.domain.model.ReserveTimeString;
import jp.soldario.userapp.domain.model.ReserveTypeId;
import jp.soldario.userapp.domain.model.UserId;
import jp.soldario.userapp.domain.model.business.BusinessPaymentId;
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace;
import jp.soldario.userapp.domain.model.place.AnyDestinationPlace;
import jp.soldario.userapp.model.datastore.local.config.DiscountInfo;
import jp.soldario.userapp.model.datastore.local.config.FareType;
import jp.soldario.userapp.model.datastore.local.config.LanguageCode;
import jp.soldario.userapp.model.datastore.local.config.LegalServiceAreaData;
import jp.soldario.userapp.model.datastore.local.config.RouteData;
import jp.soldario.userapp.model.datastore.local.config.RouteInfo;
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository;
import jp.soldario.userapp.util.Option;
import jp.soldario.userapp.view.fareinfo.ReserveOrderFareInfoActivity;
import jp.soldario.userapp.view.fareinfo.reserve.PickupFeeDetail;
import jp.soldario.userapp.view.fareinfo.reserve.ReserveOrderFareInfoActivityViewModel;
import jp.soldario.userapp.view.top.TopViewActivity;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.ReserveBeforeOrderConfirmFragment;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.ReserveBeforeOrderConfirmFragmentViewModel;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.search_progress.SearchProgressState;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.ReserveBeforeOrderTimeSelectFragment;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.ReserveBeforeOrderTimeSelectFragmentViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import standin.BackEndStandIn;

/**
 * Job 6 from its screens, through the component: the reservation's fare screen shows the fare that the reserve
 * stores hold, and a reservation made on the top screen's reserve pages (time select, then confirm) reaches the
 * stand-in's reservation list and is cancelled from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class)
public class ReserveScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    private final Object singleton = ((ScreenApplication) context).generatedComponent();
    private BackEndStandIn standIn;
    // A departure the map resolved to its area section (the map's GetAreaInfo is not served by the stand-in).
    private final DeparturePoint departure = new DeparturePoint(new AnyDeparturePlace(new LatLng(35.681, 139.767),
            new DisplayNames("東京都千代田区丸の内1丁目", "1 Marunouchi, Chiyoda, Tokyo"), "東京都",
            new DisplayNames("北口", "North exit")), new AreaSectionId(3), new ReserveTypeId(1L),
            new DeparturePoint().getCorrectedPlaceState(), new DeparturePoint().getServiceAreaState());

    @Before
    public void startStandIn() throws Exception {
        standIn = BackEndStandIn.start(context.getString(R.string.configBaseUrl));
    }

    @After
    public void stop() {
        CoroutineScopeKt.cancel(scope, null);
        standIn.stop();
    }

    // The confirm and on-order pages open the fare screen with no extras: it reads the fare from the reserve stores
    // (a 2,000 yen meter route, the slot's 500 yen fee, a 300-500 yen pickup fee in the departure's service area).
    @Test
    public void theFareScreenShowsTheReservationsFare() throws Exception {
        CompanyServiceArea area = new CompanyServiceArea("特別区", new MultilingualString(Map.of(LanguageCode.JAPANESE, "特別区",
                LanguageCode.ENGLISH, "Special wards")), 1, new Currency(500), new CompanyServiceArea.PickupFees(null,
                new CompanyServiceArea.FeeAmount.Range(new Currency(300), new Currency(500))), new Currency(1000));
        List<Company> companies = List.of(new Company(new CompanyCode("C1"), new CompanyId("1"),
                new DisplayNames("交通", "Kotsu"), "", List.of(), List.of(), new DisplayNames("東京都", "Tokyo"), true,
                List.of(area)));
        RouteData route = new RouteData(FareType.Normal, List.of(new RouteInfo(null, null, FareType.Normal, true, true,
                List.of(), 0, new DiscountInfo(), 2000, 5000, 20, null, null)));
        SlotData slot = new SlotData(new ReserveSlotId(1L), ZonedDateTime.of(2026, 12, 20, 10, 0, 0, 0, ZoneOffset.ofHours(9)),
                new EncryptedReserveFeeId("fee-1"), new Currency(500), false);
        ReserveLaunchConfig launch = new ReserveLaunchConfig(new ReserveGlobalLaunchConfig(
                new ReserveDateTimeString("2026-12-01T00:00:00.000000+09:00"), new ReserveTimeString("22:00"),
                new ReserveTimeString("05:00"), new ReserveTypes(Map.of()), new ReserveCapabilities(Map.of()),
                new FriendProgram("")), new ReserveUserLaunchConfig(1, 30, 7));
        ReserveFareInfoRepositoryImpl fares = new ReserveFareInfoRepositoryImpl(scope,
                store(jp.soldario.userapp.data.repository.UserRepository2.class, "userFlow", new User(new UserId(1L),
                        "Taro", null, null, "81", "9012345678", true, null, false, false)),
                store(DestinationPlaceRepository.class, "destinationFlow", departure, "recentPlacesFlow",
                        new DestinationPoint(new AnyDestinationPlace(new LatLng(35.658, 139.701),
                                new DisplayNames("東京都渋谷区道玄坂", "Dogenzaka, Shibuya, Tokyo")), new AreaSectionId(4),
                                new DestinationPoint().getCorrectedPlaceState())),
                store(ScheduleRepository.class, "scheduleFlow", slot),
                store(jp.soldario.userapp.data.repository.RouteRepository2.class, "routeStateFlow", route),
                store(ReserveOrderListRepository.class, "activeReserveOrdersFlow", new Option.Some<>(launch)),
                store(app.datasource.LegalServiceAreaDbRepository.class, "findServiceArea",
                        new LegalServiceAreaData.ServiceArea("特別区", List.of("千代田区"))),
                store(app.datasource.CompanyConfigSource.class, "observeConfig", companies, "refreshConfig", companies),
                new FlatRateFeeRepository(store(app.data.remote.ReserveApi.class)),
                store(ReservePaymentRepository.class, "reservePaymentFlow", null));
        replace("reserveOrderRepositoryProvider", fares);

        ReserveOrderFareInfoActivity activity = Robolectric.buildActivity(ReserveOrderFareInfoActivity.class,
                ReserveOrderFareInfoActivity.Companion.createIntent(context)).setup().get();
        ReserveOrderFareInfoActivityViewModel viewModel = new ViewModelProvider(activity)
                .get(ReserveOrderFareInfoActivityViewModel.class);
        idleUntil(() -> viewModel.getState().getValue().getMeterPrice() instanceof PickupFeeDetail.PickupFeeDetailHasValue);
        // the meter total: the route's 2,000 yen and the slot's 500 yen fee
        String total = context.getString(R.string.meterPriceFormat, new Currency(2500));
        assertEquals(total, ((PickupFeeDetail.PickupFeeDetailHasValue) viewModel.getState().getValue().getMeterPrice()).text);
        ShadowLooper.idleMainLooper();
        assertTrue(texts(activity.getWindow().getDecorView()).contains(total));
    }

    // The time-select page checks the chosen time at the stand-in and moves on to the confirm page, whose fare row
    // opens the fare screen and whose search (once its countdown has run) creates the reservation; the stand-in
    // lists it until it is cancelled.
    @Test
    public void aReservationMadeOnThePagesIsListedUntilCancelled() throws Exception {
        // A user the stand-in signed in: the ride programme's credentials with an auth token it issued, and the base
        // system's client info that the launch fetches from Firestore.
        standIn.issuedTokens.add("auth-token");
        SoldarioAuthDataRepository auth = new SoldarioAuthDataRepository();
        auth.setRideProgramClientSecret("client-secret");
        auth.setRideProgramAuthToken("auth-token");
        auth.setRideProgramAuthSecret("auth-secret");
        FirebaseFirestore.getInstance().collection("client_info").document("client_info").set(Map.of("base_system",
                Map.of("client_id", standIn.clientId, "client_secret", standIn.clientSecret)));
        ConfigRepository config = provided("configRepositoryProvider");
        run(config::fetchAndSaveClientInfo);
        ReserveOrderListRepository reservations = provided("reserveOrderListRepositoryProvider");
        run(reservations::fetchReserveLaunchConfigs); // as the launch task does
        DestinationPlaceRepository places = provided("destinationPlaceRepositoryProvider");
        replace("destinationPlaceRepositoryProvider", Proxy.newProxyInstance(DestinationPlaceRepository.class.getClassLoader(),
                new Class<?>[]{DestinationPlaceRepository.class}, (proxy, method, args) -> {
                    if (method.getName().equals("destinationFlow")) return StateFlowKt.MutableStateFlow(departure);
                    try {
                        return method.invoke(places, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }));
        ReservePaymentRepository payments = provided("reservePaymentRepositoryProvider");
        run(c -> payments.selectPaymentMethod(
                new PaymentMethod.Business.Billing("Soldario Inc.", AppliedCoupon.None.INSTANCE, new BusinessPaymentId("77"),
                        false, null, false), c));

        TopViewActivity top = Robolectric.buildActivity(TopViewActivity.class).setup().get();
        ReserveBeforeOrderTimeSelectFragmentViewModel timeSelect =
                find(top.getSupportFragmentManager(), ReserveBeforeOrderTimeSelectFragment.class).getViewModel();
        idleUntil(() -> timeSelect.getUiModel().getValue().getTimeSelectSlotItems().size() > 1);
        timeSelect.onClickTimeSelect(timeSelect.getUiModel().getValue().getTimeSelectSlotItems().get(1));
        idleUntil(() -> timeSelect.getUiModel().getValue().getSelectedSlotItem() != null);
        datasource.SrideAppStateDbRepository flags = provided("srideAppStateDbRepositoryProvider");
        run(c -> flags.setReservationDisclaimerNeverAsk(true, c)); // the disclaimer's "never ask again", ticked before
        timeSelect.onClickNext();
        SessionRepository session = provided("sessionRepositoryProvider");
        idleUntil(() -> session.getAccountInfo() == Choice.FirstChoice.INSTANCE);

        Fragment confirmPage = find(top.getSupportFragmentManager(), ReserveBeforeOrderConfirmFragment.class);
        ReserveBeforeOrderConfirmFragmentViewModel confirm = new ViewModelProvider(confirmPage)
                .get(ReserveBeforeOrderConfirmFragmentViewModel.class);
        confirm.getFareSettingClickListener().perform();
        idleUntil(() -> shadowOf(top).peekNextStartedActivity() != null);
        assertEquals(ReserveOrderFareInfoActivity.class.getName(),
                shadowOf(top).getNextStartedActivity().getComponent().getClassName());
        confirm.onCompleteSlide();
        confirm.getSearchProgressEventHandler().invoke(SearchProgressState.SearchProgressLoading.INSTANCE);
        idleUntil(() -> standIn.reservations().size() == 1);
        Map<String, Object> kept = standIn.reservations().get(0);
        assertEquals("北口", ((Map<?, ?>) kept.get("departure_point")).get("pickup_location"));

        background(() -> reservations.cancelReserveOrder(new ReserveOrderId(((Number) kept.get("reserve_order_id")).longValue()))
                .blockingGet());
        assertTrue(standIn.reservations().isEmpty());
    }

    /** A store whose members answer the given values (name, value, ...): flows as state flows, others as they are. */
    @SuppressWarnings("unchecked")
    private static <T> T store(Class<T> type, Object... values) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            for (int i = 0; i < values.length; i += 2) {
                if (values[i].equals(method.getName())) {
                    return kotlinx.coroutines.flow.Flow.class.isAssignableFrom(method.getReturnType())
                            ? StateFlowKt.MutableStateFlow(values[i + 1]) : values[i + 1];
                }
            }
            throw new AssertionError(type.getSimpleName() + "." + method.getName() + " is not part of this path");
        });
    }

    private void replace(String name, Object value) throws Exception {
        Field field = singleton.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(singleton, (Provider<Object>) () -> value);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    private static <T> T background(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        idleUntil(task::isDone);
        return task.get();
    }
}
