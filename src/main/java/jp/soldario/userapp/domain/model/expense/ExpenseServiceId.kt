/*
 * Names the two expense services, each with its string identifier.
 */
package jp.soldario.userapp.domain.model.expense

enum class ExpenseServiceId(
    val serviceId: String,
) {
    CONCUR("concur"),
    MONEYFORWARD("moneyforward");
}
