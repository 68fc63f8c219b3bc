/*
 * Holds the states of loading a point history detail as a closed set of four variants. Initial and
 * Loading are shared values with no data. Error carries the failure, and Success carries the
 * details together with the YearMonth they belong to. Error and Success compare by their contents,
 * so two states built from equal data count as the same.
 */
package jp.soldario.userapp.domain.usecase.branemex;

import jp.soldario.userapp.domain.model.branemex.PointHistoryDetails;

import org.threeten.bp.YearMonth;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only the four nested classes may implement this interface. A new variant must be listed here,
 * and every exhaustive switch over the state must then handle it.
 */
public sealed interface HistoryDetailState permits HistoryDetailState.Error, HistoryDetailState.Initial, HistoryDetailState.Loading, HistoryDetailState.Success {

    final class Error implements HistoryDetailState {
        public final Throwable throwable;

        public Error(Throwable throwable) {
            // The Kotlin null check throws on a null throwable before the field is set, so
            // hashCode and toString can use the field without a guard.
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
            // Throwable does not override equals, so two Error values match only when they wrap
            // the same exception object, not merely exceptions with equal messages.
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
     * No equals is defined, so equality is by reference. Compare against INSTANCE rather than
     * creating new values.
     */
    final class Initial implements HistoryDetailState {
        public static final Initial INSTANCE = new Initial();
    }

    final class Loading implements HistoryDetailState {
        public static final Loading INSTANCE = new Loading();
    }

    final class Success implements HistoryDetailState {
        public final PointHistoryDetails pointHistoryDetails;
        public final YearMonth yearMonth;

        public Success(PointHistoryDetails pointHistoryDetails, YearMonth yearMonth) {
            // Both arguments must be non-null; either check throws before any field is assigned.
            Intrinsics.checkNotNullParameter(pointHistoryDetails, "pointHistoryDetails");
            Intrinsics.checkNotNullParameter(yearMonth, "yearMonth");
            this.pointHistoryDetails = pointHistoryDetails;
            this.yearMonth = yearMonth;
        }

        public final PointHistoryDetails getPointHistoryDetails() {
            return this.pointHistoryDetails;
        }

        public final YearMonth getYearMonth() {
            return this.yearMonth;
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
            return Intrinsics.areEqual(this.pointHistoryDetails, success.pointHistoryDetails) && Intrinsics.areEqual(this.yearMonth, success.yearMonth);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Combines the two hashes as 31 * details + month, which stays consistent with equals.
            // For example, hashes 2 and 5 give 31 * 2 + 5 = 67.
            return (this.pointHistoryDetails.hashCode() * 31) + this.yearMonth.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "Success(pointHistoryDetails=" + this.pointHistoryDetails + ", yearMonth=" + this.yearMonth + ")";
        }
    }
}
