/*
 * Normal or resend order method strings; callers read value, not toString.
 */
package jp.soldario.userapp.analytics.firebase

enum class OrderMethodValue(var value: String) {
    NORMAL("Normal"),
    RESEND("Resend");
}
