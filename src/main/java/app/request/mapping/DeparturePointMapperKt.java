/*
 * Converts a departure point into its request parameter, copying the place's coordinates, label
 * and pickup location and requiring an area section id.
 */
package app.request.mapping;

import app.booking.data.DeparturePoint;

import jp.soldario.userapp.data.api.soldario.request.DeparturePointRequestParam;
import jp.soldario.userapp.domain.model.AreaSectionId;

import kotlin.jvm.internal.Intrinsics;

public abstract class DeparturePointMapperKt {
    public static final DeparturePointRequestParam toDeparturePointParam(DeparturePoint departurePoint) {
        Intrinsics.checkNotNullParameter(departurePoint, "<this>");
        double latitude = departurePoint.getPlace().getCoordinate().latitude;
        double longitude = departurePoint.getPlace().getCoordinate().longitude;
        AreaSectionId areaSectionId = departurePoint.getAreaSectionId();
        // A missing area section id makes rawValue null, which ends in the IllegalStateException
        // below instead of a parameter.
        Number rawValue = areaSectionId != null ? areaSectionId.getRawValue() : null;
        if (rawValue != null) {
            // intValue drops any fraction or high bits of the raw Number.
            int intValue = rawValue.intValue();
            // The address is the place's label; the pickup location is sent by its Japanese name.
            return new DeparturePointRequestParam(latitude, longitude, intValue, departurePoint.getPlace().getLabel().toString(), departurePoint.getPlace().getPickupLocation().getJa());
        }
        throw new IllegalStateException("Required value was null.".toString());
    }
}
