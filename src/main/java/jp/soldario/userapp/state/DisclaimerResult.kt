package jp.soldario.userapp.state

/**
 * The reservation panel's step: the pickup and date-time input (TOP), the confirmation (CONFIRM), the order being
 * created (CANCELABLE while it can still be called off, then REQUESTING) and the reservation made (COMPLETE).
 */
enum class DisclaimerResult {
    TOP,
    CONFIRM,
    CANCELABLE,
    REQUESTING,
    COMPLETE
}
