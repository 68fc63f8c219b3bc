/*
 * Models the states of the before-order flow: four standalone singleton stages and a sealed
 * BeforeOrderOutcome family of thirteen outcomes. Four outcomes are singletons; the other nine are
 * immutable values carrying a coupon error type, an error code, a Throwable, a locked dispatch
 * with its user, or a BeforeOrderAction.Answer. Each carrying class rejects null in its
 * constructor and bases equals, hashCode and toString on its fields, while the singletons fall
 * back to identity.
 */
package jp.soldario.userapp.domain.usecase.top.normal_order.before_order;

import app.dispatch2.LockedOrderDispatch;
import jp.soldario.userapp.domain.model.CouponErrorType;
import jp.soldario.userapp.domain.model.UserId;
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode;
import kotlin.jvm.internal.Intrinsics;

/**
 * BeforeOrderState itself is not sealed, so a switch over it needs a default branch; only the
 * nested BeforeOrderOutcome is a closed set.
 */
public interface BeforeOrderState {

    /**
     * Like every singleton in this file, BeforeOrderInitial has an implicit public constructor and
     * no equals override, so only its INSTANCE compares equal to the INSTANCE held elsewhere.
     */
    public static final class BeforeOrderInitial implements BeforeOrderState {
        public static final BeforeOrderInitial INSTANCE = new BeforeOrderInitial();
    }

    public static final class Confirming implements BeforeOrderState {
        public static final Confirming INSTANCE = new Confirming();
    }

    /**
     * The permits list names thirteen subtypes, so a pattern switch over an outcome can be
     * exhaustive; adding an outcome means listing it here, and switches without a default branch
     * then stop compiling until they handle it.
     */
    public sealed interface BeforeOrderOutcome extends BeforeOrderState permits BeforeOrderOutcome.CouponUnavailable, BeforeOrderOutcome.Dismissed, BeforeOrderOutcome.GetMeterFareRouteFailed, BeforeOrderOutcome.CreateRouteFailed, BeforeOrderOutcome.Locked, BeforeOrderOutcome.PaymentNotAvailable, BeforeOrderOutcome.OrderDispatchFailed, BeforeOrderOutcome.PaymentAuthorizeFailed, BeforeOrderOutcome.PredeterminedRouteNotAvailable, BeforeOrderOutcome.Processing, BeforeOrderOutcome.RideShareAgreementError, BeforeOrderOutcome.Completed, BeforeOrderOutcome.Finished {

        public static final class CouponUnavailable implements BeforeOrderOutcome {
            public final CouponErrorType type;

            /**
             * The null check throws before assignment, so getType, hashCode and toString never see
             * a null type.
             */
            public CouponUnavailable(CouponErrorType type) {
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof CouponUnavailable)) {
                    return false;
                }
                // Compared with ==, so two outcomes are equal only when they hold the very same
                // CouponErrorType object.
                return this.type == ((CouponUnavailable) obj).type;
            }

            public final CouponErrorType getType() {
                return this.type;
            }

            @Override
            public int hashCode() {
                // Delegating to type keeps hashCode consistent with the == test in equals, since
                // the same object always yields the same hash.
                return this.type.hashCode();
            }

            @Override
            public String toString() {
                return "CouponUnavailable(type=" + this.type + ")";
            }
        }

        public static final class Dismissed implements BeforeOrderOutcome {
            public static final Dismissed INSTANCE = new Dismissed();
        }

        public static final class GetMeterFareRouteFailed implements BeforeOrderOutcome {
            public final Throwable error;

            public GetMeterFareRouteFailed(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof GetMeterFareRouteFailed)) {
                    return false;
                }
                // Throwable keeps Object's identity equals, so unless the exception class
                // overrides it, two failures are equal only when they wrap the same exception
                // object; a new exception with the same message compares unequal.
                return Intrinsics.areEqual(this.error, ((GetMeterFareRouteFailed) obj).error);
            }

            public final Throwable getError() {
                return this.error;
            }

            @Override
            public int hashCode() {
                return this.error.hashCode();
            }

            @Override
            public String toString() {
                // The text embeds the exception's own toString, for example
                // "GetMeterFareRouteFailed(error=java.io.IOException: timeout)" for an IOException
                // whose message is "timeout".
                return "GetMeterFareRouteFailed(error=" + this.error + ")";
            }
        }

        public static final class CreateRouteFailed implements BeforeOrderOutcome {
            public final BaseSystemErrorCode errorCode;

            public CreateRouteFailed(BaseSystemErrorCode errorCode) {
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                this.errorCode = errorCode;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof CreateRouteFailed)) {
                    return false;
                }
                // Uses == on the error code, so equality needs the identical BaseSystemErrorCode
                // object.
                return this.errorCode == ((CreateRouteFailed) obj).errorCode;
            }

            public final BaseSystemErrorCode getErrorCode() {
                return this.errorCode;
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
         * Locked is the only outcome with two fields; both are null-checked in the constructor,
         * and all three of equals, hashCode and toString use both.
         */
        public static final class Locked implements BeforeOrderOutcome {
            public final LockedOrderDispatch lockedOrderDispatch;
            public final UserId userId;

            public Locked(LockedOrderDispatch lockedOrderDispatch, UserId userId) {
                Intrinsics.checkNotNullParameter(lockedOrderDispatch, "lockedOrderDispatch");
                Intrinsics.checkNotNullParameter(userId, "userId");
                this.lockedOrderDispatch = lockedOrderDispatch;
                this.userId = userId;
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
                // The && short-circuits, so userId is compared only after the dispatch values
                // match; an outcome for a different user never equals this one.
                return Intrinsics.areEqual(this.lockedOrderDispatch, locked.lockedOrderDispatch) && Intrinsics.areEqual(this.userId, locked.userId);
            }

            public final LockedOrderDispatch getLockedOrderDispatch() {
                return this.lockedOrderDispatch;
            }

            public final UserId getUserId() {
                return this.userId;
            }

            @Override
            public int hashCode() {
                // Combines the two hashes in the 31-multiplier pattern: dispatch hash 2 and user
                // hash 5 give 2 * 31 + 5 = 67; larger values wrap around in int arithmetic, which
                // still gives a valid hash.
                return (this.lockedOrderDispatch.hashCode() * 31) + this.userId.hashCode();
            }

            @Override
            public String toString() {
                return "Locked(lockedOrderDispatch=" + this.lockedOrderDispatch + ", userId=" + this.userId + ")";
            }
        }

        public static final class PaymentNotAvailable implements BeforeOrderOutcome {
            /**
             * Holds which Answer accompanies the missing payment, for example
             * Answer.Retry.INSTANCE; since Answer classes do not override equals, equality here is
             * identity of that answer object.
             */
            public final BeforeOrderAction.Answer result;

            public PaymentNotAvailable(BeforeOrderAction.Answer result) {
                Intrinsics.checkNotNullParameter(result, "result");
                this.result = result;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof PaymentNotAvailable)) {
                    return false;
                }
                return Intrinsics.areEqual(this.result, ((PaymentNotAvailable) obj).result);
            }

            public final BeforeOrderAction.Answer getResult() {
                return this.result;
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
         * Same shape as CreateRouteFailed, but the instanceof test in equals keeps the two apart:
         * CreateRouteFailed and OrderDispatchFailed with the same error code are never equal.
         */
        public static final class OrderDispatchFailed implements BeforeOrderOutcome {
            public final BaseSystemErrorCode errorCode;

            public OrderDispatchFailed(BaseSystemErrorCode errorCode) {
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                this.errorCode = errorCode;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OrderDispatchFailed)) {
                    return false;
                }
                return this.errorCode == ((OrderDispatchFailed) obj).errorCode;
            }

            public final BaseSystemErrorCode getErrorCode() {
                return this.errorCode;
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
         * Shares its field name and identity-based equality with GetMeterFareRouteFailed, yet the
         * instanceof check means a payment failure and a route failure wrapping the same exception
         * still differ.
         */
        public static final class PaymentAuthorizeFailed implements BeforeOrderOutcome {
            public final Throwable error;

            public PaymentAuthorizeFailed(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof PaymentAuthorizeFailed)) {
                    return false;
                }
                return Intrinsics.areEqual(this.error, ((PaymentAuthorizeFailed) obj).error);
            }

            public final Throwable getError() {
                return this.error;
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
         * A third outcome keyed by a BaseSystemErrorCode; as with the others, equality uses == on
         * the code and requires the same outcome class.
         */
        public static final class PredeterminedRouteNotAvailable implements BeforeOrderOutcome {
            public final BaseSystemErrorCode errorCode;

            public PredeterminedRouteNotAvailable(BaseSystemErrorCode errorCode) {
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                this.errorCode = errorCode;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof PredeterminedRouteNotAvailable)) {
                    return false;
                }
                return this.errorCode == ((PredeterminedRouteNotAvailable) obj).errorCode;
            }

            public final BaseSystemErrorCode getErrorCode() {
                return this.errorCode;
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

        /**
         * Processing is grouped with the outcomes rather than with the standalone stages, so an
         * exhaustive switch over BeforeOrderOutcome must handle it.
         */
        public static final class Processing implements BeforeOrderOutcome {
            public static final Processing INSTANCE = new Processing();
        }

        public static final class RideShareAgreementError implements BeforeOrderOutcome {
            /**
             * Unlike the other failure outcomes this field is named throwable, so its getter is
             * getThrowable rather than getError; equality is again the exception's own equals, by
             * default identity.
             */
            public final Throwable throwable;

            public RideShareAgreementError(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                this.throwable = throwable;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof RideShareAgreementError)) {
                    return false;
                }
                return Intrinsics.areEqual(this.throwable, ((RideShareAgreementError) obj).throwable);
            }

            public final Throwable getThrowable() {
                return this.throwable;
            }

            @Override
            public int hashCode() {
                return this.throwable.hashCode();
            }

            @Override
            public String toString() {
                return "RideShareAgreementError(throwable=" + this.throwable + ")";
            }
        }

        /**
         * Completed and Finished are separate singletons with no payload; only their type tells
         * them apart.
         */
        public static final class Completed implements BeforeOrderOutcome {
            public static final Completed INSTANCE = new Completed();
        }

        public static final class Finished implements BeforeOrderOutcome {
            public static final Finished INSTANCE = new Finished();
        }
    }

    /**
     * Submitting and Waiting sit outside the sealed outcome family, so a switch over
     * BeforeOrderOutcome does not see them and one over BeforeOrderState needs a default branch to
     * stay complete.
     */
    public static final class Submitting implements BeforeOrderState {
        public static final Submitting INSTANCE = new Submitting();
    }

    public static final class Waiting implements BeforeOrderState {
        public static final Waiting INSTANCE = new Waiting();
    }
}
