package order.ui;

/**
 * User actions on an order panel; decorators forward each call to another implementation
 * unchanged.
 */
public interface OrderActions {
    /**
     * cancel, confirm and dismiss do nothing unless the panel's view model overrides them.
     */
    default void cancel() {
    }

    default void confirm() {
    }

    default void dismiss() {
    }

    void onClickDestinationPlace();

    /**
     * Only a panel that shows a car type to confirm acts on this.
     */
    default void onClickCarType() {
    }

    void onClickFare();
}
