/*
 * Stateless requesting state compared by identity, so use Expired.INSTANCE.
 */
package state;

public final class Expired implements RequestingState {

    public static final Expired INSTANCE = new Expired();
}
