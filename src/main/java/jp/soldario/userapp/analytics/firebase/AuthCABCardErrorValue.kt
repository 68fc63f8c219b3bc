/*
 * ERROR and TIMEOUT, with toString returning value, for example "Error".
 */
package jp.soldario.userapp.analytics.firebase

enum class AuthCABCardErrorValue(val value: String) {
    ERROR("Error"),
    TIMEOUT("Timeout"),
    ;

    override fun toString(): String {
        return value
    }
}
