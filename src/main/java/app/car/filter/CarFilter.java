/*
 * Models car filter choices as a closed set of immutable value types under one marker interface.
 * AllCars, JapanTaxiOnly and StandardCars also implement SelectableCarFilter, while AnyCar and
 * MiveRiaOnly implement only CarFilter, so code typed to SelectableCarFilter cannot receive those
 * two. Variants that carry data compare by that data, and the two data-free singletons compare by
 * identity.
 */
package app.car.filter;

import java.util.Objects;

import jp.soldario.userapp.domain.model.AppConfigModel;

public interface CarFilter {

    /**
     * Sub-marker with no members of its own; it only narrows which variants a parameter or field
     * can hold.
     */
    interface SelectableCarFilter extends CarFilter {
    }

    final class AllCars implements SelectableCarFilter {
        public final boolean useCompanySetting;

        public AllCars(boolean useCompanySetting) {
            this.useCompanySetting = useCompanySetting;
        }

        public boolean getUseCompanySetting() { return useCompanySetting; }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Equality rests on the flag alone: AllCars(true) equals another AllCars(true) and
            // hashes to 1, but never equals JapanTaxiOnly(true), which also hashes to 1, because
            // this instanceof check rejects other classes.
            if (!(o instanceof AllCars)) return false;

            AllCars that = (AllCars) o;
            return useCompanySetting == that.useCompanySetting;
        }

        @Override
        public int hashCode() {
            return useCompanySetting ? 1 : 0;
        }

        @Override
        public String toString() {
            return "All(useCompanySetting=" + useCompanySetting + ")";
        }
    }

    /**
     * Mirrors AllCars field for field, so the same flag-only equality and 1-or-0 hash apply; only
     * the class and the toString label differ.
     */
    final class JapanTaxiOnly implements SelectableCarFilter {
        public final boolean useCompanySetting;

        public JapanTaxiOnly(boolean useCompanySetting) {
            this.useCompanySetting = useCompanySetting;
        }

        public boolean getUseCompanySetting() { return useCompanySetting; }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof JapanTaxiOnly)) return false;

            JapanTaxiOnly that = (JapanTaxiOnly) o;
            return useCompanySetting == that.useCompanySetting;
        }

        @Override
        public int hashCode() {
            return useCompanySetting ? 1 : 0;
        }

        @Override
        public String toString() {
            return "JapanTaxi(useCompanySetting=" + useCompanySetting + ")";
        }
    }

    final class StandardCars implements SelectableCarFilter {
        /**
         * There is no equals override, so instances match only by reference; compare against
         * INSTANCE rather than creating new objects.
         */
        public static final StandardCars INSTANCE = new StandardCars();
    }

    final class AnyCar implements CarFilter {
        public static final AnyCar INSTANCE = new AnyCar();
    }

    /**
     * @param miveRia 限定車の種別
     */
    final class MiveRiaOnly implements CarFilter {
        public final AppConfigModel.WrappingCar miveRia;

        public MiveRiaOnly(AppConfigModel.WrappingCar miveRia) {
            this.miveRia = miveRia;
        }

        public AppConfigModel.WrappingCar getMiveRia() { return miveRia; }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MiveRiaOnly)) return false;

            MiveRiaOnly that = (MiveRiaOnly) o;
            // Two filters match when their WrappingCar values are equal by that type's own equals.
            if (!Objects.equals(miveRia, that.miveRia)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return miveRia.hashCode();
        }

        @Override
        public String toString() {
            return "MiveRia(miveRia=" + miveRia + ")";
        }
    }
}
