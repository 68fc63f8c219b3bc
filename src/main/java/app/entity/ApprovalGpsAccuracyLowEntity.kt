/*
 * Stores two low-GPS-accuracy approval flags, both false by default.
 */
package app.entity

data class ApprovalGpsAccuracyLowEntity(
    val id: Int = 0,
    val approvedTop: Boolean = false,
    val approvedVts: Boolean = false
)
