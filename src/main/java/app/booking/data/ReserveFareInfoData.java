/*
 * Pairs a premium flag with a required reservation Fare and a SystemFee, giving value equality and
 * hashing over all three fields.
 */
package app.booking.data;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data for reserve fare info.
 *
 * @param isPremium true if user is premium
 * @param reserveFare reservation fare info
 * @param systemFee system fee info
 */
public final class ReserveFareInfoData {

    public final boolean isPremium;
    public final Fare reserveFare;
    public final SystemFee systemFee;

    /**
     * Only the two object arguments are checked for null; the boolean needs no check.
     */
    public ReserveFareInfoData(boolean isPremium, Fare reserveFare, SystemFee systemFee) {
        Intrinsics.checkNotNullParameter(reserveFare, "reserveFare");
        Intrinsics.checkNotNullParameter(systemFee, "systemFee");

        this.isPremium = isPremium;
        this.reserveFare = reserveFare;
        this.systemFee = systemFee;
    }

    public final Fare getReserveFare() {
        return this.reserveFare;
    }

    public final SystemFee getSystemFee() {
        return this.systemFee;
    }

    public final boolean isPremium() {
        return this.isPremium;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReserveFareInfoData)) {
            return false;
        }
        ReserveFareInfoData that = (ReserveFareInfoData) other;
        if (this.isPremium != that.isPremium) return false;
        if (!Intrinsics.areEqual(this.reserveFare, that.reserveFare)) return false;
        return Intrinsics.areEqual(this.systemFee, that.systemFee);
    }

    @Override
    public int hashCode() {
        // The hash starts from the premium flag as 1 or 0, then folds in each object hash with a
        // factor of 31. For example, premium true, a reserveFare hash of 2 and a systemFee hash of
        // 3 give (1*31+2)*31+3 = 1026.
        int result = this.isPremium ? 1 : 0;
        result = result * 31 + this.reserveFare.hashCode();
        result = result * 31 + this.systemFee.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ReserveFareInfoData("
            + "isPremium=" + this.isPremium
            + ", reserveFare=" + this.reserveFare
            + ", systemFee=" + this.systemFee
            + ")";
    }
}
