/*
 * Maps payment type strings to types, e.g. "system_refund" to SYSTEM_REFUND; unmatched strings
 * yield UNKNOWN.
 */
package jp.soldario.userapp.domain.model

enum class ServiceFeePaymentType(val type: String) {
    SYSTEM("system"),
    SYSTEM_REFUND("system_refund"),
    UNKNOWN("")
    ;

    companion object {
        fun from(type: String) =
                values().firstOrNull { it.type == type } ?: UNKNOWN
    }
}
