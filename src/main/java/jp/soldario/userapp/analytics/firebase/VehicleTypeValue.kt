/*
 * Vehicle category strings returned by toString, so JPN_TAXI_COMPANY gives "JPNTAXICompany" and
 * TAXI_RS gives "TaxiRS".
 */
package jp.soldario.userapp.analytics.firebase

enum class VehicleTypeValue(private val value: String) {
    ALL_TAXIS("AllTaxis"),
    ALL_TAXIS_COMPANY("AllTaxisCompany"),
    JPN_TAXI("JPNTAXI"),
    JPN_TAXI_COMPANY("JPNTAXICompany"),
    MINIVAN("Minivan"),
    TAXI_RS("TaxiRS"),
    COLLAB("Collab")
    ;

    override fun toString(): String = value
}
