/*
 * Immutable value record pairing a reservation type with multilingual airport and terminal names
 * and a target-area flag. The constructor rejects null for the three object fields, and equals and
 * hashCode both use all four fields, so two items holding the same values compare equal and hash
 * alike.
 */
package app.airport;

import jp.soldario.userapp.domain.model.MultilingualString;
import jp.soldario.userapp.domain.model.ReserveTypeId;

import kotlin.jvm.internal.Intrinsics;

public final class AirportFlatRateDestinationItem {

    public final MultilingualString airportNames;

    public final ReserveTypeId reserveTypeId;

    public final MultilingualString terminalNames;
    public final boolean targetArea;

    public AirportFlatRateDestinationItem(ReserveTypeId reserveTypeId, MultilingualString airportNames, MultilingualString terminalNames, boolean targetArea) {
        // A null argument throws here, so the getters, equals and hashCode below can dereference
        // these fields without checks.
        Intrinsics.checkNotNullParameter(reserveTypeId, "reserveTypeId");
        Intrinsics.checkNotNullParameter(airportNames, "airportNames");
        Intrinsics.checkNotNullParameter(terminalNames, "terminalNames");
        this.reserveTypeId = reserveTypeId;
        this.airportNames = airportNames;
        this.terminalNames = terminalNames;
        this.targetArea = targetArea;
    }

    public final MultilingualString getAirportNames() {
        return this.airportNames;
    }

    public final ReserveTypeId getReserveTypeId() {
        return this.reserveTypeId;
    }

    public final MultilingualString getTerminalNames() {
        return this.terminalNames;
    }

    public final boolean isTargetArea() {
        return this.targetArea;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // This test also returns false when o is null.
        if (!(o instanceof AirportFlatRateDestinationItem)) {
            return false;
        }
        AirportFlatRateDestinationItem airportFlatRateDestinationItem = (AirportFlatRateDestinationItem) o;
        if (!Intrinsics.areEqual(this.reserveTypeId, airportFlatRateDestinationItem.reserveTypeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.airportNames, airportFlatRateDestinationItem.airportNames)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.terminalNames, airportFlatRateDestinationItem.terminalNames)) {
            return false;
        }
        if (this.targetArea != airportFlatRateDestinationItem.targetArea) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over the fields in declaration order of the constructor, so
        // reordering these terms changes every hash value.
        int hashCode = ((((this.reserveTypeId.hashCode() * 31) + this.airportNames.hashCode()) * 31) + this.terminalNames.hashCode()) * 31;
        boolean targetArea = this.targetArea;
        // The reassignment leaves the value unchanged; the flag still adds 1 when true and 0 when
        // false, e.g. a partial hash of 310 becomes 311.
        if (targetArea) {
            targetArea = true;
        }
        return hashCode + (targetArea ? 1 : 0);
    }

    @Override
    public String toString() {
        // The label reads AirportFlatRateDestination and the flag is printed under the name
        // isTargetArea.
        return "AirportFlatRateDestination(reserveTypeId=" + this.reserveTypeId + ", airportNames=" + this.airportNames + ", terminalNames=" + this.terminalNames + ", isTargetArea=" + this.targetArea + ')';
    }
}
