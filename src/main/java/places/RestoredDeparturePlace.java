/*
 * Immutable value holding a restored departure point: a LatLng, DisplayNames for the pickup
 * location, and a raw address string. Only the coordinate and the pickup location are reachable
 * through HasCoordinate and HasPickupLocation. The address has its own getter, which
 * RestoredDeparturePlaceKt reads to build both names and the prefecture for AnyDeparturePlace.
 */
package places;

import com.google.android.gms.maps.model.LatLng;

import jp.soldario.userapp.domain.model.DisplayNames;

import kotlin.jvm.internal.Intrinsics;

public final class RestoredDeparturePlace implements HasCoordinate, HasPickupLocation {
    public final String address;
    public final LatLng coordinate;
    public final DisplayNames pickupLocation;

    /**
     * The arguments are coordinate, pickupLocation and address, in that order. Each is
     * null-checked before anything is assigned.
     */
    public RestoredDeparturePlace(LatLng coordinate, DisplayNames pickupLocation, String address) {
        Intrinsics.checkNotNullParameter(coordinate, "coordinate");
        Intrinsics.checkNotNullParameter(pickupLocation, "pickupLocation");
        Intrinsics.checkNotNullParameter(address, "address");
        this.coordinate = coordinate;
        this.pickupLocation = pickupLocation;
        this.address = address;
    }

    public final String getAddress() {
        return this.address;
    }

    @Override // places.HasCoordinate
    public LatLng getCoordinate() {
        return this.coordinate;
    }

    @Override // places.HasPickupLocation
    public DisplayNames getPickupLocation() {
        return this.pickupLocation;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RestoredDeparturePlace)) {
            return false;
        }
        RestoredDeparturePlace restoredDeparturePlace = (RestoredDeparturePlace) other;
        // All three fields must match. A difference in the address alone makes two otherwise
        // identical places unequal.
        if (!Intrinsics.areEqual(this.coordinate, restoredDeparturePlace.coordinate) || !Intrinsics.areEqual(this.pickupLocation, restoredDeparturePlace.pickupLocation) || !Intrinsics.areEqual(this.address, restoredDeparturePlace.address)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds as (coordinate*31 + pickupLocation)*31 + address, over the same fields that equals
        // compares.
        return (((this.coordinate.hashCode() * 31) + this.pickupLocation.hashCode()) * 31) + this.address.hashCode();
    }

    public String toString() {
        return "RestoredDeparturePlace(coordinate=" + this.coordinate + ", pickupLocation=" + this.pickupLocation + ", address=" + this.address + ')';
    }
}
