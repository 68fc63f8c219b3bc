/*
 * Flattens a reserve-slot request into string form fields, nesting the departure point fields
 * under bracketed keys.
 */
package app.request.mapping;

import java.util.Map;

import jp.soldario.userapp.data.api.soldario.request.ReserveSlotRequestParam;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReserveSlotMapperKt {
    public static final Map toFormFields(ReserveSlotRequestParam reserveSlotRequestParam) {
        Intrinsics.checkNotNullParameter(reserveSlotRequestParam, "<this>");
        // The coordinates and the area section id go through String.valueOf, so a lat of 35.5
        // becomes "35.5". The other values are passed as they are, and mapOf keeps this insertion
        // order.
        return MapsKt.mapOf(TuplesKt.to("departure_point[lat]", String.valueOf(reserveSlotRequestParam.getDeparturePoint().getLat())), TuplesKt.to("departure_point[lon]", String.valueOf(reserveSlotRequestParam.getDeparturePoint().getLon())), TuplesKt.to("departure_point[area_section_id]", String.valueOf(reserveSlotRequestParam.getDeparturePoint().getAreaSectionId())), TuplesKt.to("departure_point[address]", reserveSlotRequestParam.getDeparturePoint().getAddress()), TuplesKt.to("departure_point[pickup_location]", reserveSlotRequestParam.getDeparturePoint().getPickupLocation()), TuplesKt.to("start_datetime", reserveSlotRequestParam.getStartDatetime()), TuplesKt.to("end_datetime", reserveSlotRequestParam.getEndDatetime()));
    }
}
