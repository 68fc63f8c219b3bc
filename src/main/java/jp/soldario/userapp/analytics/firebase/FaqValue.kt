/*
 * Five topic values. Callers must read value, because toString gives names such as TOLL_ROAD_FEE.
 */
package jp.soldario.userapp.analytics.firebase

enum class FaqValue(var value: String) {
    OTHER_DISCOUNT_FEE("OtherDiscountFee"),
    PICKUP_FEE("PickupFee"),
    TOLL_ROAD_FEE("TollRoadFee"),
    SERVICE_FEE("ServiceFee"),
    FLAT_RATE_AIRPORT("FlatRateAirport"),
}
