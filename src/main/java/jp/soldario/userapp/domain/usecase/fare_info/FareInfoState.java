/*
 * Models the fare-info UI state as either a shared empty instance or an idle state wrapping a
 * non-null fare-info domain model, compared by that model.
 */
package jp.soldario.userapp.domain.usecase.fare_info;

import kotlin.jvm.internal.Intrinsics;
import stateupdate.UiState;

public interface FareInfoState extends UiState {

    public static final class FareInfoEmpty implements FareInfoState {
        /**
         * With no equals override, this single instance is what makes empty states compare equal.
         */
        public static final FareInfoState.FareInfoEmpty INSTANCE = new FareInfoState.FareInfoEmpty();

    }


    public static final class FareInfoIdle implements FareInfoState {
        public final NormalOrderFareInfoActivityDomainModel model;

        public FareInfoIdle(NormalOrderFareInfoActivityDomainModel model) {
            Intrinsics.checkNotNullParameter(model, "model");

            this.model = model;
        }

        public final NormalOrderFareInfoActivityDomainModel getModel() {
            return this.model;
        }

        public boolean equals(Object obj) {
            // Returns false unless obj is the same object or another idle state whose model is
            // equal.
            if ((this != obj) && (!(obj instanceof FareInfoState.FareInfoIdle) || !Intrinsics.areEqual(this.model, ((FareInfoState.FareInfoIdle) obj).model))) {
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            return this.model.hashCode();
        }

        public String toString() {
            return "Idle(model=" + this.model + ')';
        }
    }

}
