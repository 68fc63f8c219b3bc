/*
 * true and false via value. toString is not overridden, so the entry itself prints "TRUE".
 */
package jp.soldario.userapp.analytics.firebase

enum class DestinationSettingValue(var value: String) {
    TRUE("true"),
    FALSE("false"),
}
