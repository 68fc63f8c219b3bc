/*
 * Maps prize type strings to enum constants. Any string that matches no constant is treated as
 * Unselect, so isUnselect is also true for unrecognised input.
 */
package jp.soldario.userapp.model.datastore.local.config

enum class PrizeType(val value: String) {
    Unselect(value = "unselect"),
    Egift(value = "egift"),
    RideService(value = "ride_service"),
    Coupon(value = "coupon");

    val isEgift: Boolean
        get() = this == Egift

    val isRideService: Boolean
        get() = this == RideService

    val isUnselect: Boolean
        get() = this == Unselect

    companion object {
        /**
         * Scans the constants in declaration order with an exact, case-sensitive match; for
         * example "ride_service" gives RideService, while "Egift" gives Unselect.
         */
        fun getPrizeType(value: String): PrizeType {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return Unselect
        }
    }
}
