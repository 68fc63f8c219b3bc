/*
 * Three cancel confirmation result strings; callers read value, not toString.
 */
package jp.soldario.userapp.analytics.firebase

enum class OrderCancelConfirmResultValue(var value: String) {
    CANCEL("Cancel"),
    CLOSED("Closed"),
    CALL_CENTER("CallCenter");
}
