/*
 * Pairs an integer id, zero unless given, with one isRideShare flag.
 */
package app.entity

data class IsRideShareAgreedEntity(
    val id: Int = 0,
    val isRideShare: Boolean
)
