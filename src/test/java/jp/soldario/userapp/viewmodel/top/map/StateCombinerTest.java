/*
 * Checks StateCombiner.apply, which takes an optional dispatch state, a flag the tests treat as
 * online, a wrapping-car content id and a dispatch mode, and returns the state to show. With a
 * non-empty id, the flag true and Limited mode, the Visible state passes through unchanged. An
 * empty id gives no state at all, even online in Limited mode. With the flag false, or in Taxi
 * mode, the Visible state is cut down to an Invisible one at the same center.
 */
package jp.soldario.userapp.viewmodel.top.map;

import static org.junit.Assert.assertEquals;

import app.map.state.DispatchState;
import com.google.android.gms.maps.model.LatLng;
import jp.soldario.userapp.domain.model.AppMode;
import jp.soldario.userapp.domain.model.WrappingCarContentId;
import jp.soldario.userapp.util.Option;
import jp.soldario.userapp.util.Optionals;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dispatch range shown on the map: hidden without a car id, kept only as a center offline or outside Limited. */
@RunWith(RobolectricTestRunner.class)
public class StateCombinerTest {
    private final LatLng center = new LatLng(35.68, 139.76);
    /**
     * The radius 500 and the final true belong only to the Visible state; the Invisible
     * expectations carry just center, so the combiner drops both values.
     */
    private final Option<DispatchState> visible = Optionals.of(new DispatchState.Visible(center, 500, true));
    private final WrappingCarContentId car = new WrappingCarContentId("car-1");

    @Test
    public void limitedModeOnlineKeepsTheState() {
        assertEquals(visible, new StateCombiner().apply(visible, true, car, AppMode.NormalDispatchMode.Limited.INSTANCE));
    }

    @Test
    public void emptyCarIdHidesEverything() {
        assertEquals(Optionals.empty(),
                new StateCombiner().apply(visible, true, new WrappingCarContentId(""), AppMode.NormalDispatchMode.Limited.INSTANCE));
    }

    @Test
    public void offlineOrOtherModeKeepsOnlyTheCenter() {
        Option<DispatchState> invisible = Optionals.of(new DispatchState.Invisible(center));
        assertEquals(invisible, new StateCombiner().apply(visible, false, car, AppMode.NormalDispatchMode.Limited.INSTANCE));
        assertEquals(invisible, new StateCombiner().apply(visible, true, car, AppMode.NormalDispatchMode.Taxi.INSTANCE));
    }
}
