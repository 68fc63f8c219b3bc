/*
 * Immutable bundle of the six parts the on-order panel shows: departure header, departure pin,
 * destination, and the fare, payment and dispatch info. The constructor rejects null for every
 * part. equals, hashCode and toString are built over all six, so two models are equal only when
 * every part matches.
 */
package order.ui;

import jp.soldario.userapp.domain.model.ui.HeaderState;
import jp.soldario.userapp.view.top.onorder.DeparturePin;

import kotlin.jvm.internal.Intrinsics;

public final class OnOrderPanelModel {
    public final HeaderState departurePlaceText;
    public final DeparturePin departurePin;
    public final OrderDestination destination;
    public final OrderInfoFare orderInfoFare;
    public final OrderInfoPayment orderInfoPayment;
    public final OrderInfoDispatch orderInfoDispatch;

    /**
     * Each null check runs before any assignment, so a null part throws and a partly filled model
     * never exists.
     */
    public OnOrderPanelModel(HeaderState departurePlaceText2, DeparturePin departurePin2, OrderDestination destination2, OrderInfoFare orderInfoFare2, OrderInfoPayment orderInfoPayment2, OrderInfoDispatch orderInfoDispatch2) {
        Intrinsics.checkNotNullParameter(departurePlaceText2, "departurePlaceText");
        Intrinsics.checkNotNullParameter(departurePin2, "departurePin");
        Intrinsics.checkNotNullParameter(destination2, "destination");
        Intrinsics.checkNotNullParameter(orderInfoFare2, "orderInfoFare");
        Intrinsics.checkNotNullParameter(orderInfoPayment2, "orderInfoPayment");
        Intrinsics.checkNotNullParameter(orderInfoDispatch2, "orderInfoDispatch");
        this.departurePlaceText = departurePlaceText2;
        this.departurePin = departurePin2;
        this.destination = destination2;
        this.orderInfoFare = orderInfoFare2;
        this.orderInfoPayment = orderInfoPayment2;
        this.orderInfoDispatch = orderInfoDispatch2;
    }

    public final DeparturePin getDeparturePin() {
        return this.departurePin;
    }

    public final HeaderState getDeparturePlaceText() {
        return this.departurePlaceText;
    }

    public final OrderDestination getDestination() {
        return this.destination;
    }

    public final OrderInfoDispatch getOrderInfoDispatch() {
        return this.orderInfoDispatch;
    }

    public final OrderInfoFare getOrderInfoFare() {
        return this.orderInfoFare;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnOrderPanelModel)) {
            return false;
        }
        OnOrderPanelModel onOrderPanelModel = (OnOrderPanelModel) other;
        // departurePin is compared with != by reference, while the other five go through
        // Intrinsics.areEqual, which calls equals after a null check; two models holding equal but
        // distinct pin objects therefore compare unequal.
        if (!Intrinsics.areEqual(this.departurePlaceText, onOrderPanelModel.departurePlaceText) || this.departurePin != onOrderPanelModel.departurePin || !Intrinsics.areEqual(this.destination, onOrderPanelModel.destination) || !Intrinsics.areEqual(this.orderInfoFare, onOrderPanelModel.orderInfoFare) || !Intrinsics.areEqual(this.orderInfoPayment, onOrderPanelModel.orderInfoPayment) || !Intrinsics.areEqual(this.orderInfoDispatch, onOrderPanelModel.orderInfoDispatch)) {
            return false;
        }
        return true;
    }

    public final OrderInfoPayment getOrderInfoPayment() {
        return this.orderInfoPayment;
    }

    @Override
    public int hashCode() {
        // The constructor's null checks let this call hashCode on every field directly. The 31
        // fold covers the same six fields as equals, in constructor order.
        return (((((((((this.departurePlaceText.hashCode() * 31) + this.departurePin.hashCode()) * 31) + this.destination.hashCode()) * 31) + this.orderInfoFare.hashCode()) * 31) + this.orderInfoPayment.hashCode()) * 31) + this.orderInfoDispatch.hashCode();
    }

    @Override
    public String toString() {
        // Logged under the label OnOrderModePanelOrderUiModel, so that is the name to search for
        // in log output.
        return "OnOrderModePanelOrderUiModel(departurePlaceText=" + this.departurePlaceText + ", departurePin=" + this.departurePin + ", destination=" + this.destination + ", orderInfoFare=" + this.orderInfoFare + ", orderInfoPayment=" + this.orderInfoPayment + ", orderInfoDispatch=" + this.orderInfoDispatch + ")";
    }
}
