/*
 * Computes the great-circle distance between LatLng points: degrees become radians,
 * GeoMath.centralAngle gives the haversine of the separating angle, and archaversine turns that
 * back into radians. distanceMeters then scales the angle by the Earth's mean radius.
 */
package geo;

import com.google.android.gms.maps.model.LatLng;

public abstract class SphericalDistance {
    public static double angularDistance(
            final LatLng a,
            final LatLng b) {
        return SphericalDistance.greatCircleAngle(
                Math.toRadians(a.latitude), Math.toRadians(a.longitude),
                Math.toRadians(b.latitude), Math.toRadians(b.longitude));
    }

    /**
     * Example: two equator points 1° apart give 0.017453 rad, about 111,195 m.
     */
    public static double distanceMeters(
            final LatLng a,
            final LatLng b) {
        // Mean Earth radius in meters.
        return SphericalDistance.angularDistance(a, b) * 6.371009E06;
    }

    public static double greatCircleAngle(
            final double lat1,
            final double lng1,
            final double lat2,
            final double lng2) {
        return GeoMath.archaversine(
                GeoMath.centralAngle(lat1, lat2, lng1 - lng2));
    }
}
