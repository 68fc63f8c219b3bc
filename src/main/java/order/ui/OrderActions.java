package order.ui;

/**
 * User actions on an order panel; decorators forward each call to another implementation
 * unchanged.
 */
public interface OrderActions {
    void cancel();

    void confirm();

    void dismiss();
}
