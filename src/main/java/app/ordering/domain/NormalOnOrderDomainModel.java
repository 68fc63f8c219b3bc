/*
 * Immutable value for a normal order in progress. It holds the message and destination flags, the
 * departure and destination places, the fare type, the payment method, the requested and actual
 * car, an optional waiting verification and the passenger name. Equality and hashing cover the ten
 * constructor arguments. hasWaiting is derived from waiting, so it always agrees with it.
 * OrderStateSource exposes a Flow of these records.
 */
package app.ordering.domain;

import app.car.filter.CarFilter;
import app.car.filter.CarFilterOption;

import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.place.DeparturePlace;
import jp.soldario.userapp.domain.model.place.DestinationPlace;
import jp.soldario.userapp.model.datastore.local.config.FareType;

import state.NormalOrderState;

public final class NormalOnOrderDomainModel {
    public final boolean hasNewMessage;
    public final boolean canSetDestination;
    public final DeparturePlace departurePlace;
    public final DestinationPlace destinationPlace;
    public final FareType fareType;
    public final PaymentMethod paymentMethod;
    public final CarFilter requestCarType;
    /**
     * May be null: the constructor does not check it, and equals and hashCode treat null as an
     * ordinary value.
     */
    public final CarFilterOption actualCar;
    /**
     * Never passed in; the constructor sets it from waiting alone, so it cannot contradict that
     * field.
     */
    public final boolean hasWaiting;
    /**
     * May be null; null means there is no waiting verification, and hasWaiting is then false.
     */
    public final NormalOrderState.Verification waiting;
    public final String passengerName;

    /**
     * Every object argument except actualCar and waiting is checked, and a null throws before any
     * field is set. conclusiveFareType is stored under the name fareType.
     */
    public NormalOnOrderDomainModel(boolean hasNewMessage, boolean canSetDestination, DeparturePlace departurePlace, DestinationPlace destinationPlace, FareType conclusiveFareType, PaymentMethod paymentMethod, CarFilter requestCarType, CarFilterOption actualCar, NormalOrderState.Verification waiting, String passengerName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(departurePlace, "departurePlace");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destinationPlace, "destinationPlace");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conclusiveFareType, "conclusiveFareType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestCarType, "requestCarType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passengerName, "passengerName");
        this.hasNewMessage = hasNewMessage;
        this.canSetDestination = canSetDestination;
        this.departurePlace = departurePlace;
        this.destinationPlace = destinationPlace;
        this.fareType = conclusiveFareType;
        this.paymentMethod = paymentMethod;
        this.requestCarType = requestCarType;
        this.actualCar = actualCar;
        this.waiting = waiting;
        this.passengerName = passengerName;
        // Example: a non-null verification gives true, and null gives false.
        this.hasWaiting = waiting != null;
    }

    public final CarFilterOption getActualCar() {
        return actualCar;
    }

    public final boolean getCanSetDestination() {
        return canSetDestination;
    }

    public final FareType getFareType() {
        return fareType;
    }

    public final DeparturePlace getDeparturePlace() {
        return departurePlace;
    }

    public final DestinationPlace getDestinationPlace() {
        return destinationPlace;
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch. The booleans
     * and fareType are compared with ==, the rest with areEqual, which counts two nulls as equal.
     * hasWaiting is skipped because it follows from waiting.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NormalOnOrderDomainModel)) {
            return false;
        } else {
            NormalOnOrderDomainModel model = (NormalOnOrderDomainModel) other;
            if (this.hasNewMessage != model.hasNewMessage) {
                return false;
            } else if (this.canSetDestination != model.canSetDestination) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.departurePlace, model.departurePlace)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.destinationPlace, model.destinationPlace)) {
                return false;
            } else if (this.fareType != model.fareType) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.paymentMethod, model.paymentMethod)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.requestCarType, model.requestCarType)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.actualCar, model.actualCar)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.waiting, model.waiting)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.passengerName, model.passengerName)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final boolean getHasNewMessage() {
        return hasNewMessage;
    }

    public final String getPassengerName() {
        return passengerName;
    }

    public final PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Folds the same ten fields as equals with multiplier 31, so equal models hash alike. A null
     * actualCar or waiting adds 0.
     */
    @Override
    public int hashCode() {
        // A true flag gives 1 and false gives 0; the check below only keeps a true value at 1.
        int result = this.hasNewMessage ? 1 : 0;
        if (result != 0) {
            result = 1;
        }

        result *= 31;
        // Example: hasNewMessage true and canSetDestination false give 1*31 + 0 = 31 before the
        // places are folded in.
        int destinationFlag = this.canSetDestination ? 1 : 0;
        int result1 = result + destinationFlag;
        // These five fields are hashed directly without null guards; the constructor's checks
        // ensure they are non-null.
        result = (((((result1 * 31 + this.departurePlace.hashCode()) * 31 + this.destinationPlace.hashCode()) * 31 + this.fareType.hashCode()) * 31 + this.paymentMethod.hashCode()) * 31 + this.requestCarType.hashCode()) * 31;
        CarFilterOption car = this.actualCar;
        int partial = (result + (car == null ? 0 : car.hashCode())) * 31;
        NormalOrderState.Verification verification = this.waiting;
        return ((partial + (verification == null ? 0 : verification.hashCode())) * 31) + this.passengerName.hashCode();
    }

    public final CarFilter getRequestCarType() {
        return requestCarType;
    }

    public final NormalOrderState.Verification getWaiting() {
        return waiting;
    }

    public final boolean hasWaiting() {
        return hasWaiting;
    }

    @Override
    public String toString() {
        // Prints the ten constructor values in order, with fareType shown under the name
        // conclusiveFareType. hasWaiting is left out because waiting already implies it.
        return "NormalOnOrderFragmentDomainModel(hasNewMessage=" + this.hasNewMessage + ", canSetDestination=" + this.canSetDestination + ", departurePlace=" + this.departurePlace + ", destinationPlace=" + this.destinationPlace + ", conclusiveFareType=" + this.fareType + ", paymentMethod=" + this.paymentMethod + ", requestCarType=" + this.requestCarType + ", actualCar=" + this.actualCar + ", waiting=" + this.waiting + ", passengerName=" + this.passengerName + ")";
    }
}
