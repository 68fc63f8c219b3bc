/*
 * Marker type with two singleton states, Pending and Ready, each compared by identity.
 */
package app.model.marker;

public interface Marker2 {

    public final class Pending implements Marker2 {
        public static final Pending INSTANCE = new Pending();
    }

    public final class Ready implements Marker2 {
        public static final Ready INSTANCE = new Ready();
    }
}
