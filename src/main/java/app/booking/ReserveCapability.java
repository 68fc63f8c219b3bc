/*
 * Immutable record of one reservation type in one area section, holding an enabled flag, its
 * flat-rate fees and a company code. equals checks all five fields in declaration order and
 * hashCode folds the same five. If a field is added, both must change together.
 */
package app.booking;

import jp.soldario.userapp.domain.model.AreaSectionId;
import jp.soldario.userapp.domain.model.CompanyCode;
import jp.soldario.userapp.domain.model.ReserveTypeId;

public final class ReserveCapability {
    public final ReserveTypeId reserveTypeId;
    public final AreaSectionId areaSectionId;
    public final boolean enable;
    public final ReserveFlatRateFees flatRateFees;
    public final CompanyCode companyCode;

    /**
     * Every reference argument is null-checked. enable is a primitive flag, so it always has a
     * value, false included.
     */
    public ReserveCapability(final ReserveTypeId reserveTypeId, final AreaSectionId areaSectionId, final boolean enable, final ReserveFlatRateFees flatRateFees, final CompanyCode companyCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reserveTypeId, "reserveTypeId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(areaSectionId, "areaSectionId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flatRateFees, "flatRateFees");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(companyCode, "companyCode");
        this.reserveTypeId = reserveTypeId;
        this.areaSectionId = areaSectionId;
        this.enable = enable;
        this.flatRateFees = flatRateFees;
        this.companyCode = companyCode;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final ReserveFlatRateFees getFlatRateFees() {
        return this.flatRateFees;
    }

    public final ReserveTypeId getReserveTypeId() {
        return this.reserveTypeId;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReserveCapability)) {
            return false;
        }
        final ReserveCapability reserveCapability = (ReserveCapability) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.reserveTypeId, reserveCapability.reserveTypeId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.areaSectionId, reserveCapability.areaSectionId)) {
            return false;
        }
        // A plain primitive comparison, so a capability that differs only in being disabled is not
        // equal to its enabled twin.
        if (this.enable != reserveCapability.enable) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.flatRateFees, reserveCapability.flatRateFees)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.companyCode, reserveCapability.companyCode);
    }

    @Override
    public int hashCode() {
        // Booleans fold in as 1 or 0, matching the enable comparison in equals.
        return (((this.reserveTypeId.hashCode() * 31 + this.areaSectionId.hashCode()) * 31 + (this.enable ? 1 : 0)) * 31 + this.flatRateFees.hashCode()) * 31 + this.companyCode.hashCode();
    }

    @Override
    public String toString() {
        // Prints all five fields, including companyCode and areaSectionId, which this class
        // exposes only as public fields.
        return "ReserveCapability(reserveTypeId=" + this.reserveTypeId + ", areaSectionId=" + this.areaSectionId + ", enable=" + this.enable + ", flatRateFees=" + this.flatRateFees + ", " + "companyCode=" + this.companyCode + ")";
    }
}
