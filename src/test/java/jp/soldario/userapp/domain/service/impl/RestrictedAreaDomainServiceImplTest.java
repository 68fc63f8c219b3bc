/*
 * Checks the first value of RestrictedAreaDomainServiceImpl's visibility flow, using an AppState
 * and service built mostly from interface proxies made by fake. Those proxies report a normal
 * order in the BEFORE state and a FirstChoice login, and give empty or null answers to everything
 * else. The test waits until AppState shows the normal order as BEFORE, builds the service on
 * GlobalScope, and reads the visibility once. It then calls updatePrice and reads it again, so
 * each read starts its own collection of the flow.
 */
package jp.soldario.userapp.domain.service.impl;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.lang.reflect.Proxy;

import app.data.remote.TaxiRestrictedAreaApi;
import app.datasource.CarWaitRepository;
import app.datasource.OrderDbRepository;
import app.datasource.OrderTypeRepository;
import app.datasource.SearchTypeRepository;
import app.datasource.UserProfileSource;
import app.datasource.UserStateSource;
import app.drivedata.RestrictedAreaCache;
import app.search.PlaceSelection;
import app.storage.SearchStore;
import crash.CrashReporter;
import jp.soldario.userapp.data.repository.AppSettingsRepository;
import jp.soldario.userapp.data.repository.ReserveOrderListRepository;
import jp.soldario.userapp.data.repository.ScheduleRepository;
import jp.soldario.userapp.data.repository.SessionRepository;
import jp.soldario.userapp.data.repository.UserRepository2;
import jp.soldario.userapp.state.AppState;
import jp.soldario.userapp.state.OrderState;
import jp.soldario.userapp.state.OrderStatus2;
import jp.soldario.userapp.state.OrderType;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import time.SystemTimeProvider;

/**
 * Job 3, the top map's restricted-area notice: it shows for a normal order before dispatch with no destination, once
 * the map is zoomed in past 13.
 */
@RunWith(RobolectricTestRunner.class)
public class RestrictedAreaDomainServiceImplTest {

    /**
     * Builds a proxy for any interface. observeUserState emits one normal order in the BEFORE
     * state, and loginStateFlow emits FirstChoice. Any method whose declared return type is
     * exactly StateFlow gets a new MutableStateFlow holding null, and one declared exactly as Flow
     * gets an empty flow. Every other call returns null.
     */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getName().equals("observeUserState")) {
                return FlowKt.flowOf(new OrderStatus2.Normal(OrderType.NORMAL, OrderState.BEFORE));
            }
            if (method.getName().equals("loginStateFlow")) return FlowKt.flowOf(choice.Choice.FirstChoice.INSTANCE);
            // The check compares the declared class exactly, so a method declared to return
            // MutableStateFlow or another subtype falls through to the last line.
            if (method.getReturnType() == StateFlow.class) return StateFlowKt.MutableStateFlow(null);
            return method.getReturnType() == Flow.class ? FlowKt.emptyFlow() : null;
        });
    }

    /**
     * Blocks the calling thread until the visibility flow emits, and returns only that first
     * value. A flow that never emits would block the test here.
     */
    private static boolean noticeShown(RestrictedAreaDomainServiceImpl service) throws InterruptedException {
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(service.restrictedAreaVisibilityUpdates(), continuation));
    }

    @Test
    public void theNoticeShowsOnlyWhenZoomedInBeforeDispatch() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        AppState appState = new AppState(fake(ReserveOrderListRepository.class), fake(UserRepository2.class),
                fake(CrashReporter.class), fake(SearchStore.class), fake(OrderTypeRepository.class),
                fake(UserStateSource.class), fake(UserProfileSource.class), fake(OrderDbRepository.class),
                fake(CarWaitRepository.class), fake(SearchTypeRepository.class));
        // AppState takes up the faked user state on its own schedule, so this polls up to 100
        // times at 20 ms, about 2 seconds, until the normal order reads BEFORE. On timeout the
        // loop ends without failing, and the assertions below decide the result.
        for (int i = 0; i < 100 && appState.getViewState(OrderType.NORMAL).getOrderState() != OrderState.BEFORE; i++) {
            Thread.sleep(20);
        }
        // The service is handed GlobalScope, which is never cancelled, so anything it launches
        // there is not tied to this test's runBlocking calls.
        RestrictedAreaDomainServiceImpl service = new RestrictedAreaDomainServiceImpl(GlobalScope.INSTANCE, appState,
                new PlaceSelection(), new RestrictedAreaCache(context, fake(TaxiRestrictedAreaApi.class)),
                fake(ReserveOrderListRepository.class), fake(SessionRepository.class), new SystemTimeProvider(),
                fake(AppSettingsRepository.class), fake(ScheduleRepository.class));

        assertEquals(true, noticeShown(service));
        // After updatePrice(NORMAL, 12f), a fresh first() must see false. The earlier true
        // therefore came from the starting state and not from a leftover emission.
        service.updatePrice(OrderType.NORMAL, 12f);
        assertEquals(false, noticeShown(service));
    }
}
