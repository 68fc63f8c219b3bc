/*
 * Holds a required fee amount and whether a coupon was applied to it, compared and hashed over
 * both values.
 */
package app.booking.data;

import jp.soldario.userapp.domain.model.Currency;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data for the system fee.
 */
public final class SystemFee {

    public final Currency fee;
    public final boolean isAppliedCoupon;

    public SystemFee(Currency fee, boolean isAppliedCoupon) {
        Intrinsics.checkNotNullParameter(fee, "fee");
        this.fee = fee;
        this.isAppliedCoupon = isAppliedCoupon;
    }

    public final Currency getFee() {
        return this.fee;
    }

    public final boolean isAppliedCoupon() {
        return this.isAppliedCoupon;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemFee)) {
            return false;
        }
        SystemFee that = (SystemFee) other;
        if (!Intrinsics.areEqual(this.fee, that.fee)) return false;
        return this.isAppliedCoupon == that.isAppliedCoupon;
    }

    @Override
    public int hashCode() {
        // The fee hash is multiplied by 31 and the coupon flag is added as 1 or 0. A fee hash of
        // 10 with a coupon applied gives 10*31+1 = 311, and 310 without one.
        int result = this.fee.hashCode();
        result = result * 31 + (this.isAppliedCoupon ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SystemFee("
            + "fee=" + this.fee
            + ", isAppliedCoupon=" + this.isAppliedCoupon
            + ")";
    }
}
