/*
 * Same shape as IsDefaultValue: fromBoolean(true) gives TRUE, whose toString is "true", ready for
 * a Bundle string.
 */
package jp.soldario.userapp.analytics.firebase

enum class IsRegisteredEmailValue(val value: String) {
    TRUE("true"),
    FALSE("false"),
    ;

    override fun toString(): String {
        return value
    }

    companion object {
        fun fromBoolean(isTrue: Boolean): IsRegisteredEmailValue {
            return if (isTrue) TRUE else FALSE
        }
    }
}
