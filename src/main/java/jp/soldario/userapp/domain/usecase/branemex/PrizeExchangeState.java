/*
 * Describes each state of exchanging points for a prize. Every state carries the non-null
 * PointPrize it concerns and exposes it through getPrize. States that also know a Point, which may
 * be null, implement PointHolder: Idle, Exchanging, Success and the four outcome classes grouped
 * under PrizeResult. Loading, None and Error carry only the prize, plus a throwable in Error's
 * case. All classes compare by content, and equals checks the exact class, so states with
 * identical fields but different types never match.
 */
package jp.soldario.userapp.domain.usecase.branemex;

import jp.soldario.userapp.domain.model.branemex.Point;
import jp.soldario.userapp.domain.model.branemex.PointPrize;

import kotlin.jvm.internal.Intrinsics;

/**
 * Not sealed, so the compiler cannot confirm that a switch covers every state. Code matching on it
 * needs a fallback branch.
 */
public interface PrizeExchangeState {

    /**
     * Lets callers read the point from any state that has one without knowing the concrete class.
     * The returned Point may be null, because no constructor checks it.
     */
    interface PointHolder {
        Point getPoint();
    }

    /**
     * Each implementation returns the prize passed to its constructor, which is null-checked
     * there, so callers can read it without a guard.
     */
    PointPrize getPrize();

    /**
     * Holds the prize and the failure but no Point, so unlike Others it is not a PointHolder and
     * cannot be read through PrizeResult.
     */
    final class Error implements PrizeExchangeState {
        public final PointPrize prize;
        public final Throwable throwable;

        public Error(PointPrize prize, Throwable throwable) {
            // Both arguments are checked in order, prize first. A null in either throws before any
            // field is set.
            Intrinsics.checkNotNullParameter(prize, "prize");
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.prize = prize;
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return this.throwable;
        }

        @Override // jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState
        public PointPrize getPrize() {
            return this.prize;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            Error error = (Error) obj;
            // The throwable part compares by reference, because Throwable does not override
            // equals. Two errors for the same prize therefore match only when they wrap the same
            // exception object.
            return Intrinsics.areEqual(this.prize, error.prize) && Intrinsics.areEqual(this.throwable, error.throwable);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Built as 31 * prize + throwable. A prize hashing to 1 and a throwable hashing to 2
            // give 33.
            return (this.prize.hashCode() * 31) + this.throwable.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "Error(prize=" + this.prize + ", throwable=" + this.throwable + ")";
        }
    }

    /**
     * Combines PrizeExchangeState and PointHolder, so each of its four classes exposes both
     * getPrize and getPoint. It declares no members of its own, which lets one type stand for any
     * of these outcomes.
     */
    interface PrizeResult extends PrizeExchangeState, PointHolder {

        final class Insufficient implements PrizeResult {

            public final PointPrize prize;
            public final Point point;

            /**
             * Only the prize is checked; a null point is stored unchanged.
             */
            public Insufficient(PointPrize prize, Point point) {
                Intrinsics.checkNotNullParameter(prize, "prize");
                this.prize = prize;
                this.point = point;
            }

            @Override // jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState.PointHolder
            public Point getPoint() {
                return this.point;
            }

            @Override // jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState
            public PointPrize getPrize() {
                return this.prize;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Insufficient)) {
                    return false;
                }
                Insufficient insufficient = (Insufficient) obj;
                // Two Insufficient values match when their prizes are equal and their points are
                // equal, or when both points are null.
                return Intrinsics.areEqual(this.prize, insufficient.prize) && Intrinsics.areEqual(this.point, insufficient.point);
            }

            @Override // java.lang.Object
            public int hashCode() {
                // Computed as 31 * prize hash plus point hash, with 0 for a null point. A prize
                // hashing to 2 and no point give 62.
                int result = this.prize.hashCode() * 31;
                Point point = this.point;
                return result + (point == null ? 0 : point.hashCode());
            }

            @Override // java.lang.Object
            public String toString() {
                return "Insufficient(prize=" + this.prize + ", point=" + this.point + ")";
            }
        }

        /**
         * The only PrizeResult that carries a Throwable. The throwable must be non-null alongside
         * the prize, while the point may be null.
         */
        final class Others implements PrizeResult {

            public final PointPrize prize;
            public final Point point;
            public final Throwable throwable;

            public Others(PointPrize prize, Point point, Throwable throwable) {
                Intrinsics.checkNotNullParameter(prize, "prize");
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                this.prize = prize;
                this.point = point;
                this.throwable = throwable;
            }

            @Override // jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState.PointHolder
            public Point getPoint() {
                return this.point;
            }

            @Override // jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState
            public PointPrize getPrize() {
                return this.prize;
            }

            public final Throwable getThrowable() {
                return this.throwable;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Others)) {
                    return false;
                }
                Others others = (Others) obj;
                // All three fields must match. The throwable is compared by reference, since
                // Throwable does not override equals.
                return Intrinsics.areEqual(this.prize, others.prize) && Intrinsics.areEqual(this.point, others.point) && Intrinsics.areEqual(this.throwable, others.throwable);
            }

            @Override // java.lang.Object
            public int hashCode() {
                // Folds three fields as (31 * prize + point) * 31 + throwable. With hashes 1, a
                // null point and 4, this is (31 + 0) * 31 + 4 = 965.
                int result = this.prize.hashCode() * 31;
                Point point = this.point;
                return ((result + (point == null ? 0 : point.hashCode())) * 31) + this.throwable.hashCode();
            }

            @Override // java.lang.Object
            public String toString() {
                return "Others(prize=" + this.prize + ", point=" + this.point + ", throwable=" + this.throwable + ")";
            }
        }

        /**
         * Same fields as Insufficient. Because equals checks the exact class, a SystemError never
         * equals an Insufficient with the same prize and point.
         */
        final class SystemError implements PrizeResult {

            public final PointPrize prize;
            public final Point point;

            /**
             * The prize must be non-null; the point may be null and is kept as given.
             */
            public SystemError(PointPrize prize, Point point) {
                Intrinsics.checkNotNullParameter(prize, "prize");
                this.prize = prize;
                this.point = point;
            }

            @Override // jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState.PointHolder
            public Point getPoint() {
                return this.point;
            }

            @Override // jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState
            public PointPrize getPrize() {
                return this.prize;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof SystemError)) {
                    return false;
                }
                SystemError systemError = (SystemError) obj;
                return Intrinsics.areEqual(this.prize, systemError.prize) && Intrinsics.areEqual(this.point, systemError.point);
            }

            @Override // java.lang.Object
            public int hashCode() {
                int result = this.prize.hashCode() * 31;
                Point point = this.point;
                return result + (point == null ? 0 : point.hashCode());
            }

            @Override // java.lang.Object
            public String toString() {
                return "SystemError(prize=" + this.prize + ", point=" + this.point + ")";
            }
        }

        /**
         * Same shape as Insufficient and SystemError, and distinguished from them only by its
         * class.
         */
        final class Unexchangeable implements PrizeResult {

            public final PointPrize prize;
            public final Point point;

            /**
             * The prize is checked for null; the point is not.
             */
            public Unexchangeable(PointPrize prize, Point point) {
                Intrinsics.checkNotNullParameter(prize, "prize");
                this.prize = prize;
                this.point = point;
            }

            @Override // jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState.PointHolder
            public Point getPoint() {
                return this.point;
            }

            @Override // jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState
            public PointPrize getPrize() {
                return this.prize;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Unexchangeable)) {
                    return false;
                }
                Unexchangeable unexchangeable = (Unexchangeable) obj;
                return Intrinsics.areEqual(this.prize, unexchangeable.prize) && Intrinsics.areEqual(this.point, unexchangeable.point);
            }

            @Override // java.lang.Object
            public int hashCode() {
                int result = this.prize.hashCode() * 31;
                Point point = this.point;
                return result + (point == null ? 0 : point.hashCode());
            }

            @Override // java.lang.Object
            public String toString() {
                return "Unexchangeable(prize=" + this.prize + ", point=" + this.point + ")";
            }
        }
    }

    /**
     * Holds a prize and a point but is not a PrizeResult, so code that handles PrizeResult values
     * does not catch it.
     */
    final class Exchanging implements PrizeExchangeState, PointHolder {

        public final PointPrize prize;
        public final Point point;

        /**
         * The prize must be non-null, while the point may be null.
         */
        public Exchanging(PointPrize prize, Point point) {
            Intrinsics.checkNotNullParameter(prize, "prize");
            this.prize = prize;
            this.point = point;
        }

        @Override // jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState.PointHolder
        public Point getPoint() {
            return this.point;
        }

        @Override // jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState
        public PointPrize getPrize() {
            return this.prize;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Exchanging)) {
                return false;
            }
            Exchanging exchanging = (Exchanging) obj;
            return Intrinsics.areEqual(this.prize, exchanging.prize) && Intrinsics.areEqual(this.point, exchanging.point);
        }

        @Override // java.lang.Object
        public int hashCode() {
            int result = this.prize.hashCode() * 31;
            Point point = this.point;
            return result + (point == null ? 0 : point.hashCode());
        }

        @Override // java.lang.Object
        public String toString() {
            return "Exchanging(prize=" + this.prize + ", point=" + this.point + ")";
        }
    }

    /**
     * Same fields as Exchanging. Equality still requires the exact class, so an Idle and an
     * Exchanging with equal data differ.
     */
    final class Idle implements PrizeExchangeState, PointHolder {

        public final PointPrize prize;
        public final Point point;

        public Idle(PointPrize prize, Point point) {
            Intrinsics.checkNotNullParameter(prize, "prize");
            this.prize = prize;
            this.point = point;
        }

        @Override // jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState.PointHolder
        public Point getPoint() {
            return this.point;
        }

        @Override // jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState
        public PointPrize getPrize() {
            return this.prize;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Idle)) {
                return false;
            }
            Idle idle = (Idle) obj;
            return Intrinsics.areEqual(this.prize, idle.prize) && Intrinsics.areEqual(this.point, idle.point);
        }

        @Override // java.lang.Object
        public int hashCode() {
            int result = this.prize.hashCode() * 31;
            Point point = this.point;
            // A null point adds 0, so the hash is 31 * prize hash in that case.
            return result + (point == null ? 0 : point.hashCode());
        }

        @Override // java.lang.Object
        public String toString() {
            return "Idle(prize=" + this.prize + ", point=" + this.point + ")";
        }
    }

    /**
     * Carries only the prize. Having no point, it does not implement PointHolder, so code reading
     * a point must check for PointHolder first.
     */
    final class Loading implements PrizeExchangeState {
        public final PointPrize prize;

        public Loading(PointPrize prize) {
            Intrinsics.checkNotNullParameter(prize, "prize");
            this.prize = prize;
        }

        @Override // jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState
        public PointPrize getPrize() {
            return this.prize;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            // Equality rests on the prize alone, so any two Loading values for equal prizes match.
            return Intrinsics.areEqual(this.prize, ((Loading) obj).prize);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.prize.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "Loading(prize=" + this.prize + ")";
        }
    }

    /**
     * Same shape as Loading. Because equals checks the exact class, a None and a Loading for the
     * same prize never match.
     */
    final class None implements PrizeExchangeState {
        public final PointPrize prize;

        public None(PointPrize prize) {
            Intrinsics.checkNotNullParameter(prize, "prize");
            this.prize = prize;
        }

        @Override // jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState
        public PointPrize getPrize() {
            return this.prize;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof None)) {
                return false;
            }
            return Intrinsics.areEqual(this.prize, ((None) obj).prize);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.prize.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "None(prize=" + this.prize + ")";
        }
    }

    /**
     * Adds a url to the prize and point; the url must be non-null, but the point may still be
     * null.
     */
    final class Success implements PrizeExchangeState, PointHolder {

        public final PointPrize prize;
        public final Point point;
        public final String url;

        public Success(PointPrize prize, Point point, String url) {
            Intrinsics.checkNotNullParameter(prize, "prize");
            // The url check runs after the prize check. An empty string passes, since only null is
            // rejected.
            Intrinsics.checkNotNullParameter(url, "url");
            this.prize = prize;
            this.point = point;
            this.url = url;
        }

        @Override // jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState.PointHolder
        public Point getPoint() {
            return this.point;
        }

        @Override // jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState
        public PointPrize getPrize() {
            return this.prize;
        }

        public final String getUrl() {
            return this.url;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success success = (Success) obj;
            // All three fields must match. The url is compared with String equality, so equal text
            // from different objects still matches.
            return Intrinsics.areEqual(this.prize, success.prize) && Intrinsics.areEqual(this.point, success.point) && Intrinsics.areEqual(this.url, success.url);
        }

        @Override // java.lang.Object
        public int hashCode() {
            int result = this.prize.hashCode() * 31;
            Point point = this.point;
            // Computed as (31 * prize + point) * 31 + url. With hashes 1, 2 and 3 this is (31 + 2)
            // * 31 + 3 = 1026, and a null point counts as 0.
            return ((result + (point == null ? 0 : point.hashCode())) * 31) + this.url.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "Success(prize=" + this.prize + ", point=" + this.point + ", url=" + this.url + ")";
        }
    }
}
