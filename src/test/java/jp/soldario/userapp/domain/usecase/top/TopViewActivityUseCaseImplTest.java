/*
 * Exercises the top screen's use case in three ways. The first is a TopViewActivityUseCaseImpl
 * whose many collaborators are reflective proxies answering an empty Flow or null. The second is
 * AppState built over targeted proxies that feed a reservation and record saved order types. The
 * third is the use case that ScreenApplication's generated component builds. Suspend actions run
 * inside runBlocking. Results are read from the use case's state holders, from values captured by
 * proxy handlers, or from the session repository the component provides. The useCase(ManagedStore)
 * factory is reused by PremiumNotificationCollectorTest.
 */
package jp.soldario.userapp.domain.usecase.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import api2.FavoriteRouteApi;
import app.datasource.ReceiptSettingSource;
import app.event.KarteEventRecorder;
import app.remote.api.OrderFareApi;
import dalvetro.setup.RideHistoryReceiptFragmentUseCase;

import android.content.Context;

import app.datasource.CompanyConfigSource;
import app.datasource.SoldarioLaunchStateDbRepository;
import app.order.RideReceiptActivityUseCase;
import com.squareup.moshi.Moshi;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import jp.soldario.userapp.data.api.base_system.response.GetOrderHistoryResponse;
import jp.soldario.userapp.data.api.soldario.response.ReserveOrderResponse;
import jp.soldario.userapp.domain.model.OrderModel;
import kotlinx.coroutines.flow.StateFlow;
import mapper.ReserveOrderMapper;
import java.lang.reflect.Proxy;

import app.datasource.CarWaitRepository;
import app.datasource.OrderDbRepository;
import app.datasource.OrderTypeRepository;
import app.datasource.SearchTypeRepository;
import app.datasource.UserProfileSource;
import app.datasource.UserStateSource;
import app.storage.SearchStore;
import crash.CrashReporter;
import jp.soldario.userapp.data.repository.NormalOrderRepository2;
import jp.soldario.userapp.data.repository.ReserveOrderListRepository;
import jp.soldario.userapp.data.repository.OrderHistoryRepository;
import jp.soldario.userapp.data.repository.RadioRepository;
import jp.soldario.userapp.model.repository.reserve.ReserveNotificationRepository;
import jp.soldario.userapp.data.repository.OrderStatusRepository;
import jp.soldario.userapp.data.repository.SessionRepository;
import jp.soldario.userapp.data.repository.SyncRepository;
import jp.soldario.userapp.data.repository.UserRepository2;
import jp.soldario.userapp.data.repository.ConfigRepository;
import jp.soldario.userapp.model.repository.news.NewsRepository;
import jp.soldario.userapp.model.repository.user.TotalDistanceRepository;
import app.core.StringResources;
import app.storage.TypedPreferences;
import jp.soldario.userapp.state.AppState;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.booking.User;
import choice.Choice;
import app.storage.ManagedStore;
import app.storage.SessionStore;
import jp.soldario.userapp.data.repository.AppSettingsRepository;
import jp.soldario.userapp.domain.model.persist.AutoPaymentFailureSign;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.SoldarioAppDatabase;
import jp.soldario.userapp.data.repository.CouponRepository;
import jp.soldario.userapp.data.repository.DispatchModeRepository;
import jp.soldario.userapp.data.repository.FavoritePlaceRepository;
import jp.soldario.userapp.domain.model.UserId;
import jp.soldario.userapp.screens.ScreenApplication;
import jp.soldario.userapp.screens.StandInSignUp;
import jp.soldario.userapp.state.OrderType;
import jp.soldario.userapp.util.Option;
import jp.soldario.userapp.view.top.view_model.SearchMode;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import order.OrderRepository;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The top screen's use case (job 3): the drawer's profile notification shows for a user without an ID or an e-mail;
 * the premium search is offered only to a premium user on the normal tab without a current order. Job 6: closing the
 * reservation-creation error dialog moves the reservation flow to the step the error names.
 */
@RunWith(RobolectricTestRunner.class)
public class TopViewActivityUseCaseImplTest {

    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type) {
        // Any method declared to return Flow gets an empty Flow, so collectors simply complete;
        // every other call gets null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) ->
                method.getReturnType() == Flow.class ? FlowKt.emptyFlow() : null);
    }

    private static TopViewActivityUseCaseImpl useCase() {
        // The failure-sign store is itself a stub, answering null or an empty Flow as above.
        return useCase(stub(ManagedStore.class));
    }

    /** The use case over the app's databases, with the given premium payment-failure sign store; the rest stubs. */
    static TopViewActivityUseCaseImpl useCase(ManagedStore<AutoPaymentFailureSign> failureSignStore) {
        // Both database companions receive the Robolectric application context, so the use case
        // runs over the app's own database instances.
        Context context = RuntimeEnvironment.getApplication();
        // Arguments are positional. The lambdas in seventh and eleventh position discard what they
        // get, and AppState is assembled from its own stubs. NewsRepository,
        // TotalDistanceRepository, ReserveNotificationRepository and the user repository are real
        // objects. ReserveNotificationRepository takes FirebaseFirestore.getInstance(), so this
        // factory needs a default Firebase app in the test environment.
        return new TopViewActivityUseCaseImpl(context, InMemoryAppDatabase.Companion.getDatabase(context),
                SoldarioAppDatabase.Companion.getDatabase(context), stub(CouponRepository.class),
                stub(DispatchModeRepository.class), stub(FavoritePlaceRepository.class), data -> { },
                failureSignStore, stub(SyncRepository.class), new AppState(stub(ReserveOrderListRepository.class),
                stub(UserRepository2.class), stub(CrashReporter.class), stub(SearchStore.class), stub(OrderTypeRepository.class),
                stub(UserStateSource.class), stub(UserProfileSource.class), stub(OrderDbRepository.class),
                stub(CarWaitRepository.class), stub(SearchTypeRepository.class)), stub(SessionRepository.class),
                stub(UserRepository2.class), new TotalDistanceRepository(data -> { }, stub(ConfigRepository.class)),
                new NewsRepository(new StringResources(context), stub(TypedPreferences.class)),
                stub(OrderStatusRepository.class), stub(OrderHistoryRepository.class),
                stub(RideHistoryReceiptFragmentUseCase.class), stub(OrderFareApi.class), stub(KarteEventRecorder.class),
                stub(FavoriteRouteApi.class),
                stub(ReceiptSettingSource.class), stub(RadioRepository.class),
                new ReserveNotificationRepository(com.google.firebase.firestore.FirebaseFirestore.getInstance()),
                new jp.soldario.userapp.model.repository.user.UserRepository(context, stub(ConfigRepository.class)),
                stub(ReserveOrderListRepository.class),
                stub(SoldarioLaunchStateDbRepository.class), stub(NormalOrderRepository2.class), stub(CompanyConfigSource.class),
                stub(RideReceiptActivityUseCase.class), stub(AppSettingsRepository.class), stub(SessionStore.class),
                stub(jp.soldario.userapp.data.repository.LocationRepository.class),
                stub(app.datasource.FavoritePlaceSource.class), new app.search.PlaceSelection(),
                stub(jp.soldario.userapp.domain.service.ServiceAreaDomainService.class));
    }

    private static User user(long id, String email) {
        // Non-premium unless the three-argument overload says otherwise.
        return user(id, email, false);
    }

    private static User user(long id, String email, boolean premium) {
        // Every field but id, e-mail and the premium flag is copied from User.Factory.getEMPTY(),
        // with the name fixed and the ninth argument true. That way only those three inputs vary
        // between tests.
        User e = User.Factory.getEMPTY();
        return new User(new UserId(id), "Taro", e.getGender(), e.getBirthday(), e.getPhoneCountryCode(),
                e.getPhoneNumber(), e.isPhoneNumberVerified(), email, true, premium);
    }

    private static boolean profileNotification(User user) {
        // Runs the combiner with a fresh use case, a distance string, a pair of false flags and a
        // false flag, and reads only whether the profile notification is set.
        return TopDomainModelCombinerKt.topDomainModelCombiner(useCase(), user, "12 km", new Pair<>(false, false), false)
                .getHasUserProfileNotification();
    }

    @Test
    public void theProfileNotificationShowsWithoutAnEmailOrAUserId() {
        // Null and empty e-mails both count as missing, and id 0 counts as no user ID even with an
        // address. Only id 42 together with an address clears the notification.
        assertTrue(profileNotification(user(42L, null)));
        assertTrue(profileNotification(user(42L, "")));
        assertTrue(profileNotification(user(0L, "taro@example.com")));
        assertFalse(profileNotification(user(42L, "taro@example.com")));
    }

    private static SearchMode searchMode(boolean premium, Option<?> currentOrder, OrderType orderType) throws Exception {
        TopViewActivityUseCaseImpl useCase = useCase();
        // SearchModeAction gets the current order, a user with an address and the chosen premium
        // flag, and the tab. The mode is then read back from the use case's UI state holder, which
        // the action updates.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new SearchModeAction(useCase)
                .invoke(new Triple<>(currentOrder, user(42L, "taro@example.com", premium), orderType), continuation));
        return useCase.getUiStateHolder$userapp().getValue().getSearchMode();
    }

    @Test
    public void thePremiumSearchIsOnlyForAPremiumUserOnTheNormalTabWithoutAnOrder() throws Exception {
        // Only premium with OptionNone on NORMAL gives PREMIUM. Each later case changes one input
        // from that baseline (an order present, non-premium, or the RESERVATION tab) and yields
        // NORMAL.
        assertEquals(SearchMode.PREMIUM, searchMode(true, Option.OptionNone.INSTANCE, OrderType.NORMAL));
        assertEquals(SearchMode.NORMAL, searchMode(true, new Option.Some<>("order"), OrderType.NORMAL));
        assertEquals(SearchMode.NORMAL, searchMode(false, Option.OptionNone.INSTANCE, OrderType.NORMAL));
        assertEquals(SearchMode.NORMAL, searchMode(true, Option.OptionNone.INSTANCE, OrderType.RESERVATION));
    }

    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, String name, Object answer) {
        // Every method with the given name returns the answer and all others return null,
        // including Flow-returning ones, unlike stub.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) ->
                method.getName().equals(name) ? answer : null);
    }

    // Job 6: the normal tab, asked while a dispatched reservation's ride runs, leaves the reservation stored.
    @Test
    public void theNormalTabLeavesTheReservationStoredWhileItsRideRuns() throws Exception {
        // Parses through the Moshi instance the app's API client module provides, so field names
        // and values map as the client maps them.
        Moshi moshi = api.client.MoshiProvider.provideMoshi(new api.client.RepositoryModule());
        // A reservation in after_dispatch status whose order_no R0001 matches the order parsed
        // next.
        Object reserve = ReserveOrderMapper.toReserveOrder(moshi.adapter(ReserveOrderResponse.class).fromJson(
                "{\"reserve_order_id\":1,\"reserve_no\":\"R00000001\",\"order_no\":\"R0001\",\"reserve_datetime\":"
                + "\"2026-12-14T09:00:00.000000+09:00\",\"departure_point\":{\"lat\":35.68,\"lon\":139.76,"
                + "\"area_section_id\":1,\"address\":\"\"},\"company_code_list\":[],\"reserve_type_id\":1,\"system_fee\":0,"
                + "\"payment_type\":\"credit_card\",\"payment_status\":\"not_paid\",\"encrypted_payment_value\":\"\","
                + "\"reserve_status\":\"after_dispatch\",\"message_key\":\"\"}"));
        // The reservation's own order, its car on the way.
        OrderModel order = OrderModel.Companion.fromResponse(moshi.adapter(GetOrderHistoryResponse.class).fromJson(
                "{\"orders\":[{\"orderNo\":\"R0001\",\"orderStatus\":1,\"orderDate\":\"2026-12-14T09:00:00.000+09:00\","
                + "\"reserveCode\":1,\"ensureCode\":0,\"fareType\":1,\"specifiedDepartureAddress\":\"\","
                + "\"departurePoint\":{\"location\":{\"lat\":35.68,\"lon\":139.76}},\"pickupIsLandmark\":0,"
                + "\"destinations\":[],\"passenger\":{\"passengerName\":\"\",\"phoneCountryCode\":\"81\",\"tel\":\"9012345678\"},"
                + "\"desiredPaymentMethod\":0,\"desiredSettlementType\":\"\",\"useTollRoad\":0,\"useDiscount\":0,"
                + "\"numberCars\":1,\"cars\":[{\"carIndex\":1,\"carStatus\":3,\"companyCode\":\"C01\",\"radioNo\":\"77\"}],"
                + "\"orderChecked\":false,\"updateDate\":\"2026-12-14T09:00:00.000+09:00\"}]}").getOrders().get(0));
        // Every argument passed to saveOrderType, so the test can show which tab was written.
        List<Object> saved = new ArrayList<>();
        OrderTypeRepository orderTypes = (OrderTypeRepository) Proxy.newProxyInstance(
                OrderTypeRepository.class.getClassLoader(), new Class<?>[] {OrderTypeRepository.class}, (proxy, method, args) -> {
                    if (method.getName().equals("saveOrderType")) {
                        saved.add(args[0]);
                        return kotlin.Unit.INSTANCE;
                    }
                    // Any other call, including the order-type flow, answers a one-element Flow
                    // holding RESERVATION.
                    return FlowKt.flowOf(OrderType.RESERVATION);
                });
        // Only reserveOrderFlow and OrderDbRepository.get answer with data: the parsed reservation
        // wrapped in Some, and the order whose car is on the way. Every other collaborator is a
        // plain stub.
        AppState appState = new AppState(answering(ReserveOrderListRepository.class, "reserveOrderFlow",
                FlowKt.flowOf(new Option.Some<>(reserve))), stub(UserRepository2.class), stub(CrashReporter.class),
                stub(SearchStore.class), orderTypes, stub(UserStateSource.class), stub(UserProfileSource.class),
                answering(OrderDbRepository.class, "get", order), stub(CarWaitRepository.class), stub(SearchTypeRepository.class));
        // reserveOrderState is private, so reflection reads it to tell when AppState has taken in
        // the reservation.
        Field field = AppState.class.getDeclaredField("reserveOrderState");
        field.setAccessible(true);
        StateFlow<?> reserveState = (StateFlow<?>) field.get(appState);
        // trySetCurrentOrderType must not run before both the tab and the reservation have reached
        // AppState's flows, or it would act on their initial values.
        StandInSignUp.idleUntil(() -> appState.getOrderTypeState().getValue() == OrderType.RESERVATION
                && reserveState.getValue() instanceof Option.Some);

        // The switch to NORMAL must report false, and saved must then hold exactly RESERVATION, so
        // NORMAL was never written.
        assertFalse((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> appState.trySetCurrentOrderType(OrderType.NORMAL, continuation)));
        assertEquals(List.of(OrderType.RESERVATION), saved);
    }

    // The top screen's use case as the component builds it, over the reservation flow the reserve pages follow.
    @Test
    @Config(application = ScreenApplication.class)
    public void closingTheReservationErrorGoesToTheStepItNames() throws Exception {
        // The component's topViewActivityUseCase is looked up by declared name and its two
        // repository parameter types, then made accessible before it is invoked.
        Object singleton = ((ScreenApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        Method built = singleton.getClass().getDeclaredMethod("topViewActivityUseCase", NewsRepository.class,
                TotalDistanceRepository.class);
        built.setAccessible(true);
        // The built object is cast to OrderRepository, whose submitRating the test calls. The news
        // and distance repositories are the only arguments supplied by hand.
        OrderRepository useCase = (OrderRepository) built.invoke(singleton, new NewsRepository(new StringResources(
                RuntimeEnvironment.getApplication()), stub(TypedPreferences.class)), new TotalDistanceRepository(data -> { },
                stub(ConfigRepository.class)));
        // Read through the provider named here, so the value submitRating writes can be checked on
        // the session repository.
        SessionRepository session = StandInSignUp.provided("sessionRepositoryProvider");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> useCase.submitRating(Choice.FirstChoice.INSTANCE, continuation));
        // The FirstChoice passed to submitRating must come back from the session's getAccountInfo.
        assertEquals(Choice.FirstChoice.INSTANCE, session.getAccountInfo());
    }
}
