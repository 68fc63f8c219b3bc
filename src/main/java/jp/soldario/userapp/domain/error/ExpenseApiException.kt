package jp.soldario.userapp.domain.error

import java.io.IOException
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseError

/**
 * @param error Error code provided from API response
 */
data class ExpenseApiException(
    val error: ExpenseError
) :
    IOException("Expense cooperation system responded with error code ${error.serviceErrorCode}.")
