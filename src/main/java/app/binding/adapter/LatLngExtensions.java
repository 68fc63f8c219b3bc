/*
 * Small geometry helpers for maps: converting scaled pixels to pixels, measuring the distance in
 * meters between two coordinates, and finding a point a set distance along the line toward another
 * coordinate.
 */
package app.binding.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.util.DisplayMetrics;

import com.google.android.gms.maps.model.LatLng;

public abstract class LatLngExtensions
{
	public static final float spToPx(float sp, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// scaledDensity includes the user's font scale, so the result changes with that setting.
		sp *= metrics.scaledDensity;
		return sp;
	}
	
	public static final float distanceTo(LatLng latLng1, LatLng latLng2) {
        float[] resultMeters = {0.0F};
        Location.distanceBetween(latLng1.latitude, latLng1.longitude, latLng2.latitude, latLng2.longitude, resultMeters);
        return resultMeters[0];
    }
	
	public static final LatLng offsetTowards(LatLng source, double lat, double lng, double meters) {
        float[] distanceMeters = {0.0F};
        double srcLat = source.latitude;
        double srcLng = source.longitude;
        Location.distanceBetween(lat, lng, srcLat, srcLng, distanceMeters);
        // Interpolates the degrees linearly. With 200 m between the points and meters set to 50,
        // the ratio is 0.25, and the result lies a quarter of the way from (lat, lng) toward
        // source.
        double offsetRatio = meters / distanceMeters[0];
        double offsetLat = lat + (srcLat - lat) * offsetRatio;
        double offsetLng = lng + (srcLng - lng) * offsetRatio;
        return new LatLng(offsetLat, offsetLng);
    }
}
