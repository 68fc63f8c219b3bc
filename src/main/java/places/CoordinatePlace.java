package places;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type for a place known only by its coordinate, such as a point picked on the map or the
 * user's location.
 */
public final class CoordinatePlace implements HasCoordinate {
    public final LatLng coordinate;

    public CoordinatePlace(LatLng coordinate) {
        Intrinsics.checkNotNullParameter(coordinate, "coordinate");
        this.coordinate = coordinate;
    }

    @Override // places.HasCoordinate
    public LatLng getCoordinate() {
        return this.coordinate;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoordinatePlace)) {
            return false;
        }
        return Intrinsics.areEqual(this.coordinate, ((CoordinatePlace) other).coordinate);
    }

    public int hashCode() {
        return this.coordinate.hashCode();
    }

    public String toString() {
        return "CoordinatePlace(coordinate=" + this.coordinate + ")";
    }
}
