/*
 * Pairs an integer id, zero unless given, with one isAgreed flag.
 */
package app.entity

data class IsScheduledOrderAgreedEntity(
    val id: Int = 0,
    val isAgreed: Boolean
)
