/*
 * Maps taxi service codes to named features, and toString gives back the code itself.
 */
package jp.soldario.userapp.domain.model

enum class TaxiServiceId(private val rawValue: String) {
    ORDER_CAR("S000001"),
    MESSAGE("S000002"),
    CREDIT_CARD("S000003"),
    ADD_DESTINATION("S000004"),
    PREDETERMINED_FARE("S000005"),
    CAB_MOBILE("S000012"),
    BILLING("S000013"),
    ;

    companion object Lookup {
        /**
         * There is no UNKNOWN fallback here, so an unlisted code returns null and callers must
         * handle it.
         */
        fun fromRawValue(value: String): TaxiServiceId? {
            return values().find { it.rawValue == value }
        }
    }

    override fun toString() = rawValue
}
