/*
 * Dispatch mode values; toString returns value, so TAXI_RS reaches a Bundle as "TaxiRS".
 */
package jp.soldario.userapp.analytics.firebase

enum class DispatchModeValue(val value: String) {
    TAXI("Taxi"),
    TAXI_RS("TaxiRS"),
    COLLAB("Collab"),
    ;

    override fun toString(): String {
        return value
    }
}
