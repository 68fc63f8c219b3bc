/*
 * Holds departure and destination coordinates plus a high and a low fare. id defaults to 0, and
 * the class only stores these values without checking them.
 */
package app.entity

data class LaunchSettingGoogleMapSchemeEntity(
    val id : Int = 0,
    val departureLat: Double,
    val departureLon: Double,
    val destinationLat: Double,
    val destinationLon: Double,
    val fareHigh: Int,
    val fareLow: Int
) {
    override fun toString(): String {
        return "LaunchSettingGoogleMapSchemeEntity(id=$id, departureLat=$departureLat, departureLon=$departureLon, destinationLat=$destinationLat, destinationLon=$destinationLon, fareHigh=$fareHigh, fareLow=$fareLow)"
    }
}
