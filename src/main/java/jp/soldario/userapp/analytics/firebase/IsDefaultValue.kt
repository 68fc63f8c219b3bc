/*
 * Boolean parameter values. fromBoolean picks the entry and toString returns value, so
 * fromBoolean(false) sends "false".
 */
package jp.soldario.userapp.analytics.firebase

enum class IsDefaultValue(val value: String) {
    TRUE("true"),
    FALSE("false"),
    ;

    override fun toString(): String {
        return value
    }

    companion object {
        fun fromBoolean(isTrue: Boolean): IsDefaultValue {
            return if (isTrue) TRUE else FALSE
        }
    }
}
