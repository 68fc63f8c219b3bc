/*
 * Pairs an optional order with an optional reservation and derives two switch states from their
 * combination. resolveDisplayState decides from the order's reserve code, the reservation's
 * dispatch status and whether the order is still INCOMPLETE; resolveCancelState yields true only
 * for a reservation AFTER_DISPATCH whose order number matches an INCOMPLETE order, and an
 * indeterminate state when that order is missing or has another number. Both methods only read the
 * two final fields, so they can be called in any order and repeatedly.
 */
package app.booking;

import jp.soldario.userapp.domain.model.OrderModel;
import jp.soldario.userapp.domain.model.ReserveCode;
import jp.soldario.userapp.domain.model.ReserveOrder;
import jp.soldario.userapp.domain.model.ReserveStatus;
import jp.soldario.userapp.model.datastore.local.config.OrderStatus;
import jp.soldario.userapp.util.Option;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class OrderSet {
    /**
     * Raw Option whose content is cast to OrderModel when present.
     */
    public final Option order;
    public final Option<ReserveOrder> reserveOrder;

    public OrderSet(Option order, Option reserveOrder) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(reserveOrder, "reserveOrder");
        this.order = order;
        this.reserveOrder = reserveOrder;
    }

    public final SwitchState resolveDisplayState() {
        SwitchState state;
        if (Intrinsics.areEqual(order, Option.OptionNone.INSTANCE)) {
            // Without an order only a pending or dispatched reservation is shown
            boolean display = false;
            // Example: no order and a reservation in DISPATCH_FAILURE gives false, while one in
            // WILL_DISPATCH gives true.
            if (reserveOrder.isSome()) {
                ReserveStatus status = reserveOrder.unwrap().getReserveStatus();
                switch (status) {
                    case BEFORE_DISPATCH:
                    case WILL_DISPATCH:
                    case AFTER_DISPATCH:
                        display = true;
                        break;
                    case UNKNOWN:
                    case DISPATCH_FAILURE:
                    case CANCEL_DISPATCH_CREDIT:
                        break;
                    default:
                        // Reached only for a constant not listed above, so adding a status or
                        // reserve code without a branch makes these methods throw.
                        throw new NoWhenBranchMatchedException();
                }
            }
            state = SwitchState.Companion.fromBoolean(display);
        } else {
            OrderModel orderUnwrapped = (OrderModel) order.unwrap();
            ReserveCode reserveCode = orderUnwrapped.getReserveCode();
            // BEFORE_DISPATCH and WILL_DISPATCH force the display on for both reserve-code groups;
            // the groups differ only in the remaining statuses.
            switch (reserveCode) {
                case NORMAL:
                case UNDEFINED: {
                    // With no reservation the display simply follows whether the order is still
                    // INCOMPLETE.
                    if (reserveOrder.isNone()) {
                        state = SwitchState.Companion.fromBoolean(orderUnwrapped.getOrderStatus() == OrderStatus.INCOMPLETE);
                        break;
                    }
                    ReserveStatus status = reserveOrder.unwrap().getReserveStatus();
                    switch (status) {
                        case BEFORE_DISPATCH:
                        case WILL_DISPATCH:
                            state = SwitchState.Companion.fromBoolean(true);
                            break;
                        case AFTER_DISPATCH:
                        case UNKNOWN:
                        case DISPATCH_FAILURE:
                        case CANCEL_DISPATCH_CREDIT:
                            // For a normal order, a dispatched, failed, cancelled or unknown
                            // reservation no longer decides anything, and the order's own
                            // INCOMPLETE status does.
                            state = SwitchState.Companion.fromBoolean(orderUnwrapped.getOrderStatus() == OrderStatus.INCOMPLETE);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    break;
                }
                case RESERVE: {
                    if (reserveOrder.isNone()) {
                        state = SwitchState.Companion.fromBoolean(orderUnwrapped.getOrderStatus() == OrderStatus.INCOMPLETE);
                        break;
                    }
                    ReserveOrder reserveUnwrapped = reserveOrder.unwrap();
                    ReserveStatus status = reserveUnwrapped.getReserveStatus();
                    switch (status) {
                        case BEFORE_DISPATCH:
                        case WILL_DISPATCH:
                            state = SwitchState.Companion.fromBoolean(true);
                            break;
                        case AFTER_DISPATCH:
                            // Example: order "A" INCOMPLETE with a reservation AFTER_DISPATCH for
                            // order "A" gives true; the same reservation for "B" gives false,
                            // since the dispatched reservation belongs to a different order.
                            state = SwitchState.Companion.fromBoolean(
                                    Intrinsics.areEqual(orderUnwrapped.getOrderNo(), reserveUnwrapped.getOrderNo())
                                            && orderUnwrapped.getOrderStatus() == OrderStatus.INCOMPLETE);
                            break;
                        case UNKNOWN:
                        case DISPATCH_FAILURE:
                        case CANCEL_DISPATCH_CREDIT:
                            // Unlike the NORMAL branch, a reserve order whose reservation failed,
                            // was cancelled or is unknown is hidden even while INCOMPLETE.
                            state = SwitchState.Companion.fromBoolean(false);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return state;
    }

    public final SwitchState resolveCancelState() {
        SwitchState state;
        // Without a reservation the result is false whatever the order holds.
        if (reserveOrder.isNone()) {
            state = SwitchState.Companion.fromBoolean(false);
        } else {
            ReserveOrder reserveUnwrapped = reserveOrder.unwrap();
            ReserveStatus status = reserveUnwrapped.getReserveStatus();
            switch (status) {
                case BEFORE_DISPATCH:
                case WILL_DISPATCH:
                    // A reservation not yet dispatched yields false here even though the display
                    // state shows it.
                    state = SwitchState.Companion.fromBoolean(false);
                    break;
                case AFTER_DISPATCH: {
                    if (order.isNone()) {
                        // An AFTER_DISPATCH reservation with no order cannot be matched, so the
                        // state is indeterminate rather than true or false.
                        state = SwitchState.Companion.indeterminate();
                        break;
                    }
                    OrderModel orderUnwrapped = (OrderModel) order.unwrap();
                    // Example: a reservation for order "A" with order "A" INCOMPLETE gives true,
                    // with "A" in any other status gives false, and with order "B" gives the
                    // indeterminate state.
                    state = Intrinsics.areEqual(orderUnwrapped.getOrderNo(), reserveUnwrapped.getOrderNo())
                            ? SwitchState.Companion.fromBoolean(orderUnwrapped.getOrderStatus() == OrderStatus.INCOMPLETE)
                            : SwitchState.Companion.indeterminate();
                    break;
                }
                case UNKNOWN:
                case DISPATCH_FAILURE:
                case CANCEL_DISPATCH_CREDIT:
                    state = SwitchState.Companion.fromBoolean(false);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return state;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OrderSet that)) return false;
        if (!Intrinsics.areEqual(order, that.order)) return false;
        if (!Intrinsics.areEqual(reserveOrder, that.reserveOrder)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return order.hashCode() * 31 + reserveOrder.hashCode();
    }

    @Override
    public String toString() {
        return "OrderSet(order=" + order + ", reserveOrder=" + reserveOrder + ")";
    }
}
