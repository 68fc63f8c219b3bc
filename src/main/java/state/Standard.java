/*
 * Stateless requesting state compared by identity, so use Standard.INSTANCE.
 */
package state;

public final class Standard implements RequestingState {

    public static final Standard INSTANCE = new Standard();
}
