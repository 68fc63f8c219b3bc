/*
 * Immutable value pairing an order number with the time the order was dispatched. Equality,
 * hashing and the string form use both fields.
 */
package app.dispatch2;

import jp.soldario.userapp.domain.model.OrderNo;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.ZonedDateTime;

public final class SearchingOrder {
    public final ZonedDateTime orderDispatchTime;
    public final OrderNo orderNo;

    /**
     * Both arguments must be non-null, and Kotlin's parameter check throws naming the one that is
     * missing.
     */
    public SearchingOrder(OrderNo orderNo2, ZonedDateTime orderDispatchTime2) {
        Intrinsics.checkNotNullParameter(orderNo2, "orderNo");
        Intrinsics.checkNotNullParameter(orderDispatchTime2, "orderDispatchTime");
        this.orderNo = orderNo2;
        this.orderDispatchTime = orderDispatchTime2;
    }

    public final ZonedDateTime getOrderDispatchTime() {
        return this.orderDispatchTime;
    }

    public final OrderNo getOrderNo() {
        return this.orderNo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchingOrder)) {
            return false;
        }
        SearchingOrder searchingOrder = (SearchingOrder) other;
        if (!Intrinsics.areEqual(this.orderNo, searchingOrder.orderNo)) {
            return false;
        }
        // ZonedDateTime equality also compares the offset and the zone, so the same instant
        // recorded in two zones makes two unequal orders.
        if (!Intrinsics.areEqual(this.orderDispatchTime, searchingOrder.orderDispatchTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The order number hash is multiplied by 31 and the time hash is added: order hash 2 and
        // time hash 5 give 2*31 + 5 = 67.
        return (this.orderNo.hashCode() * 31) + this.orderDispatchTime.hashCode();
    }

    @Override
    public String toString() {
        return "SearchingOrder(orderNo=" + this.orderNo + ", orderDispatchTime=" + this.orderDispatchTime + ")";
    }
}
