/*
 * Groups coupons into three lists, available, latest expired and in use, as one value that is
 * compared and hashed over all three in that order. The lists are stored and returned as given,
 * not copied, so the holder shares them with whoever built it.
 */
package app.booking;

import java.util.List;

import jp.soldario.userapp.domain.model.Coupon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CouponLists {

    @NotNull
    public final List<Coupon> availableList;

    @NotNull
    public final List<Coupon> latestExpiredList;

    @NotNull
    public final List<Coupon> usingList;

    /**
     * Each list must be non-null; empty lists are allowed.
     */
    public CouponLists(@NotNull List<Coupon> availableList, @NotNull List<Coupon> latestExpiredList, @NotNull List<Coupon> usingList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(availableList, "availableList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latestExpiredList, "latestExpiredList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(usingList, "usingList");
        this.availableList = availableList;
        this.latestExpiredList = latestExpiredList;
        this.usingList = usingList;
    }

    @NotNull
    public final List<Coupon> getAvailableList() {
        return this.availableList;
    }

    @NotNull
    public final List<Coupon> getLatestExpiredList() {
        return this.latestExpiredList;
    }

    @NotNull
    public final List<Coupon> getUsingList() {
        return this.usingList;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CouponLists)) {
            return false;
        }
        CouponLists couponLists = (CouponLists) other;
        // List equality is element by element in order, so the same coupons in a different order
        // make two holders unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.availableList, couponLists.availableList)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.latestExpiredList, couponLists.latestExpiredList)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.usingList, couponLists.usingList)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the three list hashes with the multiplier 31, so the same lists placed in
        // different slots usually give different hashes.
        return (((this.availableList.hashCode() * 31) + this.latestExpiredList.hashCode()) * 31) + this.usingList.hashCode();
    }

    @NotNull
    public String toString() {
        return "CouponLists(availableList=" + this.availableList + ", latestExpiredList=" + this.latestExpiredList + ", usingList=" + this.usingList + ")";
    }
}
