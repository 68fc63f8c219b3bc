/*
 * Defines a closed set of result variants that callers can switch over exhaustively, because the
 * interface is sealed and names every permitted class. Two variants carry the same data: a
 * required user, an optional point and a required prize list. They differ only in type and
 * toString label. One variant wraps a failure, and two carry nothing and exist as shared single
 * instances. Each variant with data is immutable after construction and compares by its fields.
 */
package jp.soldario.userapp.domain.usecase.branemex;

import app.booking.User;

import java.util.List;

import jp.soldario.userapp.domain.model.branemex.Point;
import jp.soldario.userapp.domain.model.branemex.PointPrize;

import kotlin.jvm.internal.Intrinsics;

public sealed interface BraneMexResult permits BraneMexResult.FinishedResult, BraneMexResult.ReloadingResult, BraneMexResult.SuccessResult, BraneMexResult.ErrorResult, BraneMexResult.LoadingResult {
  final class FinishedResult implements BraneMexResult {
    /**
     * This variant holds no data and does not override equals, so it compares by identity; checks
     * for it should use this shared instance or instanceof, not a freshly built object.
     */
    public static final BraneMexResult.FinishedResult instance;

    static {
      instance = new FinishedResult();
    }
  }

  final class ReloadingResult implements BraneMexResult {
    public final List<PointPrize> prizes;
    public final Point point;
    public final User user;

    /**
     * A null user or prizes list is rejected here, while point may be null; equals and hashCode
     * below rely on exactly that split.
     */
    public ReloadingResult(User user, Point point, List<PointPrize> prizes) {
      Intrinsics.checkNotNullParameter(user, "user");
      Intrinsics.checkNotNullParameter(prizes, "prizes");
      this.user = user;
      this.point = point;
      this.prizes = prizes;
    }

    public final Point getPoint() {
      return point;
    }

    public final List<PointPrize> getPrizes() {
      return prizes;
    }

    public final User getUser() {
      return user;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof ReloadingResult)) {
        return false;
      }
      ReloadingResult other = (ReloadingResult) o;
      // Intrinsics.areEqual treats two nulls as equal, so two results that both lack a point can
      // still match.
      return Intrinsics.areEqual(user, other.user)
          && Intrinsics.areEqual(point, other.point)
          && Intrinsics.areEqual(prizes, other.prizes);
    }

    @Override
    public int hashCode() {
      // Uses the usual 31-multiplier combination, with a missing point contributing 0; for example
      // user hash 1, no point and prizes hash 2 give (1*31+0)*31+2 = 963.
      int result = user.hashCode() * 31;
      result = (result + (point == null ? 0 : point.hashCode())) * 31;
      return result + prizes.hashCode();
    }

    @Override
    public String toString() {
      return "Reloading(user=" + user + ", point=" + point + ", prizes=" + prizes + ")";
    }
  }

  final class SuccessResult implements BraneMexResult {
    public final List<PointPrize> prizes;
    public final Point point;
    public final User user;

    /**
     * Same null rules as the reloading variant: user and prizes must be non-null, and point may be
     * null.
     */
    public SuccessResult(User user, Point point, List<PointPrize> prizes) {
      Intrinsics.checkNotNullParameter(user, "user");
      Intrinsics.checkNotNullParameter(prizes, "prizes");
      this.user = user;
      this.point = point;
      this.prizes = prizes;
    }

    public final Point getPoint() {
      return point;
    }

    public final List<PointPrize> getPrizes() {
      return prizes;
    }

    public final User getUser() {
      return user;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof SuccessResult)) {
        return false;
      }
      SuccessResult other = (SuccessResult) o;
      return Intrinsics.areEqual(user, other.user)
          && Intrinsics.areEqual(point, other.point)
          && Intrinsics.areEqual(prizes, other.prizes);
    }

    @Override
    public int hashCode() {
      int result = user.hashCode() * 31;
      result = (result + (point == null ? 0 : point.hashCode())) * 31;
      return result + prizes.hashCode();
    }

    @Override
    public String toString() {
      return "Success(user=" + user + ", point=" + point + ", prizes=" + prizes + ")";
    }
  }

  final class ErrorResult implements BraneMexResult {
    public final Throwable throwable;

    public ErrorResult(Throwable throwable) {
      Intrinsics.checkNotNullParameter(throwable, "throwable");
      this.throwable = throwable;
    }

    public final Throwable getThrowable() {
      return throwable;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof ErrorResult)) {
        return false;
      }
      ErrorResult other = (ErrorResult) o;
      // Throwable does not override equals, so two error results match only when they wrap the
      // very same throwable object, not merely one with the same message.
      return Intrinsics.areEqual(throwable, other.throwable);
    }

    @Override
    public int hashCode() {
      return throwable.hashCode();
    }

    @Override
    public String toString() {
      return "Error(throwable=" + throwable + ")";
    }
  }

  final class LoadingResult implements BraneMexResult {
    /**
     * Same identity-only singleton pattern as the finished variant, so the shared instance is the
     * one to compare against.
     */
    public static final BraneMexResult.LoadingResult instance;

    static {
      instance = new LoadingResult();
    }
  }
}
