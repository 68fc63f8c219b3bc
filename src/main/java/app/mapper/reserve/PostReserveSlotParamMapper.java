/*
 * Flattens a slot reservation request into a map of form field names to values.
 */
package app.mapper.reserve;

import java.util.Map;

import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.PostReserveSlotRequestParam;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class PostReserveSlotParamMapper {
    public static final Map toRequestFields(PostReserveSlotRequestParam param) {
        // Departure-point fields use bracketed names such as departure_point[lat]. Coordinates and
        // the area section id become text through String.valueOf, while address, pickup location
        // and both datetimes are passed unchanged. Kotlin's vararg mapOf keeps these seven entries
        // in the order written.
        return MapsKt.mapOf(
                TuplesKt.to("departure_point[lat]", String.valueOf(param.getDeparturePoint().getLat())),
                TuplesKt.to("departure_point[lon]", String.valueOf(param.getDeparturePoint().getLon())),
                TuplesKt.to("departure_point[area_section_id]", String.valueOf(param.getDeparturePoint().getAreaSectionId())),
                TuplesKt.to("departure_point[address]", param.getDeparturePoint().getAddress()),
                TuplesKt.to("departure_point[pickup_location]", param.getDeparturePoint().getPickupLocation()),
                TuplesKt.to("start_datetime", param.getStartDatetime()),
                TuplesKt.to("end_datetime", param.getEndDatetime())
        );
    }
}
