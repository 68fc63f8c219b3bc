/*
 * Maps response code strings to constants by value; of returns UNKNOWN for any string that matches
 * none of OK, KOJ or H01.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

enum class ZenmeDexResponseCode(val value: String) {
    OK("OK"),
    KOJ("KOJ"),
    H01("H01"),
    UNKNOWN("");

    companion object {
        fun of(code: String): ZenmeDexResponseCode {
            return values().firstOrNull { it.value == code } ?: UNKNOWN
        }
    }
}
