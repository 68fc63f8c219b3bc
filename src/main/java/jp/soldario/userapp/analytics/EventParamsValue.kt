/*
 * Turns a Boolean into a parameter value whose string form is lower-case.
 */
package jp.soldario.userapp.analytics

import java.util.Locale

enum class EventParamsValue(val value: String) {
    TRUE("true"),
    FALSE("false"),
    ;

    /**
     * Lower-cases the name with Locale.ROOT, so the result is "true" or "false" on any device
     * locale and matches value.
     */
    override fun toString(): String {
        return name.lowercase(Locale.ROOT)
    }

    companion object {
        fun fromBoolean(isTrue: Boolean): EventParamsValue {
            return if (isTrue) TRUE else FALSE
        }
    }
}
