package app.data;

import app.entity.CouponBase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The base entity has no getter and is read through its public final field. All four references
 * are stored as passed, without copying.
 */
public final class CouponBaseWithHistory {
    public final CouponBase couponBaseEntity;
    public final List couponAvailableEntityList;
    public final List couponLatestExpiredEntityList;
    public final List couponUsingEntityList;

    /**
     * A null argument throws immediately. hashCode relies on this when it calls hashCode on each
     * field without a guard.
     */
    public CouponBaseWithHistory(CouponBase couponBaseEntity, List couponAvailableEntityList, List couponLatestExpiredEntityList, List couponUsingEntityList) {
        Intrinsics.checkNotNullParameter(couponBaseEntity, "couponBaseEntity");
        Intrinsics.checkNotNullParameter(couponAvailableEntityList, "couponAvailableEntityList");
        Intrinsics.checkNotNullParameter(couponLatestExpiredEntityList, "couponLatestExpiredEntityList");
        Intrinsics.checkNotNullParameter(couponUsingEntityList, "couponUsingEntityList");
        this.couponBaseEntity = couponBaseEntity;
        this.couponAvailableEntityList = couponAvailableEntityList;
        this.couponLatestExpiredEntityList = couponLatestExpiredEntityList;
        this.couponUsingEntityList = couponUsingEntityList;
    }

    public final List getCouponAvailableEntityList() {
        return this.couponAvailableEntityList;
    }

    public final List getCouponLatestExpiredEntityList() {
        return this.couponLatestExpiredEntityList;
    }

    public final List getCouponUsingEntityList() {
        return this.couponUsingEntityList;
    }

    /**
     * Compares field by field in declaration order; list equality depends on element order.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CouponBaseWithHistory)) {
            return false;
        }
        CouponBaseWithHistory couponBaseWithHistory = (CouponBaseWithHistory) object;
        if (!Intrinsics.areEqual(this.couponBaseEntity, couponBaseWithHistory.couponBaseEntity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponAvailableEntityList, couponBaseWithHistory.couponAvailableEntityList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponLatestExpiredEntityList, couponBaseWithHistory.couponLatestExpiredEntityList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponUsingEntityList, couponBaseWithHistory.couponUsingEntityList)) {
            return false;
        }
        return true;
    }

    /**
     * With base, available, expired and using hashes of 1, 2, 3 and 4 the fold gives 33, then
     * 1026, then 31810.
     */
    public int hashCode() {
        return (((((this.couponBaseEntity.hashCode() * 31) + this.couponAvailableEntityList.hashCode()) * 31) + this.couponLatestExpiredEntityList.hashCode()) * 31) + this.couponUsingEntityList.hashCode();
    }

    /**
     * Prints under the label CouponData, not the class name.
     */
    public String toString() {
        CouponBase couponBase = this.couponBaseEntity;
        List couponAvailableEntityList = this.couponAvailableEntityList;
        List couponLatestExpiredEntityList = this.couponLatestExpiredEntityList;
        List couponUsingEntityList = this.couponUsingEntityList;
        return "CouponData(couponBaseEntity=" + couponBase + ", couponAvailableEntityList=" + couponAvailableEntityList + ", couponLatestExpiredEntityList=" + couponLatestExpiredEntityList + ", couponUsingEntityList=" + couponUsingEntityList + ")";
    }
}
