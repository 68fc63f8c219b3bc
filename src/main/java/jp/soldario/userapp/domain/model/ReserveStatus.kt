/*
 * Enumerates reservation dispatch states with their string codes; fromRawValue needs an exact,
 * case-sensitive match, so a string such as "Before_dispatch" maps to UNKNOWN.
 */
package jp.soldario.userapp.domain.model

enum class ReserveStatus(val rawValue: String) {
    BEFORE_DISPATCH("before_dispatch"),
    WILL_DISPATCH("will_dispatch"),
    AFTER_DISPATCH("after_dispatch"),
    DISPATCH_FAILURE("dispatch_failure"),
    CANCEL_DISPATCH_CREDIT("cancel_dispatch_credit"),
    UNKNOWN("");

    override fun toString(): String = rawValue

    companion object {

        fun fromRawValue(value: String): ReserveStatus =
            values().find { it.rawValue == value } ?: UNKNOWN
    }
}
