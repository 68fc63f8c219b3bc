/*
 * Converts a DeparturePointResponse into a DeparturePoint: lat and lon form a LatLng, the area
 * section id is wrapped, the address passes through unchanged, and a missing pickup location
 * becomes an empty string.
 */
package mapper;

import com.google.android.gms.maps.model.LatLng;

import jp.soldario.userapp.data.api.soldario.response.DeparturePointResponse;
import jp.soldario.userapp.domain.model.AreaSectionId;
import jp.soldario.userapp.domain.model.DeparturePoint;

import kotlin.jvm.internal.Intrinsics;

/**
 * @see DeparturePointResponse
 * @see DeparturePoint
 */
public abstract class DeparturePointMapperKt {
    public static final DeparturePoint toDeparturePoint(final DeparturePointResponse $this$toDeparturePoint) {
        // A null receiver throws here before any getter runs, so a null departure response passed
        // in from ReserveOrderMapper fails at this point.
        Intrinsics.checkNotNullParameter($this$toDeparturePoint, "<this>");
        final LatLng location = new LatLng($this$toDeparturePoint.getLat(), $this$toDeparturePoint.getLon());
        final AreaSectionId areaSectionId = new AreaSectionId($this$toDeparturePoint.getAreaSectionId());
        final String address = $this$toDeparturePoint.getAddress();
        final String pickupLocation = $this$toDeparturePoint.getPickupLocation();
        return new DeparturePoint(location, areaSectionId, address, pickupLocation != null ? pickupLocation : "");
    }

}
