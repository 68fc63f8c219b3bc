/*
 * Represents the state of fetching the point history as a closed set of four variants. Initial and
 * Loading are shared values with no data. Error carries the failure, and Success carries the
 * current Point, which may be absent, together with the list of history entries.
 */
package jp.soldario.userapp.domain.usecase.branemex;

import java.util.List;

import jp.soldario.userapp.domain.model.branemex.Point;

import kotlin.jvm.internal.Intrinsics;

public sealed interface PointHistoryState permits PointHistoryState.Error, PointHistoryState.Initial, PointHistoryState.Loading, PointHistoryState.Success {

    final class Error implements PointHistoryState {
        public final Throwable throwable;

        public Error(Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return this.throwable;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            // Throwable does not override equals, so this matches only when both states wrap the
            // very same exception object.
            return Intrinsics.areEqual(this.throwable, ((Error) obj).throwable);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.throwable.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "Error(throwable=" + this.throwable + ")";
        }
    }

    /**
     * No equals is defined, so this is recognised by reference to INSTANCE. Building a new object
     * would not match it.
     */
    final class Initial implements PointHistoryState {
        public static final Initial INSTANCE = new Initial();
    }

    final class Loading implements PointHistoryState {
        public static final Loading INSTANCE = new Loading();
    }

    final class Success implements PointHistoryState {

        /**
         * May be null: the constructor does not check it, and equals and hashCode both handle the
         * missing case.
         */
        public final Point point;
        public final List<jp.soldario.userapp.domain.model.branemex.PointHistory> pointHistories;

        public Success(Point point, List<jp.soldario.userapp.domain.model.branemex.PointHistory> pointHistories) {
            // Only the list is required to be non-null; an empty list is accepted as is.
            Intrinsics.checkNotNullParameter(pointHistories, "pointHistories");
            this.point = point;
            this.pointHistories = pointHistories;
        }

        public final Point getPoint() {
            return this.point;
        }

        public final List<jp.soldario.userapp.domain.model.branemex.PointHistory> getPointHistories() {
            return this.pointHistories;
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
            // areEqual treats two nulls as equal, so two Success values with no point and equal
            // lists match.
            return Intrinsics.areEqual(this.point, success.point) && Intrinsics.areEqual(this.pointHistories, success.pointHistories);
        }

        @Override // java.lang.Object
        public int hashCode() {
            Point point = this.point;
            // A null point contributes 0, giving 31 * 0 + list hash. With a point hashing to 3 and
            // a list hashing to 4, the result is 31 * 3 + 4 = 97.
            return ((point == null ? 0 : point.hashCode()) * 31) + this.pointHistories.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "Success(point=" + this.point + ", pointHistories=" + this.pointHistories + ")";
        }
    }
}
