package app.ride.map;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.model.LatLng;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The car marker's path: CarMarkerAnimator places the marker by the animation's fraction. */
@RunWith(RobolectricTestRunner.class)
public class LatLngInterpolatorTest {

    @Test
    public void theFractionMovesTheMarkerAlongTheStraightLine() {
        LatLng from = new LatLng(35.0, 139.0);
        LatLng to = new LatLng(36.0, 140.0);
        LatLngInterpolator interpolator = new LatLngInterpolator();
        assertEquals(from, interpolator.interpolate(0f, from, to));
        assertEquals(to, interpolator.interpolate(1f, from, to));
        LatLng half = interpolator.interpolate(0.5f, from, to);
        assertEquals(35.5, half.latitude, 1e-9);
        assertEquals(139.5, half.longitude, 1e-9);
    }
}
