/*
 * Maps integer status codes to statuses; any unmatched code, e.g. 5, yields UNKNOWN.
 */
package jp.soldario.userapp.domain.model

enum class ServiceFeePaymentStatus(val code: Int) {
    FAILED(0),
    DONE(1),
    UNKNOWN(Int.MIN_VALUE);

    companion object {
        fun from(code: Int) =
                values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
