/*
 * Enumerates result codes, N0001 for success and E-codes for errors, with UNKNOWN as the fallback.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

@Suppress("unused")
enum class CabResultCode {
    //成功
    N0001,

    //エラー
    E0001,
    E0002,
    E0003,
    E0004,
    E0101,
    E0102,
    E0103,
    E0104,
    E0201,
    E0202,
    E0203,
    E0204,
    E0205,
    E0206,
    E0301,
    E0302,
    E0401,
    E9001,
    E9999,

    UNKNOWN;

    companion object {
        fun of(code: String): CabResultCode {
            // Matches by constant name, e.g. "E0101" gives E0101; any other text gives UNKNOWN.
            return values().firstOrNull { it.name == code } ?: UNKNOWN
        }
    }
}
