/*
 * Single action that the debounced click listener in ViewClickKt runs.
 */
package app.binding.util;

public interface ClickAction {
    void perform();
}
