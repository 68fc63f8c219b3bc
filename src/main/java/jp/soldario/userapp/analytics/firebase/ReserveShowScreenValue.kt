/*
 * Reservation screen name strings. Because toString returns each string, interpolating a constant
 * logs "Confirm", not "CONFIRM".
 */
package jp.soldario.userapp.analytics.firebase

enum class ReserveShowScreenValue(private val value: String) {
    PICKUP_PLACE_AND_DATETIME("PickupPlaceAndDateTime"),
    DETAIL_PICKUP_DATETIME("DetailPickupDateTime"),
    OTHER_SLOT_CANDIDATES("OtherSlotCandidates"),
    DISCLAIMER("Disclaimer"),
    CONFIRM("Confirm"),
    ;

    override fun toString(): String = value
}
