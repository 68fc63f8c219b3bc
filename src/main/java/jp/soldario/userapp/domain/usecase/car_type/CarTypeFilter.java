/*
 * Represents the car-type filter options as immutable value classes that share one selected flag:
 * one option covers all types, and the other also carries a premium flag. Equality, hashing and
 * text output are written by hand. Two filters of the same class with the same flags therefore
 * compare equal and can serve as map or set keys.
 */
package jp.soldario.userapp.domain.usecase.car_type;

public interface CarTypeFilter {

    public boolean isSelected();

    public static final class AllCarTypes implements CarTypeFilter {
        public final boolean isSelected;

        public AllCarTypes(boolean isSelected) {
            this.isSelected = isSelected;
        }

        @Override
        public boolean isSelected() {
            return this.isSelected;
        }

        /**
         * Equal only to another AllCarTypes with the same flag, so a JpnTaxiCarTypes never matches
         * even when both are selected.
         */
        public boolean equals(Object obj) {
            if ((this == obj) || ((obj instanceof CarTypeFilter.AllCarTypes) && this.isSelected == ((CarTypeFilter.AllCarTypes) obj).isSelected)) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * The hash is 1 when selected and 0 otherwise, which agrees with equals because that
         * compares only this flag.
         */
        public int hashCode() {
            int result = 0;
            if (this.isSelected) {
                result = 1;
            } else {
                result = 0;
            }
            return result;
        }

        public String toString() {
            return "All(isSelected=" + this.isSelected + ')';
        }
    }

    public static final class JpnTaxiCarTypes implements CarTypeFilter {
        public final boolean isPremium;
        public final boolean isSelected;

        public JpnTaxiCarTypes(boolean isSelected, boolean isPremium) {
            this.isSelected = isSelected;
            this.isPremium = isPremium;
        }

        public final boolean isPremium() {
            return this.isPremium;
        }

        @Override
        public boolean isSelected() {
            return this.isSelected;
        }

        public boolean equals(Object obj) {
            if ((this == obj) || ((obj instanceof CarTypeFilter.JpnTaxiCarTypes) && this.isSelected == ((CarTypeFilter.JpnTaxiCarTypes) obj).isSelected && this.isPremium == ((CarTypeFilter.JpnTaxiCarTypes) obj).isPremium)) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Combines the flags as selected times 31 plus premium. Selected but not premium gives 31,
         * both set gives 32, and premium alone gives 1. That last value is the same hash as a
         * selected AllCarTypes, which equals still tells apart by type.
         */
        public int hashCode() {
            int result = 0;
            if (this.isSelected) {
                result = 1;
            } else {
                result = 0;
            }
            return result * 31
                    + (this.isPremium ? 1 : 0);
        }

        public String toString() {
            return "JpnTaxi(isSelected=" + this.isSelected + ", isPremium=" + this.isPremium + ')';
        }
    }

}
