/*
 * Supplies a static method with an empty body, for places that need a do-nothing action.
 */
package app.rx;

public abstract class EmptyActions {

    public static final void noop() {
    }
}
