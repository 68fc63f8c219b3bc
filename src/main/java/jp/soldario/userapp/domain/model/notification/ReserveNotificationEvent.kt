/*
 * Parses reservation event strings by exact, case-sensitive match, returning UNKNOWN when no raw
 * value matches.
 */
package jp.soldario.userapp.domain.model.notification

enum class ReserveNotificationEvent(private val rawValue: String) {
    DISPATCH_REQUEST("dispatch_request"),
    DISPATCH_REMIND("dispatch_remind"),
    DISPATCH_FAIL("dispatch_fail"),
    /**
     * The raw value spells creditcard as one word, so it cannot be derived from the constant name.
     */
    DISPATCH_FAIL_CREDIT_CARD("dispatch_fail_creditcard"),
    FEE_SUCCESS("fee_success"),
    FEE_SUCCESS_UNFULFILLED_WISH("fee_success_unfulfilled_wish"),
    FEE_FAIL("fee_fail"),
    START_DISPATCH("start_dispatch"),
    UNKNOWN("");

    companion object {
        fun fromRawValue(value: String): ReserveNotificationEvent {
            return values().find { it.rawValue == value } ?: UNKNOWN
        }
    }
}
