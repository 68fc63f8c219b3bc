/*
 * Builds a normal-order domain model in which only the requesting state varies, and asks the panel
 * UI model's calcSlideBarState for the slide-bar state. Each waiting phase maps to its own
 * singleton state, an error passes its message through, and both Idle and Free give the
 * geocode-error state that the fixed model produces on its own.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.dispatch2.NewDispatchSettings;
import app.domain.normalorder.NormalBeforeOrderDomainModel;
import app.ride.map.GeocodeErrorState;
import app.ride.map.HardToFindCarState;
import app.ride.map.PleaseWaitState;
import app.ride.map.RequestingErrorState;
import app.ride.map.TakeLongTimeState;
import java.util.Collections;
import jp.soldario.userapp.domain.model.AppMode;
import jp.soldario.userapp.domain.model.place.NoPlace;
import jp.soldario.userapp.domain.usecase.top.normal_order.before_order.BeforeOrderEffect;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import requesting.RequestingHardToFind;
import requesting.RequestingPleaseWait;
import requesting.RequestingTakeLongTime;
import state.RequestingState;

/** The panel's slide bar: the request-waiting timer's phases override the mode's message; Idle falls through to it. */
@RunWith(RobolectricTestRunner.class)
public class NormalOrderPanelSlideBarTest {

    private static Object slideBar(RequestingState state) {
        // Every other argument is fixed, with taxi mode, NoPlace for both places and default
        // dispatch settings, so any difference in the result comes from the state alone.
        NormalBeforeOrderDomainModel model = new NormalBeforeOrderDomainModel(AppMode.NormalDispatchMode.Taxi.INSTANCE, false, false,
                BeforeOrderEffect.Toast.INSTANCE, state, NoPlace.INSTANCE, NoPlace.INSTANCE, NewDispatchSettings.Companion.getDEFAULT(),
                NewDispatchSettings.Companion.getDEFAULT(), NewDispatchSettings.Companion.getDEFAULT(), false, null, true, true,
                Collections.emptyList(), null);
        return NormalOrderPanelUiModel.Companion.calcSlideBarState(model);
    }

    @Test
    public void theWaitPhasesAndErrorOverrideTheModeMessage() {
        // With both places set to NoPlace, the state shown when no waiting phase overrides it is
        // the geocode error.
        assertSame(GeocodeErrorState.INSTANCE, slideBar(RequestingState.Idle.INSTANCE));
        // assertSame is used because each of these states is a singleton instance.
        assertSame(PleaseWaitState.INSTANCE, slideBar(RequestingPleaseWait.INSTANCE));
        assertSame(TakeLongTimeState.INSTANCE, slideBar(RequestingTakeLongTime.INSTANCE));
        assertSame(HardToFindCarState.INSTANCE, slideBar(RequestingHardToFind.INSTANCE));
        // The cast throws if the result is of another type, and the message "refused" must come
        // back unchanged.
        assertEquals("refused", ((RequestingErrorState) slideBar(new RequestingState.Error("refused"))).getMessage());
        // Free, like Idle, is not a waiting phase, so it falls through to the same geocode-error
        // state.
        assertSame(GeocodeErrorState.INSTANCE, slideBar(RequestingState.Free.INSTANCE));
    }
}
