package app.ride.map;

import com.google.android.gms.maps.model.LatLng;

/**
 * Straight-line interpolation between two coordinates, used by CarMarkerAnimator to place a car
 * marker along its move.
 */
public final class LatLngInterpolator {

    /**
     * Fraction 0 gives a, 1 gives b.
     */
    public LatLng interpolate(float fraction, LatLng a, LatLng b) {
        double lat = (b.latitude - a.latitude) * fraction + a.latitude;
        double lng = (b.longitude - a.longitude) * fraction + a.longitude;
        return new LatLng(lat, lng);
    }
}
