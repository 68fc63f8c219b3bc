/*
 * Stateless requesting state compared by identity, so use Trial.INSTANCE.
 */
package state;

public final class Trial implements RequestingState {

    public static final Trial INSTANCE = new Trial();
}
