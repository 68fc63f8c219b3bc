/*
 * Feeds one NormalOnOrderData through a NormalOrderRepository2 proxy whose observeOrderData
 * returns a one-element Flow. The first NormalOnOrderDomainModel is then read from
 * NormalOnOrderFragmentUseCaseImpl.getOrderFlow inside runBlocking. The RouteRepository is built
 * over proxies that throw on any call, so the first model must arrive without route calls.
 * TaxiApplication's application context is set before the use case is built.
 */
package jp.soldario.userapp.domain.usecase.top.normal_order.on_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import app.booking.data.NormalOnOrderData;
import app.car.filter.CarFilter;
import app.data.remote.DriverRouteRepository;
import app.ordering.domain.NormalOnOrderDomainModel;
import jp.soldario.userapp.data.repository.AppSettingsRepository;
import jp.soldario.userapp.data.repository.NormalOrderRepository2;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.place.NoPlace;
import jp.soldario.userapp.model.datastore.local.config.FareType;
import jp.soldario.userapp.model.repository.route.RouteRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import jp.soldario.userapp.TaxiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import state.NormalOrderState;

/**
 * Job 5, the ride in progress: the on-order page reads the order the repository hands out, with the
 * order's verification step as the page's waiting state and its passenger's name.
 */
@RunWith(RobolectricTestRunner.class)
public class NormalOnOrderFragmentUseCaseImplTest {

    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        // Every call throws AssertionError with the method name, marking collaborators this path
        // must not touch.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            throw new AssertionError(method.getName());
        });
    }

    @Test
    public void orderFlowHandsThePageTheOrdersWaitingStepAndPassenger() throws Exception {
        PaymentMethod cash = new PaymentMethod.Private.Cash(true);
        // Each value asserted below is distinct here: the true new-message flag, the Predetermined
        // fare, the cash instance, AnyCar, VerificationSent and the name Sato.
        NormalOnOrderData data = new NormalOnOrderData(new OrderNo("1001"), true, false, NoPlace.INSTANCE,
                NoPlace.INSTANCE, FareType.Predetermined, FareType.Predetermined, null, cash,
                CarFilter.AnyCar.INSTANCE, null, NormalOrderState.Verification.VerificationSent.INSTANCE, "Sato");
        NormalOrderRepository2 repository = (NormalOrderRepository2) Proxy.newProxyInstance(
                NormalOrderRepository2.class.getClassLoader(), new Class<?>[] {NormalOrderRepository2.class},
                (proxy, method, args) -> {
                    // Only observeOrderData is allowed; flowOf emits the data once and completes.
                    if (method.getName().equals("observeOrderData")) return FlowKt.flowOf(data);
                    throw new AssertionError(method.getName());
                });
        // The application context is set before the use case is constructed.
        TaxiApplication.Companion.setApplicationContext(RuntimeEnvironment.getApplication());
        NormalOnOrderFragmentUseCaseImpl useCase = new NormalOnOrderFragmentUseCaseImpl(repository,
                new RouteRepository(unused(DriverRouteRepository.class), unused(AppSettingsRepository.class)));

        // first collects up to the first model, then stops the flow.
        NormalOnOrderDomainModel model = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(useCase.getOrderFlow(), continuation));

        // Some values are read as fields and others through getters. assertSame checks that the
        // model hands back the very instances given in the data, not copies.
        assertTrue(model.hasNewMessage);
        assertSame(FareType.Predetermined, model.getFareType());
        assertSame(cash, model.getPaymentMethod());
        assertSame(CarFilter.AnyCar.INSTANCE, model.requestCarType);
        assertSame(NormalOrderState.Verification.VerificationSent.INSTANCE, model.waiting);
        assertEquals("Sato", model.getPassengerName());
    }
}
