/*
 * Use or close choice strings; callers read value, not toString.
 */
package jp.soldario.userapp.analytics.firebase

enum class UseWrappingCarValue(var value: String) {
    USE("Use"),
    CLOSE("Close");
}
