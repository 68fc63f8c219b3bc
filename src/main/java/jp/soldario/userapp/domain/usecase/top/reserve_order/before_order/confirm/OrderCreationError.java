/*
 * Lists the reasons that order creation can fail, for use inside ConfirmViewState.Error.
 * Cancelled, Timeout and Unauthorized carry no data and are shared singletons. The cab card,
 * coupon and general errors carry a message, the general one also a Choice, and
 * ReserveRouteFailure wraps a Throwable. Each data-carrying class rejects null arguments in its
 * constructor and builds equals, hashCode and toString from its fields only. The interface is not
 * sealed.
 */
package jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm;

import choice.Choice;

import kotlin.jvm.internal.Intrinsics;

/**
 * 予約前受注作成の失敗理由。
 */
public interface OrderCreationError {

    /**
     * Has no equals override, so only the same object, normally INSTANCE, compares equal.
     */
    final class Cancelled implements OrderCreationError {
        public static final OrderCreationError.Cancelled INSTANCE = new OrderCreationError.Cancelled();
    }

    final class Timeout implements OrderCreationError {
        public static final OrderCreationError.Timeout INSTANCE = new OrderCreationError.Timeout();
    }

    final class Unauthorized implements OrderCreationError {
        public static final OrderCreationError.Unauthorized INSTANCE = new OrderCreationError.Unauthorized();
    }

    /** キャブカード関連の作成エラー。 */
    final class OrderCreationCabCardError implements OrderCreationError {
        public final String message;

        public OrderCreationCabCardError(String message) {
            // A null message throws here, which lets hashCode call message.hashCode without a null
            // check.
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // The instanceof test keeps a coupon error with the same message from matching a cab
            // card error, since the classes differ.
            if (!(other instanceof OrderCreationCabCardError)) return false;
            OrderCreationCabCardError o = (OrderCreationCabCardError) other;
            if (!Intrinsics.areEqual(this.message, o.message)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

        @Override
        public String toString() {
            return "OrderCreationCabCardError(message=" + this.message + ")";
        }
    }

    /** クーポン関連の作成エラー。 */
    final class OrderCreationCouponError implements OrderCreationError {
        public final String message;

        public OrderCreationCouponError(String message) {
            // Same null rule as the cab card error; equality compares the message text.
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OrderCreationCouponError)) return false;
            OrderCreationCouponError o = (OrderCreationCouponError) other;
            if (!Intrinsics.areEqual(this.message, o.message)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

        @Override
        public String toString() {
            return "OrderCreationCouponError(message=" + this.message + ")";
        }
    }

    /** 受注作成の一般エラー。 */
    final class OrderCreationGeneralError implements OrderCreationError {
        /**
         * Required alongside message; its equality takes part in both equals and hashCode.
         */
        public final Choice jumpState;
        public final String message;

        public OrderCreationGeneralError(Choice jumpState, String message) {
            Intrinsics.checkNotNullParameter(jumpState, "jumpState");
            Intrinsics.checkNotNullParameter(message, "message");
            this.jumpState = jumpState;
            this.message = message;
        }

        public final Choice getJumpState() {
            return this.jumpState;
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OrderCreationGeneralError)) return false;
            OrderCreationGeneralError o = (OrderCreationGeneralError) other;
            if (!Intrinsics.areEqual(this.jumpState, o.jumpState)) return false;
            if (!Intrinsics.areEqual(this.message, o.message)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two field hashes as jumpState times 31 plus message; for example hashes
            // 2 and 5 give 67, and int overflow wraps silently.
            return this.jumpState.hashCode() * 31 + this.message.hashCode();
        }

        @Override
        public String toString() {
            return "OrderCreationGeneralError(jumpState=" + this.jumpState + ", message=" + this.message + ")";
        }
    }

    /** 予約経路処理の失敗。 */
    final class ReserveRouteFailure implements OrderCreationError {
        /**
         * Exposed only as a public field, since this class has no getter.
         */
        public final Throwable throwable;

        public ReserveRouteFailure(Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ReserveRouteFailure)) return false;
            ReserveRouteFailure o = (ReserveRouteFailure) other;
            // Throwable does not override equals, so two failures match only when they wrap the
            // same exception object, even if both exceptions share type and message.
            if (!Intrinsics.areEqual(this.throwable, o.throwable)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.throwable.hashCode();
        }

        @Override
        public String toString() {
            // Includes the throwable's own toString, which gives its class name and any message.
            return "ReserveRouteFailure(throwable=" + this.throwable + ")";
        }
    }
}
