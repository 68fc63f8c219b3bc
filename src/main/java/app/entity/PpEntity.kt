/*
 * Stores a last-accepted timestamp; create builds one from a ZonedDateTime and leaves id at its
 * default of zero.
 */
package app.entity

import org.threeten.bp.ZonedDateTime

data class PpEntity(
    val id: Int = 0,
    val lastAcceptedAt: ZonedDateTime
) {
    companion object Factory {
        fun create(
            zonedDateTime: ZonedDateTime
        ): PpEntity {
            return PpEntity(
                lastAcceptedAt = zonedDateTime
            )
        }
    }
}
