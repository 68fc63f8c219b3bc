/*
 * Runs MessageActivityUseCaseImpl and NewMessageRepositoryImpl against a BackEndStandIn server
 * over HTTP with Retrofit and Moshi. Every request carries the bearer token from StandInSignUp.
 * setUp builds the repository from three API repositories and the stored store, and builds the use
 * case over an AppState on InMemoryAppDatabase with one current order parsed from a
 * GetOrderHistory response. start collects getMessageFlow into states on the IO scope, then
 * launches initialize; send launches sendMessage. await polls states until a matching state
 * appears.
 */
package jp.soldario.userapp.domain.usecase.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import analytics.AnalyticsData;
import analytics.AnalyticsTracker2;
import android.content.Context;
import app.data.di.DatabaseProviders;
import app.datasource.NewMessageRepository;
import app.datasource.RideReceiptDbRepository;
import app.launch.DispatchUpdate;
import app.storage.CachedStore;
import com.squareup.moshi.Moshi;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import jp.soldario.userapp.R;
import jp.soldario.userapp.screens.StandInSignUp;
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService;
import jp.soldario.userapp.data.api.base_system.repository.GetMessageListApiRepositoryImpl;
import jp.soldario.userapp.data.api.base_system.repository.GetTextHistoryApiRepositoryImpl;
import jp.soldario.userapp.data.api.base_system.repository.SendTextToDriverApiRepositoryImpl;
import jp.soldario.userapp.data.api.base_system.response.GetOrderHistoryResponse;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.repository.NewMessageRepositoryImpl;
import jp.soldario.userapp.data.repository.OrderHistoryRepository;
import jp.soldario.userapp.data.repository.ReserveOrderListRepository;
import jp.soldario.userapp.data.repository.SessionRepository;
import jp.soldario.userapp.domain.error.BaseSystemApiException;
import jp.soldario.userapp.domain.model.MessageId;
import jp.soldario.userapp.domain.model.OrderModel;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.message.MessageText;
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey;
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode;
import jp.soldario.userapp.model.repository.reserve.ReserveNotificationRepository;
import jp.soldario.userapp.state.AppState;
import jp.soldario.userapp.util.Option;
import message.NewMessage;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import standin.BackEndStandIn;

/**
 * Job 8, messaging the driver: the message screen's use case sends a text for the current order through the
 * message repository (SendTextToDriver) to the stand-in back end, fetches the order's texts again (GetTextHistory)
 * and hands the screen its state with the text in the list; a text to an order that was cancelled is refused by the
 * back end, and the screen gets the send error instead. Job 22: a push about a driver's text gets the driver's newest
 * text from the same repository once; once it is stored, the same text is not announced again.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityUseCaseImplTest {
    /**
     * The same Moshi decodes the order JSON in setUp and backs the Retrofit converter, so the test
     * order is parsed the way the API repositories parse responses.
     */
    private final Moshi moshi = api.client.MoshiProvider.provideMoshi(new api.client.RepositoryModule());
    private final OkHttpClient http = new OkHttpClient();
    /**
     * The collector appends on an IO thread while await iterates on the test thread;
     * CopyOnWriteArrayList lets both happen without a ConcurrentModificationException.
     */
    private final List<CancelState> states = new CopyOnWriteArrayList<>();
    /**
     * start and send launch on this scope, and tearDown cancels it, which ends the getMessageFlow
     * collector and any send still running.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    private BackEndStandIn standIn;
    private String base;
    private String userId;
    private MessageActivityUseCaseImpl useCase;
    private NewMessageRepositoryImpl messages;
    // The new-message store: the driver's last text that a push announced.
    private final AtomicReference<NewMessage> newMessage = new AtomicReference<>();
    private final NewMessageRepository stored = new NewMessageRepository() {
        @Override public Flow<NewMessage> observe() { return FlowKt.emptyFlow(); }
        @Override public Object delete(Continuation<? super Unit> c) { newMessage.set(null); return Unit.INSTANCE; }
        @Override public Object insert(OrderNo orderNo, long sendDate, String message, Continuation<? super Unit> c) {
            // Every inserted text starts unread, and updateIsRead leaves the stored value as it
            // is.
            newMessage.set(new NewMessage(orderNo, sendDate, message, false));
            return Unit.INSTANCE;
        }
        // null until insert runs, and again after delete.
        @Override public Object get(Continuation<? super NewMessage> c) { return newMessage.get(); }
        @Override public Object updateIsRead(boolean isRead, Continuation<? super Unit> c) { return Unit.INSTANCE; }
    };

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The server is started at the configBaseUrl resource, while the API calls below go to the
        // baseSystemUrl resource plus api/v1/.
        standIn = BackEndStandIn.start(context.getString(R.string.configBaseUrl));
        base = context.getString(R.string.baseSystemUrl);
        StandInSignUp signUp = new StandInSignUp(standIn);
        String appKey = signUp.appKey;
        userId = signUp.userId;
        String userToken = signUp.userToken;

        // Every request from this client gets an Authorization header carrying the token
        // StandInSignUp received.
        OkHttpClient client = http.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + userToken).build())).build();
        RetrofitBaseSystemApiService service = new Retrofit.Builder().baseUrl(base + "api/v1/").client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(RetrofitBaseSystemApiService.class);
        // get always returns the sign-up app key and put is ignored, so each API repository uses
        // the same key.
        CachedStore<AppKey> appKeys = new CachedStore<AppKey>() {
            @Override public AppKey get() { return new AppKey(appKey); }
            @Override public void put(AppKey value) { }
        };
        List<AnalyticsData> tracked = new ArrayList<>();
        // Every tracked event is added to tracked; no test reads it.
        AnalyticsTracker2 tracker = tracked::add;
        // The same instance goes to the use case, so sends, history fetches and the push path in
        // driversTextIsAnnouncedOnceByThePush all use these API repositories and stored.
        messages = new NewMessageRepositoryImpl(
                new GetMessageListApiRepositoryImpl(moshi, appKeys, service, tracker),
                new GetTextHistoryApiRepositoryImpl(context, moshi, appKeys, service, tracker),
                new SendTextToDriverApiRepositoryImpl(context, moshi, appKeys, service, tracker),
                stored);

        // The current order, as the order store holds it after GetOrderHistory: a car of company C01 on its way.
        OrderModel order = OrderModel.Companion.fromResponse(moshi.adapter(GetOrderHistoryResponse.class).fromJson(
                "{\"orders\":[{\"orderNo\":\"R0001\",\"orderStatus\":1,\"orderDate\":\"2026-12-14T09:00:00.000+09:00\","
                + "\"reserveCode\":1,\"ensureCode\":0,\"fareType\":1,\"specifiedDepartureAddress\":\"\","
                + "\"departurePoint\":{\"location\":{\"lat\":35.68,\"lon\":139.76}},\"pickupIsLandmark\":0,"
                + "\"destinations\":[],\"passenger\":{\"passengerName\":\"\",\"phoneCountryCode\":\"81\",\"tel\":\"9012345678\"},"
                + "\"desiredPaymentMethod\":0,\"desiredSettlementType\":\"\",\"useTollRoad\":0,\"useDiscount\":0,"
                + "\"numberCars\":1,\"cars\":[{\"carIndex\":1,\"carStatus\":3,\"companyCode\":\"C01\",\"radioNo\":\"77\"}],"
                + "\"orderChecked\":false,\"updateDate\":\"2026-12-14T09:00:00.000+09:00\"}]}").getOrders().get(0));
        // Both order lookups yield the parsed order R0001, the same order number the tests
        // register on the server with putOrder.
        OrderHistoryRepository orders = fake(OrderHistoryRepository.class,
                Map.of("fetchOrderHistories", order, "orderHistoryFlow", FlowKt.flowOf(new Option.Some<>(order))));
        // The reservation flow emits Option.OptionNone, so there is no reserved order.
        ReserveOrderListRepository reservations = fake(ReserveOrderListRepository.class,
                Map.of("reserveOrderFlow", FlowKt.flowOf(Option.OptionNone.INSTANCE)));

        // The app state over the in-memory stores, as the component builds it.
        InMemoryAppDatabase db = InMemoryAppDatabase.Companion.getDatabase(context);
        // One DatabaseProviders and one in-memory database supply every DAO below, so the DB
        // repositories in AppState share one database.
        DatabaseProviders providers = new DatabaseProviders();
        AppState appState = new AppState(reservations, fake(jp.soldario.userapp.data.repository.UserRepository2.class, Map.of()),
                fake(crash.CrashReporter.class, Map.of()),
                new jp.soldario.userapp.domain.repository.impl.SearchStateRepositoryImpl(
                        app.data.di.RideReceiptDaoProvider.provideRideReceiptDaoInstance(providers, db)),
                new jp.soldario.userapp.data.db.repository.OrderTypeDbRepositoryImpl(
                        app.data.di.CouponHistorySourceAccessor.getDao(providers, db)),
                new jp.soldario.userapp.data.db.repository.ViewStateNormalDbRepositoryImpl(
                        app.data.di.ViewStateNormalDaoAccessor.getDao(providers, db)),
                new jp.soldario.userapp.data.db.repository.ViewStateReserveDbRepositoryImpl(
                        app.data.di.ViewStateDaoAccessor.getDao(providers, db)),
                fake(app.datasource.OrderDbRepository.class, Map.of()),
                new jp.soldario.userapp.data.db.repository.CarWaitStateDbRepositoryImpl(
                        app.data.di.CarWaitStateDaoProvider.provideCarWaitStateDaoInstance(providers, db)),
                new app.datasource.SearchTypeRepositoryImpl(
                        app.data.di.SearchTypeDaoProvider.provideSearchTypeDaoInstance(providers, db)));

        // The use case gets the same tracker, orders, messages and reservations as above, and runs
        // its work on the IO dispatcher. Collaborators given an empty answers map fail with an
        // AssertionError on any call other than hashCode, equals or toString.
        useCase = new MessageActivityUseCaseImpl(appState, tracker, orders, messages, reservations,
                new ReserveNotificationRepository(app.di.FirestoreProvider.provide(new app.di.FirestoreModule())),
                fake(jp.soldario.userapp.domain.service.LocationDomainService.class, Map.of()),
                fake(api2.OrderCancelApi.class, Map.of()),
                fake(jp.soldario.userapp.data.repository.CouponRepository.class, Map.of()),
                fake(RideReceiptDbRepository.class, Map.of("observeOrder", FlowKt.emptyFlow())),
                fake(api2.OrderHistoryApi.class, Map.of()),
                fake(jp.soldario.userapp.data.repository.UserRepository2.class, Map.of()),
                fake(SessionRepository.class, Map.of("authStateFlow", StateFlowKt.MutableStateFlow(DispatchUpdate.Before.INSTANCE))),
                Dispatchers.getIO());
    }

    @After
    public void tearDown() {
        // Cancelling first stops the collector and pending sends launched on scope; the server is
        // stopped afterwards.
        CoroutineScopeKt.cancel(scope, null);
        standIn.stop();
    }

    @Test
    public void sentMessageReachesTheBackEndAndComesBackInTheList() throws Exception {
        // Registers R0001 for the signed-in user with the status arguments 1 and 3; the
        // cancelled-order test passes 3 and 11 instead.
        standIn.putOrder(userId, "R0001", 1, 3);
        start();
        send("I am at the north gate");

        // The Idle that start waited for came before the send, so this waits for an Idle whose
        // message list is not empty.
        CancelState.Idle shown = (CancelState.Idle) await(state -> state instanceof CancelState.Idle
                && !((CancelState.Idle) state).getModel().getMessages().isEmpty());
        // The first entry of the list is read as the sent text, and it must be a user-type
        // History.
        MessageText.History sent = (MessageText.History) shown.getModel().getMessages().get(0);
        assertEquals("I am at the north gate", sent.getMessage());
        assertEquals(MessageText.HistoryType.USER, sent.getHistoryType());
    }

    @Test
    public void messageToACancelledOrderEndsInTheSendError() throws Exception {
        // With these status arguments the server refuses the send, and the use case turns that
        // refusal into an Error state.
        standIn.putOrder(userId, "R0001", 3, 11);
        start();
        send("Are you close?");

        CancelState.Error failed = (CancelState.Error) await(state -> state instanceof CancelState.Error);
        // The Error state carries the BaseSystemApiException from the send; its code must be
        // G00020.
        assertEquals(BaseSystemErrorCode.G00020, ((BaseSystemApiException) failed.getError()).getErrorCode());
    }

    @Test
    public void driversTextIsAnnouncedOnceByThePush() throws Exception {
        standIn.putOrder(userId, "R0001", 1, 3);
        // Puts a driver text on R0001 stamped with the current time.
        standIn.putDriverText("R0001", "Arriving in two minutes", java.time.OffsetDateTime.now());

        // The first call returns the driver's newest text and also stores it through insert, so
        // newMessage then holds the same text.
        MessageText.History announced = (MessageText.History) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> messages.cancelRadioRequest(new OrderNo("R0001"), c));
        assertEquals("Arriving in two minutes", announced.getMessage());
        assertEquals("Arriving in two minutes", newMessage.get().getMessage());
        // A second call for the same order returns null, because that text is already stored.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> messages.cancelRadioRequest(new OrderNo("R0001"), c)));
    }

    // The screen collects the use case's states, then starts it; its first state comes once the list was fetched.
    private void start() throws InterruptedException {
        // The collector is launched before initialize so that the states initialize produces are
        // added to states.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) ->
                useCase.getMessageFlow().collect((value, c2) -> {
                    states.add(value);
                    return Unit.INSTANCE;
                }, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> useCase.initialize(c));
        // start returns only once the first Idle is in states, so a send never runs before
        // initialize has produced one.
        await(state -> state instanceof CancelState.Idle);
    }

    /**
     * Returns at once; the send runs on scope, and its outcome shows up only as a state that await
     * must find.
     */
    private void send(String text) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) ->
                useCase.sendMessage(s, new MessageId("user0001"), text, c));
    }

    /**
     * Polls up to 500 times with 20 ms pauses, about 10 seconds in all, scanning states from the
     * start each round, so the earliest matching state is returned.
     */
    private CancelState await(Predicate<CancelState> wanted) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (CancelState state : states) {
                if (wanted.test(state)) {
                    return state;
                }
            }
            Thread.sleep(20);
        }
        // The message lists every state seen, showing what arrived instead.
        throw new AssertionError("no such state among " + states);
    }

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, Map<String, Object> answers) {
        // Answers are looked up by method name only, so overloads share one answer, whatever the
        // arguments.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (answers.containsKey(method.getName())) {
                return answers.get(method.getName());
            }
            // hashCode, equals and toString answer by identity and type name instead of falling
            // through to the AssertionError below.
            if (method.getName().equals("hashCode")) {
                return System.identityHashCode(proxy);
            }
            if (method.getName().equals("equals")) {
                return proxy == args[0];
            }
            if (method.getName().equals("toString")) {
                return type.getSimpleName();
            }
            // Any other call throws an AssertionError naming the type and method.
            throw new AssertionError(type.getSimpleName() + "." + method.getName() + " is not part of messaging");
        });
    }
}
