/*
 * Two interaction source strings; callers read value, because toString is not overridden.
 */
package jp.soldario.userapp.analytics.firebase

enum class SuggestedPlaceInteractionType(val value: String) {
    MARKER("Marker"),
    SUGGEST_DIALOG("SuggestDialog"),
    ;
}
