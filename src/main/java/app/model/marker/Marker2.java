package app.model.marker;

public interface Marker2 {

    /**
     * Marker2 values are stateless singletons, so compare them by type or by INSTANCE.
     */
    public final class Marker2First implements Marker2 {
        public static final Marker2First INSTANCE = new Marker2First();
    }

    public final class Marker2Second implements Marker2 {
        public static final Marker2Second INSTANCE = new Marker2Second();
    }
}
