/*
 * Builds the fare caption shown for a passenger. Each of the three implementations formats its own
 * string resource once, in its constructor, with the passenger name as the only argument.
 * Predetermined, Meter and AirportFlatRate differ only in that resource id. The formatted Text is
 * cached and getText returns it. Equality, hashing and toString depend on the passenger name
 * alone, because the resource is fixed per class and the Text follows from the name.
 */
package order.ui;

import jp.soldario.userapp.domain.model.ui.Text;
import app.di2.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public interface PassengerFareText {
    Text getText();

    public static final class Predetermined implements PassengerFareText {
        public final String passengerName;
        public final Text text;

        /**
         * Rejects a null name, then fills the one-slot formatArgs array for
         * Text.Companion.formatResource with ResourceIds.ride_share_fare_text.
         */
        public Predetermined(String passengerName2) {
            Intrinsics.checkNotNullParameter(passengerName2, "passengerName");
            Object[] formatArgs = new Object[1];
            // Must come before the getPassengerName call below; otherwise that getter would read
            // the still-null field and the caption would be formatted with null.
            this.passengerName = passengerName2;
            Text.TextFactory textFactory = Text.Companion;
            int resId = ResourceIds.ride_share_fare_text;
            formatArgs[0] = getPassengerName();
            this.text = textFactory.formatResource(resId, formatArgs);
        }

        @Override
        public Text getText() {
            return this.text;
        }

        public String getPassengerName() {
            return this.passengerName;
        }

        /**
         * Two Predetermined captions are equal when their names are. A Meter or AirportFlatRate
         * built from the same name is not equal, because of the instanceof check.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Predetermined)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.passengerName, ((Predetermined) other).passengerName)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes only the name, in step with equals.
            return this.passengerName.hashCode();
        }

        @Override
        public String toString() {
            return "Predetermined(passengerName=" + this.passengerName + ")";
        }
    }

    public static final class Meter implements PassengerFareText {
        public final String passengerName;
        public final Text text;

        /**
         * Same steps as Predetermined, including storing the name before getPassengerName reads
         * it, but formats ResourceIds.meter_fare_text.
         */
        public Meter(String passengerName2) {
            Intrinsics.checkNotNullParameter(passengerName2, "passengerName");
            Object[] formatArgs = new Object[1];
            this.passengerName = passengerName2;
            Text.TextFactory textFactory = Text.Companion;
            int resId = ResourceIds.meter_fare_text;
            formatArgs[0] = getPassengerName();
            this.text = textFactory.formatResource(resId, formatArgs);
        }

        @Override
        public Text getText() {
            return this.text;
        }

        public String getPassengerName() {
            return this.passengerName;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Captions of another class are never equal, even when built from the same passenger
            // name.
            if (!(other instanceof Meter)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.passengerName, ((Meter) other).passengerName)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.passengerName.hashCode();
        }

        @Override
        public String toString() {
            return "Meter(passengerName=" + this.passengerName + ")";
        }
    }

    public static final class AirportFlatRate implements PassengerFareText {
        public final String passengerName;
        public final Text text;

        /**
         * Same steps again, with ResourceIds.airport_flat_rate_fare_text as the resource.
         */
        public AirportFlatRate(String passengerName2) {
            Intrinsics.checkNotNullParameter(passengerName2, "passengerName");
            Object[] formatArgs = new Object[1];
            this.passengerName = passengerName2;
            Text.TextFactory textFactory = Text.Companion;
            int resId = ResourceIds.airport_flat_rate_fare_text;
            formatArgs[0] = getPassengerName();
            this.text = textFactory.formatResource(resId, formatArgs);
        }

        @Override
        public Text getText() {
            return this.text;
        }

        public String getPassengerName() {
            return this.passengerName;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AirportFlatRate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.passengerName, ((AirportFlatRate) other).passengerName)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.passengerName.hashCode();
        }

        @Override
        public String toString() {
            return "AirportFlatRate(passengerName=" + this.passengerName + ")";
        }
    }
}
