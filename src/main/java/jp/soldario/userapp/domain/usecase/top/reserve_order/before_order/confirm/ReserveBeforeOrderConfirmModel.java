/*
 * Carries the eight values the confirm screen works from: departure and destination places, area
 * section, reservation time, payment method, car type, plus a ConfirmAction and a
 * ConfirmNavigation. It is an immutable value object. The constructor checks the required fields
 * once, and equals, hashCode and toString cover all eight fields, so two models built from equal
 * inputs compare equal.
 */
package jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm;

import jp.soldario.userapp.data.repository.state.ReserveCarType;
import jp.soldario.userapp.domain.model.AreaSectionId;
import jp.soldario.userapp.domain.model.ReserveDateTimeString;
import jp.soldario.userapp.domain.model.ReservePaymentMethod;
import jp.soldario.userapp.domain.model.place.DeparturePlace;
import jp.soldario.userapp.domain.model.place.DestinationPlace;

import kotlin.jvm.internal.Intrinsics;

/**
 * 予約前受注の確認画面用ドメインモデル。
 */
public final class ReserveBeforeOrderConfirmModel {

    /**
     * Typed as ConfirmAction despite its name, so it compares by ConfirmAction's identity-based
     * equality.
     */
    public final ConfirmAction searchState;

    public final DeparturePlace departurePlace;

    /**
     * May be null; hashCode maps null to 0 and equals treats two nulls as equal.
     */
    public final AreaSectionId areaSectionId;

    public final DestinationPlace destinationPlace;

    public final ReserveDateTimeString reserveTime;

    /**
     * May be null, handled the same way as areaSectionId.
     */
    public final ReservePaymentMethod paymentMethod;

    public final ReserveCarType reserveCarType;

    /**
     * Typed as ConfirmNavigation, so it holds either Next or Back.
     */
    public final ConfirmNavigation reserveFareType;

    public ReserveBeforeOrderConfirmModel(
            ConfirmAction searchState,
            DeparturePlace departurePlace,
            AreaSectionId areaSectionId,
            DestinationPlace destinationPlace,
            ReserveDateTimeString reserveTime,
            ReservePaymentMethod paymentMethod,
            ReserveCarType reserveCarType,
            ConfirmNavigation reserveFareType) {
        // A null required argument throws before any field is set.
        Intrinsics.checkNotNullParameter(searchState, "searchState");
        Intrinsics.checkNotNullParameter(departurePlace, "departurePlace");
        // areaSectionId and paymentMethod may be null
        Intrinsics.checkNotNullParameter(destinationPlace, "destinationPlace");
        Intrinsics.checkNotNullParameter(reserveTime, "reserveTime");
        Intrinsics.checkNotNullParameter(reserveCarType, "reserveCarType");
        Intrinsics.checkNotNullParameter(reserveFareType, "reserveFareType");
        this.searchState = searchState;
        this.departurePlace = departurePlace;
        this.areaSectionId = areaSectionId;
        this.destinationPlace = destinationPlace;
        this.reserveTime = reserveTime;
        this.paymentMethod = paymentMethod;
        this.reserveCarType = reserveCarType;
        this.reserveFareType = reserveFareType;
    }

    public final AreaSectionId getAreaSectionId() {
        return this.areaSectionId;
    }

    public final DeparturePlace getDeparturePlace() {
        return this.departurePlace;
    }

    public final DestinationPlace getDestinationPlace() {
        return this.destinationPlace;
    }

    public final ReservePaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    }

    public final ReserveCarType getReserveCarType() {
        return this.reserveCarType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReserveBeforeOrderConfirmModel)) return false;
        ReserveBeforeOrderConfirmModel o = (ReserveBeforeOrderConfirmModel) other;
        if (!Intrinsics.areEqual(this.searchState, o.searchState)) return false;
        if (!Intrinsics.areEqual(this.departurePlace, o.departurePlace)) return false;
        if (!Intrinsics.areEqual(this.areaSectionId, o.areaSectionId)) return false;
        if (!Intrinsics.areEqual(this.destinationPlace, o.destinationPlace)) return false;
        if (!Intrinsics.areEqual(this.reserveTime, o.reserveTime)) return false;
        if (!Intrinsics.areEqual(this.paymentMethod, o.paymentMethod)) return false;
        // reserveCarType is compared by reference with != rather than equals, so matching car
        // types must be the same object.
        if (this.reserveCarType != o.reserveCarType) return false;
        if (!Intrinsics.areEqual(this.reserveFareType, o.reserveFareType)) return false;
        return true;
    }

    public final ConfirmNavigation getReserveFareType() {
        return this.reserveFareType;
    }

    public final ReserveDateTimeString getReserveTime() {
        return this.reserveTime;
    }

    public final ConfirmAction getSearchState() {
        return this.searchState;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 at each step, with a null field
        // adding 0. For example a start of 1 and a departure hash of 2 give 33. Reordering these
        // lines changes the resulting hashes.
        int h = this.searchState.hashCode();
        h = h * 31 + this.departurePlace.hashCode();
        h = h * 31 + (this.areaSectionId == null ? 0 : this.areaSectionId.hashCode());
        h = h * 31 + this.destinationPlace.hashCode();
        h = h * 31 + this.reserveTime.hashCode();
        h = h * 31 + (this.paymentMethod == null ? 0 : this.paymentMethod.hashCode());
        h = h * 31 + this.reserveCarType.hashCode();
        h = h * 31 + this.reserveFareType.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The text names the class ReserveBeforeOrderConfirmFragmentDomainModel and labels
        // areaSectionId as departureAreaSectionId, so log searches must use those labels.
        return "ReserveBeforeOrderConfirmFragmentDomainModel(searchState=" + this.searchState + ", departurePlace=" + this.departurePlace + ", departureAreaSectionId=" + this.areaSectionId + ", destinationPlace=" + this.destinationPlace + ", reserveTime=" + this.reserveTime + ", paymentMethod=" + this.paymentMethod + ", reserveCarType=" + this.reserveCarType + ", reserveFareType=" + this.reserveFareType + ")";
    }
}
