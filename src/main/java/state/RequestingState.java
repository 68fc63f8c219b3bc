package state;

/**
 * Requesting state
 */
public interface RequestingState {
    /**
     * Stateless variant. Equality is by identity, so always use INSTANCE.
     */
    final class Free implements RequestingState {

        public static final RequestingState.Free INSTANCE = new Free();
    }

    /**
     * The request-waiting timer's start: no wait message yet (the producer's Ready). Use INSTANCE.
     */
    final class Idle implements RequestingState {

        public static final RequestingState.Idle INSTANCE = new Idle();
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

            // Equality depends only on time, so two Premium values with the same time are
            // interchangeable.
            return time == premium.time;
        }

        @Override
        public int hashCode() {
            // Hashes the same field equals compares, keeping the two consistent.
            return Long.hashCode(time);
        }

        @Override
        public String toString() {
            return "Premium(time=" + time + ")";
        }
    }
}
