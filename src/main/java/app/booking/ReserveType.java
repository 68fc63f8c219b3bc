/*
 * Immutable description of one reservation type: its id, a main type, a flat-rate flag, a group
 * type, three text fields, and an optional spot. Equality, hashing and text form cover all nine
 * values, with the spot as the only one that may be null.
 */
package app.booking;

import jp.soldario.userapp.domain.model.ReserveTypeId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ReserveType {
    public final @NotNull ReserveTypeId reserveTypeId;
    public final @NotNull AirportType mainType;
    public final boolean isFlatRate;
    public final @NotNull PickupType groupType;
    public final @NotNull String detailType;
    public final @NotNull String mainDescription;
    public final @NotNull String groupDescription;
    public final @NotNull String detailDescription;
    /**
     * The only nullable field; a null spot still compares equal to another null spot and hashes as
     * 0.
     */
    public final @Nullable ReserveSpot spot;

    /**
     * The first argument becomes reserveTypeId; every non-primitive argument except the spot is
     * null-checked before fields are assigned, so a missing value fails before the object exists.
     */
    public ReserveType(@NotNull ReserveTypeId id, @NotNull AirportType mainType, boolean isFlatRate, @NotNull PickupType groupType, @NotNull String detailType, @NotNull String mainDescription, @NotNull String groupDescription, @NotNull String detailDescription, @Nullable ReserveSpot reserveSpot) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(mainType, "mainType");
        Intrinsics.checkNotNullParameter(groupType, "groupType");
        Intrinsics.checkNotNullParameter(detailType, "detailType");
        Intrinsics.checkNotNullParameter(mainDescription, "mainDescription");
        Intrinsics.checkNotNullParameter(groupDescription, "groupDescription");
        Intrinsics.checkNotNullParameter(detailDescription, "detailDescription");
        this.reserveTypeId = id;
        this.mainType = mainType;
        this.isFlatRate = isFlatRate;
        this.groupType = groupType;
        this.detailType = detailType;
        this.mainDescription = mainDescription;
        this.groupDescription = groupDescription;
        this.detailDescription = detailDescription;
        this.spot = reserveSpot;
    }

    public final @NotNull PickupType getGroupType() {
        return this.groupType;
    }

    public final @NotNull ReserveTypeId getReserveTypeId() {
        return this.reserveTypeId;
    }

    public final @NotNull AirportType getMainType() {
        return this.mainType;
    }

    public final @Nullable ReserveSpot getSpot() {
        return this.spot;
    }

    public final boolean isFlatRate() {
        return this.isFlatRate;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (!(obj instanceof ReserveType)) {
                return false;
            }
            ReserveType reserveType = (ReserveType) obj;
            // Any single differing field, including a null spot against a non-null one, makes the
            // types unequal; Intrinsics.areEqual treats two nulls as equal.
            if (!Intrinsics.areEqual(this.reserveTypeId, reserveType.reserveTypeId) || !Intrinsics.areEqual(this.mainType, reserveType.mainType) || this.isFlatRate != reserveType.isFlatRate || !Intrinsics.areEqual(this.groupType, reserveType.groupType) || !Intrinsics.areEqual(this.detailType, reserveType.detailType) || !Intrinsics.areEqual(this.mainDescription, reserveType.mainDescription) || !Intrinsics.areEqual(this.groupDescription, reserveType.groupDescription) || !Intrinsics.areEqual(this.detailDescription, reserveType.detailDescription) || !Intrinsics.areEqual(this.spot, reserveType.spot)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int result = ((this.reserveTypeId.hashCode() * 31) + this.mainType.hashCode()) * 31;
        boolean flatRate = this.isFlatRate;
        int i = 0;
        // The flag contributes 1 or 0 between the main type and the group type, then each
        // following field is multiplied in with 31; int overflow simply wraps.
        int result2 = ((((((result + (flatRate ? 1 : 0)) * 31 + this.groupType.hashCode()) * 31 + this.detailType.hashCode()) * 31 + this.mainDescription.hashCode()) * 31 + this.groupDescription.hashCode()) * 31 + this.detailDescription.hashCode()) * 31;
        ReserveSpot reserveSpot = this.spot;
        // A null spot leaves i at 0, so types differing only by a null versus a spot whose hash is
        // 0 collide but stay unequal.
        if (reserveSpot != null) {
            i = reserveSpot.hashCode();
        }
        return result2 + i;
    }

    public @NotNull String toString() {
        ReserveTypeId reserveTypeId = this.reserveTypeId;
        AirportType mainType = this.mainType;
        boolean flatRate = this.isFlatRate;
        PickupType groupType = this.groupType;
        String detailType = this.detailType;
        String mainDescription = this.mainDescription;
        String groupDescription = this.groupDescription;
        String detailDescription = this.detailDescription;
        ReserveSpot reserveSpot = this.spot;
        // Labels the reserveTypeId field as id, matching the constructor parameter name rather
        // than the field name.
        return "ReserveType(id=" + reserveTypeId + ", mainType=" + mainType + ", isFlatRate=" + flatRate + ", groupType=" + groupType + ", detailType=" + detailType + ", mainDescription=" + mainDescription + ", groupDescription=" + groupDescription + ", detailDescription=" + detailDescription + ", spot=" + reserveSpot + ")";
    }
}
