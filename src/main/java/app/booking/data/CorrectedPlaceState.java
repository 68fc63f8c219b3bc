/*
 * Closed set of three stateless outcomes for place correction: unset, corrected or failed; each
 * shares one INSTANCE and, having no equals override, compares by identity.
 */
package app.booking.data;

public sealed interface CorrectedPlaceState permits CorrectedPlaceState.Unset, CorrectedPlaceState.Corrected, CorrectedPlaceState.Failed {

    public final class Unset implements CorrectedPlaceState {
        public static final Unset INSTANCE = new Unset();
    }

    public final class Corrected implements CorrectedPlaceState {
        public static final Corrected INSTANCE = new Corrected();
    }

    public final class Failed implements CorrectedPlaceState {
        public static final Failed INSTANCE = new Failed();
    }
}
