/*
 * Currency codes for AppsFlyer parameters; JPY is the only entry.
 */
package jp.soldario.userapp.analytics.appsflyer

enum class AfEventParamsValue(val value: String) {
    JPY("JPY")
}
