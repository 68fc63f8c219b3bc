/*
 * Copies a Location's latitude and longitude into a new LatLng; no other Location fields are
 * carried over.
 */
package app.binding.adapter;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public abstract class LocationExtensions
{
	public static final LatLng toLatLng (Location location) {
		return new LatLng(location.getLatitude(), location.getLongitude());
	}
}
