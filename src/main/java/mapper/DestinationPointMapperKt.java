/*
 * Converts a DestinationPointResponse into a DestinationPoint: lat and lon form a LatLng, the area
 * section id is wrapped, and the address is passed through unchanged.
 */
package mapper;

import com.google.android.gms.maps.model.LatLng;

import jp.soldario.userapp.data.api.soldario.response.DestinationPointResponse;
import jp.soldario.userapp.domain.model.AreaSectionId;
import jp.soldario.userapp.domain.model.DestinationPoint;

import kotlin.jvm.internal.Intrinsics;

/**
 * @see DestinationPointResponse
 * @see DestinationPoint
 */
public abstract class DestinationPointMapperKt {
    public static final DestinationPoint toDestinationPoint(final DestinationPointResponse $this$toDestinationPoint) {
        // A null receiver throws here; ReserveOrderMapper calls this only with a non-null response
        // and uses null otherwise.
        Intrinsics.checkNotNullParameter($this$toDestinationPoint, "<this>");
        final LatLng location = new LatLng($this$toDestinationPoint.getLat(), $this$toDestinationPoint.getLon());
        final AreaSectionId areaSectionId = new AreaSectionId($this$toDestinationPoint.getAreaSectionId());
        final String address = $this$toDestinationPoint.getAddress();
        return new DestinationPoint(location, areaSectionId, address);
    }
}
