/*
 * Defines the two UI states of a reserve flow. Idle holds a non-null ReserveModel and compares by
 * it, while Ready is a shared singleton with no data.
 */
package jp.soldario.userapp.domain.usecase.message;

import app.message.repository.ReserveModel;
import stateupdate.UiState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Not sealed, so code matching on a ReserveState needs a fallback branch.
 */
public interface ReserveState extends UiState {

    final class Idle implements ReserveState {
        public final ReserveModel model;

        public Idle(ReserveModel model) {
            // A null model throws here, so equals and hashCode can rely on it.
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }

        public final ReserveModel getModel() {
            return this.model;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Idle)) {
                return false;
            }
            return Intrinsics.areEqual(this.model, ((Idle) obj).model);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.model.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "Idle(model=" + this.model + ")";
        }
    }

    /**
     * No equals is defined, so Ready is recognised by reference to INSTANCE.
     */
    final class Ready implements ReserveState {
        public static final Ready INSTANCE = new Ready();
    }
}
