/*
 * Value object for one airport flat-rate entry among the TabItems variants. It holds a
 * ReserveTypeId, a name and a description Text, and whether the entry lies in the target area. All
 * fields are final and set once, and equals, hashCode and toString cover all four.
 */
package ride.destination;

import jp.soldario.userapp.domain.model.ReserveTypeId;
import jp.soldario.userapp.domain.model.ui.Text;

import kotlin.jvm.internal.Intrinsics;

public final class AirportFlatRateDestination extends TabItems {
    public final Text descriptionNameText;
    public final Text nameText;
    public final ReserveTypeId reserveTypeId;
    public final boolean targetArea;

    /**
     * All three object arguments are checked non-null through Intrinsics.checkNotNullParameter, which hashCode relies on
     * since it dereferences each field without a null check.
     */
    public AirportFlatRateDestination(ReserveTypeId id, Text name, Text descriptionName, boolean isTargetArea) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(descriptionName, "descriptionName");
        this.reserveTypeId = id;
        this.nameText = name;
        this.descriptionNameText = descriptionName;
        this.targetArea = isTargetArea;
    }

    public final Text getDescriptionNameText() {
        return this.descriptionNameText;
    }

    public final ReserveTypeId getReserveTypeId() {
        return this.reserveTypeId;
    }

    public final Text getNameText() {
        return this.nameText;
    }

    public final boolean isTargetArea() {
        return this.targetArea;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AirportFlatRateDestination)) {
            return false;
        }
        AirportFlatRateDestination airportFlatRateDestination = (AirportFlatRateDestination) other;
        // All four fields must match; the boolean is compared directly and the other three through
        // Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.reserveTypeId, airportFlatRateDestination.reserveTypeId) || !Intrinsics.areEqual(this.nameText, airportFlatRateDestination.nameText) || !Intrinsics.areEqual(this.descriptionNameText, airportFlatRateDestination.descriptionNameText) || this.targetArea != airportFlatRateDestination.targetArea) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.reserveTypeId.hashCode();
        // targetArea adds 1 when true and 0 when false. For example, if reserveTypeId, nameText
        // and descriptionNameText hash to 1, 2 and 3 and targetArea is true, the result is
        // ((1*31+2)*31+3)*31+1 = 31807.
        return (((((result * 31) + this.nameText.hashCode()) * 31) + this.descriptionNameText.hashCode()) * 31) + (this.targetArea ? 1 : 0);
    }

    @Override
    public String toString() {
        // Labels each value with the constructor's parameter names rather than the field names.
        return "AirportFlatRateDestinationItem(id=" + this.reserveTypeId + ", name=" + this.nameText + ", descriptionName=" + this.descriptionNameText + ", isTargetArea=" + this.targetArea + ")";
    }
}
