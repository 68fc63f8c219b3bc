/*
 * Describes the vehicle shown on an order panel through one read-only interface with four
 * implementations. TaxiCarInfo and RideShareCarInfo store the arguments they are given, reject
 * nulls, and compute fareText once from the PassengerFareText passed in. Their seat and luggage
 * capacities come from ColorIds constants, and the ride-share car image from a fixed drawable, not
 * from arguments. EmptyTaxiCarInfo and EmptyCarInfo are singletons whose static fields hold
 * placeholder values: empty strings, empty Text, ImageSource.NoImage and a fare caption from a
 * string resource. Callers read everything through the interface getters, so a panel can bind any
 * of the four the same way.
 */
package order.ui;

import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.Text;
import app.di2.ColorIds;
import resources.DrawableIds;
import app.di2.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every getter in all four implementations returns a stored field and computes nothing on access.
 */
public interface CarInfo {
    ImageSource getCarTypeImage();

    Text getCarNumberText();

    Text getFareText();

    String getCompanyNameText();

    ImageSource getCompanyLogoIcon();

    int getDoorCount();

    int getLuggageCapacity();

    int getMaxPassengers();

    String getNumberPlateLower();

    String getNumberPlateUpper();

    int getSeatCapacity();

    /**
     * Taxi variant: seven constructor arguments, each stored as given, plus values the constructor
     * fixes or derives.
     */
    public static final class TaxiCarInfo implements CarInfo {
        public final ImageSource carTypeImage;
        public final Text carNumberText;
        public final String companyNameText;
        public final ImageSource companyLogoIcon;
        /**
         * Kept alongside fareText because equals, hashCode and toString use this source object,
         * not the Text derived from it.
         */
        public final PassengerFareText fareDescription;
        /**
         * Taken from fareDescription once, at construction, and never recomputed, so it holds
         * whatever getText returned at that moment.
         */
        public final Text fareText;
        public final int luggageCapacity;
        public final int maxPassengers;
        public int doorCount;
        public final String numberPlateUpper;
        public final String numberPlateLower;
        public final int seatCapacity;

        /**
         * Every object argument is checked before any field is assigned, so a null throws before a
         * partly built instance exists; hashCode later relies on this by dereferencing these
         * fields with no null check.
         */
        public TaxiCarInfo(ImageSource companyLogoIcon2, String companyNameText2, Text carNumberText2, String numberPlateUpper2, String numberPlateLower2, ImageSource carTypeImage2, PassengerFareText fareDescription2) {
            Intrinsics.checkNotNullParameter(companyLogoIcon2, "companyLogoIcon");
            Intrinsics.checkNotNullParameter(companyNameText2, "companyNameText");
            Intrinsics.checkNotNullParameter(carNumberText2, "carNumberText");
            Intrinsics.checkNotNullParameter(numberPlateUpper2, "numberPlateUpper");
            Intrinsics.checkNotNullParameter(numberPlateLower2, "numberPlateLower");
            Intrinsics.checkNotNullParameter(carTypeImage2, "carTypeImage");
            Intrinsics.checkNotNullParameter(fareDescription2, "fareDescription");
            this.companyLogoIcon = companyLogoIcon2;
            this.companyNameText = companyNameText2;
            this.carNumberText = carNumberText2;
            this.numberPlateUpper = numberPlateUpper2;
            this.numberPlateLower = numberPlateLower2;
            this.carTypeImage = carTypeImage2;
            this.fareDescription = fareDescription2;
            // Seat and luggage counts are not arguments: they take the int values of
            // ColorIds.primary and ColorIds.secondary, so every taxi instance reports the same
            // pair.
            this.seatCapacity = ColorIds.primary;
            this.luggageCapacity = ColorIds.secondary;
            // fareDescription2 has already passed its null check above, so getText is called once
            // here and the result cached in fareText.
            this.fareText = fareDescription2.getText();
            // Fixed at 8 for every taxi instance.
            this.maxPassengers = 8;
        }

        @Override
        public ImageSource getCompanyLogoIcon() {
            return this.companyLogoIcon;
        }

        @Override
        public String getCompanyNameText() {
            return this.companyNameText;
        }

        @Override
        public Text getFareText() {
            return this.fareText;
        }

        @Override
        public String getNumberPlateUpper() {
            return this.numberPlateUpper;
        }

        @Override
        public String getNumberPlateLower() {
            return this.numberPlateLower;
        }

        @Override
        public ImageSource getCarTypeImage() {
            return this.carTypeImage;
        }

        @Override
        public int getSeatCapacity() {
            return this.seatCapacity;
        }

        @Override
        public int getLuggageCapacity() {
            return this.luggageCapacity;
        }

        @Override
        public int getMaxPassengers() {
            return this.maxPassengers;
        }

        @Override
        public int getDoorCount() {
            return this.doorCount;
        }

        @Override
        public Text getCarNumberText() {
            return this.carNumberText;
        }

        /**
         * Compares exactly the seven constructor arguments. The other fields the constructor sets
         * are either the same for every taxi or derived from fareDescription, so two taxis built
         * from equal arguments compare equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TaxiCarInfo)) {
                return false;
            }
            TaxiCarInfo taxiCarInfo = (TaxiCarInfo) other;
            if (!Intrinsics.areEqual(this.companyLogoIcon, taxiCarInfo.companyLogoIcon) || !Intrinsics.areEqual(this.companyNameText, taxiCarInfo.companyNameText) || !Intrinsics.areEqual(this.carNumberText, taxiCarInfo.carNumberText) || !Intrinsics.areEqual(this.numberPlateUpper, taxiCarInfo.numberPlateUpper) || !Intrinsics.areEqual(this.numberPlateLower, taxiCarInfo.numberPlateLower) || !Intrinsics.areEqual(this.carTypeImage, taxiCarInfo.carTypeImage) || !Intrinsics.areEqual(this.fareDescription, taxiCarInfo.fareDescription)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the same seven fields that equals compares, multiplying by 31 between each, so
            // equal instances hash alike; with two fields a and b this would be a*31+b, here the
            // step repeats six times and wraps on int overflow.
            return (((((((((((this.companyLogoIcon.hashCode() * 31) + this.companyNameText.hashCode()) * 31) + this.carNumberText.hashCode()) * 31) + this.numberPlateUpper.hashCode()) * 31) + this.numberPlateLower.hashCode()) * 31) + this.carTypeImage.hashCode()) * 31) + this.fareDescription.hashCode();
        }

        @Override
        public String toString() {
            // Labels the instance Taxi and lists only the constructor arguments, not the derived
            // or fixed fields.
            return "Taxi(companyLogoIcon=" + this.companyLogoIcon + ", companyNameText=" + this.companyNameText + ", carNumberText=" + this.carNumberText + ", numberPlateUpper=" + this.numberPlateUpper + ", numberPlateLower=" + this.numberPlateLower + ", carTypeImage=" + this.carTypeImage + ", fareDescription=" + this.fareDescription + ")";
        }
    }

    /**
     * Ride-share variant: like TaxiCarInfo but with no car-type argument, because its car image is
     * always the same ride-share drawable.
     */
    public static final class RideShareCarInfo implements CarInfo {
        /**
         * Declared as ImageSource.Res rather than ImageSource, so getCarTypeImage can return the
         * narrower type.
         */
        public final ImageSource.Res carTypeImage;
        public final Text carNumberText;
        public final String companyNameText;
        public final ImageSource companyLogoIcon;
        public final PassengerFareText fareDescription;
        public final Text fareText;
        public final int luggageCapacity;
        public int maxPassengers;
        public int doorCount;
        public final String numberPlateUpper;
        public final String numberPlateLower;
        public final int seatCapacity;

        /**
         * All six arguments are null-checked before assignment; the car image, capacities and
         * fareText are then filled in here rather than passed in.
         */
        public RideShareCarInfo(ImageSource companyLogoIcon2, String companyNameText2, Text carNumberText2, String numberPlateUpper2, String numberPlateLower2, PassengerFareText fareDescription2) {
            Intrinsics.checkNotNullParameter(companyLogoIcon2, "companyLogoIcon");
            Intrinsics.checkNotNullParameter(companyNameText2, "companyNameText");
            Intrinsics.checkNotNullParameter(carNumberText2, "carNumberText");
            Intrinsics.checkNotNullParameter(numberPlateUpper2, "numberPlateUpper");
            Intrinsics.checkNotNullParameter(numberPlateLower2, "numberPlateLower");
            Intrinsics.checkNotNullParameter(fareDescription2, "fareDescription");
            this.companyLogoIcon = companyLogoIcon2;
            this.companyNameText = companyNameText2;
            this.carNumberText = carNumberText2;
            this.numberPlateUpper = numberPlateUpper2;
            this.numberPlateLower = numberPlateLower2;
            this.fareDescription = fareDescription2;
            // Seat and luggage take ColorIds.secondary and ColorIds.primary, the reverse of the
            // assignment in TaxiCarInfo.
            this.seatCapacity = ColorIds.secondary;
            // A new Res wrapper is created for each instance, but always around
            // DrawableIds.ride_share_car.
            this.carTypeImage = new ImageSource.Res(DrawableIds.ride_share_car);
            this.luggageCapacity = ColorIds.primary;
            // As in the taxi variant, the caption is taken once from the already-checked
            // fareDescription and cached.
            this.fareText = fareDescription2.getText();
        }

        @Override
        public ImageSource getCompanyLogoIcon() {
            return this.companyLogoIcon;
        }

        @Override
        public String getCompanyNameText() {
            return this.companyNameText;
        }

        @Override
        public Text getFareText() {
            return this.fareText;
        }

        @Override
        public String getNumberPlateUpper() {
            return this.numberPlateUpper;
        }

        @Override
        public String getNumberPlateLower() {
            return this.numberPlateLower;
        }

        /**
         * Covariant override: code holding a RideShareCarInfo gets an ImageSource.Res without
         * casting.
         */
        @Override
        public ImageSource.Res getCarTypeImage() {
            return this.carTypeImage;
        }

        @Override
        public int getSeatCapacity() {
            return this.seatCapacity;
        }

        @Override
        public int getLuggageCapacity() {
            return this.luggageCapacity;
        }

        @Override
        public int getMaxPassengers() {
            return this.maxPassengers;
        }

        @Override
        public int getDoorCount() {
            return this.doorCount;
        }

        @Override
        public Text getCarNumberText() {
            return this.carNumberText;
        }

        /**
         * Compares the six constructor arguments. carTypeImage is omitted because every instance
         * gets the same drawable id, and fareText follows from fareDescription.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RideShareCarInfo)) {
                return false;
            }
            RideShareCarInfo rideShareCarInfo = (RideShareCarInfo) other;
            if (!Intrinsics.areEqual(this.companyLogoIcon, rideShareCarInfo.companyLogoIcon) || !Intrinsics.areEqual(this.companyNameText, rideShareCarInfo.companyNameText) || !Intrinsics.areEqual(this.carNumberText, rideShareCarInfo.carNumberText) || !Intrinsics.areEqual(this.numberPlateUpper, rideShareCarInfo.numberPlateUpper) || !Intrinsics.areEqual(this.numberPlateLower, rideShareCarInfo.numberPlateLower) || !Intrinsics.areEqual(this.fareDescription, rideShareCarInfo.fareDescription)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same 31-multiplier fold over the six fields equals compares, so equal instances
            // produce equal hashes.
            return (((((((((this.companyLogoIcon.hashCode() * 31) + this.companyNameText.hashCode()) * 31) + this.carNumberText.hashCode()) * 31) + this.numberPlateUpper.hashCode()) * 31) + this.numberPlateLower.hashCode()) * 31) + this.fareDescription.hashCode();
        }

        @Override
        public String toString() {
            // Labels the instance RideShare and lists only the constructor arguments.
            return "RideShare(companyLogoIcon=" + this.companyLogoIcon + ", companyNameText=" + this.companyNameText + ", carNumberText=" + this.carNumberText + ", numberPlateUpper=" + this.numberPlateUpper + ", numberPlateLower=" + this.numberPlateLower + ", fareDescription=" + this.fareDescription + ")";
        }
    }

    /**
     * Placeholder for a taxi that has no vehicle data, reached through INSTANCE. It does not
     * override equals, so comparisons are by identity.
     */
    public static final class EmptyTaxiCarInfo implements CarInfo {
        /**
         * Created before the static block runs. The getters read static fields, and those are all
         * set once class initialisation finishes, before outside code can obtain INSTANCE.
         */
        public static final EmptyTaxiCarInfo INSTANCE = new EmptyTaxiCarInfo();
        public static final ImageSource.NoImage carTypeImage;
        public static final Text carNumberText;
        public static final String companyNameText;
        public static final ImageSource.NoImage companyLogoIcon;
        public static final int luggageCapacity;
        public static final int maxPassengers;
        public static final int doorCount;
        public static final String numberPlateUpper;
        public static final String numberPlateLower;
        public static final int seatCapacity;
        public static final Text fareText;

        static {
            doorCount = 4;
            companyLogoIcon = ImageSource.NoImage.INSTANCE;
            companyNameText = "";

            // Text.Companion supplies both the empty carNumberText and the resource-based
            // fareText.
            Text.TextFactory textFactory = Text.Companion;
            carNumberText = textFactory.empty();

            // seatCapacity takes ColorIds.neutral, and luggageCapacity copies it below, so both
            // getters report the same value.
            seatCapacity = ColorIds.neutral;

            numberPlateUpper = "";
            numberPlateLower = "";

            // Must stay after the seatCapacity assignment, because reading a blank static final
            // before it is assigned does not compile.
            luggageCapacity = seatCapacity;

            // Reuses the NoImage singleton just assigned to companyLogoIcon, so this line too must
            // follow that assignment.
            carTypeImage = companyLogoIcon;

            // The only value that differs from EmptyCarInfo: this uses
            // ResourceIds.ride_share_car_number where EmptyCarInfo uses ResourceIds.car_number.
            fareText = textFactory.fromResource(ResourceIds.ride_share_car_number);

            // Same fixed 8 that TaxiCarInfo reports.
            maxPassengers = 8;
        }

        /**
         * The getters narrow their return type to ImageSource.NoImage wherever the field holds
         * NoImage.
         */
        @Override
        public ImageSource.NoImage getCompanyLogoIcon() {
            return companyLogoIcon;
        }

        @Override
        public String getCompanyNameText() {
            return companyNameText;
        }

        @Override
        public Text getFareText() {
            return fareText;
        }

        @Override
        public String getNumberPlateUpper() {
            return numberPlateUpper;
        }

        @Override
        public String getNumberPlateLower() {
            return numberPlateLower;
        }

        @Override
        public ImageSource.NoImage getCarTypeImage() {
            return carTypeImage;
        }

        @Override
        public int getSeatCapacity() {
            return seatCapacity;
        }

        @Override
        public int getLuggageCapacity() {
            return luggageCapacity;
        }

        @Override
        public int getMaxPassengers() {
            return maxPassengers;
        }

        @Override
        public int getDoorCount() {
            return doorCount;
        }

        @Override
        public Text getCarNumberText() {
            return carNumberText;
        }
    }

    /**
     * Same placeholder shape as EmptyTaxiCarInfo, with its own singleton and its own fare caption
     * resource; equals is not overridden, so comparisons are by identity.
     */
    public static final class EmptyCarInfo implements CarInfo {
        public static final EmptyCarInfo INSTANCE = new EmptyCarInfo();
        public static final ImageSource.NoImage carTypeImage;
        public static final Text carNumberText;
        public static final String companyNameText;
        public static final ImageSource.NoImage companyLogoIcon;
        public static final int luggageCapacity;
        public static final int maxPassengers;
        public static final int doorCount;
        public static final String numberPlateUpper;
        public static final String numberPlateLower;
        public static final int seatCapacity;
        public static final Text fareText;

        static {
            doorCount = 4;
            companyLogoIcon = ImageSource.NoImage.INSTANCE;
            companyNameText = "";

            Text.TextFactory textFactory = Text.Companion;
            carNumberText = textFactory.empty();

            seatCapacity = ColorIds.neutral;

            numberPlateUpper = "";
            numberPlateLower = "";

            // As in EmptyTaxiCarInfo, this copy and the carTypeImage copy below must follow the
            // fields they read.
            luggageCapacity = seatCapacity;

            carTypeImage = companyLogoIcon;

            // ResourceIds.car_number supplies this placeholder's fare caption.
            fareText = textFactory.fromResource(ResourceIds.car_number);

            maxPassengers = 8;
        }

        @Override
        public ImageSource.NoImage getCompanyLogoIcon() {
            return companyLogoIcon;
        }

        @Override
        public String getCompanyNameText() {
            return companyNameText;
        }

        @Override
        public Text getFareText() {
            return fareText;
        }

        @Override
        public String getNumberPlateUpper() {
            return numberPlateUpper;
        }

        @Override
        public String getNumberPlateLower() {
            return numberPlateLower;
        }

        @Override
        public ImageSource.NoImage getCarTypeImage() {
            return carTypeImage;
        }

        @Override
        public int getSeatCapacity() {
            return seatCapacity;
        }

        @Override
        public int getLuggageCapacity() {
            return luggageCapacity;
        }

        @Override
        public int getMaxPassengers() {
            return maxPassengers;
        }

        @Override
        public int getDoorCount() {
            return doorCount;
        }

        @Override
        public Text getCarNumberText() {
            return carNumberText;
        }
    }
}
