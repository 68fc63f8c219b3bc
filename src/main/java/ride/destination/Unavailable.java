/*
 * Field-less TabItems variant; no equals override, so compare by identity with INSTANCE.
 */
package ride.destination;

public final class Unavailable extends TabItems {
    public static final Unavailable INSTANCE = new Unavailable();

    public Unavailable() {
        super();
    }
}
