/*
 * Response body for an expense service post, carrying only an integer status code that defaults to
 * 0.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class PostExpenseServiceResponse : Serializable {
    var statusCode: Int = 0
}
