/*
 * DROP_OFF maps to "Dropoff" with no separator; read value, not the name.
 */
package jp.soldario.userapp.analytics.firebase

enum class FavoriteSuggestionTypeValue(var value: String) {
    PICKUP("Pickup"),
    DROP_OFF("Dropoff"),
    NEVER_SHOW_AGAIN("NeverShowAgain"),
    CLOSE("Close"),
}
