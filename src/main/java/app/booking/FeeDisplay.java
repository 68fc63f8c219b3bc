/*
 * Models a fee shown to the user as either one fixed Currency amount or an inclusive range of two,
 * and turns either into display Text. FeeFactory builds the variants, and each variant's
 * describe() delegates to FeeDescriptions.describe, which picks a formatting resource by the
 * concrete type. CurrencyRange is also a Kotlin ClosedRange, so its contains and isEmpty follow
 * the library's default bound checks through Currency's ordering.
 */
package app.booking;

import jp.soldario.userapp.domain.model.Currency;
import jp.soldario.userapp.domain.model.ui.Text;

import app.di2.ResourceIds;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedRange;

public interface FeeDisplay {
    /**
     * The interface constant is the factory singleton itself, not a default fee; the default fee
     * comes from FeeFactory.getDefault().
     */
    FeeFactory DEFAULT = FeeFactory.INSTANCE;

    Text describe();

    final class FeeFactory {
        public static final FeeFactory INSTANCE = new FeeFactory();
        /**
         * Built once at class load and shared, so every call to getDefault returns this same
         * instance.
         */
        public static final CurrencyRange DEFAULT_RANGE = new CurrencyRange(new Currency(320), new Currency(420));

        public final FeeDisplay getDefault() {
            return DEFAULT_RANGE;
        }

        public final FeeDisplay ofFee(Currency fee) {
            Intrinsics.checkNotNullParameter(fee, "fee");
            return new FixedFee(fee);
        }

        public final FeeDisplay ofRange(Currency start, Currency endInclusive) {
            Intrinsics.checkNotNullParameter(start, "start");
            Intrinsics.checkNotNullParameter(endInclusive, "endInclusive");
            return new CurrencyRange(start, endInclusive);
        }
    }

    abstract class FeeDescriptions {
        /**
         * Dispatches on the concrete type: a FixedFee fills the fixed-fee format with its single
         * amount, and a CurrencyRange fills the range format with start then end. Any other
         * FeeDisplay implementation that calls this method reaches the throw below unless a branch
         * for it is added here.
         */
        public static Text describe(FeeDisplay fee) {
            Text text;
            if (fee instanceof FixedFee) {
                text = Text.Companion.formatResource(ResourceIds.fixed_fee_format, ((FixedFee) fee).getFee());
            } else {
                if (!(fee instanceof CurrencyRange)) {
                    throw new NoWhenBranchMatchedException();
                }
                CurrencyRange range = (CurrencyRange) fee;
                text = Text.Companion.formatResource(ResourceIds.fee_range_format, range.getStart(), range.getEndInclusive());
            }
            return text;
        }
    }

    final class FixedFee implements FeeDisplay {
        public final Currency fee;

        public FixedFee(Currency fee) {
            Intrinsics.checkNotNullParameter(fee, "fee");
            this.fee = fee;
        }

        public final Currency getFee() {
            return fee;
        }

        @Override
        public Text describe() {
            return FeeDescriptions.describe(this);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FixedFee that)) return false;
            if (!Intrinsics.areEqual(fee, that.fee)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return fee.hashCode();
        }

        @Override
        public String toString() {
            return "Just(fee=" + fee + ")";
        }
    }

    final class CurrencyRange implements FeeDisplay, ClosedRange {
        public final Currency start;
        public final Currency endInclusive;

        public CurrencyRange(Currency start, Currency endInclusive) {
            Intrinsics.checkNotNullParameter(start, "start");
            Intrinsics.checkNotNullParameter(endInclusive, "endInclusive");
            this.start = start;
            this.endInclusive = endInclusive;
        }

        /**
         * Uses Kotlin's default ClosedRange check, which holds when the value is at least start
         * and at most endInclusive by Currency's compareTo, so both bounds count as inside.
         */
        public boolean contains(Currency currency) {
            return ClosedRange.DefaultImpls.contains(this, currency);
        }

        @Override
        public Text describe() {
            return FeeDescriptions.describe(this);
        }

        @Override
        public boolean contains(Comparable value) {
            // Entry point for callers that see this object only as a ClosedRange; an argument that
            // is not a Currency fails the cast with ClassCastException.
            return contains((Currency) value);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CurrencyRange that)) return false;
            if (!Intrinsics.areEqual(start, that.start)) return false;
            if (!Intrinsics.areEqual(endInclusive, that.endInclusive)) return false;
            return true;
        }

        @Override
        public Currency getEndInclusive() {
            return endInclusive;
        }

        @Override
        public Currency getStart() {
            return start;
        }

        @Override
        public int hashCode() {
            return start.hashCode() * 31 + endInclusive.hashCode();
        }

        @Override
        public boolean isEmpty() {
            // True when start is greater than endInclusive under Currency's ordering, so a range
            // with equal bounds is not empty.
            return ClosedRange.DefaultImpls.isEmpty(this);
        }

        @Override
        public String toString() {
            return "Range(start=" + start + ", endInclusive=" + endInclusive + ")";
        }
    }
}
