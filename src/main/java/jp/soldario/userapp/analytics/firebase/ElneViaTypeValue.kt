/*
 * Two lowercase hyphenated strings; callers read value, since toString returns the constant name.
 */
package jp.soldario.userapp.analytics.firebase

enum class ElneViaTypeValue(var value: String) {
    AUTOSUGGEST("autosuggest"),
    CONVERT_TO_COORDINATES("convert-to-coordinates")
    ;
}
