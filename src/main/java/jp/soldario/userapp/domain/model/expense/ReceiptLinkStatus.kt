/*
 * Outcome of linking a receipt, keyed by a string status value.
 */
package jp.soldario.userapp.domain.model.expense

enum class ReceiptLinkStatus(
    val statusValue: String?,
) {
    LINK_SUCCESS("success"),
    LINK_ERROR("error"),
    NOT_LINK("");

    companion object {
        /**
         * Compares value with each statusValue in declaration order; any unmatched string falls
         * back to NOT_LINK, so this never throws.
         */
        fun fromValue(value: String): ReceiptLinkStatus {
            for (status in values()) {
                if (status.statusValue == value) return status
            }
            return NOT_LINK
        }
    }

    val isError: Boolean
        get() = this == LINK_ERROR
    val isNotLinked: Boolean
        get() = this == NOT_LINK
}
