/*
 * Immutable value holding a route's departure and destination points along with the upper and
 * lower fare estimates. The constructor rejects null for every field, so equals and hashCode can
 * treat all four as present. equals compares the four fields in a fixed order, and hashCode folds
 * the same fields together with the multiplier 31.
 */
package fare;

import com.google.android.gms.maps.model.LatLng;

import jp.soldario.userapp.domain.model.Currency;

import kotlin.jvm.internal.Intrinsics;

/**
 * Googleマップアプリへの出発点・目的地設定遷移スキームの組み合わせ.
 *
 * @param departure 出発地
 * @param destination 目的地
 * @param fareHigh 概算料金(最大)
 * @param fareLow 概算料金(最小)
 */
public final class RouteFare {
    public final LatLng departure;
    public final LatLng destination;
    public final Currency fareHigh;
    public final Currency fareLow;

    /**
     * Each check throws on a null argument before any field is assigned, so no instance can have a
     * missing field.
     */
    public RouteFare(LatLng departure, LatLng destination, Currency fareHigh, Currency fareLow) {
        Intrinsics.checkNotNullParameter(departure, "departure");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(fareHigh, "fareHigh");
        Intrinsics.checkNotNullParameter(fareLow, "fareLow");

        this.departure = departure;
        this.destination = destination;
        this.fareHigh = fareHigh;
        this.fareLow = fareLow;
    }

    public final LatLng getDeparture() {
        return departure;
    }

    public final LatLng getDestination() {
        return destination;
    }

    public final Currency getFareHigh() {
        return fareHigh;
    }

    public final Currency getFareLow() {
        return fareLow;
    }



    /**
     * Checks for the same reference first, then the type, then departure, destination, fareHigh
     * and fareLow, and returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RouteFare)) {
            return false;
        } else {
            RouteFare that = (RouteFare)other;
            if (!Intrinsics.areEqual(this.departure, that.departure)) {
                return false;
            } else if (!Intrinsics.areEqual(this.destination, that.destination)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fareHigh, that.fareHigh)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.fareLow, that.fareLow);
            }
        }
    }

    @Override
    public int hashCode() {
        // Calls hashCode on the fields directly, relying on the constructor's null checks. Because
        // equals and hashCode read the same four fields, equal instances always produce equal
        // hashes.
        int result = this.departure.hashCode();
        result = (result * 31 + this.destination.hashCode()) * 31 + this.fareHigh.hashCode();
        return result * 31 + this.fareLow.hashCode();
    }


    @Override
    public String toString() {
        LatLng departure = this.departure;
        LatLng destination = this.destination;
        Currency fareHigh = this.fareHigh;
        Currency fareLow = this.fareLow;
        return "LaunchSettingGoogleMapScheme(departure=" + departure + ", destination=" + destination + ", fareHigh=" + fareHigh + ", fareLow=" + fareLow + ")";
    }
}
