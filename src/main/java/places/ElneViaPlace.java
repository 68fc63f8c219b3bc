/*
 * Immutable value type that pairs DisplayNames with a LatLng and exposes them through HasName and
 * HasCoordinate. equals and hashCode cover both fields, so two instances with the same name and
 * point compare equal.
 */
package places;

import com.google.android.gms.maps.model.LatLng;

import jp.soldario.userapp.domain.model.DisplayNames;

import kotlin.jvm.internal.Intrinsics;

/**
 * Place found by a elnevia lookup. It is identified only by name and coordinate.
 */
public final class ElneViaPlace implements HasCoordinate, HasName {
    public final LatLng coordinate;
    public final DisplayNames name;

    /**
     * The parameters are name then coordinate. Each is null-checked, and the call throws before
     * any field is assigned.
     */
    public ElneViaPlace(DisplayNames name, LatLng coordinate) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(coordinate, "coordinate");
        this.name = name;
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
        if (!(other instanceof ElneViaPlace)) {
            return false;
        }
        ElneViaPlace elneViaPlace = (ElneViaPlace) other;
        if (!Intrinsics.areEqual(this.name, elneViaPlace.name) || !Intrinsics.areEqual(this.coordinate, elneViaPlace.coordinate)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the standard 31-based combination, name.hashCode() * 31 + coordinate.hashCode(),
        // over the same two fields that equals compares.
        return (this.name.hashCode() * 31) + this.coordinate.hashCode();
    }

    public String toString() {
        return "ElneViaPlace(name=" + this.name + ", coordinate=" + this.coordinate + ')';
    }
}
