/*
 * Pairs a panel item with an OrderActions delegate, so a view holds one object that carries both
 * the data to show and the handlers to call. MeterDecorator pairs a PanelItem.VehicleItem and
 * AirportFlatRateDecorator pairs a PanelItem.OrderItem. Each forwards every action to its delegate
 * unchanged.
 */
package order.ui;

import kotlin.jvm.internal.Intrinsics;

public interface DecoratedOrderItem extends OrderActions {

    /**
     * Neither decorator overrides equals, so two decorators around the same item and delegate are
     * still distinct objects.
     */
    public static final class MeterDecorator implements DecoratedOrderItem, OrderActions {
        public final PanelItem.VehicleItem item;
        public final OrderActions delegate;

        public MeterDecorator(PanelItem.VehicleItem item2, OrderActions delegate2) {
            Intrinsics.checkNotNullParameter(item2, "item");
            Intrinsics.checkNotNullParameter(delegate2, "delegate");
            this.item = item2;
            this.delegate = delegate2;
        }

        public PanelItem.VehicleItem getItem() {
            return this.item;
        }

        /**
         * Forwarded explicitly instead of falling back to the interface's empty default, so a
         * delegate that overrides dismiss, confirm, cancel or onClickCarType still runs through
         * the decorator.
         */
        @Override
        public void dismiss() {
            this.delegate.dismiss();
        }

        @Override
        public void confirm() {
            this.delegate.confirm();
        }

        @Override
        public void cancel() {
            this.delegate.cancel();
        }

        @Override
        public void onClickDestinationPlace() {
            this.delegate.onClickDestinationPlace();
        }

        @Override
        public void onClickCarType() {
            this.delegate.onClickCarType();
        }

        @Override
        public void onClickFare() {
            this.delegate.onClickFare();
        }
    }

    public static final class AirportFlatRateDecorator implements DecoratedOrderItem, OrderActions {
        public final PanelItem.OrderItem item;
        public final OrderActions delegate;

        /**
         * Both arguments are checked non-null before being stored, so the forwarded calls never
         * dereference a null delegate.
         */
        public AirportFlatRateDecorator(PanelItem.OrderItem item2, OrderActions delegate2) {
            Intrinsics.checkNotNullParameter(item2, "item");
            Intrinsics.checkNotNullParameter(delegate2, "delegate");
            this.item = item2;
            this.delegate = delegate2;
        }

        public PanelItem.OrderItem getItem() {
            return this.item;
        }

        @Override
        public void dismiss() {
            this.delegate.dismiss();
        }

        @Override
        public void confirm() {
            this.delegate.confirm();
        }

        @Override
        public void cancel() {
            this.delegate.cancel();
        }

        @Override
        public void onClickDestinationPlace() {
            this.delegate.onClickDestinationPlace();
        }

        @Override
        public void onClickCarType() {
            this.delegate.onClickCarType();
        }

        @Override
        public void onClickFare() {
            this.delegate.onClickFare();
        }
    }
}
