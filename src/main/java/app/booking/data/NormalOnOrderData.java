/*
 * Holds the state of one order in progress as thirteen public final fields, each also readable
 * through a getter. The constructor rejects nulls in the required arguments before assigning
 * anything. equals, hashCode and toString are built from all thirteen fields in declaration order.
 * Two instances built from equal parts therefore compare equal and hash alike, so instances can be
 * used as map keys or for change detection.
 */
package app.booking.data;

import state.NormalOrderState;
import app.car.filter.CarFilter;
import app.car.filter.CarFilterOption;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.place.DeparturePlace;
import jp.soldario.userapp.domain.model.place.DestinationPlace;
import jp.soldario.userapp.model.datastore.local.config.FareType;
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data representing the current order in progress.
 *
 * @param orderNo order no
 * @param hasNewMessage true if a new message exists
 * @param canSetDestination true if the user can set a destination
 * @param departurePlace departure place
 * @param destinationPlace destination place
 * @param fareType fare type selection
 * @param conclusiveFareType final conclusive fare type
 * @param routeId route ID
 * @param paymentMethod payment method
 * @param requestCarType requested car type
 * @param actualCar actual car assigned
 * @param waiting waiting state info
 * @param passengerName passenger name
 */
public final class NormalOnOrderData {

    public final OrderNo orderNo;
    public final boolean hasNewMessage;
    public final boolean canSetDestination;
    public final DeparturePlace departurePlace;
    public final DestinationPlace destinationPlace;
    public final FareTypeSelection fareType;
    public final FareType conclusiveFareType;
    public final String routeId;
    public final PaymentMethod paymentMethod;
    public final CarFilter requestCarType;
    public final CarFilterOption actualCar;
    public final NormalOrderState.Verification waiting;
    public final String passengerName;

    public NormalOnOrderData(
        OrderNo orderNo,
        boolean hasNewMessage,
        boolean canSetDestination,
        DeparturePlace departurePlace,
        DestinationPlace destinationPlace,
        FareTypeSelection fareType,
        FareType conclusiveFareType,
        String routeId,
        PaymentMethod paymentMethod,
        CarFilter requestCarType,
        CarFilterOption actualCar,
        NormalOrderState.Verification waiting,
        String passengerName
    ) {
        // Only the fields passed to Intrinsics.checkNotNullParameter here are required; routeId, actualCar and waiting may be
        // null, and hashCode and toString treat them that way.
        Intrinsics.checkNotNullParameter(orderNo, "orderNo");
        Intrinsics.checkNotNullParameter(departurePlace, "departurePlace");
        Intrinsics.checkNotNullParameter(destinationPlace, "destinationPlace");
        Intrinsics.checkNotNullParameter(fareType, "fareType");
        Intrinsics.checkNotNullParameter(conclusiveFareType, "conclusiveFareType");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(requestCarType, "requestCarType");
        Intrinsics.checkNotNullParameter(passengerName, "passengerName");

        // Every check runs before any field is assigned, so a null required argument throws before
        // the object exists. When several arguments are null, the order of the checks decides
        // which parameter name the exception reports.
        this.orderNo = orderNo;
        this.hasNewMessage = hasNewMessage;
        this.canSetDestination = canSetDestination;
        this.departurePlace = departurePlace;
        this.destinationPlace = destinationPlace;
        this.fareType = fareType;
        this.conclusiveFareType = conclusiveFareType;
        this.routeId = routeId;
        this.paymentMethod = paymentMethod;
        this.requestCarType = requestCarType;
        this.actualCar = actualCar;
        this.waiting = waiting;
        this.passengerName = passengerName;
    }

    /**
     * Returns the stored reference itself with no copying; the result may be null because
     * actualCar is not checked at construction.
     */
    public final CarFilterOption getActualCar() {
        return this.actualCar;
    }

    public final boolean getCanSetDestination() {
        return this.canSetDestination;
    }

    public final FareType getConclusiveFareType() {
        return this.conclusiveFareType;
    }

    public final DeparturePlace getDeparturePlace() {
        return this.departurePlace;
    }

    public final DestinationPlace getDestinationPlace() {
        return this.destinationPlace;
    }

    @Override
    public boolean equals(Object other) {
        // The identity shortcut skips all thirteen comparisons when an instance is compared with
        // itself.
        if (this == other) {
            return true;
        }
        // A null argument fails instanceof, so equals(null) returns false. The class is final, so
        // no subclass can make the comparison asymmetric.
        if (!(other instanceof NormalOnOrderData)) {
            return false;
        }
        NormalOnOrderData that = (NormalOnOrderData) other;
        // Intrinsics.areEqual is null-safe: two nulls match, and one null against a value does
        // not. Fields are compared in declaration order, and the first mismatch returns false
        // without checking the rest.
        if (!Intrinsics.areEqual(this.orderNo, that.orderNo)) return false;
        // Primitive booleans are compared with != directly, since they need no equals call.
        if (this.hasNewMessage != that.hasNewMessage) return false;
        if (this.canSetDestination != that.canSetDestination) return false;
        if (!Intrinsics.areEqual(this.departurePlace, that.departurePlace)) return false;
        if (!Intrinsics.areEqual(this.destinationPlace, that.destinationPlace)) return false;
        if (!Intrinsics.areEqual(this.fareType, that.fareType)) return false;
        // FareType is compared by identity rather than Intrinsics.areEqual, which matches equals only if
        // FareType values are singletons such as enum constants.
        if (this.conclusiveFareType != that.conclusiveFareType) return false;
        if (!Intrinsics.areEqual(this.routeId, that.routeId)) return false;
        if (!Intrinsics.areEqual(this.paymentMethod, that.paymentMethod)) return false;
        if (!Intrinsics.areEqual(this.requestCarType, that.requestCarType)) return false;
        if (!Intrinsics.areEqual(this.actualCar, that.actualCar)) return false;
        if (!Intrinsics.areEqual(this.waiting, that.waiting)) return false;
        return Intrinsics.areEqual(this.passengerName, that.passengerName);
    }

    public final FareTypeSelection getFareType() {
        return this.fareType;
    }

    public final boolean getHasNewMessage() {
        return this.hasNewMessage;
    }

    public final OrderNo getOrderNo() {
        return this.orderNo;
    }

    @Override
    public int hashCode() {
        // Calling hashCode on orderNo directly is safe only because the constructor rejects a null
        // orderNo; the same holds for every other field hashed without a null guard.
        int result = this.orderNo.hashCode();
        // Each step multiplies the running value by 31 and adds the next field's hash, with
        // booleans counting as 1 or 0. For example, an orderNo hash of 5, hasNewMessage true and
        // canSetDestination false give 5*31+1 = 156, then 156*31+0 = 4836.
        result = result * 31 + (this.hasNewMessage ? 1 : 0);
        result = result * 31 + (this.canSetDestination ? 1 : 0);
        result = result * 31 + this.departurePlace.hashCode();
        result = result * 31 + this.destinationPlace.hashCode();
        result = result * 31 + this.fareType.hashCode();
        result = result * 31 + this.conclusiveFareType.hashCode();
        // The three fields that may be null (routeId, actualCar and waiting) contribute 0 when
        // null instead of throwing.
        result = result * 31 + (this.routeId == null ? 0 : this.routeId.hashCode());
        result = result * 31 + this.paymentMethod.hashCode();
        result = result * 31 + this.requestCarType.hashCode();
        result = result * 31 + (this.actualCar == null ? 0 : this.actualCar.hashCode());
        result = result * 31 + (this.waiting == null ? 0 : this.waiting.hashCode());
        result = result * 31 + this.passengerName.hashCode();
        // The int arithmetic wraps silently on overflow, so the result can be negative; only
        // equality of hashes for equal objects matters.
        return result;
    }

    public final String getPassengerName() {
        return this.passengerName;
    }

    public final PaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    }

    public final CarFilter getRequestCarType() {
        return this.requestCarType;
    }

    public final String getRouteId() {
        return this.routeId;
    }

    public final NormalOrderState.Verification getWaiting() {
        return this.waiting;
    }

    @Override
    public String toString() {
        // String concatenation prints a null routeId, actualCar or waiting as the text null, so
        // toString never throws on the optional fields.
        return "NormalOnOrderData("
            + "orderNo=" + this.orderNo
            + ", hasNewMessage=" + this.hasNewMessage
            + ", canSetDestination=" + this.canSetDestination
            + ", departurePlace=" + this.departurePlace
            + ", destinationPlace=" + this.destinationPlace
            + ", fareType=" + this.fareType
            + ", conclusiveFareType=" + this.conclusiveFareType
            + ", routeId=" + this.routeId
            + ", paymentMethod=" + this.paymentMethod
            + ", requestCarType=" + this.requestCarType
            + ", actualCar=" + this.actualCar
            + ", waiting=" + this.waiting
            + ", passengerName=" + this.passengerName
            + ")";
    }
}
