/*
 * Builds a reservation confirm model in which only the confirm action varies, and maps it with
 * ReserveBeforeOrderConfirmPanelUiModel.of. The tests check, for each action, whether the panel is
 * enabled and whether the slide is shown, and what the panel shows when no payment method is
 * given.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.StringResources;
import app.di2.ColorIds;
import app.di2.ResourceIds;
import app.ride.map.PaymentSlidable;
import jp.soldario.userapp.data.repository.state.ReserveCarType;
import jp.soldario.userapp.domain.model.ReserveDateTimeString;
import jp.soldario.userapp.domain.model.place.NoPlace;
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ConfirmAction;
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ConfirmNavigation;
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ReserveBeforeOrderConfirmModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import slide.ReserveSlideState;

/** Job 6, the reservation's confirm page: when its panel takes the slide, and what it asks for first. */
@RunWith(RobolectricTestRunner.class)
public class ReserveBeforeOrderConfirmPanelUiModelTest {
    /**
     * Uses real resources from the Robolectric application, so expected strings resolve from the
     * same resources the panel reads.
     */
    private final StringResources resources = new StringResources(RuntimeEnvironment.getApplication());

    private ReserveBeforeOrderConfirmPanelUiModel panel(ConfirmAction action) {
        // Places, car type, navigation and the reservation time, converted through fromDateTime in
        // the Asia/Tokyo zone, are the same in every test, and so are the two null arguments.
        ReserveBeforeOrderConfirmModel model = new ReserveBeforeOrderConfirmModel(action, NoPlace.INSTANCE, null,
                NoPlace.INSTANCE,
                ReserveDateTimeString.Companion.fromDateTime(ZonedDateTime.of(2026, 3, 5, 9, 30, 0, 0, ZoneId.of("Asia/Tokyo"))),
                null, ReserveCarType.All, ConfirmNavigation.Next.INSTANCE);
        // Builds a new panel on each call, so the loops below read each getter from a separate
        // instance.
        return ReserveBeforeOrderConfirmPanelUiModel.Companion.of(resources, model);
    }

    @Test
    public void panelTakesTheSlideOnlyWhenTheReservationCanBeSentAgain() {
        // Retry, Refresh and Back each enable the panel and show the slide.
        for (ConfirmAction action : new ConfirmAction[] {ConfirmAction.Retry.INSTANCE, ConfirmAction.Refresh.INSTANCE,
                ConfirmAction.Back.INSTANCE}) {
            assertTrue(panel(action).isPanelEnabled());
            assertSame(ReserveSlideState.Shown.INSTANCE, panel(action).getReserveSlideState());
        }
        // While the reservation is being placed (or the search runs) the panel and its slide bar are off.
        for (ConfirmAction action : new ConfirmAction[] {ConfirmAction.Open.INSTANCE, ConfirmAction.Close.INSTANCE,
                ConfirmAction.Submit.INSTANCE, ConfirmAction.Cancel.INSTANCE}) {
            assertFalse(panel(action).isPanelEnabled());
            assertSame(ReserveSlideState.Hidden.INSTANCE, panel(action).getReserveSlideState());
        }
    }

    @Test
    public void withoutAPaymentMethodTheSlideBarAsksForOne() {
        // Retry is used because it is an action that enables the panel.
        ReserveBeforeOrderConfirmPanelUiModel panel = panel(ConfirmAction.Retry.INSTANCE);
        // With no payment method, the slide bar becomes the payment-method singleton rather than
        // the order slide.
        assertSame(PaymentSlidable.PaymentMethodSlidable.INSTANCE, panel.getSlideBarState());
        // The payment name is the not-selected string, looked up through the same StringResources
        // the panel uses.
        assertEquals(resources.getString(ResourceIds.paymentNotSelected), panel.getPayment().getName());
        assertEquals(ColorIds.paymentNotSelected, panel.getPayment().getNameColorResId());
    }
}
