/*
 * Immutable value tying a reservation type and an area section to a flat-rate reservation fee.
 * Equality, hashing and the string form all use the three fields.
 */
package app.dispatch2;

import jp.soldario.userapp.domain.model.AreaSectionId;
import jp.soldario.userapp.domain.model.Currency;
import jp.soldario.userapp.domain.model.ReserveTypeId;

import kotlin.jvm.internal.Intrinsics;

public final class ReserveFlatRateFee {
    public final AreaSectionId areaSectionId;
    public final Currency flatRateReserveFee;
    public final ReserveTypeId reserveTypeId;

    /**
     * Each argument is checked for null before it is stored, and a null throws naming the
     * parameter. The fields are final and set only here, so equals and hashCode can dereference
     * them without guards.
     */
    public ReserveFlatRateFee(ReserveTypeId reserveTypeId2, AreaSectionId areaSectionId2, Currency flatRateReserveFee2) {
        Intrinsics.checkNotNullParameter(reserveTypeId2, "reserveTypeId");
        Intrinsics.checkNotNullParameter(areaSectionId2, "areaSectionId");
        Intrinsics.checkNotNullParameter(flatRateReserveFee2, "flatRateReserveFee");
        this.reserveTypeId = reserveTypeId2;
        this.areaSectionId = areaSectionId2;
        this.flatRateReserveFee = flatRateReserveFee2;
    }

    public final AreaSectionId getAreaSectionId() {
        return this.areaSectionId;
    }

    public final Currency getFlatRateReserveFee() {
        return this.flatRateReserveFee;
    }

    public final ReserveTypeId getReserveTypeId() {
        return this.reserveTypeId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReserveFlatRateFee)) {
            return false;
        }
        ReserveFlatRateFee reserveFlatRateFee = (ReserveFlatRateFee) other;
        // Fields are compared in constructor order and the method returns at the first mismatch.
        // Two fees count as equal only when the type, the section and the currency value all
        // match.
        if (!Intrinsics.areEqual(this.reserveTypeId, reserveFlatRateFee.reserveTypeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.areaSectionId, reserveFlatRateFee.areaSectionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flatRateReserveFee, reserveFlatRateFee.flatRateReserveFee)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With field hashes a, b and c the result is (a*31 + b)*31 + c, and int overflow wraps.
        // For hashes 1, 2 and 3 this gives (31 + 2)*31 + 3 = 1026. It uses the same fields as
        // equals, so equal fees hash alike.
        return (((this.reserveTypeId.hashCode() * 31) + this.areaSectionId.hashCode()) * 31) + this.flatRateReserveFee.hashCode();
    }

    @Override
    public String toString() {
        return "ReserveFlatRateFee(reserveTypeId=" + this.reserveTypeId + ", areaSectionId=" + this.areaSectionId + ", flatRateReserveFee=" + this.flatRateReserveFee + ")";
    }
}
