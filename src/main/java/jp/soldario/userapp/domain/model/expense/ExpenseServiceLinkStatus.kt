/*
 * Link state of an expense service with an integer code; BEFORE_LINK is neither valid nor expired.
 */
package jp.soldario.userapp.domain.model.expense

enum class ExpenseServiceLinkStatus(
    val code: Int,
) {
    BEFORE_LINK(0),
    VALID(1),
    EXPIRED(2);

    val isValid: Boolean
        get() = this == VALID
    val isExpired: Boolean
        get() = this == EXPIRED
    val isLinkedOrExpired: Boolean
        get() = isValid || isExpired
}
