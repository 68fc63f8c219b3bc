/*
 * A window that holds a MessagePresenter, reports whether it is visible and closes, optionally
 * with animation.
 */
package app.touch;

public interface MessageWindow {
    void setPresenter(MessagePresenter messagePresenter);

    boolean isVisible();

    void close(boolean animated);
}
