/*
 * Tests whether a map position lies inside a circle around the visible region's center. The
 * circle's radius is converted from screen pixels to meters. getVisibleRadius derives a
 * meters-per-pixel scale along the center's latitude, and the visibility checks compare the
 * straight-line distance from the center against that radius.
 */
package app.binding.adapter;

import android.graphics.Point;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.VisibleRegion;

import geo.SphericalDistance;

public abstract class ProjectionExtensions
{
	public static final boolean isPositionVisible(Projection projection, LatLng map, int offset) {
		VisibleRegion visibleRegion = projection.getVisibleRegion();
		double directDistance = SphericalDistance.distanceMeters(visibleRegion.latLngBounds.getCenter(), map);
		// offset is a pixel width, so only half of it becomes the radius; integer division turns
		// 401 into 200.
		double visirleRadius = getVisibleRadius(projection, offset / 2);
		return directDistance <= visirleRadius;
	}

	public static final boolean isMarkerVisible(Projection projection, Marker marker, int offset) {
		LatLng markerPosition = marker.getPosition();
		return isPositionVisible(projection, markerPosition, offset);
	}

	public static final double getVisibleRadius(Projection projection, int offset) {
		VisibleRegion visibleRegion = projection.getVisibleRegion();
		if (visibleRegion == null) {
			throw new IllegalStateException("Required value was null.".toString());
		}
		double centerLat = visibleRegion.latLngBounds.getCenter().latitude;
		LatLng centerEast = new LatLng(centerLat, visibleRegion.latLngBounds.northeast.longitude);
		double centerDistance = SphericalDistance.distanceMeters(visibleRegion.latLngBounds.getCenter(), centerEast);
		Point centerPoint = projection.toScreenLocation(visibleRegion.latLngBounds.getCenter());
		Point centerEastPoint = projection.toScreenLocation(centerEast);
		// Example: 500 m between the center and the east edge over 250 px gives 2 m per pixel, so
		// an offset of 200 px yields 400 m.
		return offset * (centerDistance / (centerEastPoint.x - centerPoint.x));
	}
}
