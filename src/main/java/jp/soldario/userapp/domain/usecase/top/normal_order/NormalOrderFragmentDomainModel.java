/*
 * Holds a single NormalOrderState, either Pending or Ready, as an immutable value whose equality,
 * hash and text come only from that state. Both states are payload-free singletons under a sealed
 * interface, so callers switch over exactly two cases.
 */
package jp.soldario.userapp.domain.usecase.top.normal_order;

import kotlin.jvm.internal.Intrinsics;

public final class NormalOrderFragmentDomainModel {
    public final NormalOrderState normalOrderState;

    /**
     * The Kotlin intrinsic check throws at construction on a null state, so normalOrderState is
     * never null afterwards and hashCode can call it without a guard.
     */
    public NormalOrderFragmentDomainModel(NormalOrderState normalOrderState) {
        Intrinsics.checkNotNullParameter(normalOrderState, "normalOrderState");
        this.normalOrderState = normalOrderState;
    }

    public final NormalOrderState getNormalOrderState() {
        return this.normalOrderState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NormalOrderFragmentDomainModel)) {
            return false;
        }
        NormalOrderFragmentDomainModel normalOrderFragmentDomainModel = (NormalOrderFragmentDomainModel) obj;
        return Intrinsics.areEqual(this.normalOrderState, normalOrderFragmentDomainModel.normalOrderState);
    }

    @Override
    public int hashCode() {
        return this.normalOrderState.hashCode();
    }

    @Override
    public String toString() {
        return "NormalOrderFragmentDomainModel(normalOrderState=" + this.normalOrderState + ")";
    }

    /**
     * Pending and Ready do not override equals, so the areEqual call in equals compares them by
     * identity; two models match only when both hold the same shared INSTANCE.
     */
    public sealed interface NormalOrderState permits NormalOrderState.Pending, NormalOrderState.Ready {

        public static final class Pending implements NormalOrderState {
            public static final Pending INSTANCE = new Pending();
        }

        public static final class Ready implements NormalOrderState {
            public static final Ready INSTANCE = new Ready();
        }
    }
}
