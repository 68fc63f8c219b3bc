/*
 * Enumerates three triggers, each paired with a fixed type string.
 */
package jp.soldario.userapp.domain.model

enum class GpsLowCloseTrigger(

    val type: String

) {

    BY_USER("User"),
    BY_ACCURACY_CHANGE("GpsHigh"),
    OTHER("");

}
