/*
 * Gives a map Marker a coordinate through HasCoordinate, so markers can be handed to findNearest.
 * Equality, hash code and string form all come from the wrapped marker, so two wrappers are equal
 * exactly when their markers are.
 */
package app.binding.util;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import places.HasCoordinate;

import kotlin.jvm.internal.Intrinsics;

public final class MarkerWrapper implements HasCoordinate {
    public final Marker marker;

    public MarkerWrapper(Marker marker) {
        Intrinsics.checkNotNullParameter(marker, "marker");
        this.marker = marker;
    }

    public final Marker getMarker() {
        return this.marker;
    }

    @Override
    public LatLng getCoordinate() {
        // Reads the marker's current position on each call, so a moved marker reports its new
        // coordinate.
        LatLng position = this.marker.getPosition();
        Intrinsics.checkNotNullExpressionValue(position, "marker.position");
        return position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarkerWrapper)) {
            return false;
        }
        MarkerWrapper markerWrapper = (MarkerWrapper) obj;
        // Compares only the wrapped markers, which matches hashCode using the marker's hash.
        return Intrinsics.areEqual(this.marker, markerWrapper.marker);
    }

    @Override
    public int hashCode() {
        return this.marker.hashCode();
    }

    @Override
    public String toString() {
        return "MarkerWrapper(marker=" + this.marker + ')';
    }
}
