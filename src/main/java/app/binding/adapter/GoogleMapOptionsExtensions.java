/*
 * Builds new map options, ignoring the ones passed in, with the compass and scrolling enabled and
 * rotate, tilt, the map toolbar and the zoom buttons disabled.
 */
package app.binding.adapter;

import com.google.android.gms.maps.GoogleMapOptions;

public abstract class GoogleMapOptionsExtensions
{
	public final static GoogleMapOptions defaultOptions(GoogleMapOptions googleMapOptions) {
		final GoogleMapOptions scrollGesturesEnabled = new GoogleMapOptions().compassEnabled(true).rotateGesturesEnabled(
				false).tiltGesturesEnabled(false).mapToolbarEnabled(false).zoomControlsEnabled(false).scrollGesturesEnabled(true);
		return scrollGesturesEnabled;
	}
}
