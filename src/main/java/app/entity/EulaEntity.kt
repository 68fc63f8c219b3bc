/*
 * Records when the EULA was last accepted; fromZonedDateTime sets only that time and leaves id at
 * 0.
 */
package app.entity

import org.threeten.bp.ZonedDateTime

data class EulaEntity(
    val id: Int = 0,
    val lastAcceptedAt: ZonedDateTime
) {
    companion object {
        fun fromZonedDateTime(zonedDateTime: ZonedDateTime) = EulaEntity(
            lastAcceptedAt = zonedDateTime
        )
    }
}
