/*
 * Describes the states of a fetch as an immutable UI state hierarchy. InitialState and IdleState
 * sit beside FetchOutcome, which groups Loading, Success, Empty and FetchFailed so code can accept
 * just the outcome variants. The four data-free variants are shared singletons compared by
 * reference, while IdleState and FetchFailed compare by the value they wrap.
 */
package app.fetch.state;

import stateupdate.UiState;

import java.util.Objects;

public interface FetchState extends UiState {

    final class IdleState implements FetchState {
        public final FetchModel model;

        public IdleState(FetchModel model) {
            this.model = model;
        }

        public FetchModel getModel() { return model; }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof IdleState)) return false;

            IdleState that = (IdleState) o;
            // Two idle states match when their FetchModel values are equal by FetchModel's own
            // equals.
            if (!Objects.equals(model, that.model)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return model.hashCode();
        }

        @Override
        public String toString() {
            return "Idle(model=" + model + ")";
        }
    }

    interface FetchOutcome extends FetchState {
        final class Loading implements FetchOutcome {
            /**
             * No equals override here or in Success and Empty, so match these by reference against
             * INSTANCE.
             */
            public static final Loading INSTANCE = new Loading();
        }
        final class Success implements FetchOutcome {
            public static final Success INSTANCE = new Success();
        }
        final class Empty implements FetchOutcome {
            public static final Empty INSTANCE = new Empty();
        }
        final class FetchFailed implements FetchOutcome {
            public final Throwable throwable;

            public FetchFailed(Throwable throwable) {
                this.throwable = throwable;
            }

            public Throwable getThrowable() { return throwable; }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof FetchFailed)) return false;

                FetchFailed that = (FetchFailed) o;
                // Throwable does not override equals, so two FetchFailed states match only when
                // they wrap the same exception object; two separate IOException objects with the
                // same message stay unequal.
                if (!Objects.equals(throwable, that.throwable)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                return throwable.hashCode();
            }

            @Override
            public String toString() {
                return "FetchFailed(throwable=" + throwable + ")";
            }
        }
    }

    final class InitialState implements FetchState {
        public static final InitialState INSTANCE = new InitialState();
    }
}
