/*
 * Pairs an integer id, zero unless given, with one isAutoFareAgreed flag.
 */
package app.entity

data class IsAutoFareAgreedEntity(
    val id: Int = 0,
    val isAutoFareAgreed: Boolean
)
