/*
 * Lists the message sender kinds, each with the lowercase string it maps to.
 */
package jp.soldario.userapp.domain.model

enum class MessageSenderType(val rawValue: String) {
    USER(rawValue = "user"),
    DRIVER(rawValue = "driver"),
    SYSTEM(rawValue = "system"),
    UNKNOWN(rawValue = "unknown");

    companion object
}
