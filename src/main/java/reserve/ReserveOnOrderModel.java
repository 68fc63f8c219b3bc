/*
 * Immutable snapshot of a reservation's departure and destination places, payment method, dispatch
 * state, car, status values, flags and passenger name, handed out by ReserveOnOrderProvider as a
 * Flow. Values are only read, through public final fields or getters. equals and hashCode cover
 * all fifteen fields, so two snapshots are equal when every field matches and a consumer comparing
 * successive values by equals sees identical snapshots as no change. Six reference fields are
 * checked non-null in the constructor; the other five reference fields may be null.
 */
package reserve;

import app.booking.ReserveType;
import app.launch.DispatchUpdate;

import jp.soldario.userapp.data.repository.state.ReserveCarType;
import jp.soldario.userapp.domain.model.CarModel;
import jp.soldario.userapp.domain.model.CarStatus;
import jp.soldario.userapp.domain.model.ReservePaymentMethod;
import jp.soldario.userapp.domain.model.ReserveStatus;
import jp.soldario.userapp.domain.model.place.DeparturePlace;
import jp.soldario.userapp.domain.model.place.DestinationPlace;
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ConfirmNavigation;

import kotlin.jvm.internal.Intrinsics;

public final class ReserveOnOrderModel {
    /**
     * Nullable: the constructor does not check it, and hashCode counts a null here as 0.
     */
    public final CarModel actualCarModel;
    public final CarStatus carStatus;
    public final DeparturePlace departurePlace;
    public final DestinationPlace destinationPlace;
    public final boolean existsNewMessage;
    /**
     * Never null: the constructor checks it, and hashCode calls its hashCode without a guard.
     */
    public final String passengerName;
    /**
     * Nullable, as are actualCarModel, reserveType, reserveStatus and carStatus.
     */
    public final ReservePaymentMethod paymentMethod;
    public final ReserveCarType reserveCarType;
    public final ConfirmNavigation reserveFareType;
    public final DispatchUpdate reserveOrderState;
    public final ReserveStatus reserveStatus;
    public final ReserveType reserveType;
    public final boolean actualOrderExists;
    public final boolean isDestinationChangeSupported;
    public final boolean isDestinationNotSet;

    /**
     * Arguments are positional in an order that differs from the field declarations, with boolean
     * flags mixed among the objects, so callers must match this order exactly; swapping two
     * booleans still compiles. A null in any of the six checked arguments throws before any field
     * is assigned.
     */
    public ReserveOnOrderModel(DeparturePlace departurePlace, DestinationPlace destinationPlace, ReservePaymentMethod paymentMethod, DispatchUpdate reserveOrderState, boolean actualOrderExists, CarModel actualCarModel, boolean isDestinationChangeSupported, boolean isDestinationNotSet, ReserveType reserveType, ReserveCarType reserveCarType, ConfirmNavigation reserveFareType, ReserveStatus reserveStatus, CarStatus carStatus, boolean existsNewMessage, String passengerName) {
        Intrinsics.checkNotNullParameter(departurePlace, "departurePlace");
        Intrinsics.checkNotNullParameter(destinationPlace, "destinationPlace");
        Intrinsics.checkNotNullParameter(reserveOrderState, "reserveOrderState");
        Intrinsics.checkNotNullParameter(reserveCarType, "reserveCarType");
        Intrinsics.checkNotNullParameter(reserveFareType, "reserveFareType");
        Intrinsics.checkNotNullParameter(passengerName, "passengerName");
        this.departurePlace = departurePlace;
        this.destinationPlace = destinationPlace;
        this.paymentMethod = paymentMethod;
        this.reserveOrderState = reserveOrderState;
        this.actualOrderExists = actualOrderExists;
        this.actualCarModel = actualCarModel;
        this.isDestinationChangeSupported = isDestinationChangeSupported;
        this.isDestinationNotSet = isDestinationNotSet;
        this.reserveType = reserveType;
        this.reserveCarType = reserveCarType;
        this.reserveFareType = reserveFareType;
        this.reserveStatus = reserveStatus;
        this.carStatus = carStatus;
        this.existsNewMessage = existsNewMessage;
        this.passengerName = passengerName;
    }

    public final CarModel getActualCarModel() {
        return this.actualCarModel;
    }

    public final CarStatus getCarStatus() {
        return this.carStatus;
    }

    public final DeparturePlace getDeparturePlace() {
        return this.departurePlace;
    }

    public final DestinationPlace getDestinationPlace() {
        return this.destinationPlace;
    }

    public final boolean getExistsNewMessage() {
        return this.existsNewMessage;
    }

    /**
     * Checks fields in constructor order and returns at the first mismatch. Object fields go
     * through Intrinsics.areEqual, which handles null on either side and otherwise calls equals;
     * the booleans and three other fields are compared with != directly.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReserveOnOrderModel)) {
            return false;
        }
        ReserveOnOrderModel model = (ReserveOnOrderModel) other;
        if (!Intrinsics.areEqual(this.departurePlace, model.departurePlace)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destinationPlace, model.destinationPlace)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentMethod, model.paymentMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reserveOrderState, model.reserveOrderState)) {
            return false;
        }
        if (this.actualOrderExists != model.actualOrderExists) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actualCarModel, model.actualCarModel)) {
            return false;
        }
        if (this.isDestinationChangeSupported != model.isDestinationChangeSupported) {
            return false;
        }
        if (this.isDestinationNotSet != model.isDestinationNotSet) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reserveType, model.reserveType)) {
            return false;
        }
        // Compared by reference rather than equals, so only the identical instance matches; the
        // same holds for reserveStatus and carStatus below.
        if (this.reserveCarType != model.reserveCarType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reserveFareType, model.reserveFareType)) {
            return false;
        }
        if (this.reserveStatus != model.reserveStatus) {
            return false;
        }
        if (this.carStatus != model.carStatus) {
            return false;
        }
        if (this.existsNewMessage != model.existsNewMessage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passengerName, model.passengerName)) {
            return false;
        }
        return true;
    }

    public final String getPassengerName() {
        return this.passengerName;
    }

    public final ReservePaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    }

    public final ReserveCarType getReserveCarType() {
        return this.reserveCarType;
    }

    public final ConfirmNavigation getReserveFareType() {
        return this.reserveFareType;
    }

    public final DispatchUpdate getReserveOrderState() {
        return this.reserveOrderState;
    }

    public final ReserveStatus getReserveStatus() {
        return this.reserveStatus;
    }

    public final ReserveType getReserveType() {
        return this.reserveType;
    }

    public final boolean isDestinationChangeSupported() {
        return this.isDestinationChangeSupported;
    }

    /**
     * Copies each field to a local, then concatenates them in constructor order; the text is
     * labelled ReserveOnOrderFragmentDomainModel rather than with this class's name, so logs show
     * that label.
     */
    @Override
    public String toString() {
        DeparturePlace departurePlace = this.departurePlace;
        DestinationPlace destinationPlace = this.destinationPlace;
        ReservePaymentMethod paymentMethod = this.paymentMethod;
        DispatchUpdate reserveOrderState = this.reserveOrderState;
        boolean actualOrderExists = this.actualOrderExists;
        CarModel actualCarModel = this.actualCarModel;
        boolean isDestinationChangeSupported = this.isDestinationChangeSupported;
        boolean isDestinationNotSet = this.isDestinationNotSet;
        ReserveType reserveType = this.reserveType;
        ReserveCarType reserveCarType = this.reserveCarType;
        ConfirmNavigation reserveFareType = this.reserveFareType;
        ReserveStatus reserveStatus = this.reserveStatus;
        CarStatus carStatus = this.carStatus;
        boolean existsNewMessage = this.existsNewMessage;
        String passengerName = this.passengerName;
        return "ReserveOnOrderFragmentDomainModel(departurePlace=" + departurePlace + ", destinationPlace=" + destinationPlace + ", paymentMethod=" + paymentMethod + ", reserveOrderState=" + reserveOrderState + ", actualOrderExists=" + actualOrderExists + ", actualCarModel=" + actualCarModel + ", isDestinationChangeSupported=" + isDestinationChangeSupported + ", isDestinationNotSet=" + isDestinationNotSet + ", reserveType=" + reserveType + ", reserveCarType=" + reserveCarType + ", reserveFareType=" + reserveFareType + ", reserveStatus=" + reserveStatus + ", carStatus=" + carStatus + ", existsNewMessage=" + existsNewMessage + ", passengerName=" + passengerName + ")";
    }

    /**
     * Folds the fields in constructor order as h = (h + fieldHash) * 31, using 0 for a null field
     * and 1 or 0 for a boolean, and adds passengerName last without a final multiply. For example,
     * flipping only existsNewMessage from false to true raises the result by 31, since that 1 is
     * multiplied once before passengerName's hash is added. Int overflow wraps without error.
     */
    @Override
    public int hashCode() {
        // The non-null fields are dereferenced without a guard; the constructor checks keep this
        // from throwing.
        int hashCode = ((this.departurePlace.hashCode() * 31) + this.destinationPlace.hashCode()) * 31;
        hashCode = (((hashCode + (this.paymentMethod == null ? 0 : this.paymentMethod.hashCode())) * 31) + this.reserveOrderState.hashCode()) * 31;
        hashCode = (hashCode + (this.actualOrderExists ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.actualCarModel == null ? 0 : this.actualCarModel.hashCode())) * 31;
        hashCode = (hashCode + (this.isDestinationChangeSupported ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.isDestinationNotSet ? 1 : 0)) * 31;
        // Three steps on one line: reserveType, which may be null, then reserveCarType and
        // reserveFareType, which may not.
        hashCode = (((((hashCode + (this.reserveType == null ? 0 : this.reserveType.hashCode())) * 31) + this.reserveCarType.hashCode()) * 31) + this.reserveFareType.hashCode()) * 31;
        hashCode = (hashCode + (this.reserveStatus == null ? 0 : this.reserveStatus.hashCode())) * 31;
        hashCode = (hashCode + (this.carStatus != null ? this.carStatus.hashCode() : 0)) * 31;
        return ((hashCode + (this.existsNewMessage ? 1 : 0)) * 31) + this.passengerName.hashCode();
    }
}
