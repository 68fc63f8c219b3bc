/*
 * Models one receipt entry: an order number and its per-service statuses, each pairing a serviceId
 * with a result. Fields keep their defaults when the JSON omits them.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
class GetExpenseReceiptResponse : Serializable {

    @JsonClass(generateAdapter = true)
    class Status : Serializable {

        var serviceId       : String = ""
        var result          : String = ""
    }

    var orderNo : String = ""
    var status : List<Status> = emptyList()
}
