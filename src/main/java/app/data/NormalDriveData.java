/*
 * Pairs a required drive data state with an optional list of car data entries. Unlike the other
 * holders in this package, the list may be null. The constructor checks only the state, and
 * equals, hashCode and toString all accept a null list.
 */
package app.data;

import app.entity.NormalDriveCarDataEntity;
import app.entity.NormalDriveDataStateEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NormalDriveData {
    public final List<NormalDriveCarDataEntity> driveCarDataList;
    public final NormalDriveDataStateEntity driveDataStateEntity;

    public NormalDriveData(NormalDriveDataStateEntity driveDataStateEntity, List<NormalDriveCarDataEntity> driveCarDataList) {
        Intrinsics.checkNotNullParameter(driveDataStateEntity, "driveDataStateEntity");
        this.driveDataStateEntity = driveDataStateEntity;
        // A null list is kept as null rather than replaced with an empty list. Callers of
        // getDriveCarDataList must handle null, and a null list does not equal an empty one.
        this.driveCarDataList = driveCarDataList;
    }

    public final List<NormalDriveCarDataEntity> getDriveCarDataList() {
        return this.driveCarDataList;
    }

    public final NormalDriveDataStateEntity getDriveDataStateEntity() {
        return this.driveDataStateEntity;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NormalDriveData)) {
            return false;
        }
        NormalDriveData normalDriveData = (NormalDriveData) object;
        if (!Intrinsics.areEqual(this.driveDataStateEntity, normalDriveData.driveDataStateEntity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.driveCarDataList, normalDriveData.driveCarDataList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = this.driveDataStateEntity.hashCode();
        List list = this.driveCarDataList;
        // A null list contributes 0. For a state hashing to 5 and a null list the result is 5 * 31
        // + 0 = 155.
        return (i * 31) + (list == null ? 0 : list.hashCode());
    }

    public String toString() {
        NormalDriveDataStateEntity normalDriveDataStateEntity = this.driveDataStateEntity;
        List list = this.driveCarDataList;
        return "NormalDriveData(driveDataStateEntity=" + normalDriveDataStateEntity + ", driveCarDataList=" + list + ")";
    }
}
