/*
 * Immutable value type for a place carrying an id, DisplayNames, an address string and a LatLng,
 * exposed as HasName and HasCoordinate. equals, hashCode and toString all use the four fields. Two
 * places that differ only in address are therefore distinct.
 */
package places;

import com.google.android.gms.maps.model.LatLng;

import jp.soldario.userapp.domain.model.DisplayNames;

import kotlin.jvm.internal.Intrinsics;

public final class GooglePlace implements HasCoordinate, HasName {
    public final String address;
    public final LatLng coordinate;
    public final DisplayNames name;
    /**
     * Set from the constructor's id parameter. toString labels it id= rather than placeId.
     */
    public final String placeId;

    /**
     * All four arguments must be non-null. Each is checked before any assignment.
     */
    public GooglePlace(String id, DisplayNames name, String address, LatLng coordinate) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(coordinate, "coordinate");
        this.placeId = id;
        this.name = name;
        this.address = address;
        this.coordinate = coordinate;
    }

    @Override // places.HasName
    public DisplayNames getName() {
        return this.name;
    }

    @Override // places.HasCoordinate
    public LatLng getCoordinate() {
        return this.coordinate;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GooglePlace)) {
            return false;
        }
        GooglePlace googlePlace = (GooglePlace) other;
        if (!Intrinsics.areEqual(this.placeId, googlePlace.placeId) || !Intrinsics.areEqual(this.name, googlePlace.name) || !Intrinsics.areEqual(this.address, googlePlace.address) || !Intrinsics.areEqual(this.coordinate, googlePlace.coordinate)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields as ((placeId*31 + name)*31 + address)*31 + coordinate. Int overflow
        // wraps silently, which is harmless for hashing.
        return (((((this.placeId.hashCode() * 31) + this.name.hashCode()) * 31) + this.address.hashCode()) * 31) + this.coordinate.hashCode();
    }

    public String toString() {
        return "GooglePlace(id=" + this.placeId + ", name=" + this.name + ", address=" + this.address + ", coordinate=" + this.coordinate + ')';
    }
}
