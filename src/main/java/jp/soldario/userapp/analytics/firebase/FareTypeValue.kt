/*
 * NORMAL's value is "Meter", so an entry's name and the value it sends can differ.
 */
package jp.soldario.userapp.analytics.firebase

enum class FareTypeValue(var value: String) {
    NORMAL("Meter"),
    PREDETERMINED("Predetermined"),
    METER_OR_PREDETERMINED("MeterOrPredetermined"),
}
