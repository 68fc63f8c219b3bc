/*
 * Models a fare amount as one of three cases: Empty with no value, Meter for a metered amount and
 * Flat for a fixed one. Meter and Flat each wrap a non-null Currency and compare by case and
 * value, so a Meter and a Flat of the same amount are not equal.
 */
package app.booking;

import jp.soldario.userapp.domain.model.Currency;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FareAmount {

    /**
     * Null only for Empty among the cases here; Meter and Flat always return their stored amount.
     */
    @Nullable
    Currency getValue();

    public static final class Empty implements FareAmount {

        @Nullable
        public static final Currency value = null;

        /**
         * Empty overrides neither equals nor hashCode, so two Empty objects match only if they are
         * the same object; INSTANCE is the one shared instance.
         */
        @NotNull
        public static final Empty INSTANCE = new Empty();

        @Override // app.booking.FareAmount
        @Nullable
        public Currency getValue() {
            return value;
        }
    }

    public static final class Meter implements FareAmount {

        @NotNull
        public final Currency value;

        public Meter(@NotNull Currency value) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        @Override // java.lang.Object
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // The instanceof check rejects a Flat holding the same Currency.
            if (!(other instanceof Meter)) {
                return false;
            }
            Meter meter = (Meter) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, meter.value)) {
                return false;
            }
            return true;
        }

        @Override // app.booking.FareAmount
        @NotNull
        public Currency getValue() {
            return this.value;
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.value.hashCode();
        }

        /**
         * Prints as Meter(value=...) using the Currency's own toString.
         */
        @NotNull
        public String toString() {
            Currency currency = this.value;
            StringBuilder sb = new StringBuilder("Meter(value=");
            sb.append(currency);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class Flat implements FareAmount {

        @NotNull
        public final Currency value;

        /**
         * Rejects a null amount at once, so getValue never returns null for a Flat.
         */
        public Flat(@NotNull Currency value) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        @Override // java.lang.Object
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // As in Meter, a Flat is never equal to a Meter with the same amount.
            if (!(other instanceof Flat)) {
                return false;
            }
            Flat flat = (Flat) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, flat.value)) {
                return false;
            }
            return true;
        }

        @Override // app.booking.FareAmount
        @NotNull
        public Currency getValue() {
            return this.value;
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.value.hashCode();
        }

        @NotNull
        public String toString() {
            Currency currency = this.value;
            StringBuilder sb = new StringBuilder("Flat(value=");
            sb.append(currency);
            sb.append(")");
            return sb.toString();
        }
    }
}
