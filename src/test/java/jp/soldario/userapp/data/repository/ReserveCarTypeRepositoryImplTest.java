package jp.soldario.userapp.data.repository;

import static org.junit.Assert.assertEquals;

import api2.CarTypePreferenceApi;
import app.booking.User;
import java.lang.reflect.Proxy;
import jp.soldario.userapp.data.repository.state.ReserveCarType;
import jp.soldario.userapp.domain.model.UserId;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.Test;

/** The reservation's car type: JPN TAXI only while the user may order it (premium), else all taxis. */
public class ReserveCarTypeRepositoryImplTest {

    private static User user(boolean premium) {
        return new User(new UserId(1), "", null, null, "81", "", true, null, false, premium);
    }

    private final MutableStateFlow<User> session = StateFlowKt.MutableStateFlow(user(false));

    private final ReserveCarTypeRepositoryImpl repository = new ReserveCarTypeRepositoryImpl(
            (UserRepository2) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {UserRepository2.class},
                    (proxy, method, args) -> method.getName().equals("userSessionFlow") ? session : null),
            (CarTypePreferenceApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {CarTypePreferenceApi.class}, (proxy, method, args) -> null));

    private ReserveCarType select(ReserveCarType carType) throws InterruptedException {
        if (carType != null) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.fetchReserveCarType(carType, continuation));
        }
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(repository.reserveCarTypeFlow(), continuation));
    }

    @Test
    public void allTaxisUntilJpnTaxiIsChosen() throws InterruptedException {
        session.setValue(user(true));
        assertEquals(ReserveCarType.All, select(null));
        assertEquals(ReserveCarType.JpnTaxi, select(ReserveCarType.JpnTaxi));
    }

    @Test
    public void jpnTaxiFallsBackToAllTaxisForAUserWhoMayNotOrderIt() throws InterruptedException {
        assertEquals(ReserveCarType.All, select(ReserveCarType.JpnTaxi));
        session.setValue(user(true));
        assertEquals(ReserveCarType.JpnTaxi, select(null));
    }
}
