/*
 * Immutable reservation spot: a latitude and longitude, the area section it belongs to, and
 * multilingual name, address and pickup-location texts. equals and hashCode cover all six fields,
 * and the coordinates use Double's own comparison and hash.
 */
package app.booking;

import jp.soldario.userapp.domain.model.AreaSectionId;
import jp.soldario.userapp.domain.model.MultilingualString;

public final class ReserveSpot {
    public final double latitude;
    public final double longitude;
    public final AreaSectionId areaSectionId;
    public final MultilingualString name;
    public final MultilingualString address;
    public final MultilingualString pickupLocation;

    /**
     * Only the four reference arguments are null-checked. The coordinates are stored as given with
     * no range check, so NaN or values beyond 90 and 180 degrees are accepted.
     */
    public ReserveSpot(final double latitude, final double longitude, final AreaSectionId areaSectionId, final MultilingualString name, final MultilingualString address, final MultilingualString pickupLocation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(areaSectionId, "areaSectionId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(address, "address");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pickupLocation, "pickupLocation");
        this.latitude = latitude;
        this.longitude = longitude;
        this.areaSectionId = areaSectionId;
        this.name = name;
        this.address = address;
        this.pickupLocation = pickupLocation;
    }

    public final MultilingualString getAddress() {
        return this.address;
    }

    public final AreaSectionId getAreaSectionId() {
        return this.areaSectionId;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final MultilingualString getName() {
        return this.name;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReserveSpot)) {
            return false;
        }
        final ReserveSpot other = (ReserveSpot) object;
        // Double.compare rather than == keeps equals consistent with Double.hashCode: two NaN
        // coordinates count as equal, while 0.0 and -0.0 count as different.
        if (Double.compare(this.latitude, other.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, other.longitude) != 0) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.areaSectionId, other.areaSectionId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.address, other.address)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.pickupLocation, other.pickupLocation)) {
            return false;
        }
        return true;
    }

    public final MultilingualString getPickupLocation() {
        return this.pickupLocation;
    }

    @Override
    public int hashCode() {
        // Double.hashCode folds the coordinate bits, and the result is mixed with the four object
        // hashes by 31 in the same order as equals.
        return ((((Double.hashCode(this.latitude) * 31 + Double.hashCode(this.longitude)) * 31 + this.areaSectionId.hashCode()) * 31 + this.name.hashCode()) * 31 + this.address.hashCode()) * 31 + this.pickupLocation.hashCode();
    }

    @Override
    public String toString() {
        // Coordinates print in Java's default double form, for example 35.0 or 1.0E-4.
        return "ReserveSpot(latitude=" + this.latitude + ", longitude=" + this.longitude + ", areaSectionId=" + this.areaSectionId + ", name=" + this.name + ", address=" + this.address + ", pickupLocation=" + this.pickupLocation + ")";
    }
}
