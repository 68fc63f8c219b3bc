/*
 * Response body whose only field, statusCode, starts at 0 until the adapter fills it.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class DeleteExpenseServiceResponse: Serializable {
  var statusCode = 0
}
