/*
 * Immutable bundle of the global half of the reservation launch configuration. It holds when area
 * sections were last updated, a midnight window given as start and end times, the reserve types,
 * the per-area capability table and the friend program. ReserveLaunchConfig pairs it with the
 * per-user settings. Fields are public and final; getters exist only for reserve types,
 * capabilities and friend program.
 */
package app.booking;

import jp.soldario.userapp.domain.model.ReserveDateTimeString;
import jp.soldario.userapp.domain.model.ReserveTimeString;

public final class ReserveGlobalLaunchConfig {
    public final ReserveDateTimeString areaSectionUpdateDateTime;
    public final ReserveTimeString midnightStartTime;
    public final ReserveTimeString midnightEndTime;
    public final ReserveTypes reserveTypes;
    public final ReserveCapabilities capabilityList;
    public final FriendProgram friendProgram;

    /**
     * Null checks are the only validation. The date-time and time strings are stored as given, and
     * the two midnight times are kept in whichever order they arrive.
     */
    public ReserveGlobalLaunchConfig(final ReserveDateTimeString areaSectionUpdateDateTime, final ReserveTimeString midnightStartTime, final ReserveTimeString midnightEndTime, final ReserveTypes reserveTypes, final ReserveCapabilities capabilityList, final FriendProgram friendProgram) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(areaSectionUpdateDateTime, "areaSectionUpdateDateTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(midnightStartTime, "midnightStartTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(midnightEndTime, "midnightEndTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reserveTypes, "reserveTypes");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(capabilityList, "capabilityList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(friendProgram, "friendProgram");
        this.areaSectionUpdateDateTime = areaSectionUpdateDateTime;
        this.midnightStartTime = midnightStartTime;
        this.midnightEndTime = midnightEndTime;
        this.reserveTypes = reserveTypes;
        this.capabilityList = capabilityList;
        this.friendProgram = friendProgram;
    }

    /**
     * Returns the per-area table; its getCapabilities lookup yields an empty list for unknown
     * areas.
     */
    public final ReserveCapabilities getCapabilityList() {
        return this.capabilityList;
    }

    public final FriendProgram getFriendProgram() {
        return this.friendProgram;
    }

    public final ReserveTypes getReserveTypes() {
        return this.reserveTypes;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReserveGlobalLaunchConfig)) {
            return false;
        }
        final ReserveGlobalLaunchConfig other = (ReserveGlobalLaunchConfig) object;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.areaSectionUpdateDateTime, other.areaSectionUpdateDateTime)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.midnightStartTime, other.midnightStartTime)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.midnightEndTime, other.midnightEndTime)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.reserveTypes, other.reserveTypes)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.capabilityList, other.capabilityList)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.friendProgram, other.friendProgram);
    }

    @Override
    public int hashCode() {
        // A six-field 31-multiplier fold in the same order as equals; int overflow simply wraps,
        // which is harmless for hashing.
        return ((((this.areaSectionUpdateDateTime.hashCode() * 31 + this.midnightStartTime.hashCode()) * 31 + this.midnightEndTime.hashCode()) * 31 + this.reserveTypes.hashCode()) * 31 + this.capabilityList.hashCode()) * 31 + this.friendProgram.hashCode();
    }

    @Override
    public String toString() {
        // Nested values print through their own toString, so the capability map and the fee maps
        // appear in full.
        return "ReserveGlobalLaunchConfig(areaSectionUpdateDateTime=" + this.areaSectionUpdateDateTime + ", midnightStartTime=" + this.midnightStartTime + ", midnightEndTime=" + this.midnightEndTime + ", reserveTypes=" + this.reserveTypes + ", capabilityList=" + this.capabilityList + ", friendProgram=" + this.friendProgram + ")";
    }
}
