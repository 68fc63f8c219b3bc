/*
 * Describes one versioned set of wrapping car content: its id, company codes, per-car-type icon
 * settings, a map style name, and search and dispatch limits. The constructor stores every field,
 * then validates them and throws IllegalArgumentException at the first broken rule. So any
 * instance has a non-empty id and map style, at least one company code and one car type, and a
 * positive version, search radius, search car count and dispatch radius. CarType2 holds one car
 * type's icon file, optional size and animation type, and rejects an empty name. Both classes
 * compare and hash over all their fields.
 */
package app.booking;

import java.util.List;

import jp.soldario.userapp.domain.model.CarAnimationType;
import jp.soldario.userapp.domain.model.WrappingCarContentId;
import jp.soldario.userapp.domain.model.car.CarTypeCode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WrappingCarContents2 {

    /**
     * Settings for one car type's icon; only name and animationType are required, and toString
     * prints it as CarType( rather than CarType2(.
     */
    public static final class CarType2 {

        /**
         * Key that findCarType matches against a car type code; must not be empty.
         */
        @NotNull
        public final CarTypeCode name;

        /**
         * File name resolved against the contents directory by decodeCarIcon; null there becomes
         * an empty name.
         */
        @Nullable
        public final String image;


        /**
         * Icon width in dp for the scaled bitmap; decodeCarIcon uses 48 when it is null.
         */
        @Nullable
        public final Integer width;

        /**
         * Same rule as width: null means 48 dp in decodeCarIcon.
         */
        @Nullable
        public final Integer height;

        /**
         * Returned by findAnimationType; car codes with no matching CarType2 get
         * CarAnimationType.Normal instead.
         */
        @NotNull
        public final CarAnimationType animationType;

        public CarType2(@NotNull CarTypeCode name, @Nullable String image, @Nullable Integer width, @Nullable Integer height, @NotNull CarAnimationType animationType) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animationType, "animationType");
            this.name = name;
            this.image = image;
            this.width = width;
            this.height = height;
            this.animationType = animationType;
            // Checked after the fields are set, but the throw keeps the half-built object from
            // reaching the caller.
            if (!(this.name.length() > 0)) {
                throw new IllegalArgumentException("'name' must not be empty.".toString());
            }
        }

        @NotNull
        public final CarTypeCode getName() {
            return this.name;
        }

        @Nullable
        public final String getImage() {
            return this.image;
        }

        @Nullable
        public final Integer getWidth() {
            return this.width;
        }

        @Nullable
        public final Integer getHeight() {
            return this.height;
        }

        @NotNull
        public final CarAnimationType getAnimationType() {
            return this.animationType;
        }

        @Override // java.lang.Object
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CarType2)) {
                return false;
            }
            CarType2 carType2 = (CarType2) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, carType2.name)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.image, carType2.image)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.width, carType2.width)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.height, carType2.height)) {
                return false;
            }
            if (this.animationType != carType2.animationType) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // A null image, width or height each adds 0 before the next multiply by 31.
            int iHashCode = this.name.hashCode() * 31;
            String str = this.image;
            int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
            Integer num = this.width;
            int iHashCode3 = (iHashCode2 + (num == null ? 0 : num.hashCode())) * 31;
            Integer num2 = this.height;
            return ((iHashCode3 + (num2 != null ? num2.hashCode() : 0)) * 31) + this.animationType.hashCode();
        }

        @NotNull
        public String toString() {
            return "CarType(name=" + this.name + ", image=" + this.image + ", width=" + this.width + ", height=" + this.height + ", animationType=" + this.animationType + ")";
        }
    }

    /**
     * Also names the folder that getContentsDir builds, so its string form becomes part of a file
     * path.
     */
    @NotNull
    public final WrappingCarContentId id;
    /**
     * Must be at least 1.
     */
    public final int version;

    /**
     * Element type is not declared here; must hold at least one item.
     */
    @NotNull
    public final List companyCodes;

    /**
     * 車アイコン
     */
    @NotNull
    public final List<CarType2> carTypes;

    /**
     * Name of a file in the contents directory that loadContents reads as the map style text; must
     * not be empty.
     */
    @NotNull
    public final String googleMapStyle;

    /**
     * Must be at least 1, as must searchMaxCars and dispatchRadius.
     */
    public final int searchRadius;

    public final int searchMaxCars;

    public final int dispatchRadius;

    /**
     * Fields are assigned first and checked afterwards in declaration order, so the first failed
     * check picks the message: version 0 together with an empty carTypes list reports the version
     * rule.
     */
    public WrappingCarContents2(@NotNull WrappingCarContentId id, int version, @NotNull List companyCodes, @NotNull List<CarType2> carTypes, @NotNull String googleMapStyle, int searchRadius, int searchMaxCars, int dispatchRadius) {
        boolean dispatchRadiusValid = true;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(companyCodes, "companyCodes");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(carTypes, "carTypes");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(googleMapStyle, "googleMapStyle");
        this.id = id;
        this.version = version;
        this.companyCodes = companyCodes;
        this.carTypes = carTypes;
        this.googleMapStyle = googleMapStyle;
        this.searchRadius = searchRadius;
        this.searchMaxCars = searchMaxCars;
        this.dispatchRadius = dispatchRadius;
        // isNotEmpty is WrappingCarContentId's own test; isNullOrInvalid applies the opposite
        // isEmpty.
        if (!this.id.isNotEmpty()) {
            throw new IllegalArgumentException("'id' must not be empty.".toString());
        }
        if (this.version <= 0) {
            throw new IllegalArgumentException("'version' must be greater than zero.".toString());
        }
        // The double negation throws when the list is empty.
        if (!(!this.companyCodes.isEmpty())) {
            throw new IllegalArgumentException("'companyCodes' must have one ore more items.".toString());
        }
        if (!(!this.carTypes.isEmpty())) {
            throw new IllegalArgumentException("'carTypes' must have one or more items.".toString());
        }
        if (!(this.googleMapStyle.length() > 0)) {
            throw new IllegalArgumentException("'googleMapStyle' must not be empty.".toString());
        }
        if (this.searchRadius <= 0) {
            throw new IllegalArgumentException("'searchRadius' must be greater than zero.".toString());
        }
        if (this.searchMaxCars <= 0) {
            throw new IllegalArgumentException("'searchMaxCars' must be greater than zero.".toString());
        }
        // dispatchRadius goes through a flag, but the rule matches the others: 0 or below throws.
        if (this.dispatchRadius <= 0) {
            dispatchRadiusValid = false;
        }
        if (!dispatchRadiusValid) {
            throw new IllegalArgumentException("'dispatchRadius' must be greater than zero.".toString());
        }
    }

    @NotNull
    public final WrappingCarContentId getId() {
        return this.id;
    }

    public final int getVersion() {
        return this.version;
    }

    /**
     * Returns the stored list itself; the non-empty rule was only checked in the constructor.
     */
    @NotNull
    public final List getCompanyCodes() {
        return this.companyCodes;
    }

    /**
     * findCarType scans this list front to back and stops at the first name match, so a later
     * entry with a duplicate name is never found.
     */
    @NotNull
    public final List<CarType2> getCarTypes() {
        return this.carTypes;
    }

    @NotNull
    public final String getGoogleMapStyle() {
        return this.googleMapStyle;
    }

    public final int getSearchRadius() {
        return this.searchRadius;
    }

    public final int getSearchMaxCars() {
        return this.searchMaxCars;
    }

    public final int getDispatchRadius() {
        return this.dispatchRadius;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WrappingCarContents2)) {
            return false;
        }
        WrappingCarContents2 wrappingCarContents2 = (WrappingCarContents2) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, wrappingCarContents2.id)) {
            return false;
        }
        if (this.version != wrappingCarContents2.version) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.companyCodes, wrappingCarContents2.companyCodes)) {
            return false;
        }
        // Lists compare element by element in order, so the same car types in another order make
        // two contents unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.carTypes, wrappingCarContents2.carTypes)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.googleMapStyle, wrappingCarContents2.googleMapStyle)) {
            return false;
        }
        if (this.searchRadius != wrappingCarContents2.searchRadius) {
            return false;
        }
        if (this.searchMaxCars != wrappingCarContents2.searchMaxCars) {
            return false;
        }
        if (this.dispatchRadius != wrappingCarContents2.dispatchRadius) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines every field with the multiplier 31 in declaration order, matching the fields
        // that equals compares.
        return (((((((((((((this.id.hashCode() * 31) + Integer.hashCode(this.version)) * 31) + this.companyCodes.hashCode()) * 31) + this.carTypes.hashCode()) * 31) + this.googleMapStyle.hashCode()) * 31) + Integer.hashCode(this.searchRadius)) * 31) + Integer.hashCode(this.searchMaxCars)) * 31) + Integer.hashCode(this.dispatchRadius);
    }

    @NotNull
    public String toString() {
        // Labels the output WrappingCarContents, without the 2.
        return "WrappingCarContents(id=" + this.id + ", version=" + this.version + ", companyCodes=" + this.companyCodes + ", carTypes=" + this.carTypes + ", googleMapStyle=" + this.googleMapStyle + ", searchRadius=" + this.searchRadius + ", searchMaxCars=" + this.searchMaxCars + ", dispatchRadius=" + this.dispatchRadius + ")";
    }
}
