/*
 * Outcome callbacks for expense calls; failures arrive as an ExpenseError rather than an
 * APIErrorCode.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

interface ExpenseAPIResponseInterface {
    fun onSuccess()
    fun onInvalidToken()
    fun onFailure(expenseError: ExpenseError)
}
