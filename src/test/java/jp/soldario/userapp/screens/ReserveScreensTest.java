package jp.soldario.userapp.screens;

import static jp.soldario.userapp.screens.StandInSignUp.find;
import static jp.soldario.userapp.screens.StandInSignUp.idleUntil;
import static jp.soldario.userapp.screens.StandInSignUp.provided;
import static jp.soldario.userapp.screens.StandInSignUp.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;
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
import app.booking.data.PickupTime;
import app.booking.data.SlotData;
import app.ports.ReserveBeforeOrderTimeSelectFragmentDomainModel;
import app.pref.FlatRateFeeRepository;
import app.search.PlaceSelection;
import choice.Choice;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.inject.Provider;
import jp.soldario.userapp.PlayServicesInstalled;
import jp.soldario.userapp.R;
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
import jp.soldario.userapp.domain.model.ReserveSlotId;
import jp.soldario.userapp.domain.model.ReserveTimeString;
import jp.soldario.userapp.domain.model.ReserveTypeId;
import jp.soldario.userapp.domain.model.UserId;
import jp.soldario.userapp.domain.model.business.BusinessPaymentId;
import jp.soldario.userapp.domain.model.place.AnyDeparturePlace;
import jp.soldario.userapp.domain.model.place.AnyDestinationPlace;
import jp.soldario.userapp.domain.model.place.FlatRateDestinationPlace;
import jp.soldario.userapp.domain.service.ServiceAreaDomainService;
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.time_select.ReserveBeforeOrderTimeSelectFragmentUseCaseImpl;
import jp.soldario.userapp.model.datastore.local.config.DiscountInfo;
import jp.soldario.userapp.model.datastore.local.config.FareType;
import jp.soldario.userapp.model.datastore.local.config.LanguageCode;
import jp.soldario.userapp.model.datastore.local.config.LegalServiceAreaData;
import jp.soldario.userapp.model.datastore.local.config.RouteData;
import jp.soldario.userapp.model.datastore.local.config.RouteInfo;
import jp.soldario.userapp.state.OrderType;
import jp.soldario.userapp.util.Option;
import jp.soldario.userapp.view.fareinfo.ReserveOrderFareInfoActivity;
import jp.soldario.userapp.view.fareinfo.reserve.PickupFeeDetail;
import jp.soldario.userapp.view.fareinfo.reserve.ReserveOrderFareInfoActivityViewModel;
import jp.soldario.userapp.view.message.MessageActivity;
import jp.soldario.userapp.view.top.TopViewActivity;
import jp.soldario.userapp.view.top.reserve_order.ReserveOrderFragment;
import jp.soldario.userapp.view.top.reserve_order.ReserveOrderPage;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.ReserveBeforeOrderConfirmFragment;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.ReserveBeforeOrderConfirmFragmentViewModel;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.ReserveBeforeOrderTimeSelectFragment;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.ReserveBeforeOrderTimeSelectFragmentViewModel;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReservationDisclaimerDialogFragment;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReserveOrderQuickSetupSlotDialogFragment;
import jp.soldario.userapp.view.top.reserve_order.reserve_on_order.ReserveOnOrderFragment;
import jp.soldario.userapp.viewmodel.message.MessageActivityViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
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
 * stand-in's reservation list, shows on the on-order page and is cancelled from the message screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApplication.class, shadows = PlayServicesInstalled.class)
public class ReserveScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A supervisor job on the IO dispatcher, so one failed child does not cancel the others. The
     * scope is handed to the fare repository and is cancelled after each test.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    /**
     * Captured once per test instance; JUnit makes a new instance for each test, so provider swaps
     * act on that test's application component.
     */
    private final Object singleton = ((ScreenApplication) context).generatedComponent();
    private BackEndStandIn standIn;
    // A departure the map resolved to its area section, as the fare screen's stores hold it.
    private final DeparturePoint departure = new DeparturePoint(new AnyDeparturePlace(new LatLng(35.681, 139.767),
            new DisplayNames("東京都千代田区丸の内1丁目", "1 Marunouchi, Chiyoda, Tokyo"), "東京都",
            new DisplayNames("北口", "North exit")), new AreaSectionId(3), new ReserveTypeId(1L),
            new DeparturePoint().getCorrectedPlaceState(), new DeparturePoint().getServiceAreaState());

    @Before
    public void startStandIn() throws Exception {
        standIn = StandInSignUp.startWithClientInfo(context);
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
        // The destination is a plain place in area section 4. The route's fare argument of 2000
        // and the slot's Currency(500) give 2000 + 500 = 2500.
        ReserveOrderFareInfoActivity activity = openFareScreen(new DestinationPoint(new AnyDestinationPlace(
                new LatLng(35.658, 139.701), new DisplayNames("東京都渋谷区道玄坂", "Dogenzaka, Shibuya, Tokyo")),
                new AreaSectionId(4), new DestinationPoint().getCorrectedPlaceState()));
        // the meter total: the route's 2,000 yen and the slot's 500 yen fee
        assertTheMeterTotal(activity, 2500);
    }

    // An airport flat-rate destination whose fee the departure's area section lacks (the capability table is empty)
    // still gets a fare on the fare screen: the route's meter fare.
    @Test
    public void aFlatRateDestinationWithoutAFeeForTheDepartureShowsTheMeterFare() throws Exception {
        // Reserve type 2 and area section 9 appear in neither the launch config's reserve types
        // nor its capabilities, both of which are empty maps.
        FlatRateDestinationPlace airport = new FlatRateDestinationPlace(new LatLng(35.549, 139.779),
                new DisplayNames("羽田空港", "Haneda Airport"), new ReserveTypeId(2L), new AreaSectionId(9),
                new MultilingualString(Map.of(LanguageCode.JAPANESE, "羽田空港", LanguageCode.ENGLISH, "Haneda Airport")),
                new MultilingualString(Map.of(LanguageCode.JAPANESE, "第1ターミナル", LanguageCode.ENGLISH, "Terminal 1")));
        // The destination point carries the same area section 9 as the airport place.
        ReserveOrderFareInfoActivity activity = openFareScreen(new DestinationPoint(airport, new AreaSectionId(9),
                new DestinationPoint().getCorrectedPlaceState()));
        // the meter total: the route's 2,000 yen; a flat-rate destination takes its system fee from the flat-rate fee
        // list, which is empty here, instead of the slot's
        assertTheMeterTotal(activity, 2000);
    }

    // The fare screen's state and its page both show this meter total.
    private void assertTheMeterTotal(ReserveOrderFareInfoActivity activity, int yen) {
        // The activity is the ViewModelStoreOwner, so this returns the same view model the screen
        // uses rather than a new one.
        ReserveOrderFareInfoActivityViewModel viewModel = new ViewModelProvider(activity)
                .get(ReserveOrderFareInfoActivityViewModel.class);
        // The expected text is built from the same format resource and Currency the screen uses,
        // so the check does not depend on how yen amounts are written.
        String total = context.getString(R.string.meterPriceFormat, new Currency(yen));
        // The cast holds because openFareScreen already waited until the meter price was a
        // PickupFeeDetailHasValue.
        assertEquals(total, ((PickupFeeDetail.PickupFeeDetailHasValue) viewModel.getState().getValue().getMeterPrice()).text);
        // Runs pending main-thread work so that the state has reached the views before their text
        // is read.
        ShadowLooper.idleMainLooper();
        // texts gathers the text of every TextView in the window, so the total may appear in any
        // of them.
        assertTrue(texts(activity.getWindow().getDecorView()).contains(total));
    }

    // Opens the fare screen on the reserve stores described above, with the given destination, once it shows a meter
    // price.
    private ReserveOrderFareInfoActivity openFareScreen(DestinationPoint destination) throws Exception {
        // The company's service area is named 特別区, the same name that the legal-area store's
        // findServiceArea returns below. Its pickup fee is a range from 300 to 500 yen.
        CompanyServiceArea area = new CompanyServiceArea("特別区", new MultilingualString(Map.of(LanguageCode.JAPANESE, "特別区",
                LanguageCode.ENGLISH, "Special wards")), 1, new Currency(500), new CompanyServiceArea.PickupFees(null,
                new CompanyServiceArea.FeeAmount.Range(new Currency(300), new Currency(500))), new Currency(1000));
        // One enabled company, C1, with that single service area; observeConfig and refreshConfig
        // below both answer with this list.
        List<Company> companies = List.of(new Company(new CompanyCode("C1"), new CompanyId("1"),
                new DisplayNames("交通", "Kotsu"), "", List.of(), List.of(), new DisplayNames("東京都", "Tokyo"), true,
                List.of(area)));
        // One normal-fare route; its 2000 argument is the route fare that both meter totals start
        // from.
        RouteData route = new RouteData(FareType.Normal, List.of(new RouteInfo(null, null, FareType.Normal, true, true,
                List.of(), 0, new DiscountInfo(), 2000, 5000, 20, null, null)));
        // The slot carries the 500 yen fee that is added to the route fare for a plain
        // destination.
        SlotData slot = new SlotData(new ReserveSlotId(1L), ZonedDateTime.of(2026, 12, 20, 10, 0, 0, 0, ZoneOffset.ofHours(9)),
                new EncryptedReserveFeeId("fee-1"), new Currency(500), false);
        // Reserve types and capabilities are empty maps, which leaves the flat-rate destination
        // without a fee for its type and section.
        ReserveLaunchConfig launch = new ReserveLaunchConfig(new ReserveGlobalLaunchConfig(
                new ReserveDateTimeString("2026-12-01T00:00:00.000000+09:00"), new ReserveTimeString("22:00"),
                new ReserveTimeString("05:00"), new ReserveTypes(Map.of()), new ReserveCapabilities(Map.of()),
                new FriendProgram("")), new ReserveUserLaunchConfig(1, 30, 7));
        // Each dependency is a store proxy that answers only the members named with it.
        // destinationFlow gives the departure and recentPlacesFlow gives the destination. Any
        // other call fails the test with an AssertionError naming the member, including any call
        // at all on the ReserveApi store, which is built with no values.
        ReserveFareInfoRepositoryImpl fares = new ReserveFareInfoRepositoryImpl(scope,
                store(jp.soldario.userapp.data.repository.UserRepository2.class, "userFlow", new User(new UserId(1L),
                        "Taro", null, null, "81", "9012345678", true, null, false, false)),
                store(DestinationPlaceRepository.class, "destinationFlow", departure, "recentPlacesFlow", destination),
                store(ScheduleRepository.class, "scheduleFlow", slot),
                store(jp.soldario.userapp.data.repository.RouteRepository2.class, "routeStateFlow", route),
                store(ReserveOrderListRepository.class, "activeReserveOrdersFlow", new Option.Some<>(launch)),
                store(app.datasource.LegalServiceAreaDbRepository.class, "findServiceArea",
                        new LegalServiceAreaData.ServiceArea("特別区", List.of("千代田区"))),
                store(app.datasource.CompanyConfigSource.class, "observeConfig", companies, "refreshConfig", companies),
                new FlatRateFeeRepository(store(app.data.remote.ReserveApi.class)),
                store(ReservePaymentRepository.class, "reservePaymentFlow", null));
        // Installed on the component before the activity is built, so the screen's lookups through
        // that provider return this repository.
        replace("reserveOrderRepositoryProvider", fares);

        ReserveOrderFareInfoActivity activity = Robolectric.buildActivity(ReserveOrderFareInfoActivity.class,
                ReserveOrderFareInfoActivity.Companion.createIntent(context)).setup().get();
        ReserveOrderFareInfoActivityViewModel viewModel = new ViewModelProvider(activity)
                .get(ReserveOrderFareInfoActivityViewModel.class);
        // The state may not hold a meter price yet when setup() returns, so the test waits until
        // it does.
        idleUntil(() -> viewModel.getState().getValue().getMeterPrice() instanceof PickupFeeDetail.PickupFeeDetailHasValue);
        return activity;
    }

    // From the splash, on the top screen's reservation tab: a departure in an area the back end takes reservations in,
    // a recommended time (refused while its slot is full), the disclaimer, and the confirm page's slide, whose countdown
    // creates the reservation at the stand-in; the pager then shows it on its on-order page, whose message screen
    // cancels it, and the pager goes back to the time-select page.
    @Test
    public void aReservationMadeOnThePagesIsShownOnItsOnOrderPageUntilCancelledFromTheMessageScreen() throws Exception {
        StandInSignUp signUp = new StandInSignUp(standIn).authPhoneNumber(standIn);
        signUp.registerUser();
        signUp.signedInForTheLaunch(context, standIn);
        // 西新宿 lies in a service area and in area section 3, where the normal reserve type 1 is enabled.
        standIn.putServiceArea("東京都", "特別区", "新宿区");
        // The area section is keyed by prefecture and city, matching the city given to
        // putServiceArea. The capability row then enables reserve type 1 in section 3 for company
        // C1.
        standIn.areaSections.add(Map.of("area_section_id", 3, "prefecture", "東京都", "city", "新宿区", "address", ""));
        standIn.reserveTypes.add(Map.of("reserve_type_id", 1, "main_type", "normal", "is_flat_rate", false));
        standIn.capabilities.add(Map.of("reserve_type_id", 1, "area_section_id", 3, "company_code", "C1", "enable", true));
        // splashToTop supplies the intent that the splash passes on to the top screen.
        TopViewActivity top = Robolectric.buildActivity(TopViewActivity.class, StandInSignUp.splashToTop(context)).setup().get();
        ReservePaymentRepository payments = provided("reservePaymentRepositoryProvider"); // the office billing chosen
        // run hands the continuation c to the suspend call and waits for it to finish before the
        // reservation tab is opened.
        run(c -> payments.selectPaymentMethod(
                new PaymentMethod.Business.Billing("Soldario Inc.", AppliedCoupon.None.INSTANCE, new BusinessPaymentId("77"),
                        false, null, false), c));
        top.findViewById(R.id.nav_reservation).performClick();
        // The departure (with its pickup), as the map sets it once the pin stops and has its reservation area looked up.
        AnyDeparturePlace nishiShinjuku = new AnyDeparturePlace(new LatLng(35.690, 139.699),
                new DisplayNames("東京都新宿区西新宿1丁目", "1 Nishi-Shinjuku, Shinjuku, Tokyo"), "東京都",
                new DisplayNames("西口", "West exit"));
        ((PlaceSelection) provided("placeSelectionProvider")).setDeparturePlace(OrderType.RESERVATION, nishiShinjuku, false);
        ((ServiceAreaDomainService) provided("serviceAreaDomainServiceProvider")).emitPlace(OrderType.RESERVATION, nishiShinjuku);

        ReserveBeforeOrderTimeSelectFragment page = find(top.getSupportFragmentManager(), ReserveBeforeOrderTimeSelectFragment.class);
        ReserveBeforeOrderTimeSelectFragmentViewModel timeSelect = page.getViewModel();
        // The third slot, index 2, is chosen, so more than two slots must be offered first.
        idleUntil(() -> timeSelect.getUiModel().getValue().getTimeSelectSlotItems().size() > 2);
        timeSelect.onClickTimeSelect(timeSelect.getUiModel().getValue().getTimeSelectSlotItems().get(2));
        // The page offers the chosen time once the departure is found in a reservation area.
        idleUntil(() -> timeSelect.getUiModel().getValue().getSelectedSlotItem() != null
                && timeSelect.getUiModel().getValue().isServiceArea());
        // A full slot is refused: the page offers the slots around it instead.
        standIn.reserveSlotLimit = 0;
        // With the slot limit at zero, the page is expected to open the quick-setup slot dialog
        // rather than the disclaimer.
        timeSelect.onClickNext();
        idleUntil(() -> find(page.getChildFragmentManager(), ReserveOrderQuickSetupSlotDialogFragment.class) != null);
        SessionRepository session = provided("sessionRepositoryProvider");
        // After the refusal the session still holds SecondChoice.
        assertEquals(Choice.SecondChoice.INSTANCE, session.getAccountInfo());
        // With room for one reservation, the same Next press now passes the slot check. The
        // disclaimer appears because no never-ask flag was stored in this test.
        standIn.reserveSlotLimit = 1;
        timeSelect.onClickNext();
        idleUntil(() -> find(page.getChildFragmentManager(), ReservationDisclaimerDialogFragment.class) != null);
        View disclaimer = find(page.getChildFragmentManager(), ReservationDisclaimerDialogFragment.class).requireDialog()
                .getWindow().getDecorView();
        // Only the button is clicked and no checkbox is ticked; find takes the first
        // MaterialButton under the dialog's decor view.
        find(disclaimer, MaterialButton.class).performClick();
        idleUntil(() -> session.getAccountInfo() == Choice.FirstChoice.INSTANCE);

        // The confirm fragment is the owner, so this is the view model instance that page uses.
        ReserveBeforeOrderConfirmFragmentViewModel confirm = new ViewModelProvider(find(top.getSupportFragmentManager(),
                ReserveBeforeOrderConfirmFragment.class)).get(ReserveBeforeOrderConfirmFragmentViewModel.class);
        // getNextStartedActivity below removes the fare screen's intent from Robolectric's queue,
        // so the later peek sees only the message screen's intent.
        confirm.getFareSettingClickListener().perform();
        idleUntil(() -> shadowOf(top).peekNextStartedActivity() != null);
        assertEquals(ReserveOrderFareInfoActivity.class.getName(),
                shadowOf(top).getNextStartedActivity().getComponent().getClassName());
        confirm.onCompleteSlide();
        idleUntil(() -> standIn.reservations().size() == 1);
        // The pickup sent is the Japanese name of the departure's pickup, not the English one.
        assertEquals("西口", ((Map<?, ?>) standIn.reservations().get(0).get("departure_point")).get("pickup_location"));
        ViewPager2 pager = find(find(top.getSupportFragmentManager(), ReserveOrderFragment.class).requireView(), ViewPager2.class);
        idleUntil(() -> pager.getCurrentItem() == ReserveOrderPage.ON_ORDER.ordinal());

        // The message action starts MessageActivity, and that activity is built from the started
        // intent itself so it receives the same extras.
        find(top.getSupportFragmentManager(), ReserveOnOrderFragment.class).getViewModel().onClickMessage();
        idleUntil(() -> shadowOf(top).peekNextStartedActivity() != null);
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class, shadowOf(top).getNextStartedActivity())
                .setup().get();
        MessageActivityViewModel messages = new ViewModelProvider(message).get(MessageActivityViewModel.class);
        // Cancel is pressed only once the screen enables it.
        idleUntil(() -> messages.getUiState().getValue().getCancelButtonEnabled());
        messages.onCancelClick();
        // onCancelClick adds a confirm dialog under this tag, and the positive answer is given
        // only after the dialog is there.
        idleUntil(() -> message.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_CONFIRM_CANCEL_NORMAL_ORDER") != null);
        messages.onConfirmReserveCancelPositiveClick();
        idleUntil(() -> standIn.reservations().isEmpty());
        idleUntil(() -> pager.getCurrentItem() == ReserveOrderPage.BEFORE_ORDER_TIME_SELECT.ordinal());
    }

    // A time chosen while no times are offered (no reserve config is stored, so the session holds no time slots)
    // still gives the time-select page its model, with that time selected.
    @Test
    public void aTimeChosenWhileNoTimesAreOfferedStillGivesTheTimeSelectPageItsModel() throws Exception {
        ScheduleRepository slots = provided("scheduleRepositoryProvider");
        PickupTime chosen = new PickupTime.Specify(ZonedDateTime.of(2026, 12, 20, 10, 0, 0, 0, ZoneOffset.ofHours(9)));
        run(c -> slots.cancelSchedule(chosen, c));
        // The use case is built from the component's session repository and this schedule
        // repository, without any screen.
        ReserveBeforeOrderTimeSelectFragmentUseCaseImpl useCase = new ReserveBeforeOrderTimeSelectFragmentUseCaseImpl(
                provided("sessionRepositoryProvider"), slots);
        // FlowKt.first takes the first model the observer emits and run waits for it; run returns
        // Object, hence the cast.
        ReserveBeforeOrderTimeSelectFragmentDomainModel model = (ReserveBeforeOrderTimeSelectFragmentDomainModel)
                run(c -> FlowKt.first(useCase.getDomainModelObserver(), c));
        assertTrue(model.getTimeSlotList().isEmpty());
        // The selected slot equals the chosen time even though the slot list is empty.
        assertEquals(chosen, model.getSelectedSlot());
    }

    /** A store whose members answer the given values (name, value, ...): flows as state flows, others as they are. */
    @SuppressWarnings("unchecked")
    private static <T> T store(Class<T> type, Object... values) {
        // Members are matched by name only, so overloads share one answer, and a flow-returning
        // member gets a new MutableStateFlow on every call. hashCode, equals and toString also
        // reach this handler.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Values are read two at a time as name and answer; an odd trailing name makes
            // values[i + 1] throw when that member is called.
            for (int i = 0; i < values.length; i += 2) {
                if (values[i].equals(method.getName())) {
                    return kotlinx.coroutines.flow.Flow.class.isAssignableFrom(method.getReturnType())
                            ? StateFlowKt.MutableStateFlow(values[i + 1]) : values[i + 1];
                }
            }
            // Any member not named fails the test here, and for a store built with no values that
            // means every member.
            throw new AssertionError(type.getSimpleName() + "." + method.getName() + " is not part of this path");
        });
    }

    /**
     * The same provider swap as in the disclaimer test, applied to the component captured when
     * this instance was created.
     */
    private void replace(String name, Object value) throws Exception {
        Field field = singleton.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(singleton, (Provider<Object>) () -> value);
    }

    /**
     * Collects the text of the view and of every TextView under it, depth-first in child order;
     * other views add nothing to the list.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
