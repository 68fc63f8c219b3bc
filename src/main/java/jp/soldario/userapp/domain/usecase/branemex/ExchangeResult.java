/*
 * Describes the outcomes of an exchange as a sealed hierarchy: a completion carrying a
 * multilingual URI, a data-less cancellation singleton, and a nested sealed group of per-prize
 * states. Each per-prize variant records the integer prize ID it concerns. On top of that it adds
 * nothing, a failure or a URI, so a consumer can track several prizes at once and tell their
 * states apart by ID. Every variant with data is immutable and compares field by field, so a
 * repeated identical state equals the earlier one.
 */
package jp.soldario.userapp.domain.usecase.branemex;

import app.booking.MultilingualUri;

import kotlin.jvm.internal.Intrinsics;

public sealed interface ExchangeResult permits ExchangeResult.AfterExchangeResult, ExchangeResult.CancelledExchangeResult, ExchangeResult.PrizeExchangeResult {
  final class AfterExchangeResult implements ExchangeResult {
    public final MultilingualUri uri;

    /**
     * The URI is required and a null is rejected here, which lets hashCode call uri.hashCode()
     * without a null check.
     */
    public AfterExchangeResult(MultilingualUri uri) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      this.uri = uri;
    }

    public final MultilingualUri getUri() {
      return uri;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof AfterExchangeResult)) {
        return false;
      }
      AfterExchangeResult other = (AfterExchangeResult) o;
      return Intrinsics.areEqual(uri, other.uri);
    }

    @Override
    public int hashCode() {
      return uri.hashCode();
    }

    @Override
    public String toString() {
      return "AfterExchange(uri=" + uri + ")";
    }
  }

  final class CancelledExchangeResult implements ExchangeResult {
    /**
     * No equals override, so this cancellation state compares by identity and should be referenced
     * through the shared instance.
     */
    public static final ExchangeResult.CancelledExchangeResult instance;

    static {
      instance = new CancelledExchangeResult();
    }
  }

  /**
   * A switch over ExchangeResult can handle this whole group in one branch, or match its four
   * permitted variants individually, because the nested interface is sealed too.
   */
  sealed interface PrizeExchangeResult extends ExchangeResult permits PrizeExchangeResult.PrizeErrorResult, PrizeExchangeResult.PrizeLoadingResult, PrizeExchangeResult.PrizeNoneResult, PrizeExchangeResult.PrizeSuccessResult {
    final class PrizeErrorResult implements ExchangeResult.PrizeExchangeResult {
      /**
       * A plain int, so it needs no null check and compares with ==; any value, including 0 or a
       * negative, is accepted.
       */
      public final int prizeId;
      public final Throwable throwable;

      public PrizeErrorResult(int prizeId, Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.prizeId = prizeId;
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
        if (!(o instanceof PrizeErrorResult)) {
          return false;
        }
        PrizeErrorResult other = (PrizeErrorResult) o;
        // Both the prize ID and the exact throwable object must match, so failures for the same
        // prize from separate attempts are unequal.
        return prizeId == other.prizeId && Intrinsics.areEqual(throwable, other.throwable);
      }

      @Override
      public int hashCode() {
        // For example prize ID 5 gives 5*31 = 155, plus the throwable's identity-based hash.
        return Integer.hashCode(prizeId) * 31 + throwable.hashCode();
      }

      @Override
      public String toString() {
        return "Error(prizeId=" + prizeId + ", throwable=" + throwable + ")";
      }
    }

    final class PrizeLoadingResult implements ExchangeResult.PrizeExchangeResult {
      public final int prizeId;

      public PrizeLoadingResult(int prizeId) {
        super();
        this.prizeId = prizeId;
      }

      @Override
      public boolean equals(Object o) {
        if (this == o) {
          return true;
        }
        if (!(o instanceof PrizeLoadingResult)) {
          return false;
        }
        PrizeLoadingResult other = (PrizeLoadingResult) o;
        // Equality rests on the ID alone: two loading states for prize 7 are equal, while states
        // for prizes 7 and 8 are not.
        return prizeId == other.prizeId;
      }

      @Override
      public int hashCode() {
        return Integer.hashCode(prizeId);
      }

      @Override
      public String toString() {
        return "Loading(prizeId=" + prizeId + ")";
      }
    }

    final class PrizeNoneResult implements ExchangeResult.PrizeExchangeResult {
      public final int prizeId;

      public PrizeNoneResult(int prizeId) {
        super();
        this.prizeId = prizeId;
      }

      public int getPrizeId() {
        return this.prizeId;
      }

      @Override
      public boolean equals(Object o) {
        if (this == o) {
          return true;
        }
        if (!(o instanceof PrizeNoneResult)) {
          return false;
        }
        PrizeNoneResult other = (PrizeNoneResult) o;
        // As with loading, only the ID decides equality, so one none state per prize ID is
        // indistinguishable from another with that ID.
        return prizeId == other.prizeId;
      }

      @Override
      public int hashCode() {
        return Integer.hashCode(prizeId);
      }

      @Override
      public String toString() {
        return "None(prizeId=" + prizeId + ")";
      }
    }

    final class PrizeSuccessResult implements ExchangeResult.PrizeExchangeResult {
      public final int prizeId;
      public final MultilingualUri uri;

      public PrizeSuccessResult(int prizeId, MultilingualUri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.prizeId = prizeId;
        this.uri = uri;
      }

      public final MultilingualUri getUri() {
        return uri;
      }

      @Override
      public boolean equals(Object o) {
        if (this == o) {
          return true;
        }
        if (!(o instanceof PrizeSuccessResult)) {
          return false;
        }
        PrizeSuccessResult other = (PrizeSuccessResult) o;
        // Matches only when the IDs are equal and the URIs are equal by the URI type's own equals.
        return prizeId == other.prizeId && Intrinsics.areEqual(uri, other.uri);
      }

      @Override
      public int hashCode() {
        return Integer.hashCode(prizeId) * 31 + uri.hashCode();
      }

      @Override
      public String toString() {
        return "Success(prizeId=" + prizeId + ", uri=" + uri + ")";
      }
    }
  }
}
