/*
 * Restricted weekdays read from config. of accepts lowercase names such as "monday", and
 * toDayOfWeek maps by name, returning null for UNKNOWN.
 */
package jp.soldario.userapp.model.datastore.local.config

import org.threeten.bp.DayOfWeek

enum class RestrictedDayOfWeek {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    UNKNOWN;

    fun toDayOfWeek() = DayOfWeek.values().find { it.name == this.name }

    companion object {
        fun of(value: String): RestrictedDayOfWeek = values().find { it.name.lowercase() == value } ?: UNKNOWN
    }
}
