/*
 * Models the dispatch flow as a sealed hierarchy: Idle and Waiting are stateless singletons, and
 * every other case sits under DispatchFailure, so a switch over these permits can be exhaustive.
 * Stateless cases are shared INSTANCE objects compared by identity. Cases that carry data hold one
 * or two non-null values fixed at construction, and they define equals, hashCode and toString over
 * those values, so events with equal payloads are equal events.
 */
package app.booking.data;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch2.LockedOrderDispatch;

import jp.soldario.userapp.domain.model.CouponErrorType;
import jp.soldario.userapp.domain.model.UserId;
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode;
import jp.soldario.userapp.domain.usecase.top.normal_order.before_order.BeforeOrderAction;

public sealed interface DispatchEvent permits DispatchEvent.Idle, DispatchEvent.Waiting, DispatchEvent.DispatchFailure {

    /**
     * Neither Idle nor Waiting overrides equals, so always use the INSTANCE field; a second object
     * made with new would not equal it.
     */
    public final class Idle implements DispatchEvent {
        public static final Idle INSTANCE = new Idle();
    }

    public final class Waiting implements DispatchEvent {
        public static final Waiting INSTANCE = new Waiting();
    }

    /**
     * Groups the outcomes of a booking (what the screen shows as BeforeOrderOutcome) so one
     * instanceof check covers them all.
     */
    public sealed interface DispatchFailure extends DispatchEvent permits DispatchFailure.Processing, DispatchFailure.Completed, DispatchFailure.Finished, DispatchFailure.Dismissed, DispatchFailure.CreateRouteFailed, DispatchFailure.CouponUnavailable, DispatchFailure.GetMeterFareRouteFailed, DispatchFailure.Locked, DispatchFailure.OrderDispatchFailed, DispatchFailure.PaymentAuthorizeFailed, DispatchFailure.PaymentNotAvailable, DispatchFailure.PredeterminedRouteNotAvailable {

        /**
         * Processing, Completed, Finished and Dismissed are stateless, like Idle: share their
         * INSTANCE and match them by identity.
         */
        public final class Processing implements DispatchFailure {
            public static final Processing INSTANCE = new Processing();
        }

        public final class Completed implements DispatchFailure {
            public static final Completed INSTANCE = new Completed();
        }

        public final class Finished implements DispatchFailure {
            public static final Finished INSTANCE = new Finished();
        }

        public final class Dismissed implements DispatchFailure {
            public static final Dismissed INSTANCE = new Dismissed();
        }

        /**
         * Route-creation outcome carrying the error code behind it; equality depends on errorCode
         * alone.
         */
        public final class CreateRouteFailed implements DispatchFailure {
            public final BaseSystemErrorCode errorCode;

            /**
             * A null errorCode throws here at construction, which is what lets hashCode call
             * errorCode.hashCode without a null check.
             */
            public CreateRouteFailed(BaseSystemErrorCode errorCode) {
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                this.errorCode = errorCode;
            }

            public final BaseSystemErrorCode getErrorCode() {
                return this.errorCode;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                // instanceof is false for null, so equals(null) returns false without a separate
                // check.
                if (!(obj instanceof CreateRouteFailed)) {
                    return false;
                }
                // errorCode is compared with !=, by reference and not through equals, so two
                // events are equal only when they hold the very same code object.
                if (this.errorCode != ((CreateRouteFailed) obj).errorCode) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.errorCode.hashCode();
            }

            @Override
            public String toString() {
                return "CreateRouteFailed(errorCode=" + this.errorCode + ")";
            }
        }

        /**
         * Coupon outcome keyed by its CouponErrorType. Like the error code in CreateRouteFailed,
         * the type is compared by reference and must be non-null.
         */
        public final class CouponUnavailable implements DispatchFailure {
            public final CouponErrorType type;

            public CouponUnavailable(CouponErrorType type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            public final CouponErrorType getType() {
                return this.type;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof CouponUnavailable)) {
                    return false;
                }
                if (this.type != ((CouponUnavailable) obj).type) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.type.hashCode();
            }

            @Override
            public String toString() {
                return "CouponUnavailable(type=" + this.type + ")";
            }
        }

        /**
         * Wraps the Throwable from the meter-fare route step. equals delegates to the error's own
         * equals, and java.lang.Throwable does not override equals. Unless the error's class does,
         * two events are equal only when they wrap the same exception object.
         */
        public final class GetMeterFareRouteFailed implements DispatchFailure {
            public final Throwable error;

            public GetMeterFareRouteFailed(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }

            public final Throwable getError() {
                return this.error;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof GetMeterFareRouteFailed)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.error, ((GetMeterFareRouteFailed) obj).error)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.error.hashCode();
            }

            @Override
            public String toString() {
                return "GetMeterFareRouteFailed(error=" + this.error + ")";
            }
        }

        /**
         * Outcome that pairs the locked dispatch with the user it belongs to; both values are
         * required at construction.
         */
        public final class Locked implements DispatchFailure {
            public final LockedOrderDispatch lockedOrderDispatch;
            public final UserId userId;

            public Locked(LockedOrderDispatch lockedOrderDispatch, UserId userId) {
                Intrinsics.checkNotNullParameter(lockedOrderDispatch, "lockedOrderDispatch");
                Intrinsics.checkNotNullParameter(userId, "userId");
                this.lockedOrderDispatch = lockedOrderDispatch;
                this.userId = userId;
            }

            public final LockedOrderDispatch getLockedOrderDispatch() {
                return this.lockedOrderDispatch;
            }

            public final UserId getUserId() {
                return this.userId;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Locked)) {
                    return false;
                }
                Locked locked = (Locked) obj;
                if (!Intrinsics.areEqual(this.lockedOrderDispatch, locked.lockedOrderDispatch)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.userId, locked.userId)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Two-field fold: with a dispatch hash of 5 and a user hash of 7 the result is 5 *
                // 31 + 7 = 162. Reordering the fields would change every hash but not equality.
                return (this.lockedOrderDispatch.hashCode() * 31) + this.userId.hashCode();
            }

            @Override
            public String toString() {
                return "Locked(lockedOrderDispatch=" + this.lockedOrderDispatch + ", userId=" + this.userId + ")";
            }
        }

        /**
         * Built like CreateRouteFailed: one required BaseSystemErrorCode, compared by reference,
         * whose hash is the event's hash. The two classes never equal each other, because each
         * equals first checks its own type.
         */
        public final class OrderDispatchFailed implements DispatchFailure {
            public final BaseSystemErrorCode errorCode;

            public OrderDispatchFailed(BaseSystemErrorCode errorCode) {
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                this.errorCode = errorCode;
            }

            public final BaseSystemErrorCode getErrorCode() {
                return this.errorCode;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OrderDispatchFailed)) {
                    return false;
                }
                if (this.errorCode != ((OrderDispatchFailed) obj).errorCode) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.errorCode.hashCode();
            }

            @Override
            public String toString() {
                return "OrderDispatchFailed(errorCode=" + this.errorCode + ")";
            }
        }

        /**
         * Holds the Throwable from payment authorization; equality follows the same rule as
         * GetMeterFareRouteFailed.
         */
        public final class PaymentAuthorizeFailed implements DispatchFailure {
            public final Throwable error;

            public PaymentAuthorizeFailed(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }

            public final Throwable getError() {
                return this.error;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof PaymentAuthorizeFailed)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.error, ((PaymentAuthorizeFailed) obj).error)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.error.hashCode();
            }

            @Override
            public String toString() {
                return "PaymentAuthorizeFailed(error=" + this.error + ")";
            }
        }

        /**
         * Carries the BeforeOrderAction.Answer that came with payment being unavailable; equality
         * delegates to that answer's equals.
         */
        public final class PaymentNotAvailable implements DispatchFailure {
            public final BeforeOrderAction.Answer result;

            public PaymentNotAvailable(BeforeOrderAction.Answer answer) {
                // The null check uses the name "result", matching the field, so the exception
                // message reports result rather than answer.
                Intrinsics.checkNotNullParameter(answer, "result");
                this.result = answer;
            }

            public final BeforeOrderAction.Answer getResult() {
                return this.result;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof PaymentNotAvailable)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.result, ((PaymentNotAvailable) obj).result)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.result.hashCode();
            }

            @Override
            public String toString() {
                return "PaymentNotAvailable(result=" + this.result + ")";
            }
        }

        /**
         * Third error-code case, built and compared like CreateRouteFailed. It implements
         * DispatchFailure directly, so code that handles error codes must test each of the three
         * classes separately.
         */
        public final class PredeterminedRouteNotAvailable implements DispatchFailure {
            public final BaseSystemErrorCode errorCode;

            public PredeterminedRouteNotAvailable(BaseSystemErrorCode errorCode) {
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                this.errorCode = errorCode;
            }

            public final BaseSystemErrorCode getErrorCode() {
                return this.errorCode;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof PredeterminedRouteNotAvailable)) {
                    return false;
                }
                if (this.errorCode != ((PredeterminedRouteNotAvailable) obj).errorCode) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.errorCode.hashCode();
            }

            @Override
            public String toString() {
                return "PredeterminedRouteNotAvailable(errorCode=" + this.errorCode + ")";
            }
        }
    }
}
