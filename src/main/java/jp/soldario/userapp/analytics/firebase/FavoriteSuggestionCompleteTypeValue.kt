/*
 * Three kinds, Home, Office and Other, exposed through value.
 */
package jp.soldario.userapp.analytics.firebase

enum class FavoriteSuggestionCompleteTypeValue(var value: String) {
    HOME("Home"),
    OFFICE("Office"),
    OTHER("Other"),
}
