/*
 * Models the credit-card UI state as either a shared empty marker or an idle state holding a
 * non-null card model. Equality is hand-written so that idle states compare by their model.
 */
package jp.soldario.userapp.domain.usecase.credit_card;

import kotlin.jvm.internal.Intrinsics;
import payment.CreditCardModel;
import stateupdate.UiState;

public interface CreditCardState extends UiState {
    public static final class CreditCardEmpty implements CreditCardState {
        /**
         * There is no equals override, so empty states match only through this shared instance.
         */
        public static final CreditCardState.CreditCardEmpty INSTANCE = new CreditCardState.CreditCardEmpty();
    }

    public static final class CreditCardIdle implements CreditCardState {
        public final CreditCardModel model;

        public CreditCardIdle(CreditCardModel model) {
            // Rejects a null model at construction, which lets hashCode and toString use it
            // without checks.
            Intrinsics.checkNotNullParameter(model, "model");

            this.model = model;
        }

        public final CreditCardModel getModel() {
            return this.model;
        }

        /**
         * Returns false for any object that is not an idle state. Otherwise, including when obj is
         * this same instance, the result comes from comparing the two models.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof CreditCardState.CreditCardIdle) {
                    if (Intrinsics.areEqual(this.model, ((CreditCardState.CreditCardIdle) obj).model))
                        return true;
                } else {
                    return false;
                }
            }

            if (Intrinsics.areEqual(this.model, ((CreditCardState.CreditCardIdle) obj).model))
                return true;

            else {
                return false;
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
