/*
 * Immutable value for a restored destination, holding only a LatLng and an address string. Unlike
 * RestoredDeparturePlace, it has no pickup location. DestinationPlaceKt turns it into an
 * AnyDestinationPlace by reusing the address as its names.
 */
package places;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class RestoredDestinationPlace implements HasCoordinate {
    public final String address;
    public final LatLng coordinate;

    /**
     * Both arguments are null-checked before assignment, so a constructed instance never holds a
     * null field.
     */
    public RestoredDestinationPlace(LatLng coordinate, String address) {
        Intrinsics.checkNotNullParameter(coordinate, "coordinate");
        Intrinsics.checkNotNullParameter(address, "address");
        this.coordinate = coordinate;
        this.address = address;
    }

    public final String getAddress() {
        return this.address;
    }

    @Override // places.HasCoordinate
    public LatLng getCoordinate() {
        return this.coordinate;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RestoredDestinationPlace)) {
            return false;
        }
        RestoredDestinationPlace restoredDestinationPlace = (RestoredDestinationPlace) other;
        if (!Intrinsics.areEqual(this.coordinate, restoredDestinationPlace.coordinate) || !Intrinsics.areEqual(this.address, restoredDestinationPlace.address)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computes coordinate.hashCode() * 31 + address.hashCode(), over the two fields that
        // equals compares.
        return (this.coordinate.hashCode() * 31) + this.address.hashCode();
    }

    public String toString() {
        return "RestoredDestinationPlace(coordinate=" + this.coordinate + ", address=" + this.address + ')';
    }
}
