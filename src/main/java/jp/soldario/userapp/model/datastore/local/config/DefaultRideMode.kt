/*
 * Default ride choices, each paired with the raw string used to store it.
 */
package jp.soldario.userapp.model.datastore.local.config

enum class DefaultRideMode(val rawValue: String) {
    Taxi("taxi"),
    TaxiRideShare("taxiRs");

    companion object {
        /**
         * Matching is case-sensitive; an unknown raw value throws NoSuchElementException.
         */
        fun findByRawValue(rawValue: String): DefaultRideMode {
            return DefaultRideMode.values().first { it.rawValue == rawValue }
        }
    }
}
