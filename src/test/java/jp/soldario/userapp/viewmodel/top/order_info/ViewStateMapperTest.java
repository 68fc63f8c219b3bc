/*
 * Checks ViewStateMapper.apply, which turns an OrderStatus2 into the order-info container's
 * ContainerMode. For a Normal status, SEARCHING gives NORMAL_SETUP, WAITING gives NORMAL_INFO and
 * RESERVING throws IllegalStateException. For a Reserve status, BEFORE gives RESERVE_QUICK_SETUP
 * and RESERVING gives RESERVE_INFO.
 */
package jp.soldario.userapp.viewmodel.top.order_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import jp.soldario.userapp.state.OrderState;
import jp.soldario.userapp.state.OrderStatus2;
import jp.soldario.userapp.state.OrderType;
import jp.soldario.userapp.viewmodel.top.order_info.OrderInfoContainerViewModel.ContainerMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The order-info container's panel: the setup panel until a car is on its way (normal) or a reservation is made
 * (reservation), the info panel after; a normal order never reserves.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewStateMapperTest {

    @Test
    public void normalOrderShowsSetupUntilTheCarIsOnItsWay() throws Throwable {
        assertEquals(ContainerMode.NORMAL_SETUP,
            ViewStateMapper.INSTANCE.apply(new OrderStatus2.Normal(OrderType.NORMAL, OrderState.SEARCHING)));
        assertEquals(ContainerMode.NORMAL_INFO,
            ViewStateMapper.INSTANCE.apply(new OrderStatus2.Normal(OrderType.NORMAL, OrderState.WAITING)));
        // assertThrows passes only for IllegalStateException or a subclass of it; a normal return
        // or any other exception fails the test.
        assertThrows(IllegalStateException.class,
            () -> ViewStateMapper.INSTANCE.apply(new OrderStatus2.Normal(OrderType.NORMAL, OrderState.RESERVING)));
    }

    @Test
    public void reservationShowsItsInfoOnceReserved() throws Throwable {
        assertEquals(ContainerMode.RESERVE_QUICK_SETUP,
            ViewStateMapper.INSTANCE.apply(new OrderStatus2.Reserve(OrderType.RESERVATION, OrderState.BEFORE)));
        assertEquals(ContainerMode.RESERVE_INFO,
            ViewStateMapper.INSTANCE.apply(new OrderStatus2.Reserve(OrderType.RESERVATION, OrderState.RESERVING)));
    }
}
