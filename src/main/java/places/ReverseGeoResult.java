/*
 * Pairs an input HasCoordinate with an optional ReverseGeocodePlace and an optional Throwable.
 * Only place is required; reversedPlace and error may each be null. equals, hashCode and toString
 * all tolerate those nulls.
 */
package places;

import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace;

import kotlin.jvm.internal.Intrinsics;

public final class ReverseGeoResult {
    public final Throwable error;
    public final HasCoordinate place;
    public final ReverseGeocodePlace reversedPlace;

    /**
     * Only place is null-checked. Passing null for reverseGeocodePlace or for error is allowed.
     */
    public ReverseGeoResult(HasCoordinate place, ReverseGeocodePlace reverseGeocodePlace, Throwable error) {
        Intrinsics.checkNotNullParameter(place, "place");
        this.place = place;
        this.reversedPlace = reverseGeocodePlace;
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }

    public final HasCoordinate getPlace() {
        return this.place;
    }

    public final ReverseGeocodePlace getReversedPlace() {
        return this.reversedPlace;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReverseGeoResult)) {
            return false;
        }
        ReverseGeoResult reverseGeoResult = (ReverseGeoResult) other;
        if (!Intrinsics.areEqual(this.place, reverseGeoResult.place) || !Intrinsics.areEqual(this.reversedPlace, reverseGeoResult.reversedPlace) || !Intrinsics.areEqual(this.error, reverseGeoResult.error)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.place.hashCode() * 31;
        ReverseGeocodePlace reverseGeocodePlace = this.reversedPlace;
        int i = 0;
        // A null reversedPlace or error contributes 0 at its step. With both null, the hash is
        // ((place*31 + 0)*31 + 0), which is place.hashCode() * 961.
        int hashCode2 = (hashCode + (reverseGeocodePlace == null ? 0 : reverseGeocodePlace.hashCode())) * 31;
        Throwable error = this.error;
        if (error != null) {
            i = error.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        // The labels differ from the field names: reversedPlace prints as reversed= and error as
        // e=.
        return "ReverseGeoResult(place=" + this.place + ", reversed=" + this.reversedPlace + ", e=" + this.error + ')';
    }
}
