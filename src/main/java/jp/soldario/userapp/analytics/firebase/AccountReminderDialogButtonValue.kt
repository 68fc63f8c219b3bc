/*
 * Two string values for analytics parameters, read through value.
 */
package jp.soldario.userapp.analytics.firebase

enum class AccountReminderDialogButtonValue(var value: String) {
    REGISTER("Register"),
    CLOSE("Close"),
}
