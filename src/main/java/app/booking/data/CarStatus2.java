/*
 * Immutable snapshot of the booking screen before an order: whether premium search can be applied,
 * the order state, the dispatch mode and order, whether a wrapping car exists, and a list of empty
 * cars. Callers build it once through the constructor and then read it through the getters or the
 * public fields. equals and hashCode both cover all six fields, so two snapshots with equal
 * contents are interchangeable as map keys or when checking for a change.
 */
package app.booking.data;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch2.NormalDispatchOrder;

import state.NormalOrderState;

import java.util.List;

import jp.soldario.userapp.domain.model.AppMode;

public final class CarStatus2 {
    public final boolean canApplyPremiumSearch;
    public final List emptyCars;
    public final boolean isWrappingCarExist;
    public final AppMode.NormalDispatchMode dispatchMode;
    public final NormalDispatchOrder dispatchOrder;
    public final NormalOrderState orderState;

    /**
     * orderState, dispatchMode and dispatchOrder must be non-null, or checkNotNullParameter throws
     * before any field is set. emptyCars may be null, and the list reference is stored exactly as
     * passed.
     */
    public CarStatus2(boolean canApplyPremiumSearch, NormalOrderState orderState, AppMode.NormalDispatchMode dispatchMode, NormalDispatchOrder dispatchOrder, boolean isWrappingCarExist, List emptyCars) {
        Intrinsics.checkNotNullParameter(orderState, "orderState");
        Intrinsics.checkNotNullParameter(dispatchMode, "dispatchMode");
        Intrinsics.checkNotNullParameter(dispatchOrder, "dispatchOrder");
        this.canApplyPremiumSearch = canApplyPremiumSearch;
        this.orderState = orderState;
        this.dispatchMode = dispatchMode;
        this.dispatchOrder = dispatchOrder;
        this.isWrappingCarExist = isWrappingCarExist;
        this.emptyCars = emptyCars;
    }

    public final boolean getCanApplyPremiumSearch() {
        return this.canApplyPremiumSearch;
    }

    public final AppMode.NormalDispatchMode getDispatchMode() {
        return this.dispatchMode;
    }

    public final NormalDispatchOrder getDispatchOrder() {
        return this.dispatchOrder;
    }

    public final List getEmptyCars() {
        return this.emptyCars;
    }

    public final NormalOrderState getOrderState() {
        return this.orderState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarStatus2)) {
            return false;
        }
        CarStatus2 other = (CarStatus2) obj;
        // Primitives are compared by value and objects through Intrinsics.areEqual, which also
        // treats two nulls as equal; that only matters for the nullable emptyCars.
        if (this.canApplyPremiumSearch != other.canApplyPremiumSearch) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderState, other.orderState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dispatchMode, other.dispatchMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dispatchOrder, other.dispatchOrder)) {
            return false;
        }
        if (this.isWrappingCarExist != other.isWrappingCarExist) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emptyCars, other.emptyCars)) {
            return false;
        }
        return true;
    }

    public final boolean isWrappingCarExist() {
        return this.isWrappingCarExist;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, starting from the premium flag as 1 or 0. For
        // example, a true flag gives i = 1, then 1 * 31 + orderState hash, and so on. emptyCars
        // contributes 0 when null, which keeps hashCode consistent with equals for two null lists.
        int i = this.canApplyPremiumSearch ? 1 : 0;
        return (((((((((i * 31) + this.orderState.hashCode()) * 31) + this.dispatchMode.hashCode()) * 31) + this.dispatchOrder.hashCode()) * 31) + (this.isWrappingCarExist ? 1 : 0)) * 31) + (this.emptyCars == null ? 0 : this.emptyCars.hashCode());
    }

    @Override
    public String toString() {
        return "NormalBeforeOrderData(canApplyPremiumSearch=" + this.canApplyPremiumSearch + ", orderState=" + this.orderState + ", dispatchMode=" + this.dispatchMode + ", dispatchOrder=" + this.dispatchOrder + ", isWrappingCarExist=" + this.isWrappingCarExist + ", emptyCars=" + this.emptyCars + ")";
    }
}
