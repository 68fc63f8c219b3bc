package app.booking.data;

/**
 * Three stateless singletons; none overrides equals, so compare by identity or instanceof.
 */
public interface CorrectedPlaceState {

    public final class StateOne implements CorrectedPlaceState {
        public static final StateOne INSTANCE = new StateOne();
    }

    public final class StateTwo implements CorrectedPlaceState {
        public static final StateTwo INSTANCE = new StateTwo();
    }

    public final class StateThree implements CorrectedPlaceState {
        public static final StateThree INSTANCE = new StateThree();
    }
}
