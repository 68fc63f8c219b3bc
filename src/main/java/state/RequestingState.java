/*
 * Lists the sub-states a request can be in while NormalOrderState.Requesting wraps it. Free, Idle
 * and Undetermined are stateless and compared by identity through their INSTANCE fields; Found and
 * Premium carry a value and compare by it; Error carries a message but keeps Object's equals, so
 * each Error object equals only itself.
 */
package state;

/**
 * Requesting state
 */
public interface RequestingState {
    final class Free implements RequestingState {

        public static final RequestingState.Free INSTANCE = new Free();
    }

    /**
     * The request-waiting timer's start: no wait message yet (the producer's Ready). Use INSTANCE.
     */
    final class Idle implements RequestingState {

        public static final RequestingState.Idle INSTANCE = new Idle();
    }

    /**
     * The car's dispatch is not yet determined (the server's DELIVERY_UNDETERMINED). Use INSTANCE.
     */
    final class Undetermined implements RequestingState {

        public static final RequestingState.Undetermined INSTANCE = new Undetermined();
    }

    /**
     * A car was found while requesting; carLoad is what the request-waiting timer's car-load poll
     * answered.
     */
    final class Found implements RequestingState {
        public final Object carLoad;

        public Found(Object carLoad) {
            this.carLoad = carLoad;
        }

        public final Object getCarLoad() {
            return carLoad;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (!(o instanceof Found)) return false;

            // Objects.equals tolerates a null carLoad: two Found(null) are equal, and Found(null)
            // never equals a Found with a non-null car load.
            return java.util.Objects.equals(carLoad, ((Found) o).carLoad);
        }

        @Override
        public int hashCode() {
            // Objects.hashCode gives 0 for a null carLoad, matching the null-safe equals above.
            return java.util.Objects.hashCode(carLoad);
        }

        @Override
        public String toString() {
            return "Found(carLoad=" + carLoad + ")";
        }
    }

    final class Error implements RequestingState {
        public final String message;

        public Error(String message) {
            this.message = message;
        }
    }

    final class Premium implements RequestingState {
        public final long time;

        public Premium(long time) {
            this.time = time;
        }

        public final long time() {
            return time;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (!(o instanceof Premium)) return false;

            Premium premium = (Premium) o;

            // Compares the raw long, so Premium(30) equals Premium(30) but not Premium(31).
            return time == premium.time;
        }

        @Override
        public int hashCode() {
            // Long.hashCode folds the high and low 32 bits together, keeping equal times hashed
            // alike.
            return Long.hashCode(time);
        }

        @Override
        public String toString() {
            return "Premium(time=" + time + ")";
        }
    }
}
