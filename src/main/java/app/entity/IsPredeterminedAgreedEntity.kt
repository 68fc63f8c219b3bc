/*
 * Pairs an integer id, zero unless given, with one isPredeterminedAgreed flag.
 */
package app.entity

data class IsPredeterminedAgreedEntity(
    val id: Int = 0,
    val isPredeterminedAgreed: Boolean
)
