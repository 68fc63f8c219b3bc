/*
 * Field-less TabItems variant; no equals override, so compare by identity with INSTANCE.
 */
package ride.destination;

public final class Loading extends TabItems {
    public static final Loading INSTANCE = new Loading();

    public Loading() {
        super();
    }
}
