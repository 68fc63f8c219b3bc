/*
 * Builds NormalCarTypeSettingActivityUseCaseImpl on proxies driven by a map of answers, picks the
 * Standard filter through updateCarType, then reads the first emission of getCarTypes. The
 * NormalOrderRepository2 fake serves the order field from fetchNormalDispatchOrder and writes each
 * updateEmptyCarSearch transform back into it through store. normalOrderDetailFlow, by contrast,
 * is a flow created once with the order as it was when the fakes were built. The premium flag on
 * the User is the only input that differs between the two tests.
 */
package jp.soldario.userapp.domain.usecase.car_type;

import static org.junit.Assert.assertEquals;

import app.booking.User;
import app.cartype.setting.NormalCarTypeSetting;
import app.datasource.CompanyConfigSource;
import app.datasource.UseCompanySettingDbRepository;
import app.dispatch2.NormalDispatchOrder;
import app.dispatch2.NormalDispatchSettings;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;
import jp.soldario.userapp.data.repository.AppSettingsRepository;
import jp.soldario.userapp.data.repository.NormalOrderRepository2;
import jp.soldario.userapp.data.repository.UserRepository2;
import jp.soldario.userapp.domain.model.AppConfigModel;
import jp.soldario.userapp.domain.model.AppMode;
import jp.soldario.userapp.domain.model.UserId;
import jp.soldario.userapp.domain.model.car.CarTypeFilter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.Test;

/**
 * Job 14, the car type setting of a taxi order: the car type chosen on the screen is stored in the order's taxi
 * dispatch settings, and the screen reads it back from there. The mini-van (Standard) stays chosen only for a
 * premium user where car type specification is allowed; for anyone else it reads back as no choice.
 */
public class NormalCarTypeSettingTest {

    /**
     * Replaced by store on every update. JUnit builds a new test instance per test method, so each
     * test starts from DEFAULT.
     */
    private NormalDispatchOrder order = NormalDispatchOrder.Companion.getDEFAULT();

    private CarTypeFilter chooseStandard(boolean isPremium) throws InterruptedException {
        // Only the last constructor argument comes from the parameter; all the others are fixed
        // placeholders.
        User user = new User(new UserId(1), "", null, null, "", "", false, null, false, isPremium);
        // The other fakes answer with a FeatureRestriction of three false flags and an empty list,
        // an empty company config and a use-company setting of false. Any other call fails through
        // fake.
        NormalCarTypeSettingActivityUseCaseImpl useCase = new NormalCarTypeSettingActivityUseCaseImpl(
                fake(AppSettingsRepository.class, Map.of("themeFlow", a -> StateFlowKt.MutableStateFlow(
                        new AppConfigModel.FeatureRestriction(false, false, false, Collections.emptyList())))),
                fake(CompanyConfigSource.class, Map.of("observeConfig", a -> StateFlowKt.MutableStateFlow(Collections.emptyList()))),
                fake(NormalOrderRepository2.class, Map.of(
                        "dispatchModeFlow", a -> StateFlowKt.MutableStateFlow(AppMode.NormalDispatchMode.Taxi.INSTANCE),
                        "normalOrderDetailFlow", a -> StateFlowKt.MutableStateFlow(order),
                        "fetchNormalDispatchOrder", a -> order,
                        "updateEmptyCarSearch", a -> store((Function1<NormalDispatchSettings, NormalDispatchSettings>) a[0]))),
                fake(UseCompanySettingDbRepository.class, Map.of("observe", a -> StateFlowKt.MutableStateFlow(false))),
                fake(UserRepository2.class, Map.of("userFlow", a -> StateFlowKt.MutableStateFlow(user), "fetchUser", a -> user)));
        // updateCarType is called straight inside the block, with the block's continuation cast to
        // Continuation<Unit>, and its result is ignored. This relies on the fakes answering at
        // once, so the store has finished before getCarTypes is read.
        NormalCarTypeSetting setting = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            useCase.updateCarType(CarTypeFilter.StandardCarTypeFilter.INSTANCE, false, (Continuation<Unit>) (Continuation<?>) continuation);
            return FlowKt.first(useCase.getCarTypes(), continuation);
        });
        return setting.getSelectedCarType();
    }

    @Test
    public void premiumUserReadsBackTheMiniVan() throws Exception {
        assertEquals(CarTypeFilter.StandardCarTypeFilter.INSTANCE, chooseStandard(true));
        // Maps the codes now stored in the order's taxi settings back through selectFilter. This
        // shows the choice was written to the order and is not just echoed by the screen.
        assertEquals(CarTypeFilter.CarTypeFilterFactory.INSTANCE.selectFilter(
                order.getNormalDispatchSettings().getDispatchSettingsTaxi().getCarTypeCodes()),
                CarTypeFilter.StandardCarTypeFilter.INSTANCE);
    }

    @Test
    public void otherUserFallsBackToNoChoice() throws Exception {
        // For a non-premium user the same Standard choice reads back as the empty filter.
        assertEquals(CarTypeFilter.EmptyCarTypeFilter.INSTANCE, chooseStandard(false));
    }

    /**
     * Rebuilds the order with every field copied and only the dispatch settings replaced by the
     * transform's result. It returns Unit as the repository call's answer.
     */
    private Unit store(Function1<NormalDispatchSettings, NormalDispatchSettings> transform) {
        NormalDispatchOrder o = order;
        order = new NormalDispatchOrder(o.getDeparturePlace(), o.getDestinationPlace(), o.isGeocodeError(), o.isServiceArea(),
                o.isResendDispatch(), o.getMiveRiaList(), o.getCurrentMiveRia(), o.getCurrentMiveRiaContents(),
                transform.invoke(o.getNormalDispatchSettings()));
        return Unit.INSTANCE;
    }

    /** A store that answers only the members the use case calls (suspending ones without suspending). */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, Map<String, java.util.function.Function<Object[], Object>> answers) {
        // Answers are looked up by method name only, so overloads share one answer. args is passed
        // through as is, and the proxy gives null for a method with no parameters.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            java.util.function.Function<Object[], Object> answer = answers.get(method.getName());
            if (answer == null) throw new AssertionError("unexpected call: " + method.getName());
            return answer.apply(args);
        });
    }
}
