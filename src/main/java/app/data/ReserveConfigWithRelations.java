package app.data;

import app.entity.ReserveConfigEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReserveConfigWithRelations {
    public final ReserveConfigEntity reserveConfigEntity;
    public final List reserveConfigReserveTypeEntityList;
    public final List reserveConfigCapabilityEntityList;

    /**
     * Stores the lists as passed, without copying. A null argument throws before any field is set.
     */
    public ReserveConfigWithRelations(ReserveConfigEntity reserveConfigEntity, List reserveConfigReserveTypeEntityList, List reserveConfigCapabilityEntityList) {
        Intrinsics.checkNotNullParameter(reserveConfigEntity, "reserveConfigEntity");
        Intrinsics.checkNotNullParameter(reserveConfigReserveTypeEntityList, "reserveConfigReserveTypeEntityList");
        Intrinsics.checkNotNullParameter(reserveConfigCapabilityEntityList, "reserveConfigCapabilityEntityList");
        this.reserveConfigEntity = reserveConfigEntity;
        this.reserveConfigReserveTypeEntityList = reserveConfigReserveTypeEntityList;
        this.reserveConfigCapabilityEntityList = reserveConfigCapabilityEntityList;
    }

    public final List getReserveConfigCapabilityEntityList() {
        return this.reserveConfigCapabilityEntityList;
    }

    public final ReserveConfigEntity getReserveConfigEntity() {
        return this.reserveConfigEntity;
    }

    public final List getReserveConfigReserveTypeEntityList() {
        return this.reserveConfigReserveTypeEntityList;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReserveConfigWithRelations)) {
            return false;
        }
        ReserveConfigWithRelations reserveConfigWithRelations = (ReserveConfigWithRelations) object;
        if (!Intrinsics.areEqual(this.reserveConfigEntity, reserveConfigWithRelations.reserveConfigEntity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reserveConfigReserveTypeEntityList, reserveConfigWithRelations.reserveConfigReserveTypeEntityList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reserveConfigCapabilityEntityList, reserveConfigWithRelations.reserveConfigCapabilityEntityList)) {
            return false;
        }
        return true;
    }

    /**
     * With hashes 1, 2 and 3 the fold gives 1 * 31 + 2 = 33, then 33 * 31 + 3 = 1026.
     */
    public int hashCode() {
        return (((this.reserveConfigEntity.hashCode() * 31) + this.reserveConfigReserveTypeEntityList.hashCode()) * 31) + this.reserveConfigCapabilityEntityList.hashCode();
    }

    /**
     * Prints under the label ReserveConfigData rather than the class name.
     */
    public String toString() {
        ReserveConfigEntity reserveConfigEntity = this.reserveConfigEntity;
        List reserveConfigReserveTypeEntityList = this.reserveConfigReserveTypeEntityList;
        List reserveConfigCapabilityEntityList = this.reserveConfigCapabilityEntityList;
        return "ReserveConfigData(reserveConfigEntity=" + reserveConfigEntity + ", reserveConfigReserveTypeEntityList=" + reserveConfigReserveTypeEntityList + ", reserveConfigCapabilityEntityList=" + reserveConfigCapabilityEntityList + ")";
    }
}
