/*
 * Callbacks that card presenters forward user actions, retries and dismissal to.
 */
package app.branemex.ui;

public interface CardItemActions {
    void handleAction();
    void onPageSelected(int position);
    void onRetry();
    void onDismiss();
}
