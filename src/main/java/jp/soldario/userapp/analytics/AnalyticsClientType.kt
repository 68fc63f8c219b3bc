/*
 * Enumerates analytics backends; FirebaseAnalyticsLibWrapper.getClientType returns Firebase.
 */
package jp.soldario.userapp.analytics

enum class AnalyticsClientType {
    None,
    Firebase,
    AppsFlyer,
}
