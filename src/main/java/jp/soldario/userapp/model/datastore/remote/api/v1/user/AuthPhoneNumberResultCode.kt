/*
 * Maps a response resultCode to an outcome, with any unmatched code, such as 7 or -1, reported as
 * ERROR_OTHERS just like code 3.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

enum class AuthPhoneNumberResultCode(val code: Int) {
    SUCCESS(0),
    ERROR_INCORRECT(1),
    ERROR_EXPIRED(2),
    ERROR_OTHERS(3),
    ;

    companion object {
        fun getResult(code: Int): AuthPhoneNumberResultCode {
            val list = values().filter { code == it.code }

            return if (list.isNotEmpty()) list.first() else ERROR_OTHERS
        }
    }
}
