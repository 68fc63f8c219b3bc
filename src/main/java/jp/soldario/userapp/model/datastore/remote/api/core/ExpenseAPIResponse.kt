/*
 * Moshi-decoded body with a status code, a type and a message; absent fields keep their defaults.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpenseAPIResponse(

    var statusCode: Int = 0,

    var type: String? = null,

    var message: String? = null,
)
