/*
 * Holds the states the confirm screen can show: a failed order creation carrying its
 * OrderCreationError, or a loading flag. The interface is not sealed, so other implementations may
 * exist elsewhere. Both states are value classes whose equals, hashCode and toString depend only
 * on their single field, so two states with equal contents compare equal.
 */
package jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm;

import kotlin.jvm.internal.Intrinsics;

/**
 * 確認画面の状態。
 */
public interface ConfirmViewState {

    /** 作成失敗。 */
    final class Error implements ConfirmViewState {
        public final OrderCreationError domainError;

        public Error(OrderCreationError domainError) {
            // A null domainError is rejected here with an exception, so getDomainError and
            // hashCode never see null.
            Intrinsics.checkNotNullParameter(domainError, "domainError");
            this.domainError = domainError;
        }

        public final OrderCreationError getDomainError() {
            return this.domainError;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ConfirmViewState.Error)) return false;
            ConfirmViewState.Error o = (ConfirmViewState.Error) other;
            // Equality defers to the error's own equals, so singleton errors such as Timeout match
            // only by identity.
            if (!Intrinsics.areEqual(this.domainError, o.domainError)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.domainError.hashCode();
        }

        @Override
        public String toString() {
            return "Error(domainError=" + this.domainError + ")";
        }
    }

    /** ローディング状態。 */
    final class Loading implements ConfirmViewState {
        public final boolean isLoading;

        public Loading(boolean isLoading) {
            this.isLoading = isLoading;
        }

        public final boolean isLoading() {
            return this.isLoading;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ConfirmViewState.Loading)) return false;
            ConfirmViewState.Loading o = (ConfirmViewState.Loading) other;
            return this.isLoading == o.isLoading;
        }

        @Override
        public int hashCode() {
            // Maps true to 1 and false to 0, so only two hash values exist.
            return this.isLoading ? 1 : 0;
        }

        @Override
        public String toString() {
            return "Loading(isLoading=" + this.isLoading + ")";
        }
    }
}
