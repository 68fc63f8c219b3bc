/*
 * Holds one ZonedDateTime update timestamp from the ThreeTen backport library.
 */
package app.entity

import org.threeten.bp.ZonedDateTime

data class TaxiRestrictedAreaEntity(
    val id: Int = 0,
    val updatedAt: ZonedDateTime,
) {
    companion object Factory {
        /**
         * Always sets id to 0, the same as the default.
         */
        fun create(zonedDateTime: ZonedDateTime): TaxiRestrictedAreaEntity {
            return TaxiRestrictedAreaEntity(
                id = 0,
                updatedAt = zonedDateTime,
            )
        }
    }
}
